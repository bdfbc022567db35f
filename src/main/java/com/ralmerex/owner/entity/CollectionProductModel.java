package com.ralmerex.owner.entity;

import java.util.List;

public class CollectionProductModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int goodsId;
        private String goodsName;
        private String goodsLogo;
        private double price;
        private String haveMemberPriceFlag;    //"true"=有会员价
        private double storeMemberPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getHaveMemberPriceFlag() {
            return haveMemberPriceFlag;
        }

        public void setHaveMemberPriceFlag(String haveMemberPriceFlag) {
            this.haveMemberPriceFlag = haveMemberPriceFlag;
        }

        public double getStoreMemberPrice() {
            return storeMemberPrice;
        }

        public void setStoreMemberPrice(double storeMemberPrice) {
            this.storeMemberPrice = storeMemberPrice;
        }
    }
}
