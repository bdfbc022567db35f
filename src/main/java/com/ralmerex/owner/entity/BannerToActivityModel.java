package com.ralmerex.owner.entity;

/**
 * A discovery banner shown among the activities; contactId holds the link when contactType is "url".
 */
public class BannerToActivityModel {

    private String description;
    private String picUrl;
    private String contactType;
    private String contactId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
