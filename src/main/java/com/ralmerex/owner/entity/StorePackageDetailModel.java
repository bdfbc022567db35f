/*
 * Read-only holder for one store package. It carries a store id, a logo, a name and a note, three
 * double amounts, validity settings, a long start and end, and then goods, service and coupon
 * lists. It repeats the package fields of PuchPackageCardDetailModel without that class's person
 * fields. Where that class keeps one item list with itemType, this one splits items into two lists
 * of separate types.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class StorePackageDetailModel {
    private int storeId;
    private String logo;
    private String packageName;
    private String note;
    /**
     * price, originalPrice and giveAmount are independent doubles; nothing here derives one from
     * another, and 0.0 covers both unset and zero.
     */
    private double price;
    private double originalPrice;
    private double giveAmount;
    /**
     * validityType, fixTimeType and fixTimeValue are ints with no constants here, so unset reads
     * as 0.
     */
    private int validityType;
    private int fixTimeType;
    private int fixTimeValue;
    /**
     * startTime and endTime are longs with no check here that start comes before end.
     */
    private long startTime;
    private long endTime;
    private List<GoodsListBean> goodsList;
    private List<ServiceListBean> serviceList;
    private List<CouponsListBean> couponsList;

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
     * Each list getter returns the stored list itself, which is null when never filled.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    /**
     * Goods item. GoodsListBean and ServiceListBean declare the same six fields but are distinct
     * types, so one loop over both lists needs two element types.
     */
    public static class GoodsListBean {
        private String itemName;
        private double price;
        private int count;
        private String logo;
        private String specValue;
        /**
         * unlimitedCount is kept apart from count, and nothing here changes count when it is true.
         */
        private boolean unlimitedCount;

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
     * Service item with the same fields as GoodsListBean; editing one class leaves the other
     * unchanged.
     */
    public static class ServiceListBean {
        private String itemName;
        private double price;
        private int count;
        private String logo;
        private String specValue;
        private boolean unlimitedCount;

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
     * Coupon group name and int count, matching PuchPackageCardDetailModel.CouponsListBean but as
     * its own type.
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
