package com.ralmerex.owner.entity;

import java.util.List;

public class ReturnOrderModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int refundsOrderId;
        private int storeId;
        private int fromGoodsId;
        private String storeName;
        private String goodsName;
        private String goodsLogo;
        private String specValue;
        private double applyRefundsAmount;
        private String refundsType;
        private String refundsStatus;

        public int getRefundsOrderId() {
            return refundsOrderId;
        }

        public void setRefundsOrderId(int refundsOrderId) {
            this.refundsOrderId = refundsOrderId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getFromGoodsId() {
            return fromGoodsId;
        }

        public void setFromGoodsId(int fromGoodsId) {
            this.fromGoodsId = fromGoodsId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public void setGoodsLogo(String goodsLogo) {
            this.goodsLogo = goodsLogo;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public double getApplyRefundsAmount() {
            return applyRefundsAmount;
        }

        public void setApplyRefundsAmount(double applyRefundsAmount) {
            this.applyRefundsAmount = applyRefundsAmount;
        }

        public String getRefundsType() {
            return refundsType;
        }

        public void setRefundsType(String refundsType) {
            this.refundsType = refundsType;
        }

        public String getRefundsStatus() {
            return refundsStatus;
        }

        public void setRefundsStatus(String refundsStatus) {
            this.refundsStatus = refundsStatus;
        }
    }
}
