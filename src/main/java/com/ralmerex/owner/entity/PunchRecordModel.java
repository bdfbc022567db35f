/*
 * Holds one order record: order type, a flag, the order number, customer names and phone, a
 * license number, a long end time and a list of item name and count pairs. Only sort and
 * myGroupName have setters, so they are the only fields other code can change here; the rest stay
 * as filled.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class PunchRecordModel {
    /**
     * orderType and borrowedFlag are Strings, so checks on them need equals rather than ==, and
     * null when unset.
     */
    private String orderType;
    private String borrowedFlag;
    private long endTime;
    private String orderNumber;
    private String nickName;
    private String phone;
    private String chName;
    private String licenseNumber;
    private List<OrderItemsBean> orderItems;
    private int sort;
    private String myGroupName;

    public String getOrderType() {
        return orderType;
    }

    public String getBorrowedFlag() {
        return borrowedFlag;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getChName() {
        return chName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public int getSort() {
        return sort;
    }

    /**
     * sort stays 0 until set, so records never given a value all compare equal on it.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMyGroupName() {
        return myGroupName;
    }

    public void setMyGroupName(String myGroupName) {
        this.myGroupName = myGroupName;
    }

    public static class OrderItemsBean {
        private String itemName;
        private int count;

        public String getItemName() {
            return itemName;
        }

        public int getCount() {
            return count;
        }
    }
}
