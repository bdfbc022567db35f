/*
 * The region tree for the address editor. One recursive type serves provinces, cities and
 * districts.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * The region tree for the address editor: provinces, their cities and their districts.
 */
public class EditUserLocationModel {

    private List<LocationListBean> locationList;

    public List<LocationListBean> getLocationList() {
        return locationList;
    }

    public static class LocationListBean {

        /**
         * Id of this region; name is its display text.
         */
        private int locationId;
        private String name;
        /**
         * Same type as the parent, so the tree depth comes only from the data.
         */
        private List<LocationListBean> subs;

        public int getLocationId() {
            return locationId;
        }

        public String getName() {
            return name;
        }

        public List<LocationListBean> getSubs() {
            return subs;
        }
    }
}
