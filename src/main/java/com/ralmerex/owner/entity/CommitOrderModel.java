/*
 * One order returned after checkout: its type, number, total and seller store id, plus the
 * shipping name, contact and address.
 */
package com.ralmerex.owner.entity;

/**
 * One order made by /own/orders/addGoodsOrder; a cart split over several sellers gives several.
 */
public class CommitOrderModel {

    private String orderType;    //store=门店订单
    private String orderNumber;
    /**
     * Kept as a double; no rounding is applied here.
     */
    private double total;
    private int storeId;
    /**
     * Shipping name, contact and address are plain text returned with the order.
     */
    private String shippingAddressName;
    private String shippingAddressContact;
    private String shippingAddress;

    public String getOrderType() {
        return orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getTotal() {
        return total;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getShippingAddressName() {
        return shippingAddressName;
    }

    public String getShippingAddressContact() {
        return shippingAddressContact;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }
}
