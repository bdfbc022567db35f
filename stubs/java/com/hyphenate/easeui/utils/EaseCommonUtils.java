// Stand-in for EaseUI's EaseCommonUtils.
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseCommonUtils {

    /** Chat type 2 is a group chat; any other is a single chat. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }

    /**
     * Sets the letter a contact is filed under: the first letter of its nick (the pinyin of a
     * Chinese character), or "#".
     */
    public static void setUserInitialLetter(EaseUser user) {
        String letter = "#";
        String name = !TextUtils.isEmpty(user.getNick()) ? user.getNick() : user.getUsername();
        if (!TextUtils.isEmpty(name)) {
            String first = name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !first.isEmpty()) {
                first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
            }
            if (!first.isEmpty()) {
                char c = Character.toUpperCase(first.charAt(0));
                if (c >= 'A' && c <= 'Z') {
                    letter = String.valueOf(c);
                }
            }
        }
        user.setInitialLetter(letter);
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
