/*
 * Serializable store entry: id, name, logo, description, phone, location text, the gprsX, gprsY
 * and min doubles, and a list of ResList media entries. ResList wraps a single resUrl string, and
 * no field has a setter.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class NearStoreListModel implements Serializable {
    private int storeId;
    private String storeName;
    /**
     * Renaming stroeLogo also renames its getter getStroeLogo, which callers use as it stands.
     */
    private String stroeLogo;
    private String description;
    private String serviceNumber;
    private String storeLocation;
    private double gprsX;
    private double gprsY;
    private double min;
    private List<ResList> resList;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStroeLogo() {
        return stroeLogo;
    }

    public String getDescription() {
        return description;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public double getGprsX() {
        return gprsX;
    }

    public double getGprsY() {
        return gprsY;
    }

    public double getMin() {
        return min;
    }

    public List<ResList> getResList() {
        return resList;
    }

    /**
     * ResList implements Serializable, so ResList entries held by a NearStoreListModel do not stop
     * its Java serialization.
     */
    public static class ResList implements Serializable {
        private String resUrl;

        public String getResUrl() {
            return resUrl;
        }
    }
}
