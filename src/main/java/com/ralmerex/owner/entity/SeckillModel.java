package com.ralmerex.owner.entity;

public class SeckillModel {
    private int goodsActivityId;
    private String specGroupKey;
    private String goodsName;
    private String logo;
    private double killPrice;
    private double goodsSpecValuesPrice;
    private float totalCount;
    private float currentCount;
    private long timestamp;
    private long startTime;
    private long stopTime;

    public int getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(int goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public void setSpecGroupKey(String specGroupKey) {
        this.specGroupKey = specGroupKey;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getKillPrice() {
        return killPrice;
    }

    public void setKillPrice(double killPrice) {
        this.killPrice = killPrice;
    }

    public double getGoodsSpecValuesPrice() {
        return goodsSpecValuesPrice;
    }

    public void setGoodsSpecValuesPrice(double goodsSpecValuesPrice) {
        this.goodsSpecValuesPrice = goodsSpecValuesPrice;
    }

    public float getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(float totalCount) {
        this.totalCount = totalCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }
}
