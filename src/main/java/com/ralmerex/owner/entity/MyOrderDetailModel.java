package com.ralmerex.owner.entity;

import java.util.List;

/**
 * A work order's detail, as the older order detail screen reads it.
 */
public class MyOrderDetailModel {

    private int userOrderId;
    private String orderNumber;
    private int storeId;
    private String orderStatus;
    private String serviceList;
    private long serviceTime;
    private String orderEmps;
    private String note;
    private long createTime;
    private double actualDepositAmount;
    private double payAmount;
    private double totalPrice;
    private String serviceNumber;    //商家电话
    private List<GoodsItemListBean> goodsItemList;
    private List<CustomItemListBean> customItemList;

    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getServiceList() {
        return serviceList;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOrderEmps() {
        return orderEmps;
    }

    public void setOrderEmps(String orderEmps) {
        this.orderEmps = orderEmps;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getActualDepositAmount() {
        return actualDepositAmount;
    }

    public void setActualDepositAmount(double actualDepositAmount) {
        this.actualDepositAmount = actualDepositAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public List<GoodsItemListBean> getGoodsItemList() {
        return goodsItemList;
    }

    public void setGoodsItemList(List<GoodsItemListBean> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    public List<CustomItemListBean> getCustomItemList() {
        return customItemList;
    }

    public void setCustomItemList(List<CustomItemListBean> customItemList) {
        this.customItemList = customItemList;
    }

    public static class GoodsItemListBean {

        private String itemName;
        private String logo;
        private double price;
        private int count;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class CustomItemListBean {

        private String itemName;
        private double price;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
