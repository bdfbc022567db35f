/*
 * Six public string constants used as fixed labels; as compile-time constants they are inlined
 * into every class that references them.
 */
package com.ralmerex.owner.rxbus;

public class RxBusEvent {

    public final static String ORDER_PAID_SECCESS_PAYMENT = "支付定金成功";
    public final static String PAID_SECCESS = "付款成功";
    public final static String PAID_SECCESS_ENDOF = "支付尾款成功";
    public final static String ORDER_PAID_SECCESS = "订单付款成功";
    public final static String BUG_PACKAGE = "购买套餐";
    public final static String RECHARGE = "充值成功";

}
