/*
 * Holds a logo and a list of goods, each with id, name, image and price. No setter or value-taking
 * constructor exists, so the fields are set only from outside the class, for example by JSON
 * parsing.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class UptoTodayModel {
    private String logo;
    private List<GoodsListBean> goodsList;

    public String getLogo() {
        return logo;
    }

    /**
     * Null unless filled, because the field has no initializer.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {
        private int goodsId;
        private String goodsName;
        private String goodsLogo;
        private double price;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public double getPrice() {
            return price;
        }
    }
}
