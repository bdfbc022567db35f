package com.ralmerex.owner.entity;

import java.util.List;

public class CouponsCountModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One of the user's coupons. An endTime of 0 means it never expires.
     */
    public static class ListBean {

        private int storeId;
        private String storeName;
        private String useType;    //only/all
        private String useGoodsType;    //transfer=转账券
        private String cgDescription;
        private String couponsName;
        private double minimum;    //最低消费
        private double denomination;    //面额
        private long startTime;
        private long endTime;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getUseGoodsType() {
            return useGoodsType;
        }

        public void setUseGoodsType(String useGoodsType) {
            this.useGoodsType = useGoodsType;
        }

        public String getCgDescription() {
            return cgDescription;
        }

        public void setCgDescription(String cgDescription) {
            this.cgDescription = cgDescription;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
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
    }
}
