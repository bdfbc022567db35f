/*
 * Holds a cart count and two lists of GoodsEntity. cartCount is stored apart from the lists, so
 * nothing here keeps it equal to their sizes, and either list may be null.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class ShoppingCartGoodsModel {
    private int cartCount;
    private List<GoodsEntity> cartStoreList;
    private List<GoodsEntity> cartSystemList;

    public int getCartCount() {
        return cartCount;
    }

    public List<GoodsEntity> getCartStoreList() {
        return cartStoreList;
    }

    public List<GoodsEntity> getCartSystemList() {
        return cartSystemList;
    }
}
