/*
 * Wraps a list of refund entries, each with refund, store and goods ids, names, a logo, a spec
 * value, the applied refund amount and String type and status. Everything is read-only, and the
 * outer getter returns the list field itself, which is null when never filled.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class ReturnOrderModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Ids are int, so an absent id reads as 0 rather than null.
         */
        private int refundsOrderId;
        private int storeId;
        private int fromGoodsId;
        private String storeName;
        private String goodsName;
        private String goodsLogo;
        private String specValue;
        /**
         * A double amount; a value such as 19.9 has no exact binary form, so it needs formatting
         * before display.
         */
        private double applyRefundsAmount;
        /**
         * Type and status are free Strings with no enum here, so comparisons must use equals and
         * allow for null.
         */
        private String refundsType;
        private String refundsStatus;

        public int getRefundsOrderId() {
            return refundsOrderId;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getFromGoodsId() {
            return fromGoodsId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public String getSpecValue() {
            return specValue;
        }

        public double getApplyRefundsAmount() {
            return applyRefundsAmount;
        }

        public String getRefundsType() {
            return refundsType;
        }

        public String getRefundsStatus() {
            return refundsStatus;
        }
    }
}
