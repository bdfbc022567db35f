/*
 * Service-package row for a list driven by the com.chad.library adapter: implementing
 * MultiItemEntity lets that adapter ask getItemType which layout to use, and here the answer is
 * always 1. Besides price and validity fields it carries the package's items as
 * StorePackageEntity.DataBean.ItemListBean objects and a purchase quantity that starts at 1.
 */
package com.ralmerex.owner.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class EnpandableStorePackageEntity implements MultiItemEntity {

    /**
     * fixTimeValue : 1
     * servicePackageId : 729
     * mPrice : 24800
     * validityType : 2
     * giveAmount : 0
     * endTime : 0
     * originalPrice : 27800
     * startTime : 0
     * itemList : [{"itemType":"SERVICEPROJECT","fixTimeType":"WEEKS","itemId":49,"fixTimeValue":1,"pcount":2,"price":24800,"modelsName":"国产车-全合成机油","discount":100,"bsitemId":"56"}]
     */

    private int validityType;
    /**
     * fixTimeValue, validityType and fixTimeType are stored as ints with no range checks;
     * startTime and endTime are 0 in the sample.
     */
    private int fixTimeValue;
    private int servicePackageId;
    /**
     * Prices are doubles; the sample gives mPrice 24800 against originalPrice 27800, and the class
     * keeps both without computing a discount.
     */
    private double mPrice;
    private double originalPrice;
    private double giveAmount;
    private int fixTimeType;
    private long startTime;
    private long endTime;
    /**
     * Instance field set to 1 with no setter, so getItemType returns 1 for every object.
     */
    private int TYPE_LEVEL_1 = 1;
    private List<StorePackageEntity.DataBean.ItemListBean> itemList;
    /**
     * Defaults to 0 while currentCount starts at 1; neither setter checks currentCount against
     * singleUsrMaxCount, so the caller must keep the count within the limit.
     */
    private int singleUsrMaxCount;
    private int currentCount = 1;

    public int getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(int servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public int getSingleUsrMaxCount() {
        return singleUsrMaxCount;
    }

    public void setSingleUsrMaxCount(int singleUsrMaxCount) {
        this.singleUsrMaxCount = singleUsrMaxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getFixTimeValue() {
        return fixTimeValue;
    }

    public void setFixTimeValue(int fixTimeValue) {
        this.fixTimeValue = fixTimeValue;
    }

    /**
     * Accessor names keep the field's m prefix as getmPrice and setmPrice.
     */
    public double getmPrice() {
        return mPrice;
    }

    public void setmPrice(double mPrice) {
        this.mPrice = mPrice;
    }

    public int getValidityType() {
        return validityType;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public int getFixTimeType() {
        return fixTimeType;
    }

    public void setFixTimeType(int fixTimeType) {
        this.fixTimeType = fixTimeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(double giveAmount) {
        this.giveAmount = giveAmount;
    }

    public List<StorePackageEntity.DataBean.ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<StorePackageEntity.DataBean.ItemListBean> itemList) {
        this.itemList = itemList;
    }


    @Override
    public int getItemType() {
        // The adapter maps this value to a layout, so changing TYPE_LEVEL_1 changes the view used
        // for every package row.
        return TYPE_LEVEL_1;
    }


}
