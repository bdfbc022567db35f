/*
 * Links a goodsId and goodsInstallServiceId to one store, mixing int ids, String name, logo and
 * location, and doubles for price, coordinates and min. It is Serializable, and its accessors
 * store values unchecked, with numbers defaulting to 0 and Strings to null.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class SelectStoreModel implements Serializable {
    private int goodsId;
    private int storeId;
    private String storeName;
    /**
     * The field and its accessors share the spelling stroeLogo, as does
     * StoreDataModel.ChainStoresBean, so renaming it here alone would make the two classes differ.
     */
    private String stroeLogo;
    private String storeLocation;
    /**
     * A double here but a String in SelectBespokeListModel; double arithmetic can show binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double servicePrice;
    private double gprsX;
    private double gprsY;
    private double min;
    private int goodsInstallServiceId;

    public int getGoodsInstallServiceId() {
        return goodsInstallServiceId;
    }

    public void setGoodsInstallServiceId(int goodsInstallServiceId) {
        this.goodsInstallServiceId = goodsInstallServiceId;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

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

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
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
