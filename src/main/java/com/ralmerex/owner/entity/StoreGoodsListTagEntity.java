package com.ralmerex.owner.entity;

import java.util.List;

public class StoreGoodsListTagEntity {
    private List<GoodsListBean> goodsList;
    private List<GoodsList1Bean> goodsList1;
    private List<GoodsList2Bean> goodsList2;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<GoodsList1Bean> getGoodsList1() {
        return goodsList1;
    }

    public void setGoodsList1(List<GoodsList1Bean> goodsList1) {
        this.goodsList1 = goodsList1;
    }

    public List<GoodsList2Bean> getGoodsList2() {
        return goodsList2;
    }

    public void setGoodsList2(List<GoodsList2Bean> goodsList2) {
        this.goodsList2 = goodsList2;
    }

    public static class GoodsListBean {
        private int goodsId;
        private int goodsSpecValueSalesCount;
        private String goodsName;
        private String goodsLogo;
        private double price;
        private String storeMemberPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsSpecValueSalesCount() {
            return goodsSpecValueSalesCount;
        }

        public void setGoodsSpecValueSalesCount(int goodsSpecValueSalesCount) {
            this.goodsSpecValueSalesCount = goodsSpecValueSalesCount;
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

        public String getStoreMemberPrice() {
            return storeMemberPrice;
        }

        public void setStoreMemberPrice(String storeMemberPrice) {
            this.storeMemberPrice = storeMemberPrice;
        }
    }

    public static class GoodsList1Bean {
        private int goodsId;
        private int goodsSpecValueSalesCount;
        private String goodsName;
        private String goodsLogo;
        private double price;
        private String storeMemberPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsSpecValueSalesCount() {
            return goodsSpecValueSalesCount;
        }

        public void setGoodsSpecValueSalesCount(int goodsSpecValueSalesCount) {
            this.goodsSpecValueSalesCount = goodsSpecValueSalesCount;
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

        public String getStoreMemberPrice() {
            return storeMemberPrice;
        }

        public void setStoreMemberPrice(String storeMemberPrice) {
            this.storeMemberPrice = storeMemberPrice;
        }
    }

    public static class GoodsList2Bean {
        private int goodsId;
        private int goodsSpecValueSalesCount;
        private String goodsName;
        private String goodsLogo;
        private double price;
        private String storeMemberPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsSpecValueSalesCount() {
            return goodsSpecValueSalesCount;
        }

        public void setGoodsSpecValueSalesCount(int goodsSpecValueSalesCount) {
            this.goodsSpecValueSalesCount = goodsSpecValueSalesCount;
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

        public String getStoreMemberPrice() {
            return storeMemberPrice;
        }

        public void setStoreMemberPrice(String storeMemberPrice) {
            this.storeMemberPrice = storeMemberPrice;
        }
    }
}
