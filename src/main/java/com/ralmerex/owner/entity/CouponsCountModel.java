/*
 * Holds the user's coupons. Each row carries its store, its use and goods types, its name and
 * description, the minimum spend, the face value and the start and end times.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class CouponsCountModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One of the user's coupons. An endTime of 0 means it never expires.
     */
    public static class ListBean {

        /**
         * Store id and name belong together and identify the coupon's store.
         */
        private int storeId;
        private String storeName;
        /**
         * Kept as text; this class does not check the value.
         */
        private String useType;    //only/all
        /**
         * Only the transfer value is named in this code; other values pass through unchecked.
         */
        private String useGoodsType;    //transfer=转账券
        private String cgDescription;
        private String couponsName;
        private double minimum;    //最低消费
        private double denomination;    //面额
        /**
         * Read as a pair with endTime.
         */
        private long startTime;
        private long endTime;

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUseType() {
            return useType;
        }

        public String getUseGoodsType() {
            return useGoodsType;
        }

        public String getCgDescription() {
            return cgDescription;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public double getMinimum() {
            return minimum;
        }

        public double getDenomination() {
            return denomination;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
