/*
 * Holds one store service entry together with a list of child entries in subs, each a
 * ScopeBusinessModelBean with the same set of fields as the outer class except subs. All prices
 * here are doubles, and every member is a plain field with a getter and setter and no checks, so
 * values come back as set or as Java defaults. Nothing copies fields between the outer entry and
 * its subs, so each child keeps its own storeId, superServiceId and prices.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class ScopeBusinessModel {
    /**
     * reservationPrice, servicePriceH and servicePriceL are independent doubles; no member
     * compares them or keeps any order between them.
     */
    private double reservationPrice;
    private double servicePriceH;
    private int storeServiceId;
    private int sort;
    private String status;

    public List<ScopeBusinessModelBean> getSubs() {
        return subs;
    }

    public void setSubs(List<ScopeBusinessModelBean> subs) {
        this.subs = subs;
    }

    /**
     * Null until setSubs; getSubs returns the same List reference, so changes a caller makes to
     * the list are seen by this object.
     */
    private List<ScopeBusinessModelBean> subs;

    public double getReservationPrice() {
        return reservationPrice;
    }

    public void setReservationPrice(double reservationPrice) {
        this.reservationPrice = reservationPrice;
    }

    public double getServicePriceH() {
        return servicePriceH;
    }

    public void setServicePriceH(double servicePriceH) {
        this.servicePriceH = servicePriceH;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Concatenates only the outer fields; subs is not included, so the children never appear in
     * the result. Null Strings print as the text null inside the quotes, for example
     * status='null'.
     */
    @Override
    public String toString() {
        return "ScopeBusinessModel{" +
                "reservationPrice=" + reservationPrice +
                ", servicePriceH=" + servicePriceH +
                ", storeServiceId=" + storeServiceId +
                ", sort=" + sort +
                ", status='" + status + '\'' +
                ", serviceStatus='" + serviceStatus + '\'' +
                ", description='" + description + '\'' +
                ", superServiceId=" + superServiceId +
                ", canReservation='" + canReservation + '\'' +
                ", isCanRefund='" + isCanRefund + '\'' +
                ", servicePriceL=" + servicePriceL +
                ", storeId=" + storeId +
                ", serviceName='" + serviceName + '\'' +
                '}';
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * serviceStatus and status are separate Strings; setting one does not change the other.
     */
    private String serviceStatus;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    private String description;

    public int getSuperServiceId() {
        return superServiceId;
    }

    public void setSuperServiceId(int superServiceId) {
        this.superServiceId = superServiceId;
    }

    /**
     * superServiceId is kept as an int and is not matched against any child's superServiceId in
     * subs.
     */
    private int superServiceId;

    public String getCanReservation() {
        return canReservation;
    }

    public void setCanReservation(String canReservation) {
        this.canReservation = canReservation;
    }

    public String getIsCanRefund() {
        return isCanRefund;
    }

    public void setIsCanRefund(String isCanRefund) {
        this.isCanRefund = isCanRefund;
    }
    public double getServicePriceL() {
        return servicePriceL;
    }

    public void setServicePriceL(double servicePriceL) {
        this.servicePriceL = servicePriceL;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    private String canReservation;
    /**
     * canReservation and isCanRefund are Strings, so they are null until set, and callers compare
     * the exact text.
     */
    private String isCanRefund;

    /**
     * storeId defaults to 0 when unset, which reads the same as an explicit 0.
     */
    private int storeId;
    private double servicePriceL;


    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    private String serviceName;

    /**
     * Static nested class for one child entry in subs. It has no subs of its own, so the nesting
     * stops at one level, and it has no toString override, so it prints as its class name and hash
     * code.
     */
    public static class ScopeBusinessModelBean {
        private double reservationPrice;
        private double servicePriceH;
        private int storeServiceId;
        private int sort;
        /**
         * Each field here is independent of the matching field in the outer ScopeBusinessModel;
         * setting one never updates the other.
         */
        private String status;

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        private String serviceStatus;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
        private String description;

        public int getSuperServiceId() {
            return superServiceId;
        }

        public void setSuperServiceId(int superServiceId) {
            this.superServiceId = superServiceId;
        }

        private int superServiceId;

        public String getCanReservation() {
            return canReservation;
        }

        public void setCanReservation(String canReservation) {
            this.canReservation = canReservation;
        }

        public String getIsCanRefund() {
            return isCanRefund;
        }

        public void setIsCanRefund(String isCanRefund) {
            this.isCanRefund = isCanRefund;
        }
        public double getServicePriceL() {
            return servicePriceL;
        }

        public void setServicePriceL(double servicePriceL) {
            this.servicePriceL = servicePriceL;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        private String canReservation;
        private String isCanRefund;

        private int storeId;
        /**
         * Prices in the child are doubles, the same types as in the outer class, so values can be
         * copied between them without conversion.
         */
        private double servicePriceL;


        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        private String serviceName;



        /**
         * These accessors mirror the outer class one for one and store values as given.
         */
        public double getReservationPrice() {
            return reservationPrice;
        }

        public void setReservationPrice(double reservationPrice) {
            this.reservationPrice = reservationPrice;
        }

        public double getServicePriceH() {
            return servicePriceH;
        }

        public void setServicePriceH(double servicePriceH) {
            this.servicePriceH = servicePriceH;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
