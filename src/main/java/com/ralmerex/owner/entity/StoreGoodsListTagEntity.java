/*
 * Holds three lists of goods entries whose bean classes declare the same six fields with the same
 * types and getters. The three classes are distinct types, so a List<GoodsListBean> can't hold a
 * GoodsList1Bean. Code that treats all three lists alike must handle each type separately or copy
 * values across.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class StoreGoodsListTagEntity {
    private List<GoodsListBean> goodsList;
    private List<GoodsList1Bean> goodsList1;
    private List<GoodsList2Bean> goodsList2;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<GoodsList1Bean> getGoodsList1() {
        return goodsList1;
    }

    public List<GoodsList2Bean> getGoodsList2() {
        return goodsList2;
    }

    /**
     * Entry in goodsList: an int id and sales count, a name, a logo, a double price and a String
     * storeMemberPrice.
     */
    public static class GoodsListBean {
        private int goodsId;
        private int goodsSpecValueSalesCount;
        private String goodsName;
        private String goodsLogo;
        private double price;
        /**
         * storeMemberPrice is a String, unlike the double price, so arithmetic needs parsing;
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String storeMemberPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsSpecValueSalesCount() {
            return goodsSpecValueSalesCount;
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

        public String getStoreMemberPrice() {
            return storeMemberPrice;
        }
    }

    /**
     * Field-for-field twin of GoodsListBean for goodsList1; a change to one class doesn't reach
     * the others, so the three must be edited together to stay alike.
     */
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

        public int getGoodsSpecValueSalesCount() {
            return goodsSpecValueSalesCount;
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

        public String getStoreMemberPrice() {
            return storeMemberPrice;
        }
    }

    /**
     * The same six fields again, for goodsList2.
     */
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

        public int getGoodsSpecValueSalesCount() {
            return goodsSpecValueSalesCount;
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

        public String getStoreMemberPrice() {
            return storeMemberPrice;
        }
    }
}
