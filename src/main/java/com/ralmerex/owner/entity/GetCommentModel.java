/*
 * One received comment with the reviewer's nickname and avatar, comment time, spec, text and star
 * rating. It also holds the goods name, logo and price, and the pictures with full and thumbnail
 * addresses.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One comment of a goods order.
 */
public class GetCommentModel {

    private String nickName;
    private String userLogo;
    /**
     * Stored as a long; this class does not give its unit.
     */
    private long commentTime;
    private String specValue;
    private String content;
    private String goodsName;
    private String goodsLogo;
    private double price;
    /**
     * A float here, while CommentGoodsModel sends stars as a double.
     */
    private float star;
    private List<PicsBean> pics;

    public String getNickName() {
        return nickName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getSpecValue() {
        return specValue;
    }

    public String getContent() {
        return content;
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

    public float getStar() {
        return star;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public static class PicsBean {

        /**
         * Full picture address; thumbnailUrl is the smaller version.
         */
        private String resUrl;
        private String thumbnailUrl;

        public String getResUrl() {
            return resUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
