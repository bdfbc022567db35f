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

    public String getPicUrl() {
        return picUrl;
    }

    public String getContactType() {
        return contactType;
    }

    public String getContactId() {
        return contactId;
    }
}
