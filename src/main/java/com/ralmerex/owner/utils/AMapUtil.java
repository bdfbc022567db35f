/*
 * Starts turn-by-turn navigation in an external map app. It builds that app's custom-scheme URI
 * from the coordinates and options, then sends a view intent restricted to the app's package. It
 * also offers an install check that looks for the package's data directory.
 */
package com.ralmerex.owner.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 高德地图导航
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * 通过应用的数据目录是否存在判断该包名的应用是否已安装
     */
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 打开高德地图导航到指定坐标
     *
     * @param sourceApplication 来源应用名
     * @param poiname           目的地名称，可为 null
     * @param lat               纬度
     * @param lon               经度
     * @param dev               是否偏移（0 已是高德坐标，1 需国测加密）
     * @param style             导航方式
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, double lat,
                                        double lon, String dev, String style) {
        StringBuilder uriBuilder = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        // The destination name is optional, and null or empty leaves the parameter out entirely.
        if (poiname != null && poiname.length() > 0) {
            uriBuilder.append("&poiname=").append(poiname);
        }
        // Coordinates are appended in Java's default double format, so 31.2 and 121.5 give
        // lat=31.2&lon=121.5.
        uriBuilder.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriBuilder.toString()));
        intent.setPackage("com.autonavi.minimap");
        // The new-task flag lets this start from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
