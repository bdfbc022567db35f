package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class NearStoreListModel implements Serializable {
    private int storeId;
    private String storeName;
    private String stroeLogo;
    private String description;
    private String serviceNumber;
    private String storeLocation;
    private double gprsX;
    private double gprsY;
    private double min;
    private List<ResList> resList;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStroeLogo() {
        return stroeLogo;
    }

    public void setStroeLogo(String stroeLogo) {
        this.stroeLogo = stroeLogo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }

    public double getGprsX() {
        return gprsX;
    }

    public void setGprsX(double gprsX) {
        this.gprsX = gprsX;
    }

    public double getGprsY() {
        return gprsY;
    }

    public void setGprsY(double gprsY) {
        this.gprsY = gprsY;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public List<ResList> getResList() {
        return resList;
    }

    public void setResList(List<ResList> resList) {
        this.resList = resList;
    }

    public static class ResList implements Serializable {
        private String resUrl;

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }
    }
}
