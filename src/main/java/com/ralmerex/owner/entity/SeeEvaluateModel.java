/*
 * Keeps one evaluation of an order as plain mutable state: an id, the order it belongs to, four
 * int scores, the commenting user, a long time value and free text. Each value has its own getter
 * and setter with no checks. Unset ints read as 0 and unset content as null, so a score of 0
 * cannot be told apart from one never set.
 */
package com.ralmerex.owner.entity;

public class SeeEvaluateModel {
    private int orderCommentId;
    private int userOrderId;
    private int sweetIndex;
    private int efficiencyIndex;
    private int economicalIndex;
    private int satisfaction;
    /**
     * Stored as a long, so values past the int range fit; the setter takes any long and applies no
     * unit or range.
     */
    private long commentTime;
    private int commentUserId;

    public int getOrderCommentId() {
        return orderCommentId;
    }

    public void setOrderCommentId(int orderCommentId) {
        this.orderCommentId = orderCommentId;
    }

    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public int getSweetIndex() {
        return sweetIndex;
    }

    public void setSweetIndex(int sweetIndex) {
        this.sweetIndex = sweetIndex;
    }


    public int getEfficiencyIndex() {
        return efficiencyIndex;
    }

    public void setEfficiencyIndex(int efficiencyIndex) {
        this.efficiencyIndex = efficiencyIndex;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getEconomicalIndex() {
        return economicalIndex;
    }

    public void setEconomicalIndex(int economicalIndex) {
        this.economicalIndex = economicalIndex;
    }


    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    /**
     * Declared after the accessors but an ordinary field like the rest; it stays null until
     * setContent is called.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
