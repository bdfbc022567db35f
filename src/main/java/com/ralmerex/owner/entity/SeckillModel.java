/*
 * Read-only description of one timed-price item: an activity id, a spec key, name and logo, two
 * double prices, two float counts and three long times.
 */
package com.ralmerex.owner.entity;

public class SeckillModel {
    private int goodsActivityId;
    private String specGroupKey;
    private String goodsName;
    private String logo;
    private double killPrice;
    private double goodsSpecValuesPrice;
    /**
     * Counts are float, so a ratio such as 30f / 120f gives 0.25 without a cast, and a totalCount
     * of 0 yields NaN or Infinity instead of an exception.
     */
    private float totalCount;
    private float currentCount;
    /**
     * timestamp is a separate long beside startTime and stopTime; nothing here relates the three.
     */
    private long timestamp;
    private long startTime;
    private long stopTime;

    public int getGoodsActivityId() {
        return goodsActivityId;
    }

    public String getSpecGroupKey() {
        return specGroupKey;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLogo() {
        return logo;
    }

    public double getKillPrice() {
        return killPrice;
    }

    public double getGoodsSpecValuesPrice() {
        return goodsSpecValuesPrice;
    }

    public float getTotalCount() {
        return totalCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }
}
