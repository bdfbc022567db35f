// Stand-in for the Getui push SDK's PushManager: no push server stands behind it; turning push on and off keeps a flag.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static PushManager instance;

    private boolean pushOn = true;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushOn;
    }
}
