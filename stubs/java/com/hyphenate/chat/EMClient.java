// Stand-in for the Hyphenate chat SDK's EMClient: login records the account on the device; there is no chat server.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final String PREFS = "hyphenate_chat";
    private static final String KEY_CURRENT_USER = "current_user";

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private SharedPreferences prefs;
    private String currentUser;
    private boolean connected;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Restores the account that was logged in when the app last ran. */
    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentUser = prefs.getString(KEY_CURRENT_USER, null);
    }

    /**
     * Logs in the account (the IM key and password of the app's user) and reports the result on
     * the calling thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(101, "username is invalid");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(102, "password is invalid");
            return;
        }
        synchronized (this) {
            if (!username.equals(currentUser)) {
                chatManager.clear();
                groupManager.clear();
            }
            currentUser = username;
            connected = true;
            if (prefs != null) {
                prefs.edit().putString(KEY_CURRENT_USER, username).apply();
            }
        }
        callback.onSuccess();
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
        chatManager.clear();
        groupManager.clear();
        if (prefs != null) {
            prefs.edit().remove(KEY_CURRENT_USER).apply();
        }
        return 0;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
