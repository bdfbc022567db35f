/*
 * Read-only detail of one package card: name, logo, prices, extra balance, note, validity window,
 * its items and the coupon groups it includes. UserPackageItemListBean holds each item's counts,
 * status and unlimited flag, and CouponsListBean pairs a coupon group name with how many coupons
 * it gives. Nothing in any of the three classes sets a value.
 */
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
    /**
     * startTime and endTime are longs; nothing checks that startTime comes before endTime.
     */
    private long startTime;
    private long endTime;
    private List<UserPackageItemListBean> userPackageItemList;
    private List<CouponsListBean> couponsList;

    public String getPackageName() {
        return packageName;
    }

    public String getLogo() {
        return logo;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getGiveAmount() {
        return giveAmount;
    }

    public String getNote() {
        return note;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<UserPackageItemListBean> getUserPackageItemList() {
        return userPackageItemList;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public static class UserPackageItemListBean {

        private String itemType;    //goods/service
        private String itemName;
        private String specName;
        private double price;
        private int count;    //剩余次数
        /**
         * totalCount is the full allowance beside the remaining count, so a count of 3 with a
         * totalCount of 10 means 7 uses made.
         */
        private int totalCount;
        private String logo;
        private String status;    //consumed=已核销
        /**
         * unlimitedCount is a separate flag; count and totalCount are stored whether or not it is
         * set.
         */
        private boolean unlimitedCount;

        public String getItemType() {
            return itemType;
        }

        public String getItemName() {
            return itemName;
        }

        public String getSpecName() {
            return specName;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getLogo() {
            return logo;
        }

        public String getStatus() {
            return status;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }
    }

    public static class CouponsListBean {

        private String couponsGroupName;
        /**
         * couponsNum is how many coupons of the named group the card includes.
         */
        private int couponsNum;

        public String getCouponsGroupName() {
            return couponsGroupName;
        }

        public int getCouponsNum() {
            return couponsNum;
        }
    }
}
