/*
 * Holds one store service row for a search result list, with every field kept as a String,
 * including prices, ids and yes/no flags. The class has only get/set pairs and the default
 * constructor. Each field therefore stays null until set, and callers must parse numbers and
 * compare flag codes themselves.
 */
package com.ralmerex.owner.entity;

public class OderSerchLeatlyListModel {


    private String serviceName;                     //服务管店名字
    private String statisticalFlag;
    /**
     * storeServiceId, superServiceId and storeId are Strings here, while the order model keeps
     * storeId as an int, so values must be converted when moving between the two.
     */
    private String storeServiceId;                  //门店服务的id
    /**
     * servicePriceH, servicePrice and servicePriceL are three separate strings; nothing here
     * orders them or checks one against another.
     */
    private String servicePriceH;                   //服务的最高价格
    private String servicePrice;                    //门店最低价格
    private String serviceCommissions;
    private String cou;
    private String superServiceId;                  //所属为平台服务的id
    private String isCanRefund;                     //是否可退，0，1可退
    private String showQueue;
    private String canReservation;                  //是否可以预定： "1":可以 , "0":不可以
    private String reservationPrice;                //预付金额
    private String description;                     //服务的描述信息
    private String sort;
    /**
     * serviceStatus, delFlag and status are distinct strings that the class stores without
     * relating them.
     */
    private String serviceStatus;

    private String storeId;                         //所属门店id
    private String delFlag;
    private String status;

    private String servicePriceL;

    public String getServicePriceL() {
        return servicePriceL;
    }

    public void setServicePriceL(String servicePriceL) {
        this.servicePriceL = servicePriceL;
    }

    /**
     * The flag is a String, so it must be compared by content with equals against "1"; null means
     * it was never set.
     */
    public String getCanReservation() {
        return canReservation;
    }

    public void setCanReservation(String canReservation) {
        this.canReservation = canReservation;
    }

    public String getReservationPrice() {
        return reservationPrice;
    }

    /**
     * Stored as given; nothing here ties it to canReservation, so a price may be present while
     * that flag is "0".
     */
    public void setReservationPrice(String reservationPrice) {
        this.reservationPrice = reservationPrice;
    }

    public String getCou() {
        return cou;
    }

    public void setCou(String cou) {
        this.cou = cou;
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
     * The code is returned unparsed; nothing here maps it to a boolean or treats null specially.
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
