// Stand-in for EaseUI's EaseCommonUtils.
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseCommonUtils {

    /** Chat type 2 is a group chat; any other is a single chat. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }

    /** The app files contacts by their own letter (ContactsFragment), so nothing is kept here. */
    public static void setUserInitialLetter(EaseUser user) {
    }

    /** The class name of the activity on top of this app's task, or "" when none is known. */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
