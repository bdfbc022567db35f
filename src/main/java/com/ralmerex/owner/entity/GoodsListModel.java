package com.ralmerex.owner.entity;

import java.util.List;

public class GoodsListModel {

    private GoodsPageBean goodsPage;

    public GoodsPageBean getGoodsPage() {
        return goodsPage;
    }

    public void setGoodsPage(GoodsPageBean goodsPage) {
        this.goodsPage = goodsPage;
    }

    public static class GoodsPageBean {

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
            private int soldCount;
            private int commentCount;
            private String storeMemberPrice;    //会员价, 空为没有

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

            public String getStoreMemberPrice() {
                return storeMemberPrice;
            }

            public void setStoreMemberPrice(String storeMemberPrice) {
                this.storeMemberPrice = storeMemberPrice;
            }
        }
    }
}
