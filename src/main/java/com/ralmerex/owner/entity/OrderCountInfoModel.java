/*
 * Holds per-state order counts for one summary: waiting payment, to install, to deliver, completed
 * and refund. Each count is an int that reads 0 until set, and no total or cross-check is kept.
 */
package com.ralmerex.owner.entity;

/**
 * 订单不同状态的数量信息
 */
public class OrderCountInfoModel {



    private int waitPay;          //待支付的数量
    private int toInstall;      //待安装
    private int delivery;      //待发货
    private int completed;      //已完成
    private int refund;         //待退货

    public int getDelivery() {
        return delivery;
    }

    /**
     * Any int is accepted, including negatives; setting one count never changes another.
     */
    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getToInstall() {
        return toInstall;
    }

    public void setToInstall(int toInstall) {
        this.toInstall = toInstall;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }
}
