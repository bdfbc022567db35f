// Stand-in for the Hyphenate chat SDK's EMClient: logs in to the chat server replacement (ChatServer), then fetches the account's groups and its new messages.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import org.json.JSONObject;

import java.io.IOException;

public class EMClient {

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    /** The chat server's token of the logged-in account. */
    private String token;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Logs in the account (the IM key and password of the app's user) on the chat server and
     * reports the result on the main thread.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(1, "没有聊天账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(2, "没有聊天密码");
            return;
        }
        ChatServer.background(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject session = (JSONObject) ChatServer.call("im/login", "username", username, "password", password);
                    synchronized (EMClient.this) {
                        currentUser = username;
                        token = session.optString("token");
                    }
                    groupManager.fetchGroups(token);
                    chatManager.startFetching(token);
                    ChatServer.main(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (final IOException e) {
                    ChatServer.main(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(4, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        token = null;
        groupManager.clear();
        return 0;
    }

    synchronized String getToken() {
        return token;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Connected while an account is logged in. */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
