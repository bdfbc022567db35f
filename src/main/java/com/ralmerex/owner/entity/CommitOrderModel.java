package com.ralmerex.owner.entity;

/**
 * One order made by /own/orders/addGoodsOrder; a cart split over several sellers gives several.
 */
public class CommitOrderModel {

    private String orderType;    //store=门店订单
    private String orderNumber;
    private double total;
    private int storeId;
    private String shippingAddressName;
    private String shippingAddressContact;
    private String shippingAddress;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getShippingAddressName() {
        return shippingAddressName;
    }

    public void setShippingAddressName(String shippingAddressName) {
        this.shippingAddressName = shippingAddressName;
    }

    public String getShippingAddressContact() {
        return shippingAddressContact;
    }

    public void setShippingAddressContact(String shippingAddressContact) {
        this.shippingAddressContact = shippingAddressContact;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
