/*
 * Holds one store banner: a picture url, a description, and a contact type and id as Strings, the
 * same four names as ShoppingModel.BannersBean but in a separate type.
 */
package com.ralmerex.owner.entity;

public class StoreDetailBannersModel {
    private String picUrl;
    private String description;
    private String contactType;
    private String contactId;

    public String getPicUrl() {
        return picUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getContactType() {
        return contactType;
    }

    public String getContactId() {
        return contactId;
    }
}
