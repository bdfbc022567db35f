/*
 * Holds a reply that nests its goods one level down: goodsPage holds the list. Each row has id,
 * name, logo, price, sold and comment counts, and a member price.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class GoodsListModel {

    /**
     * The page object itself, not the rows; the rows are in its list.
     */
    private GoodsPageBean goodsPage;

    public GoodsPageBean getGoodsPage() {
        return goodsPage;
    }

    public static class GoodsPageBean {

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
             * Sold count and comment count are plain ints taken from the reply.
             */
            private int soldCount;
            private int commentCount;
            /**
             * Text rather than a number, so it is checked for emptiness before any parsing.
             */
            private String storeMemberPrice;    //会员价, 空为没有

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

            public String getStoreMemberPrice() {
                return storeMemberPrice;
            }
        }
    }
}
