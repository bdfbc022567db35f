/*
 * Reads device facts for display or reporting: the OS release, model and manufacturer come
 * straight from Build, while the carrier name and Wi-Fi MAC address go through system services and
 * fall back to an empty string when a service is unavailable.
 */
package com.ralmerex.owner.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息：系统版本、品牌型号、厂商、运营商、MAC 地址
 */
public class RxDeviceTool {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperatorName();
    }

    public static String getMacAddress(Context context) {
        try {
            // Fetches the Wi-Fi service through the application context; a SecurityException, such
            // as one from a missing permission, yields an empty string instead of propagating.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? "" : info.getMacAddress();
        } catch (SecurityException e) {
            return "";
        }
    }
}
