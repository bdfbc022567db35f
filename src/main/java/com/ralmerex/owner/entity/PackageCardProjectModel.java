package com.ralmerex.owner.entity;

import java.util.List;

public class PackageCardProjectModel {
    private int servicePackageId;
    private String packageName;
    private double price;
    private double originalPrice;
    private double giveAmount;
    private int singleUsrMaxCount;
    private int currentCount = 1;
    private int validityType;
    private int fixTimeType;
    private int fixTimeValue;
    private long startTime;
    private long endTime;
    private List<ItemListBean> itemList;

    public int getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(int servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(double giveAmount) {
        this.giveAmount = giveAmount;
    }

    public int getSingleUsrMaxCount() {
        return singleUsrMaxCount;
    }

    public void setSingleUsrMaxCount(int singleUsrMaxCount) {
        this.singleUsrMaxCount = singleUsrMaxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getValidityType() {
        return validityType;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public int getFixTimeType() {
        return fixTimeType;
    }

    public void setFixTimeType(int fixTimeType) {
        this.fixTimeType = fixTimeType;
    }

    public int getFixTimeValue() {
        return fixTimeValue;
    }

    public void setFixTimeValue(int fixTimeValue) {
        this.fixTimeValue = fixTimeValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public static class ItemListBean {
        private String itemName;
        private int count;
        private boolean unlimitedCount;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }

        public void setUnlimitedCount(boolean unlimitedCount) {
            this.unlimitedCount = unlimitedCount;
        }
    }
}
