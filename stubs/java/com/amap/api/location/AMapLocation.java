// Stand-in for AMap's AMapLocation: a fix with AMap's error code (0 = success). The stand-in device always has a fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public String getErrorInfo() {
        return "success";
    }

    /** 1: a fix of the device's own positioning. */
    public int getLocationType() {
        return 1;
    }
}
