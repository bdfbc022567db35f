/*
 * Holds one owner's car record as a serializable mutable bean covering ids, purchase and
 * registration details, mileage and service dates, a default-car flag and part specifications.
 * Each field has a plain getter and setter that store the value as passed, with no checks or
 * derived values, and toString writes all thirty fields for logging. No serialVersionUID is
 * declared, so Java derives one from the class structure, and adding or removing a field changes
 * it.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * 车辆的实体类
 */

public class CarInfo implements Serializable {
    /**
     * Each time field here is a long that reads 0 until set; no unit or time zone is fixed, and an
     * unset 0 cannot be told apart from a stored 0.
     */
    private long buyTime;
    /**
     * A long like CarBrandModel's carBrandId; nothing here checks that it matches an existing
     * brand.
     */
    private long carBrandId;
    private String chassisNumber;
    /**
     * chName is kept as its own String beside carBrandId and is not looked up from the brand.
     */
    private String chName;
    private long createTime;
    /**
     * currentMileage and serviceMileage are independent longs, and nothing enforces any order
     * between them.
     */
    private long currentMileage;
    private String engineType;
    private String imageSrc;
    /**
     * A bare int with no range check; its meaning is set by whoever fills it.
     */
    private int infoProcess;
    private long licenseAddTime;
    private String licenseNumber;
    /**
     * ownerCarId and ownerId are separate longs; this class holds no link to an owner object.
     */
    private long ownerCarId;
    private long ownerId;
    /**
     * Stored as binary floating point, so some decimal amounts are not exact: 0.1f widened to
     * double becomes 0.10000000149011612.
     */
    private float price;
    private String color;
    private long serviceMileage;
    private long lastServiceTime;
    private String note;
    /**
     * A String rather than a boolean, so its accepted values come from whoever sets it.
     */
    private String delFlag;
    private long serviceTime;
    /**
     * nextInsuranceTime and nextInspectionTime are stored as given; nothing compares them with
     * serviceTime or the current time.
     */
    private long nextInsuranceTime;
    private long nextInspectionTime;
    /**
     * Exposed through isDefault() and setDefault(), so under JavaBeans naming the property is
     * called default, not isDefault.
     */
    private boolean isDefault;
    private String wiperType;//雨刮器型号
    private String transmissionType;//变速箱类型
    private String antifreezeColor;//防冻液颜色
    private String engineModel;//发动机型号
    private String tireSpec;//轮胎规格
    /**
     * Reads 0 when unset while insuranceName reads null; the id and the name are stored separately
     * and never kept in step.
     */
    private int insuranceId;//商业保险id
    private String insuranceName;//商业保险名称


    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public long getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(long carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(long currentMileage) {
        this.currentMileage = currentMileage;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public int getInfoProcess() {
        return infoProcess;
    }

    public void setInfoProcess(int infoProcess) {
        this.infoProcess = infoProcess;
    }

    public long getLicenseAddTime() {
        return licenseAddTime;
    }

    public void setLicenseAddTime(long licenseAddTime) {
        this.licenseAddTime = licenseAddTime;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public long getOwnerCarId() {
        return ownerCarId;
    }

    public void setOwnerCarId(long ownerCarId) {
        this.ownerCarId = ownerCarId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getServiceMileage() {
        return serviceMileage;
    }

    public void setServiceMileage(long serviceMileage) {
        this.serviceMileage = serviceMileage;
    }

    public long getLastServiceTime() {
        return lastServiceTime;
    }

    public void setLastServiceTime(long lastServiceTime) {
        this.lastServiceTime = lastServiceTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public long getNextInsuranceTime() {
        return nextInsuranceTime;
    }

    public void setNextInsuranceTime(long nextInsuranceTime) {
        this.nextInsuranceTime = nextInsuranceTime;
    }

    public long getNextInspectionTime() {
        return nextInspectionTime;
    }

    public void setNextInspectionTime(long nextInspectionTime) {
        this.nextInspectionTime = nextInspectionTime;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Naming the parameter aDefault lets the assignment reach the field without a this prefix.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getWiperType() {
        return wiperType;
    }

    public void setWiperType(String wiperType) {
        this.wiperType = wiperType;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getAntifreezeColor() {
        return antifreezeColor;
    }

    public void setAntifreezeColor(String antifreezeColor) {
        this.antifreezeColor = antifreezeColor;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getTireSpec() {
        return tireSpec;
    }

    public void setTireSpec(String tireSpec) {
        this.tireSpec = tireSpec;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order and single-quotes Strings, so nulls print
        // as 'null', and price goes through float-to-String conversion, so 0.1f shows as 0.1.
        return "CarInfo{" +
                "buyTime=" + buyTime +
                ", carBrandId=" + carBrandId +
                ", chassisNumber='" + chassisNumber + '\'' +
                ", chName='" + chName + '\'' +
                ", createTime=" + createTime +
                ", currentMileage=" + currentMileage +
                ", engineType='" + engineType + '\'' +
                ", imageSrc='" + imageSrc + '\'' +
                ", infoProcess=" + infoProcess +
                ", licenseAddTime=" + licenseAddTime +
                ", licenseNumber='" + licenseNumber + '\'' +
                ", ownerCarId=" + ownerCarId +
                ", ownerId=" + ownerId +
                ", price=" + price +
                ", color='" + color + '\'' +
                ", serviceMileage=" + serviceMileage +
                ", lastServiceTime=" + lastServiceTime +
                ", note='" + note + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", serviceTime=" + serviceTime +
                ", nextInsuranceTime=" + nextInsuranceTime +
                ", nextInspectionTime=" + nextInspectionTime +
                ", isDefault=" + isDefault +
                ", wiperType='" + wiperType + '\'' +
                ", transmissionType='" + transmissionType + '\'' +
                ", antifreezeColor='" + antifreezeColor + '\'' +
                ", engineModel='" + engineModel + '\'' +
                ", tireSpec='" + tireSpec + '\'' +
                ", insuranceId=" + insuranceId +
                ", insuranceName='" + insuranceName + '\'' +
                '}';
    }
}
