/*
 * Serializable holder for one selectable package entry. It keeps most values as Strings, plus a
 * long des, an embedded PackageDetailsModel.PackageItemListBean, and a firstLetter that can be set
 * through a one-argument constructor. No method computes anything; each getter returns what its
 * setter or constructor stored.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class PackageSelectModel implements Serializable {

    /**
     * The only long field; it reads 0 until setDes is called.
     */
    private long des;

    public long getDes() {
        return des;
    }

    public void setDes(long des) {
        this.des = des;
    }

    private String note;
    /**
     * Prices, times and ids are Strings, so arithmetic, date parsing or numeric comparison needs
     * conversion by the caller. An unset one is null rather than 0.
     */
    private String originalPrice;
    private String buyTime;
    private String storeId;
    private String packageType;
    private String userPackageId;
    private String servicePackageId;
    private String userOrderId; //用户订单Id
    private String buyUserId;

    private String price;//价格
    private String logo;//附件图标
    private String startTime;//开始时间
    private String packageName;
    private String endTime;//结束时间
    private String status;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getUserPackageId() {
        return userPackageId;
    }

    public void setUserPackageId(String userPackageId) {
        this.userPackageId = userPackageId;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the embedded reference as stored, so changes to it show in this entry.
     */
    public PackageDetailsModel.PackageItemListBean getPackageItemListBean() {
        return packageItemListBean;
    }

    public void setPackageItemListBean(PackageDetailsModel.PackageItemListBean packageItemListBean) {
        this.packageItemListBean = packageItemListBean;
    }

    /**
     * Null until set. For serialization of this entry to succeed while it is non-null, its runtime
     * class must be serializable.
     */
    private PackageDetailsModel.PackageItemListBean packageItemListBean;

    /**
     * The only field a constructor sets. Nothing trims it to one character or checks that it is
     * non-empty.
     */
    private String firstLetter; //首字符
    /**
     * Creates an entry carrying only firstLetter: new PackageSelectModel("A") gives
     * getFirstLetter() "A", getDes() 0, and null for every other field.
     */
    public PackageSelectModel(String letter){
        this.firstLetter = letter;
    }

    /**
     * Declaring the String constructor removes Java's implicit no-argument one, so this explicit
     * constructor keeps new PackageSelectModel() available, with firstLetter left null.
     */
    public PackageSelectModel() {
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
