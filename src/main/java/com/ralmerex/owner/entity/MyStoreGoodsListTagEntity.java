/*
 * Carries one goods entry for a store listing tag: id, sales count for a spec value, name, logo,
 * price and member price. The constructor sets all of them at once, and the setters change them
 * later.
 */
package com.ralmerex.owner.entity;

public class MyStoreGoodsListTagEntity {


    private int goodsId;
    private int goodsSpecValueSalesCount;
    private String goodsName;
    private String goodsLogo;
    private double price;
    /**
     * The member price is a String while price is a double; nothing here converts or compares the
     * two.
     */
    private String storeMemberPrice;



    /**
     * The only constructor takes all six values in field order. Because one is declared, Java adds
     * no no-argument constructor, so every instance is built with this call.
     */
    public MyStoreGoodsListTagEntity(int goodsId,int goodsSpecValueSalesCount,String goodsName,String goodsLogo,double price,String storeMemberPrice){
        this.goodsId=goodsId;
        this.goodsSpecValueSalesCount=goodsSpecValueSalesCount;
        this.goodsName=goodsName;
        this.goodsLogo=goodsLogo;
        this.price=price;
        this.storeMemberPrice=storeMemberPrice;
    }

    public String getStoreMemberPrice() {
        return storeMemberPrice;
    }

    public void setStoreMemberPrice(String storeMemberPrice) {
        this.storeMemberPrice = storeMemberPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGoodsSpecValueSalesCount() {
        return goodsSpecValueSalesCount;
    }

    public void setGoodsSpecValueSalesCount(int goodsSpecValueSalesCount) {
        this.goodsSpecValueSalesCount = goodsSpecValueSalesCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }
}
