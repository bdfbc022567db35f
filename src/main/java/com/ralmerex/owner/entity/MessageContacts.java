/*
 * Carries one employee's contact and store details as plain fields, each with its own getter and
 * setter and no logic between them. The class implements Serializable, and every field is a
 * primitive or a String, so the whole object can pass through Java serialization. Several fields
 * overlap in meaning, such as name and employeesName or phone and contact, but each has its own
 * accessor and nothing here keeps them in step. toString prints most fields for logging but leaves
 * some out.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * 员工信息实体类
 */
public class MessageContacts implements Serializable {
    /**
     * Stored as a bare int; this class gives no meaning to its values.
     */
    private int sex;
    /**
     * Separate from employeesName; setting one leaves the other unchanged.
     */
    private String name;
    /**
     * Separate from contact; the getter is deprecated but the field and setter are not.
     */
    private String phone;
    private String sortLetters;  //显示数据拼音的首字母
    private String imKey;

    /**
     * A long stored exactly as given; no conversion or formatting happens here.
     */
    private long joinTime;
    private int storeId;
    private String delFlag;
    private String userLogo;
    /**
     * Kept apart from userId, which is a long, so the two ids are not interchangeable.
     */
    private int storeEmployeesId;
    private long userId;
    private String labels;
    private String positionName;
    private String employeesName;
    private String groupName;
    private int positionId;
    /**
     * A String status that is independent of the boolean workingStatus; changing one does not
     * update the other.
     */
    private String serviceStatus;
    /**
     * A double, so fractional values are kept as given rather than rounded.
     */
    private double jobYear;
    private String contact;
    private boolean workingStatus;

    //所属车组
    private int storeEmployeesGroupId;

    //佣金
    private int commissionAmount;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getImKey() {
        return imKey;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public int getStoreEmployeesId() {
        return storeEmployeesId;
    }

    public void setStoreEmployeesId(int storeEmployeesId) {
        this.storeEmployeesId = storeEmployeesId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEmployeesName() {
        return employeesName;
    }

    public void setEmployeesName(String employeesName) {
        this.employeesName = employeesName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public double getJobYear() {
        return jobYear;
    }

    public void setJobYear(double jobYear) {
        this.jobYear = jobYear;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public boolean isWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(boolean workingStatus) {
        this.workingStatus = workingStatus;
    }

    public int getStoreEmployeesGroupId() {
        return storeEmployeesGroupId;
    }

    public void setStoreEmployeesGroupId(int storeEmployeesGroupId) {
        this.storeEmployeesGroupId = storeEmployeesGroupId;
    }

    /**
     * An int, so it holds only whole amounts, and toString does not include it.
     */
    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    /**
     * Leaves out sex, name, phone and commissionAmount, so log lines built from it do not show
     * those values.
     */
    @Override
    public String toString() {
        return "MessageContacts{" +
                "sortLetters='" + sortLetters + '\'' +
                ", imKey='" + imKey + '\'' +
                ", joinTime=" + joinTime +
                ", storeId=" + storeId +
                ", delFlag='" + delFlag + '\'' +
                ", userLogo='" + userLogo + '\'' +
                ", storeEmployeesId=" + storeEmployeesId +
                ", userId=" + userId +
                ", labels='" + labels + '\'' +
                ", positionName='" + positionName + '\'' +
                ", employeesName='" + employeesName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", positionId=" + positionId +
                ", serviceStatus='" + serviceStatus + '\'' +
                ", jobYear=" + jobYear +
                ", contact='" + contact + '\'' +
                ", workingStatus=" + workingStatus +
                ", storeEmployeesGroupId=" + storeEmployeesGroupId +
                '}';
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Marked deprecated for callers only; it still returns the stored phone value, and setPhone is
     * not deprecated.
     */
    @Deprecated
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
