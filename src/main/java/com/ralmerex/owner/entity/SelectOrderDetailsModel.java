/*
 * Holds the details of one order as eight String fields with plain getters and setters; each
 * starts as null and nothing is validated. userOrderId is a String here but an int in
 * SeeEvaluateModel, so moving it between the two needs a parse such as Integer.parseInt, which
 * throws NumberFormatException on null or non-numeric text.
 */
package com.ralmerex.owner.entity;

public class SelectOrderDetailsModel {
    private String orderNumber;
    private String itemName;
    private String storeBookingNumber;
    private String licenseNumber;
    private String serviceTime;
    private String chName;
    private String userOrderId;
    /**
     * Independent of serviceTime: setting one never updates the other, so any converted form must
     * be computed and stored by the caller.
     */
    private String convertServiceTime;

    public String getConvertServiceTime() {
        return convertServiceTime;
    }

    public void setConvertServiceTime(String convertServiceTime) {
        this.convertServiceTime = convertServiceTime;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getStoreBookingNumber() {
        return storeBookingNumber;
    }

    public void setStoreBookingNumber(String storeBookingNumber) {
        this.storeBookingNumber = storeBookingNumber;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }
}
