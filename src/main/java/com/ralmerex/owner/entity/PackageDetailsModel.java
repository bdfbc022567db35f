package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class PackageDetailsModel {
    private String userPackageId;
    private String userOrderId;
    private String packageName;
    private String startTime;
    private String endTime;
    private List<PackageItemListBean> packageItemList;

    public String getUserPackageId() {
        return userPackageId;
    }

    public void setUserPackageId(String userPackageId) {
        this.userPackageId = userPackageId;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<PackageItemListBean> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(List<PackageItemListBean> packageItemList) {
        this.packageItemList = packageItemList;
    }

    public static class PackageItemListBean implements Serializable {
        private String userPackageItemId;
        private String itemName;
        private String itemType;
        private String specName;
        private String count;
        private boolean unlimitedCount;
        private int currentCount;

        public String getUserPackageItemId() {
            return userPackageItemId;
        }

        public void setUserPackageItemId(String userPackageItemId) {
            this.userPackageItemId = userPackageItemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }

        public void setUnlimitedCount(boolean unlimitedCount) {
            this.unlimitedCount = unlimitedCount;
        }

        public int getCurrentCount() {
            return currentCount;
        }

        public void setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
        }
    }
}
