/*
 * Holds a store category's id, name and store id together with a list of child entries, each an
 * inner BusinessChildCate bean. The outer object is built from a store id and a name;
 * storeServiceId stays 0 and subs stays null until their setters run, so code reading subs must
 * allow for null. Each child is a flat mutable record of names, String flags, prices and ids with
 * no validation or derived values. Both classes implement Serializable, and because
 * BusinessChildCate is a non-static inner class, each child instance is bound to an outer
 * BusinessCategoryModel.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务与商品一级分类的实体类
 */

public class BusinessCategoryModel implements Serializable {
    /**
     * The constructor does not take this id, so it reads 0 until setStoreServiceId is called.
     */
    private int storeServiceId;
    private String serviceName;
    private int storeId;
    /**
     * Stored by reference: setSubs keeps the caller's list and getSubs returns that same list, so
     * edits made through either side show in both.
     */
    private List<BusinessChildCate> subs;

    /**
     * This is the only constructor, so every instance starts with a store id and a name, though
     * the name is null if null is passed.
     */
    public BusinessCategoryModel(int storeId, String serviceName) {
        this.storeId = storeId;
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getStoreServiceId() {
        return storeServiceId;
    }

    public void setStoreServiceId(int storeServiceId) {
        this.storeServiceId = storeServiceId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public List<BusinessChildCate> getSubs() {
        return subs;
    }

    public void setSubs(List<BusinessChildCate> subs) {
        this.subs = subs;
    }

    /**
     * Declared without static, so each child holds a hidden reference to its enclosing
     * BusinessCategoryModel, can only be created through an outer instance (outer.new
     * BusinessChildCate()), and serializing a child also serializes that outer object.
     */
    public class BusinessChildCate implements Serializable {
        private int storeServiceId;
        private String serviceName;
        private String status;
        private String description;
        private String delFlag;
        /**
         * superServiceId and fromStoreServiceId are plain ints that this class never looks up or
         * checks.
         */
        private int superServiceId;
        private int sort;
        /**
         * The three prices are independent doubles; nothing checks that servicePriceL does not
         * exceed servicePriceH or that servicePrice lies between them.
         */
        private double servicePrice;
        private double servicePriceL;
        private double servicePriceH;
        private String type;
        /**
         * statisticalFlag, delFlag, canReservation, showQueue and isCanRefund are Strings rather
         * than booleans, so their accepted values are set by whoever fills the object.
         */
        private String statisticalFlag;
        private String logo;
        private String subModifyReservationFlag;
        private String subModifyPriceFlag;
        private String canReservation;
        private double reservationPrice;
        private String showQueue;
        private int storeId;
        private int fromStoreServiceId;
        /**
         * serviceCommissions is an int while the prices are doubles, so it holds whole numbers
         * only.
         */
        private int serviceCommissions;
        private String serviceStatus;
        private String isCanRefund;

        public double getServicePriceL() {
            return servicePriceL;
        }

        public void setServicePriceL(double servicePriceL) {
            this.servicePriceL = servicePriceL;
        }

        public String getCanReservation() {
            return canReservation;
        }

        public void setCanReservation(String canReservation) {
            this.canReservation = canReservation;
        }

        public double getReservationPrice() {
            return reservationPrice;
        }

        public void setReservationPrice(double reservationPrice) {
            this.reservationPrice = reservationPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public double getServicePriceH() {
            return servicePriceH;
        }

        public void setServicePriceH(double servicePriceH) {
            this.servicePriceH = servicePriceH;
        }

        public String getSubModifyReservationFlag() {
            return subModifyReservationFlag;
        }

        public void setSubModifyReservationFlag(String subModifyReservationFlag) {
            this.subModifyReservationFlag = subModifyReservationFlag;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public int getServiceCommissions() {
            return serviceCommissions;
        }

        public void setServiceCommissions(int serviceCommissions) {
            this.serviceCommissions = serviceCommissions;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public int getFromStoreServiceId() {
            return fromStoreServiceId;
        }

        public void setFromStoreServiceId(int fromStoreServiceId) {
            this.fromStoreServiceId = fromStoreServiceId;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(int storeServiceId) {
            this.storeServiceId = storeServiceId;
        }

        public String getStatisticalFlag() {
            return statisticalFlag;
        }

        public void setStatisticalFlag(String statisticalFlag) {
            this.statisticalFlag = statisticalFlag;
        }

        public String getSubModifyPriceFlag() {
            return subModifyPriceFlag;
        }

        public void setSubModifyPriceFlag(String subModifyPriceFlag) {
            this.subModifyPriceFlag = subModifyPriceFlag;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getSuperServiceId() {
            return superServiceId;
        }

        public void setSuperServiceId(int superServiceId) {
            this.superServiceId = superServiceId;
        }

        public String getShowQueue() {
            return showQueue;
        }

        public void setShowQueue(String showQueue) {
            this.showQueue = showQueue;
        }

        /**
         * The accessors keep the field's full name, so under JavaBeans naming the property they
         * form is isCanRefund.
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
}
