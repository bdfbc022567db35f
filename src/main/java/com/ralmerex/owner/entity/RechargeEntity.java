/*
 * Holds one top-up plan record plus a showDataType value that the other fields do not touch. The
 * only constructor takes showDataType, so every instance must be built with one; the remaining
 * fields start at Java defaults and are filled through setters.
 */
package com.ralmerex.owner.entity;

public class RechargeEntity {

    /**
     * The =0 initializer runs before the constructor body, which always overwrites it, so the
     * stored value is the constructor argument; for example, new RechargeEntity(2) leaves 2.
     */
    private int showDataType=0;


    public RechargeEntity(int showDataType) {
        this.showDataType = showDataType;
    }

    public int getShowDataType() {
        return showDataType;
    }

    public void setShowDataType(int showDataType) {
        this.showDataType = showDataType;
    }

    private int createUserId;
    /**
     * amount and givingAmount are stored separately; the class does not add them together or check
     * that either is non-negative.
     */
    private double amount;
    private double givingAmount;
    private long createTime;
    private int lastUpdateUserId;
    private String belongsType;
    private int sort;
    /**
     * delFlag and belongsTypeId are Strings kept as given; no member interprets them, and they are
     * null until set.
     */
    private String delFlag;
    private String belongsTypeId;
    private int topUpPlanId;
    private long lastUpdateTime;

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getGivingAmount() {
        return givingAmount;
    }

    public void setGivingAmount(double givingAmount) {
        this.givingAmount = givingAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(int lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getBelongsTypeId() {
        return belongsTypeId;
    }

    public void setBelongsTypeId(String belongsTypeId) {
        this.belongsTypeId = belongsTypeId;
    }

    public int getTopUpPlanId() {
        return topUpPlanId;
    }

    public void setTopUpPlanId(int topUpPlanId) {
        this.topUpPlanId = topUpPlanId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
