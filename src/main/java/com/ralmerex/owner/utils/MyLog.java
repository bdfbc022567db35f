/*
 * Offers static logging methods at info, debug, verbose, warn and error levels, most with an
 * optional Throwable, but every body is empty, so calls run without writing anything.
 */
package com.ralmerex.owner.utils;

public final class MyLog {
    private static boolean isPrintLog = true;
    private static int LOG_MAXLENGTH = 2000;
    public static final boolean DEBUG = false;
    /**
     * The private constructor keeps the class static-only.
     */
    private MyLog() {
    }

    public static void i(String tag, String str) {
    }

    public static void i(String tag, String str, Throwable tr) {
    }

    public static void d(String tag, String str) {
    }

    public static void d(String tag, String str, Throwable tr) {
    }

    public static void v(String tag, String str) {
    }

    public static void v(String tag, String str, Throwable tr) {
    }

    public static void w(String tag, String str) {
    }

    public static void w(String tag, Throwable tr) {
    }

    public static void w(String tag, String str, Throwable tr) {
    }

    public static void e(String tag, String str) {
    }

    public static void e(String tag, String str, Throwable tr) {
    }

}
