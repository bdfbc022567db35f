/*
 * Stores an advertisement's title, picture, link fields, time values, sort position and status as
 * a mutable bean whose setters keep whatever is passed, null strings included, with no check or
 * derived value, while toString renders the record for logging.
 */
package com.ralmerex.owner.entity;

public class AdvertisementEntity {
    private String title;
    private int appAdvId;
    private String picUrl;
    private String linkTypeId;
    private String appType;
    private String linkUrl;
    private String advType;
    /**
     * linkType is an int while linkTypeId is a String; the two are stored independently and
     * nothing here ties one to the other.
     */
    private int linkType;
    /**
     * The three time values are plain longs with no unit or range enforced and read 0 when unset;
     * nothing checks that startTime comes before stopTime.
     */
    private long startTime;
    private long stopTime;
    private long updateTime;
    /**
     * sort is only stored; no comparator or ordering in this class uses it.
     */
    private int sort;
    private String status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAppAdvId() {
        return appAdvId;
    }

    public void setAppAdvId(int appAdvId) {
        this.appAdvId = appAdvId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkTypeId() {
        return linkTypeId;
    }

    public void setLinkTypeId(String linkTypeId) {
        this.linkTypeId = linkTypeId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getAdvType() {
        return advType;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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

    @Override
    public String toString() {
        // Builds the string by concatenation and wraps String fields in single quotes, so a null
        // String shows as 'null' instead of throwing.
        return "AdvertisementEntity{" +
                "appAdvId=" + appAdvId +
                ", picUrl='" + picUrl + '\'' +
                ", linkTypeId='" + linkTypeId + '\'' +
                ", appType='" + appType + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", advType='" + advType + '\'' +
                ", linkType=" + linkType +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", updateTime=" + updateTime +
                ", sort=" + sort +
                ", status='" + status + '\'' +
                '}';
    }
}
