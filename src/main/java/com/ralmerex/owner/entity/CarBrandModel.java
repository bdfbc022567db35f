/*
 * Holds one car brand or model record as a serializable mutable bean with names, image, status, a
 * child count and a parent brand's id and name. Besides the empty constructor it can be filled
 * from a CarBrandSubsModel, and CarBrandSubsModel reuses that constructor through super before
 * adding its own subs list. Nothing is validated, and subCounts is stored as given rather than
 * computed from any list.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * 车型的实体类
 */

public class CarBrandModel implements Serializable {
    /**
     * Ids and times are longs that read 0 on an object made with the empty constructor; createTime
     * has no unit attached here.
     */
    private long carBrandId;
    private String chName;
    private long createTime;
    private long createUserId;
    private String enName;
    private String firstLetter;
    private String imageSrc;
    private String note;
    private String status;
    /**
     * subCounts is an independent int; neither this class nor CarBrandSubsModel updates it when a
     * subs list is set, so it can differ from that list's size.
     */
    private int subCounts;
    private long superCarBrandId;
    private String superCarBrandName;

    /**
     * Leaves every field at its default, 0 for numbers and null for Strings, for code that fills
     * the object through setters.
     */
    public CarBrandModel() {
    }

    /**
     * Copies every field from m; subs is not carried over.
     * Strings are shared, not copied. A null m throws NullPointerException on the first getter
     * call.
     */
    public CarBrandModel(CarBrandSubsModel m) {
        // Reads the source through its getters, so a subclass of CarBrandSubsModel that overrides
        // them supplies the copied values.
        this.carBrandId = m.getCarBrandId();
        this.chName = m.getChName();
        this.createTime = m.getCreateTime();
        this.createUserId = m.getCreateUserId();
        this.enName = m.getEnName();
        this.firstLetter = m.getFirstLetter();
        this.imageSrc = m.getImageSrc();
        this.note = m.getNote();
        this.status = m.getStatus();
        this.subCounts = m.getSubCounts();
        this.superCarBrandId = m.getSuperCarBrandId();
        this.superCarBrandName = m.getSuperCarBrandName();
    }

    public long getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(long carBrandId) {
        this.carBrandId = carBrandId;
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

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSubCounts() {
        return subCounts;
    }

    public void setSubCounts(int subCounts) {
        this.subCounts = subCounts;
    }

    public long getSuperCarBrandId() {
        return superCarBrandId;
    }

    public void setSuperCarBrandId(long superCarBrandId) {
        this.superCarBrandId = superCarBrandId;
    }

    public String getSuperCarBrandName() {
        return superCarBrandName;
    }

    public void setSuperCarBrandName(String superCarBrandName) {
        this.superCarBrandName = superCarBrandName;
    }

    @Override
    public String toString() {
        // Joins all twelve fields in declaration order, single-quoting the String fields and also
        // superCarBrandId.
        return "CarBrandModel{" +
                "carBrandId=" + carBrandId +
                ", chName='" + chName + '\'' +
                ", createTime=" + createTime +
                ", createUserId=" + createUserId +
                ", enName='" + enName + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", imageSrc='" + imageSrc + '\'' +
                ", note='" + note + '\'' +
                ", status='" + status + '\'' +
                ", subCounts=" + subCounts +
                ", superCarBrandId='" + superCarBrandId + '\'' +
                ", superCarBrandName='" + superCarBrandName + '\'' +
                '}';
    }
}
