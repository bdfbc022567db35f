/*
 * Mutable holder of where an order comes from: a source type, its id, a goods id and a spec group
 * key. All four are strings set and read through plain setters and getters, and nothing is
 * validated, so any of them may be null.
 */
package com.ralmerex.owner.entity;

public class OrderSourceEntity {
    private String fromType;
    private String fromTypeId;
    private String goodsId;
    private String specGroupKey;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getFromTypeId() {
        return fromTypeId;
    }

    public void setFromTypeId(String fromTypeId) {
        this.fromTypeId = fromTypeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public void setSpecGroupKey(String specGroupKey) {
        this.specGroupKey = specGroupKey;
    }
}
