package com.ralmerex.owner.entity;

import java.util.List;

public class ShoppingCartGoodsModel {
    private int cartCount;
    private List<GoodsEntity> cartStoreList;
    private List<GoodsEntity> cartSystemList;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public List<GoodsEntity> getCartStoreList() {
        return cartStoreList;
    }

    public void setCartStoreList(List<GoodsEntity> cartStoreList) {
        this.cartStoreList = cartStoreList;
    }

    public List<GoodsEntity> getCartSystemList() {
        return cartSystemList;
    }

    public void setCartSystemList(List<GoodsEntity> cartSystemList) {
        this.cartSystemList = cartSystemList;
    }
}
