// Stand-in for Umeng analytics' MobclickAgent: no statistics are collected, so there is nothing to save before the process ends.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onKillProcess(Context context) {
    }
}
