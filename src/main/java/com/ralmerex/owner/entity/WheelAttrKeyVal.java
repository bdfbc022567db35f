/*
 * Pairs an attribute id, fixed at construction, with a value text that can be replaced later
 * through setAttrVal.
 */
package com.ralmerex.owner.entity;

public class WheelAttrKeyVal {
    private int attrId;
    private String attrVal;

    public WheelAttrKeyVal(int attrId, String attrVal) {
        this.attrId = attrId;
        this.attrVal = attrVal;
    }

    public int getAttrId() {
        return attrId;
    }

    public String getAttrVal() {
        return attrVal;
    }

    public void setAttrVal(String attrVal) {
        this.attrVal = attrVal;
    }
}
