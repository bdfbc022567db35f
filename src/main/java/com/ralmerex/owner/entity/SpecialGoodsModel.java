package com.ralmerex.owner.entity;

import java.util.List;

public class SpecialGoodsModel {
    private List<SpecialGoodsBean> list;

    public List<SpecialGoodsBean> getList() {
        return list;
    }

    public void setList(List<SpecialGoodsBean> list) {
        this.list = list;
    }

    public static class SpecialGoodsBean {
        private int goodsId;
        private String goodsName;
        private String goodsLogo;
        private double price;
        private int soldCount;
        private int commentCount;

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

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
