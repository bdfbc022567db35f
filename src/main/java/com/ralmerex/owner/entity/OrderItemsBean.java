/*
 * One order line whose logo, name, price, count, spec key, goods id, item id and spacValue are
 * fixed by the constructor. Three further fields, start, content and picList, are left at their
 * defaults by the constructor and filled only through their setters.
 */
package com.ralmerex.owner.entity;

import java.util.ArrayList;
import java.util.List;

public class OrderItemsBean {
    private String logo;
    private String itemName;
    private double price;
    private int count;
    private String specGroupKey;
    private String goodsId;
    private int orderItemId;
    private String spacValue;
    /**
     * start defaults to 0.0f until setStart is called.
     */
    private float start;
    private String content;
    /**
     * picList starts as an empty ArrayList, so getPicList does not return null unless setPicList
     * was given null.
     */
    private List<String> picList = new ArrayList<>();

    public OrderItemsBean(String logo, String itemName, double price, int count, String specGroupKey, String goodsId, int orderItemId, String spacValue) {
        this.logo = logo;
        this.itemName = itemName;
        this.price = price;
        this.count = count;
        this.specGroupKey = specGroupKey;
        this.goodsId = goodsId;
        this.orderItemId = orderItemId;
        this.spacValue = spacValue;
    }

    public String getLogo() {
        return logo;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public String getSpacValue() {
        return spacValue;
    }

    public float getStart() {
        return start;
    }

    public void setStart(float start) {
        this.start = start;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * setPicList keeps the given list itself, replacing the initial empty one.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
