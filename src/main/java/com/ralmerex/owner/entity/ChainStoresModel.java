/*
 * Holds one store record as a Serializable bean of Strings, ints, longs and doubles, each reached
 * through a plain getter and setter with no validation or derived values. It has the same store
 * fields as CartGoodsSpecModel.GoodsBean.InstallStoreBean, except that it lacks isTest,
 * servicePrice and smsSuffix and adds the String field min. toString joins the field values into
 * one String.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * Serializable lets Java serialization write every non-transient field, and each field here is a
 * String or a primitive, both of which serialize without extra code.
 */
public class ChainStoresModel implements Serializable{
    private String description;
    private String delFlag;
    private double gprsX;
    private String storeStatus;
    private double gprsY;
    private String wifiPass;
    private String storeLocation;
    private String serviceStopTime;
    private double balance;
    private String serviceStartTime;
    private String wifiName;
    private String serviceStatus;
    private String auditNote;

    /**
     * These accessors appear before min is declared, which Java allows. min is the one field that
     * toString leaves out.
     */
    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    private String storeName;
    private String share;
    private int smsCount;
    private int storeId;

    /**
     * Fields declared after a group of accessors; declaration order does not affect behaviour.
     */
    private String serviceNumber;
    private String userAgreement;
    private int superStoreId;
    private int userId;
    private int auditUserId;
    /**
     * createTime and auditTime are longs, while the service start and stop times are Strings.
     */
    private long createTime;
    private long auditTime;
    private String stroeLogo;
    private String auditStatus;
    private String carWashStatus;
    /**
     * Plain String, null until setMin is called; it is never read by toString.
     */
    private String min;
    /**
     * Returns 0 when never set, the default for an int, which cannot be told apart from a stored
     * 0.
     */
    public int getSuperStoreId() {
        return superStoreId;
    }

    public void setSuperStoreId(int superStoreId) {
        this.superStoreId = superStoreId;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public double getGprsX() {
        return gprsX;
    }

    public void setGprsX(double gprsX) {
        this.gprsX = gprsX;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public double getGprsY() {
        return gprsY;
    }

    public void setGprsY(double gprsY) {
        this.gprsY = gprsY;
    }

    public String getWifiPass() {
        return wifiPass;
    }

    public void setWifiPass(String wifiPass) {
        this.wifiPass = wifiPass;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }

    public String getServiceStopTime() {
        return serviceStopTime;
    }

    public void setServiceStopTime(String serviceStopTime) {
        this.serviceStopTime = serviceStopTime;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Accepts any double, including negative values, with no rounding.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getAuditNote() {
        return auditNote;
    }

    public void setAuditNote(String auditNote) {
        this.auditNote = auditNote;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public void setSmsCount(int smsCount) {
        this.smsCount = smsCount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(int auditUserId) {
        this.auditUserId = auditUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getStroeLogo() {
        return stroeLogo;
    }

    public void setStroeLogo(String stroeLogo) {
        this.stroeLogo = stroeLogo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCarWashStatus() {
        return carWashStatus;
    }

    public void setCarWashStatus(String carWashStatus) {
        this.carWashStatus = carWashStatus;
    }

    /**
     * Builds one String by concatenation, starting with superStoreId and covering every field
     * except min. String fields are wrapped in single quotes and primitives appear bare, so a
     * fresh instance gives description='null' and storeId=0. A null String prints as the text null
     * rather than throwing an exception.
     */
    @Override
    public String toString() {
        return "ChainStoresModel{" +
                "superStoreId=" + superStoreId +
                ", serviceNumber='" + serviceNumber + '\'' +
                ", userAgreement='" + userAgreement + '\'' +
                ", description='" + description + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", gprsX=" + gprsX +
                ", storeStatus='" + storeStatus + '\'' +
                ", gprsY=" + gprsY +
                ", wifiPass='" + wifiPass + '\'' +
                ", storeLocation='" + storeLocation + '\'' +
                ", serviceStopTime='" + serviceStopTime + '\'' +
                ", balance=" + balance +
                ", serviceStartTime='" + serviceStartTime + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", serviceStatus='" + serviceStatus + '\'' +
                ", auditNote='" + auditNote + '\'' +
                ", storeName='" + storeName + '\'' +
                ", share='" + share + '\'' +
                ", smsCount=" + smsCount +
                ", storeId=" + storeId +
                ", userId=" + userId +
                ", auditUserId=" + auditUserId +
                ", createTime=" + createTime +
                ", auditTime=" + auditTime +
                ", stroeLogo='" + stroeLogo + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", carWashStatus='" + carWashStatus + '\'' +
                '}';
    }
}
