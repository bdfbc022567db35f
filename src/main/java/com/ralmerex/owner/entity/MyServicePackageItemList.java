/*
 * No setters exist, so the values fixed by one of the two constructors never change through this
 * class. The constructors differ only in whether status and totalCount are given.
 */
package com.ralmerex.owner.entity;

/**
 * A goods or service item of a package card, as the package detail screens list it.
 */
public class MyServicePackageItemList {

    private String itemName;
    private double price;
    private int count;
    private String logo;
    private String status;
    private int totalCount;
    private String specName;
    private boolean unlimitedCount;

    /**
     * Full constructor, setting every field including status and totalCount.
     */
    public MyServicePackageItemList(String itemName, double price, int count, String logo, String status,
                                    int totalCount, String specName, boolean unlimitedCount) {
        this.itemName = itemName;
        this.price = price;
        this.count = count;
        this.logo = logo;
        this.status = status;
        this.totalCount = totalCount;
        this.specName = specName;
        this.unlimitedCount = unlimitedCount;
    }

    /**
     * Short constructor without status and totalCount: status stays null and totalCount stays 0,
     * so readers of those getters get the defaults.
     */
    public MyServicePackageItemList(String itemName, double price, int count, String logo, String specName,
                                    boolean unlimitedCount) {
        this.itemName = itemName;
        this.price = price;
        this.count = count;
        this.logo = logo;
        this.specName = specName;
        this.unlimitedCount = unlimitedCount;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getSpecName() {
        return specName;
    }

    public boolean isUnlimitedCount() {
        return unlimitedCount;
    }
}
