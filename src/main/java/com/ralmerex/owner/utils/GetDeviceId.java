/*
 * Builds a device identifier by hashing the secure-settings ANDROID_ID joined with the board,
 * brand, device, manufacturer, model and product strings. The result is a 32-character hex MD5
 * that stays the same as long as those inputs do.
 */
package com.ralmerex.owner.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备标识：ANDROID_ID 与设备硬件信息组合后的 MD5
 */
public class GetDeviceId {
    private final Context context;

    public GetDeviceId(Context context) {
        this.context = context;
    }

    public String getCombinedId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return MD5.getMD5Str(androidId + hardware);
    }
}
