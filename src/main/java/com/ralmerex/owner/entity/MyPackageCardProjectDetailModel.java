package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One of the user's package cards with its items and the coupons it gives.
 */
public class MyPackageCardProjectDetailModel {

    private String packageName;
    private String logo;
    private double price;
    private double originalPrice;
    private double giveAmount;    //赠送余额
    private String note;
    private long startTime;
    private long endTime;
    private List<UserPackageItemListBean> userPackageItemList;
    private List<CouponsListBean> couponsList;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public List<UserPackageItemListBean> getUserPackageItemList() {
        return userPackageItemList;
    }

    public void setUserPackageItemList(List<UserPackageItemListBean> userPackageItemList) {
        this.userPackageItemList = userPackageItemList;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<CouponsListBean> couponsList) {
        this.couponsList = couponsList;
    }

    public static class UserPackageItemListBean {

        private String itemType;    //goods/service
        private String itemName;
        private String specName;
        private double price;
        private int count;    //剩余次数
        private int totalCount;
        private String logo;
        private String status;    //consumed=已核销
        private boolean unlimitedCount;

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }

        public void setUnlimitedCount(boolean unlimitedCount) {
            this.unlimitedCount = unlimitedCount;
        }
    }

    public static class CouponsListBean {

        private String couponsGroupName;
        private int couponsNum;

        public String getCouponsGroupName() {
            return couponsGroupName;
        }

        public void setCouponsGroupName(String couponsGroupName) {
            this.couponsGroupName = couponsGroupName;
        }

        public int getCouponsNum() {
            return couponsNum;
        }

        public void setCouponsNum(int couponsNum) {
            this.couponsNum = couponsNum;
        }
    }
}
