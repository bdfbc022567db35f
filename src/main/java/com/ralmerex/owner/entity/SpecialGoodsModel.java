/*
 * Wraps a list of goods entries, each with an int id, a name, a logo, a double price and int sold
 * and comment counts; all fields are read-only and default to 0 or null.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class SpecialGoodsModel {
    private List<SpecialGoodsBean> list;

    public List<SpecialGoodsBean> getList() {
        return list;
    }

    public static class SpecialGoodsBean {
        private int goodsId;
        private String goodsName;
        private String goodsLogo;
        private double price;
        /**
         * Counts are int, so a missing value reads as 0, the same as a real zero.
         */
        private int soldCount;
        private int commentCount;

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

        public int getSoldCount() {
            return soldCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
