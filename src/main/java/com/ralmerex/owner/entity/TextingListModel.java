/*
 * Holds one car work-order record, mostly as string ids, statuses and times, plus a list of
 * abnormal inspection items. The only derived value is getAbnormalModel, which joins the names of
 * the abnormalList entries into one display string and stores it in the abnormalModel field. The
 * first call that builds non-empty text fixes the result until setAbnormalModel replaces it. All
 * other members store and return values unchanged, and TestingModel carries lists of these
 * records.
 */
package com.ralmerex.owner.entity;

import com.ralmerex.owner.utils.StringUtils;

import java.util.List;

/**
 * Times such as createTime, dispatchTime, cancelTime and serviceTime are held as strings. No
 * parsing or time-zone handling happens here, so callers must convert them.
 */
public class TextingListModel {
    private String userOrderId;// 工单id
    private String withdrawalStatus;
    private String superUserOrderId;// 关联超级检车工单
    private String relateStoreId;// 关联门店id

    private String orderNumber;
    private String orderStatus;
    private String orderSubType;
    private String ownerId;
    private String carBrandId;
    private String chName;
    private String enName;
    private String firstLetter;

    private String superCarBrandId;
    private String licenseNumber;
    private String ownerCarId;
    private String imageSrc;
    private String orderType;// 工单类型

    private String status;
    private String pushUserId;
    private String pickStoreEmployeesId;
    private String inspectionResult;
    private String createUserId;
    private String note;

    private String storeNote;// 工单描述
    private String cancelUserId;
    private String createTime;
    private String inSettlementTime;// 车已入结算
    private String cancelTime;
    /**
     * Starts as an empty string, so the first getAbnormalModel call with a non-empty list builds
     * the joined text. Once the field holds text, it serves as the cache.
     */
    private String abnormalModel = "";

    /**
     * delFlag and needInvoice are real booleans. Most other flags here, such as cancelFlag,
     * borrowedFlag and hasManual, are strings compared by their text.
     */
    private boolean delFlag;// 是否删除
    /**
     * Stored as an int, so mileage is limited to Integer.MAX_VALUE (2147483647).
     */
    private int currentMileage;// 车辆现在到达里程数
    private String cancelType ;// 取消类型
    private boolean needInvoice;
    /**
     * Source for getAbnormalModel, which reads only each entry's carInspectionName.
     */
    private List<AbnormalModel> abnormalList;
    private String storeBookingNumber;// 门店预约单号


    private String dispatchTime;// 指派时间
    private String cancelFlag;
    private String borrowedFlag;
    private String shippingAddress;
    private String shippingAddressName;
    private String shippingAddressContact;
    /**
     * freight is a string, so any amount arithmetic needs parsing first.
     */
    private String freight;
    private String constructionStartTime;
    private String constructionStopTime;
    private String inSettlementUserId;
    private String payStatus;
    private String storeEmployeesId;
    private String supWithdrawalStatus;// 超级检车是否验车标识
    private String dealWithUserId;
    private String serviceTime; //服务时间

    private String endTime; //结束时间
    private String openTime; //开门时间
    private String hasManual;//车辆是否有说明书

    // 异常项名称用"、"连接，结果缓存在 abnormalModel 中
    public String getAbnormalModel() {
        // A null or empty list returns "" at once without touching the cache. Text preset through
        // setAbnormalModel is therefore ignored while the list is empty.
        if (abnormalList == null || abnormalList.size() < 1) {
            return "";
        }
        // The text is rebuilt only when StringUtils.isEmpty reports the cached value as empty.
        // Non-empty cached text is returned as it is, even if abnormalList has since been
        // replaced.
        if (StringUtils.isEmpty(abnormalModel)) {
            // Resets the field so the concatenation below never starts from a null value, which
            // would otherwise put the text "null" at the front.
            abnormalModel = "";
            for (int i = 0; i < abnormalList.size(); i++) {
                // Each name is followed by a separator, and string concatenation appends a null
                // name as the text "null". For the names "Brake" and "Tire", this loop yields
                // "Brake、Tire、".
                abnormalModel += abnormalList.get(i).getCarInspectionName() + "、";
            }
            // Drops the final separator: "Brake、Tire、" becomes "Brake、Tire", and a single name
            // "Brake" goes from "Brake、" to "Brake".
            if (abnormalModel.length() > 1) {
                abnormalModel = abnormalModel.substring(0, abnormalModel.length() - 1);
            }
            return abnormalModel;
        } else {
            // Cached path with no rebuild, so later changes to abnormalList are not reflected.
            return abnormalModel;
        }
    }



    public List<AbnormalModel> getAbnormalList() {
        return abnormalList;
    }

    /**
     * Replacing the list does not reset abnormalModel. If the joined text must follow the new
     * list, also set abnormalModel to an empty value.
     */
    public void setAbnormalList(List<AbnormalModel> abnormalList) {
        this.abnormalList = abnormalList;
    }

    /**
     * Overwrites the cache directly. A non-empty value is returned by getAbnormalModel for as long
     * as abnormalList is non-empty, and a value that StringUtils.isEmpty reports as empty forces a
     * rebuild on the next call.
     */
    public void setAbnormalModel(String abnormalModel) {
        this.abnormalModel = abnormalModel;
    }

    public int getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(int currentMileage) {
        this.currentMileage = currentMileage;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(String inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getConstructionStopTime() {
        return constructionStopTime;
    }

    public void setConstructionStopTime(String constructionStopTime) {
        this.constructionStopTime = constructionStopTime;
    }

    public String getCancelUserId() {
        return cancelUserId;
    }

    public void setCancelUserId(String cancelUserId) {
        this.cancelUserId = cancelUserId;
    }

    public String getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(String withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public String getUserDelFlag() {
        return userDelFlag;
    }

    public void setUserDelFlag(String userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    /**
     * Declared after its accessors. Java allows fields anywhere in the class body, so this
     * placement has no effect.
     */
    private String userDelFlag;

    public String getBorrowedFlag() {
        return borrowedFlag;
    }

    public void setBorrowedFlag(String borrowedFlag) {
        this.borrowedFlag = borrowedFlag;
    }

    public String getSupWithdrawalStatus() {
        return supWithdrawalStatus;
    }

    public void setSupWithdrawalStatus(String supWithdrawalStatus) {
        this.supWithdrawalStatus = supWithdrawalStatus;
    }

    public String getStoreNote() {
        return storeNote;
    }

    public void setStoreNote(String storeNote) {
        this.storeNote = storeNote;
    }

    public String getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    public String getStoreEmployeesId() {
        return storeEmployeesId;
    }

    public void setStoreEmployeesId(String storeEmployeesId) {
        this.storeEmployeesId = storeEmployeesId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getInSettlementUserId() {
        return inSettlementUserId;
    }

    public void setInSettlementUserId(String inSettlementUserId) {
        this.inSettlementUserId = inSettlementUserId;
    }

    public String getOwnerCarId() {
        return ownerCarId;
    }

    public void setOwnerCarId(String ownerCarId) {
        this.ownerCarId = ownerCarId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderSubType() {
        return orderSubType;
    }

    public void setOrderSubType(String orderSubType) {
        this.orderSubType = orderSubType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRelateStoreId() {
        return relateStoreId;
    }

    public void setRelateStoreId(String relateStoreId) {
        this.relateStoreId = relateStoreId;
    }

    public String getShippingAddressContact() {
        return shippingAddressContact;
    }

    public void setShippingAddressContact(String shippingAddressContact) {
        this.shippingAddressContact = shippingAddressContact;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getShippingAddressName() {
        return shippingAddressName;
    }

    public void setShippingAddressName(String shippingAddressName) {
        this.shippingAddressName = shippingAddressName;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getInSettlementTime() {
        return inSettlementTime;
    }

    public void setInSettlementTime(String inSettlementTime) {
        this.inSettlementTime = inSettlementTime;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getSuperUserOrderId() {
        return superUserOrderId;
    }

    public void setSuperUserOrderId(String superUserOrderId) {
        this.superUserOrderId = superUserOrderId;
    }

    public String getSuperCarBrandId() {
        return superCarBrandId;
    }

    public void setSuperCarBrandId(String superCarBrandId) {
        this.superCarBrandId = superCarBrandId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Declared after its accessors, and kept separate from relateStoreId; neither field is derived
     * from the other.
     */
    private String storeId;

    public String getPickStoreEmployeesId() {
        return pickStoreEmployeesId;
    }

    public void setPickStoreEmployeesId(String pickStoreEmployeesId) {
        this.pickStoreEmployeesId = pickStoreEmployeesId;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getStoreBookingNumber() {
        return storeBookingNumber;
    }

    public void setStoreBookingNumber(String storeBookingNumber) {
        this.storeBookingNumber = storeBookingNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public boolean isNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(boolean needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getConstructionStartTime() {
        return constructionStartTime;
    }

    public void setConstructionStartTime(String constructionStartTime) {
        this.constructionStartTime = constructionStartTime;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHasManual() {
        return hasManual;
    }

    public void setHasManual(String hasManual) {
        this.hasManual = hasManual;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getDealWithUserId() {
        return dealWithUserId;
    }

    public void setDealWithUserId(String dealWithUserId) {
        this.dealWithUserId = dealWithUserId;
    }

    /**
     * One abnormal inspection item. getAbnormalModel reads only carInspectionName, and
     * carInspectionId plays no part in the joining.
     */
    public static class AbnormalModel {
        private int carInspectionId;
        private String carInspectionName;

        public String getCarInspectionName() {
            return carInspectionName;
        }

        public void setCarInspectionName(String carInspectionName) {
            this.carInspectionName = carInspectionName;
        }

        public int getCarInspectionId() {
            return carInspectionId;
        }

        public void setCarInspectionId(int carInspectionId) {
            this.carInspectionId = carInspectionId;
        }
    }
}
