/*
 * Detail of a user package with string ids, a name, start and end as strings, and a list of
 * PackageItemListBean items. Only the inner item class implements Serializable; the outer model
 * does not.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class PackageDetailsModel {
    private String userPackageId;
    private String userOrderId;
    private String packageName;
    /**
     * startTime and endTime are strings here, unlike the long times in the other package models,
     * so they cannot be compared as numbers without parsing.
     */
    private String startTime;
    private String endTime;
    private List<PackageItemListBean> packageItemList;

    public String getUserPackageId() {
        return userPackageId;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<PackageItemListBean> getPackageItemList() {
        return packageItemList;
    }

    public static class PackageItemListBean implements Serializable {
        private String userPackageItemId;
        private String itemName;
        private String itemType;
        private String specName;
        /**
         * count is a String, so it must be parsed before any arithmetic, and parsing a non-numeric
         * value fails.
         */
        private String count;
        private boolean unlimitedCount;
        /**
         * currentCount is separate from count, starts at 0 and is the only field with a setter.
         */
        private int currentCount;

        public String getUserPackageItemId() {
            return userPackageItemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public String getSpecName() {
            return specName;
        }

        public String getCount() {
            return count;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }

        public int getCurrentCount() {
            return currentCount;
        }

        public void setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
        }
    }
}
