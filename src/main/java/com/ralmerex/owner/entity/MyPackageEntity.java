/*
 * List entry for one user package card, with its int id, names, status, validity window and an
 * ItemListBean list of item usage. No setters exist, so every value stays as received.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One of the user's package cards in the list. status other than "normal" means it is used up or expired.
 */
public class MyPackageEntity {

    private int userPackageId;
    private String packageName;
    private String storeName;
    /**
     * status is a String, so test it with equals, not ==.
     */
    private String status;
    private long startTime;
    private long endTime;
    private List<ItemListBean> itemList;

    public int getUserPackageId() {
        return userPackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStatus() {
        return status;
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
     * One item's usage; here count is uses made, so remaining uses are totalCount minus count,
     * e.g. 10 total and 4 used leave 6.
     */
    public static class ItemListBean {

        private String itemName;
        private int count;    //已用次数
        private int totalCount;    //总次数
        /**
         * unlimitedCount is kept apart from the counts, which are still stored when it is true.
         */
        private boolean unlimitedCount;

        public String getItemName() {
            return itemName;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isUnlimitedCount() {
            return unlimitedCount;
        }
    }
}
