/*
 * Holds two account figures, a package count and a store balance, as a mutable bean whose values
 * both read zero until their setters run.
 */
package com.ralmerex.owner.entity;

public class AccountInfoModel {
    private int packageCount;
    private double storeBalance;

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public double getStoreBalance() {
        return storeBalance;
    }

    public void setStoreBalance(double storeBalance) {
        this.storeBalance = storeBalance;
    }
}
