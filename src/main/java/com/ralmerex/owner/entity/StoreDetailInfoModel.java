package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class StoreDetailInfoModel {
    private List<ResListBean> resList;
    private StoreInfoBean storeInfo;

    public List<ResListBean> getResList() {
        return resList;
    }

    public void setResList(List<ResListBean> resList) {
        this.resList = resList;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public static class ResListBean implements Serializable {
        private String resUrl;

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }
    }

    public static class StoreInfoBean {
        private int storeId;
        private String storeName;
        private String stroeLogo;
        private String storeLocation;
        private String description;
        private String serviceNumber;
        private String serviceStartTime;
        private String serviceStopTime;
        private String wifiName;
        private String wifiPass;
        private double gprsX;
        private double gprsY;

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

        public String getStoreLocation() {
            return storeLocation;
        }

        public void setStoreLocation(String storeLocation) {
            this.storeLocation = storeLocation;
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

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceStopTime() {
            return serviceStopTime;
        }

        public void setServiceStopTime(String serviceStopTime) {
            this.serviceStopTime = serviceStopTime;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public String getWifiPass() {
            return wifiPass;
        }

        public void setWifiPass(String wifiPass) {
            this.wifiPass = wifiPass;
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
    }
}
