/*
 * Holds one growth-value record as a mutable bean: the amounts and type as Strings, plus two long
 * timestamps, cTime and createTime, each with plain accessors.
 */
package com.ralmerex.owner.entity;

public class GrowthValueDetailsList {
    /**
     * The accessor names keep the lowercase c, so bean introspection exposes this as property
     * cTime.
     */
    public long getcTime() {
        return cTime;
    }

    public void setcTime(long cTime) {
        this.cTime = cTime;
    }

    private long cTime;      //        更新时间

    private String growthValueAdd; //        来源结果
        private long createTime;      //        创建时间
    /**
     * growthValue and growthValueAdd are separate Strings; nothing here derives one from the
     * other.
     */
    private String growthValue;      //        来源结果
    private String growthValueType;      //        成长值类型

    public String getGrowthValueAdd() {
        return growthValueAdd;
    }

    public void setGrowthValueAdd(String growthValueAdd) {
        this.growthValueAdd = growthValueAdd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getGrowthValueType() {
        return growthValueType;
    }

    public void setGrowthValueType(String growthValueType) {
        this.growthValueType = growthValueType;
    }
}
