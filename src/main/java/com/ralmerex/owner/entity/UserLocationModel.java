/*
 * Holds a user's saved addresses as a list of entries. Each entry is Serializable, so it can be
 * written through Java serialization, for example to hand one entry to another screen. Every field
 * except address has a setter, so an entry can be edited one field at a time while address keeps
 * the value it was filled with.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class UserLocationModel {
    private List<ListBean> userLocationList;

    /**
     * Null unless filled, since the field has no initializer.
     */
    public List<ListBean> getUserLocationList() {
        return userLocationList;
    }

    public static class ListBean implements Serializable {
        private int userLocationId;
        private String contactUser;
        private String contact;
        private String address;
        private String detailLocation;
        /**
         * Province, city and area are separate int ids that default to 0 until set.
         */
        private int provinceId;
        private int cityId;
        private int areaId;
        /**
         * A String rather than a boolean, so callers compare its text; the shown code defines no
         * accepted values.
         */
        private String isDefault;

        public int getUserLocationId() {
            return userLocationId;
        }

        public void setUserLocationId(int userLocationId) {
            this.userLocationId = userLocationId;
        }

        public String getContactUser() {
            return contactUser;
        }

        public void setContactUser(String contactUser) {
            this.contactUser = contactUser;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * There is no setter, so this text is not updated when the ids or detail location are
         * changed through their setters.
         */
        public String getAddress() {
            return address;
        }

        public String getDetailLocation() {
            return detailLocation;
        }

        public void setDetailLocation(String detailLocation) {
            this.detailLocation = detailLocation;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
