/*
 * The comments on one goods order, built on the client and sent as text. It holds the order id and
 * one CommentsBean per commented item, each with star rating, text, spec key and pictures. Setters
 * exist on every field because the app fills this object itself.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * The comments on one goods order, sent as JSON text to /own/orders/commentGoods.
 */
public class CommentGoodsModel {

    /**
     * The order that all the comments below belong to.
     */
    private int userOrderId;
    private List<CommentsBean> comments;

    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * One comment on a single line item of the order.
     */
    public static class CommentsBean {

        /**
         * Kept as text, although ids in the other models here are ints.
         */
        private String goodsId;
        private double star;    //星级
        private String content;
        /**
         * Identifies which spec combination of the goods was bought.
         */
        private String specGroupKey;
        /**
         * Points the comment at a single line of the order.
         */
        private int orderItemId;
        /**
         * The pictures attached to this comment, one address each.
         */
        private List<PicsBean> pics;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSpecGroupKey() {
            return specGroupKey;
        }

        public void setSpecGroupKey(String specGroupKey) {
            this.specGroupKey = specGroupKey;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            this.orderItemId = orderItemId;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        /**
         * One attached picture of a comment, held as its address.
         */
        public static class PicsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
