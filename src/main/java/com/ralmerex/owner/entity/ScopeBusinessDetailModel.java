/*
 * Holds one store service's details, with its prices, flags, description and a list of ResList
 * entries, behind getters and setters that do no checks. The price fields are stored and returned
 * with differing numeric types, as noted at each accessor. toString joins every field of the outer
 * object into one line, including resList.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class ScopeBusinessDetailModel {
    private int storeServiceId;
    private int sort;
    private String status;
    /**
     * isCanRefund, canReservation, status and serviceStatus are Strings with no fixed set of
     * values here; toString prints them in quotes, so a null appears as 'null'.
     */
    private String isCanRefund;


    /**
     * 商家服务名
     */
    private String serviceName;
    /**
     * 订金
     */
    private double reservationPrice;

    /**
     * Returns the int field widened to double, so a stored 150 comes back as 150.0.
     */
    public double getServicePriceH() {
        return servicePriceH;
    }

    /**
     * 高服务金
     */
    private int servicePriceH;
    private String serviceStatus;

    public List<ResList> getResList() {
        return resList;
    }

    public void setResList(List<ResList> resList) {
        this.resList = resList;
    }

    /**
     * Null until setResList; getResList returns that same reference, so edits made to it are
     * shared with this object.
     */
    private List<ResList> resList;


    private int superServiceId;
    private String description;
    private String canReservation;
    /**
     * 商家门店
     */
    private int storeId;
    /**
     * 低服务金
     */
    private int servicePriceL;

    public int getStoreServiceId() {
        return storeServiceId;
    }

    public void setStoreServiceId(int storeServiceId) {
        this.storeServiceId = storeServiceId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsCanRefund() {
        return isCanRefund;
    }

    public void setIsCanRefund(String isCanRefund) {
        this.isCanRefund = isCanRefund;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public double getReservationPrice() {
        return reservationPrice;
    }

    /**
     * Accepts only an int, so only whole values can be stored through it; for example, 30 is kept
     * as 30.0, and getReservationPrice returns that double.
     */
    public void setReservationPrice(int reservationPrice) {
        this.reservationPrice = reservationPrice;
    }

    public void setServicePriceH(int servicePriceH) {
        this.servicePriceH = servicePriceH;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }


    public int getSuperServiceId() {
        return superServiceId;
    }

    public void setSuperServiceId(int superServiceId) {
        this.superServiceId = superServiceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCanReservation() {
        return canReservation;
    }

    public void setCanReservation(String canReservation) {
        this.canReservation = canReservation;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Stored and returned as an int, unlike servicePriceH, whose getter returns a double.
     */
    public int getServicePriceL() {
        return servicePriceL;
    }

    public void setServicePriceL(int servicePriceL) {
        this.servicePriceL = servicePriceL;
    }

    /**
     * Builds the string by concatenation, so null fields appear as the text null. resList is
     * rendered by the List's own toString, and because ResList does not override toString, each
     * element appears as its class name and hash code.
     */
    @Override
    public String toString() {
        return "ScopeBusinessDetailModel{" +
                "storeServiceId=" + storeServiceId +
                ", sort=" + sort +
                ", status='" + status + '\'' +
                ", isCanRefund='" + isCanRefund + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", reservationPrice=" + reservationPrice +
                ", servicePriceH=" + servicePriceH +
                ", serviceStatus='" + serviceStatus + '\'' +
                ", resList=" + resList +
                ", superServiceId=" + superServiceId +
                ", description='" + description + '\'' +
                ", canReservation='" + canReservation + '\'' +
                ", storeId=" + storeId +
                ", servicePriceL=" + servicePriceL +
                '}';
    }

    /**
     * Static nested class for one resource entry of a store service; its storeServiceId is a
     * separate field and is not taken from the outer object.
     */
    public static class ResList {
        private int storeServiceId;
        private int storeServiceResId;
        private String resType;
        /**
         * sort is stored as given; nothing in this file orders resList by it.
         */
        private int sort;
        /**
         * 原图
         */
        private String resUrl;
        /**
         * thumbnailUrl and resUrl are independent; either may be null while the other is set.
         */
        private String thumbnailUrl;

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(int storeServiceId) {
            this.storeServiceId = storeServiceId;
        }



        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public int getStoreServiceResId() {
            return storeServiceResId;
        }

        public void setStoreServiceResId(int storeServiceResId) {
            this.storeServiceResId = storeServiceResId;
        }

        public String getResType() {
            return resType;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }
    }

}
