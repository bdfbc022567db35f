/*
 * Keeps a process-wide list of open activities, in the order they were added, behind a lazily
 * created singleton. This lets every activity, or every one but the newest, be finished together.
 */
package com.ralmerex.owner.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈，BaseActivity 创建时加入、销毁时移出
 */
public class ActivityHelper {
    private static ActivityHelper instance;
    /**
     * Order matters, because keepLastActivity treats the final entry as the newest.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityHelper getInstance() {
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void finishAllActivity() {
        // Iterating over a copy keeps the loop independent of removeActivity calls that change the
        // list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 只保留最后打开的 Activity，关闭其余的
     */
    public void keepLastActivity() {
        // For [A, B, C] this finishes A and B and leaves the list as [C]. An empty list skips both
        // steps.
        for (int i = 0; i < activities.size() - 1; i++) {
            activities.get(i).finish();
        }
        if (!activities.isEmpty()) {
            Activity last = activities.get(activities.size() - 1);
            activities.clear();
            activities.add(last);
        }
    }
}
