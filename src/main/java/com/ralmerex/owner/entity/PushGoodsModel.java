/*
 * Carries a single imKey string, null until setImKey is called.
 */
package com.ralmerex.owner.entity;

public class PushGoodsModel {

    private String imKey;

    public String getImKey() {
        return imKey;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }
}
