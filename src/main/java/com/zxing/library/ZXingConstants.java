/*
 * Holds the scanner flow's request codes, its result code and its intent-extra keys. The request
 * codes 1 and 3 differ, so results can be told apart.
 */
package com.zxing.library;

public class ZXingConstants {

    /**
     * Request code used when picking a photo to scan.
     */
    public static final int ScanPhotosRequestCode = 1;

    /**
     * 扫描历史
     */
    public static final int ScanHistoryResultCode = 2;
    public static final String ScanHistoryResult="ScanHistoryResult";
    /**
     * 是否显示扫描历史
     */
    public static final String ScanIsShowHistory = "ScanIsShowHistory";
    /**
     * 扫描二维码返回结果
     */
    public static final String ScanResult = "ScanResult";
    /**
     * 扫描二维码请求码
     * */
    public static final int ScanRequestCode=3;
}
