/*
 * Read-only view of a work order: identifiers, status, service summary, staff, times, amounts and
 * merchant phone, plus two item lists. GoodsItemListBean lines carry a logo and a count, while
 * CustomItemListBean lines carry only a name and a price. No setters exist at any level, and
 * unlike several sibling models this class does not implement Serializable.
 */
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
    /**
     * serviceList and orderEmps are single strings, not lists, and this class does no splitting on
     * them.
     */
    private String serviceList;
    private long serviceTime;
    private String orderEmps;
    private String note;
    private long createTime;
    /**
     * The three amounts are stored separately; nothing here checks that payAmount and
     * actualDepositAmount relate to totalPrice.
     */
    private double actualDepositAmount;
    private double payAmount;
    private double totalPrice;
    private String serviceNumber;    //商家电话
    private List<GoodsItemListBean> goodsItemList;
    private List<CustomItemListBean> customItemList;

    public int getUserOrderId() {
        return userOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getServiceList() {
        return serviceList;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public String getOrderEmps() {
        return orderEmps;
    }

    public String getNote() {
        return note;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getActualDepositAmount() {
        return actualDepositAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public List<GoodsItemListBean> getGoodsItemList() {
        return goodsItemList;
    }

    public List<CustomItemListBean> getCustomItemList() {
        return customItemList;
    }

    /**
     * A goods line; the class keeps price and count apart and computes no line total.
     */
    public static class GoodsItemListBean {

        private String itemName;
        private String logo;
        private double price;
        private int count;

        public String getItemName() {
            return itemName;
        }

        public String getLogo() {
            return logo;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * A custom line carries only a name and a price, with no count or logo.
     */
    public static class CustomItemListBean {

        private String itemName;
        private double price;

        public String getItemName() {
            return itemName;
        }

        public double getPrice() {
            return price;
        }
    }
}
