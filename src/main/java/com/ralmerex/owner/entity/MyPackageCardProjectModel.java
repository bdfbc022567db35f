/*
 * Read-only summary of a package card: name, store name, current and original price, and validity
 * start and end as longs. Unlike the detail models, it carries no item or coupon lists.
 */
package com.ralmerex.owner.entity;

public class MyPackageCardProjectModel {

    private String packageName;
    private String storeName;
    private double price;
    private double originalPrice;
    private long startTime;
    private long endTime;

    public String getPackageName() {
        return packageName;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
