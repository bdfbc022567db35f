/*
 * Holds one store record as plain mutable fields, each with a getter and a setter, and has no
 * logic of its own. Every setter stores its argument as given and every getter returns the field
 * unchanged, so no value is checked, trimmed or converted. Each field is a primitive or a String,
 * so the class can go through Java serialization as is. Fields never set keep Java defaults: ids
 * and counts read 0, amounts and coordinates read 0.0, and text fields read null.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping any field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class InstallStoreBean implements Serializable{

    /**
     * Status and flag fields such as this one are free Strings, and their setters accept any text,
     * including null or empty.
     */
    private String carWashStatus;
    /**
     * Because an int defaults to 0, an unset superStoreId reads as 0 and cannot be told apart from
     * one explicitly set to 0.
     */
    private int superStoreId;
    private String auditNote;
    private String auditStatus;
    /**
     * The audit and create times are longs, while the service start and stop times below are
     * Strings, so comparing the two kinds needs the Strings parsed first.
     */
    private long auditTime;
    private int auditUserId;
    /**
     * Plain double with a default of 0.0; setBalance accepts any double, negative values included.
     */
    private double balance;
    private long createTime;
    private String delFlag;
    private String description;
    /**
     * 经度
     */
    private double gprsX;
    /**
     * Second coordinate paired with gprsX. Both default to 0.0, so an unset position reads as
     * (0.0, 0.0).
     */
    private double gprsY;
    /**
     * 测试账号
     */
    private String isTest;
    private String serviceNumber;
    private String serviceStartTime;
    private String serviceStatus;
    private String serviceStopTime;
    private String share;
    /**
     * Defaults to 0, and setSmsCount stores any int, negative included.
     */
    private int smsCount;
    private String smsSuffix;
    private int storeId;
    private String storeLocation;
    private String storeName;
    private String storeStatus;
    private String stroeLogo;
    private int userId;
    private String userAgreement;
    private String wifiName;
    /**
     * Read together with wifiName; each is set on its own, and nothing here requires both to be
     * present.
     */
    private String wifiPass;

    /**
     * 设备价格
     */
    private double servicePrice;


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

    public String getSmsSuffix() {
        return smsSuffix;
    }

    public void setSmsSuffix(String smsSuffix) {
        this.smsSuffix = smsSuffix;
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

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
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

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getCarWashStatus() {
        return carWashStatus;
    }

    public void setCarWashStatus(String carWashStatus) {
        this.carWashStatus = carWashStatus;
    }
}
