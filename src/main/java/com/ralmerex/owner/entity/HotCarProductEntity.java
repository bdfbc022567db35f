/*
 * Holds one goods entry for a hot-selling list: its id, name, logo, price, and its sales, comment,
 * current and total counts. Each value sits behind a plain getter and setter with no checks, so it
 * is exactly what was last set.
 */
package com.ralmerex.owner.entity;

public class HotCarProductEntity {
    private int salesNum;   //销量
    private int comments;   //评论数
    private int goodsId;    //商品id
    /**
     * A double stored as given, with no rounding or currency scale applied.
     */
    private double price;   //商品价格
    /**
     * currentCount and totalCount are set separately and never compared here. A currentCount
     * larger than totalCount is stored just as supplied.
     */
    private int currentCount; //当前数
    private String logo;    //商品图
    private int totalCount; //总数
    private String goodsName;   //商品名称

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
