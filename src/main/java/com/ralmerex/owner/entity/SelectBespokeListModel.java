/*
 * Carries one selectable service entry for a list. Almost every value, prices and flags included,
 * is kept as a String exactly as supplied. Two extra fields, a boolean selection flag and an int
 * count, hold state that the accessors change on request. The class is Serializable with no
 * declared serialVersionUID, so Java computes one from the class shape; adding or removing a field
 * changes it and earlier serialized instances then fail to load.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class SelectBespokeListModel implements Serializable{
    private String storeServiceId;
    private String superServiceId;
    private String serviceName;
    private String description;
    private String logo;
    /**
     * servicePriceH, servicePriceL, servicePrice, storeMemberPrice and reservationPrice are
     * Strings; nothing here parses or compares them, so callers must handle null or non-numeric
     * text before doing arithmetic.
     */
    private String servicePriceH;
    private String servicePriceL;
    /**
     * delFlag, isCanRefund, canReservation, serviceStatus, statisticalFlag, showQueue and status
     * are free Strings; no set of allowed values is enforced, so comparisons must match the exact
     * text stored.
     */
    private String delFlag;
    private String servicePrice;
    private String serviceCommissions;
    private String storeMemberPrice;
    private String storeId;
    private String sort;
    private String reservationPrice;
    private String isCanRefund;
    private String canReservation;
    private String serviceStatus;
    private String statisticalFlag;
    private String showQueue;
    private String status;
    /**
     * Starts false on each new instance; its accessors are isClick() and setClick(boolean), so
     * under JavaBeans naming the property is called click while the field is called isClick.
     */
    private boolean isClick;
    /**
     * Starts at 1, not 0, so a new entry already counts as one; setCount stores any int, zero and
     * negatives included.
     */
    private int count = 1;

    public String getStoreMemberPrice() {
        return storeMemberPrice;
    }

    public void setStoreMemberPrice(String storeMemberPrice) {
        this.storeMemberPrice = storeMemberPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getServicePriceL() {
        return servicePriceL;
    }

    public void setServicePriceL(String servicePriceL) {
        this.servicePriceL = servicePriceL;
    }

    public String getCanReservation() {
        return canReservation;
    }

    public void setCanReservation(String canReservation) {
        this.canReservation = canReservation;
    }

    public String getReservationPrice() {
        return reservationPrice;
    }

    public void setReservationPrice(String reservationPrice) {
        this.reservationPrice = reservationPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getServicePriceH() {
        return servicePriceH;
    }

    public void setServicePriceH(String servicePriceH) {
        this.servicePriceH = servicePriceH;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceCommissions() {
        return serviceCommissions;
    }

    public void setServiceCommissions(String serviceCommissions) {
        this.serviceCommissions = serviceCommissions;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getStoreServiceId() {
        return storeServiceId;
    }

    public void setStoreServiceId(String storeServiceId) {
        this.storeServiceId = storeServiceId;
    }

    public String getStatisticalFlag() {
        return statisticalFlag;
    }

    public void setStatisticalFlag(String statisticalFlag) {
        this.statisticalFlag = statisticalFlag;
    }

    public String getSuperServiceId() {
        return superServiceId;
    }

    public void setSuperServiceId(String superServiceId) {
        this.superServiceId = superServiceId;
    }

    public String getShowQueue() {
        return showQueue;
    }

    public void setShowQueue(String showQueue) {
        this.showQueue = showQueue;
    }

    /**
     * Because the field is a String rather than a boolean, its getter uses the get prefix, giving
     * getIsCanRefund, and the bean property name is isCanRefund.
     */
    public String getIsCanRefund() {
        return isCanRefund;
    }

    public void setIsCanRefund(String isCanRefund) {
        this.isCanRefund = isCanRefund;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
