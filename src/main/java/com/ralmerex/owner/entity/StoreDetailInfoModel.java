/*
 * Holds a list of resource urls and one store info bean. The bean gives an id, a name, a logo, a
 * location, a description, a service number and times, wifi settings and two doubles, gprsX and
 * gprsY. Only the resource bean is Serializable. Every field is read-only and keeps its Java
 * default unless filled.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class StoreDetailInfoModel {
    private List<ResListBean> resList;
    private StoreInfoBean storeInfo;

    public List<ResListBean> getResList() {
        return resList;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    /**
     * Serializable with no serialVersionUID, so changing its fields changes the computed id and
     * stops older serialized copies from being read.
     */
    public static class ResListBean implements Serializable {
        private String resUrl;

        public String getResUrl() {
            return resUrl;
        }
    }

    public static class StoreInfoBean {
        private int storeId;
        private String storeName;
        /**
         * The field and its getter both use the spelling stroeLogo, so renaming it changes
         * getStroeLogo for every caller.
         */
        private String stroeLogo;
        private String storeLocation;
        private String description;
        private String serviceNumber;
        /**
         * Service start and stop times are Strings, not longs, so comparing them needs parsing
         * first.
         */
        private String serviceStartTime;
        private String serviceStopTime;
        private String wifiName;
        private String wifiPass;
        /**
         * gprsX and gprsY are doubles that default to 0.0, so an unset pair reads as the point
         * 0.0, 0.0 rather than as missing.
         */
        private double gprsX;
        private double gprsY;

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStroeLogo() {
            return stroeLogo;
        }

        public String getStoreLocation() {
            return storeLocation;
        }

        public String getDescription() {
            return description;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceStopTime() {
            return serviceStopTime;
        }

        public String getWifiName() {
            return wifiName;
        }

        public String getWifiPass() {
            return wifiPass;
        }

        public double getGprsX() {
            return gprsX;
        }

        public double getGprsY() {
            return gprsY;
        }
    }
}
