/*
 * Read-only holder for one package card. It carries person fields, a store id, the package name
 * and note, three double amounts, validity settings, a long start and end, a list of package items
 * and a list of coupon groups. No constructor or setter exists, so every field keeps its Java
 * default (null, 0, 0.0 or false) unless it is written from outside the class by reflection. Each
 * getter returns its field unchanged.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class PuchPackageCardDetailModel {
    private String userLogo;
    private String employeesName;
    private String phone;
    private int storeId;
    private String logo;
    private String packageName;
    private String note;
    /**
     * price, originalPrice and giveAmount are doubles, so arithmetic drifts in binary: 0.1 + 0.2
     * gives 0.30000000000000004, and sums need rounding before they are shown.
     */
    private double price;
    private double originalPrice;
    private double giveAmount;
    /**
     * validityType, fixTimeType and fixTimeValue are plain ints with no constants here, so an
     * unset field reads as 0 and can't be told apart from a supplied 0.
     */
    private int validityType;
    private int fixTimeType;
    private int fixTimeValue;
    private long startTime;
    private long endTime;
    private List<ServicePackageItemListBean> servicePackageItemList;
    private List<CouponsListBean> couponsList;

    public String getUserLogo() {
        return userLogo;
    }

    public String getEmployeesName() {
        return employeesName;
    }

    public String getPhone() {
        return phone;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getLogo() {
        return logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNote() {
        return note;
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

    public int getValidityType() {
        return validityType;
    }

    public int getFixTimeType() {
        return fixTimeType;
    }

    public int getFixTimeValue() {
        return fixTimeValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null when never filled.
     */
    public List<ServicePackageItemListBean> getServicePackageItemList() {
        return servicePackageItemList;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    /**
     * One package item; it carries an itemType String that StorePackageDetailModel's item beans
     * lack, so one list here holds items told apart by that text.
     */
    public static class ServicePackageItemListBean {
        private String itemType;
        private String itemName;
        private double price;
        private int count;
        private String logo;
        private String specValue;
        /**
         * unlimitedCount is a separate flag; nothing here links it to count, so each is read on
         * its own.
         */
        private boolean unlimitedCount;

        public String getItemType() {
            return itemType;
        }

        public String getItemName() {
            return itemName;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getLogo() {
            return logo;
        }

        public String getSpecValue() {
            return specValue;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }
    }

    /**
     * Coupon group name with an int count; it matches StorePackageDetailModel.CouponsListBean
     * field for field but is a distinct type, so a list of one can't be assigned to a list of the
     * other.
     */
    public static class CouponsListBean {
        private String couponsGroupName;
        private int couponsNum;

        public String getCouponsGroupName() {
            return couponsGroupName;
        }

        public int getCouponsNum() {
            return couponsNum;
        }
    }
}
