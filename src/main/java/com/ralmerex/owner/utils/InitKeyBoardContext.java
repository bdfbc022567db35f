/*
 * Holds one process-wide application Context for utilities: init stores the application context of
 * whatever context it is given, and getContext returns it, throwing NullPointerException until
 * init has run.
 */
package com.ralmerex.owner.utils;

import android.content.Context;

public class InitKeyBoardContext {

    private static Context context;

    private InitKeyBoardContext() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        InitKeyBoardContext.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */

    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }
}
