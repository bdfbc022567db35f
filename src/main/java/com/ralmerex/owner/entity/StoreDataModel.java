/*
 * Wraps a list of chain store records. The outer class holds only the list, and the nested static
 * ChainStoresBean holds one store's ids, names, audit data, service settings, coordinates,
 * balance, SMS values and wifi values. Every accessor stores or returns a value unchanged, so a
 * caller fills beans through setters, puts them in a list and hands it to setChainStores, then
 * reads them back through getChainStores.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class StoreDataModel {

    /**
     * null until setChainStores is called, so reading it on a new instance yields null rather than
     * an empty list.
     */
    private List<ChainStoresBean> chainStores;

    /**
     * Returns the same list object that was set, not a copy, so changes a caller makes to it are
     * seen by every holder of this model.
     */
    public List<ChainStoresBean> getChainStores() {
        return chainStores;
    }

    /**
     * Keeps the given reference; later changes the caller makes to that list show through
     * getChainStores, and passing null sets it back to null.
     */
    public void setChainStores(List<ChainStoresBean> chainStores) {
        this.chainStores = chainStores;
    }

    /**
     * Declared static, so it is built on its own as new StoreDataModel.ChainStoresBean() without
     * an outer instance and holds no reference to one.
     */
    public static class ChainStoresBean {

        private int storeId;
        private int userId;
        private int auditUserId;
        private String storeName;
        private String storeLocation;
        private String userAgreement;
        private String description;
        /**
         * createTime and auditTime are longs stored as given, while serviceStartTime and
         * serviceStopTime are Strings, so the two kinds cannot be compared without parsing.
         */
        private long createTime;
        private long auditTime;
        private String isTest;
        private String share;
        private String serviceStatus;
        private String stroeLogo;
        /**
         * auditStatus, auditNote, auditUserId and auditTime are set one by one; changing the
         * status leaves the others as they were.
         */
        private String auditStatus;
        /**
         * A double; nothing here adds to or subtracts from it, and binary rounding applies to any
         * arithmetic a caller does.
         */
        private double balance;
        private String carWashStatus;
        /**
         * An int that starts at 0; the setter accepts any value, negatives included.
         */
        private int smsCount;
        private String serviceNumber;
        /**
         * gprsX and gprsY are doubles defaulting to 0.0, so an unset pair reads as (0.0, 0.0),
         * indistinguishable from a stored zero pair.
         */
        private double gprsX;
        private double gprsY;
        private String smsSuffix;
        /**
         * An int defaulting to 0; nothing checks it against storeId, so the two may even hold the
         * same value.
         */
        private int superStoreId;
        private String delFlag;
        private String storeStatus;
        private String auditNote;
        /**
         * Declared before serviceStartTime, but nothing orders or compares the two; both are free
         * Strings.
         */
        private String serviceStopTime;
        private String serviceStartTime;
        /**
         * wifiPass and wifiName are kept and returned as plain Strings exactly as set.
         */
        private String wifiPass;
        private String wifiName;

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

        /**
         * Keeps the stroeLogo spelling shared with SelectStoreModel.
         */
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
    }
}
