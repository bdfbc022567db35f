/*
 * Holds a page of goods for a list screen. Each row has id, name, logo and price, plus a
 * member-price flag and the member price.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class CollectionProductModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int goodsId;
        private String goodsName;
        private String goodsLogo;
        private double price;
        /**
         * The flag is text, not a boolean, so it is compared as a string.
         */
        private String haveMemberPriceFlag;    //"true"=有会员价
        /**
         * Read together with the flag above, which says whether a member price applies.
         */
        private double storeMemberPrice;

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

        public String getHaveMemberPriceFlag() {
            return haveMemberPriceFlag;
        }

        public double getStoreMemberPrice() {
            return storeMemberPrice;
        }
    }
}
