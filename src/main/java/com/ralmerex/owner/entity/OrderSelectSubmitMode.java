/*
 * Carries an order's id, number and actual deposit total as three Strings with plain getters and
 * setters; unlike the two entity classes beside it, it does not implement Serializable, and the
 * deposit amount needs parsing before arithmetic.
 */
package com.ralmerex.owner.entity;

public class OrderSelectSubmitMode {
    private String userOrderId;//ID
    private String orderNumber;//订单号
    private String actualDepositAmount;//实际(定金总金额)

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getActualDepositAmount() {
        return actualDepositAmount;
    }

    public void setActualDepositAmount(String actualDepositAmount) {
        this.actualDepositAmount = actualDepositAmount;
    }
}
