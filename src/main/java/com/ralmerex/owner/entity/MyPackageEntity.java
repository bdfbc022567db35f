package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One of the user's package cards in the list. status other than "normal" means it is used up or expired.
 */
public class MyPackageEntity {

    private int userPackageId;
    private String packageName;
    private String storeName;
    private String status;
    private long startTime;
    private long endTime;
    private List<ItemListBean> itemList;

    public int getUserPackageId() {
        return userPackageId;
    }

    public void setUserPackageId(int userPackageId) {
        this.userPackageId = userPackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
        private int count;    //已用次数
        private int totalCount;    //总次数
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

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }

        public void setUnlimitedCount(boolean unlimitedCount) {
            this.unlimitedCount = unlimitedCount;
        }
    }
}
