/*
 * Package card as offered for sale, with prices, extra balance, a per-user limit, validity
 * settings and an item list. currentCount is the only writable field and starts at 1.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class PackageCardProjectModel {
    private int servicePackageId;
    private String packageName;
    private double price;
    private double originalPrice;
    private double giveAmount;
    private int singleUsrMaxCount;
    /**
     * currentCount starts at 1, not 0, so a new object already counts one; setCurrentCount takes
     * any int without checking it against singleUsrMaxCount.
     */
    private int currentCount = 1;
    /**
     * validityType, fixTimeType and fixTimeValue are plain ints; this class does not interpret
     * them or derive startTime and endTime from them.
     */
    private int validityType;
    private int fixTimeType;
    private int fixTimeValue;
    private long startTime;
    private long endTime;
    private List<ItemListBean> itemList;

    public int getServicePackageId() {
        return servicePackageId;
    }

    public String getPackageName() {
        return packageName;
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

    public int getSingleUsrMaxCount() {
        return singleUsrMaxCount;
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

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * An item of the package, with its count and an unlimitedCount flag kept beside it, both
     * read-only.
     */
    public static class ItemListBean {
        private String itemName;
        private int count;
        private boolean unlimitedCount;

        public String getItemName() {
            return itemName;
        }

        public int getCount() {
            return count;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }
    }
}
