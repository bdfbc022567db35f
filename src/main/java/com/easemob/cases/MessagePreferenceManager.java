/*
 * Keeps a process-wide singleton over one private SharedPreferences file, created by init from the
 * application context. getInstance throws until init has run. Each setter writes its key with
 * apply, so the disk write is asynchronous while a following getter already sees the new value.
 * Getters return null for missing strings and false for missing flags.
 */
package com.easemob.cases;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings of the current user (nick, avatar, user name) and the sync flags, kept in
 * SharedPreferences. init must run before getInstance.
 */
public class MessagePreferenceManager {

    private static final String PREFERENCE_NAME = "message_pref";

    private static final String KEY_CURRENT_USER_NAME = "current_user_name";
    private static final String KEY_CURRENT_USER_NICK = "current_user_nick";
    private static final String KEY_CURRENT_USER_AVATAR = "current_user_avatar";
    private static final String KEY_GROUPS_SYNCED = "groups_synced";
    private static final String KEY_CONTACT_SYNCED = "contact_synced";
    private static final String KEY_BLACKLIST_SYNCED = "blacklist_synced";

    private static MessagePreferenceManager mInstance;

    private final SharedPreferences mSharedPreferences;

    private MessagePreferenceManager(Context ctx) {
        // Uses the application context, so the singleton keeps no reference to an activity passed
        // in.
        mSharedPreferences = ctx.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context ctx) {
        // Later init calls keep the first instance, and their context is ignored.
        if (mInstance == null) {
            mInstance = new MessagePreferenceManager(ctx);
        }
    }

    public static synchronized MessagePreferenceManager getInstance() {
        if (mInstance == null) {
            throw new RuntimeException("please init MessagePreferenceManager first!");
        }
        return mInstance;
    }

    public void setCurrentUserName(String username) {
        mSharedPreferences.edit().putString(KEY_CURRENT_USER_NAME, username).apply();
    }

    public String getCurrentUserName() {
        // Returns null until setCurrentUserName has stored a name.
        return mSharedPreferences.getString(KEY_CURRENT_USER_NAME, null);
    }

    public void setCurrentUserNick(String nick) {
        mSharedPreferences.edit().putString(KEY_CURRENT_USER_NICK, nick).apply();
    }

    public String getCurrentUserNick() {
        return mSharedPreferences.getString(KEY_CURRENT_USER_NICK, null);
    }

    public void setCurrentUserAvatar(String avatar) {
        mSharedPreferences.edit().putString(KEY_CURRENT_USER_AVATAR, avatar).apply();
    }

    public String getCurrentUserAvatar() {
        return mSharedPreferences.getString(KEY_CURRENT_USER_AVATAR, null);
    }

    public void removeCurrentUserInfo() {
        // Removes nick and avatar only; the user name and the three sync flags stay.
        mSharedPreferences.edit().remove(KEY_CURRENT_USER_NICK).remove(KEY_CURRENT_USER_AVATAR).apply();
    }

    public void setGroupsSynced(boolean synced) {
        // Stored flags outlive the process, and nothing in this class clears them. Each flag keeps
        // its last value until its setter runs again.
        mSharedPreferences.edit().putBoolean(KEY_GROUPS_SYNCED, synced).apply();
    }

    public boolean isGroupsSynced() {
        return mSharedPreferences.getBoolean(KEY_GROUPS_SYNCED, false);
    }

    public void setContactSynced(boolean synced) {
        mSharedPreferences.edit().putBoolean(KEY_CONTACT_SYNCED, synced).apply();
    }

    public boolean isContactSynced() {
        return mSharedPreferences.getBoolean(KEY_CONTACT_SYNCED, false);
    }

    public void setBlacklistSynced(boolean synced) {
        mSharedPreferences.edit().putBoolean(KEY_BLACKLIST_SYNCED, synced).apply();
    }

    public boolean isBacklistSynced() {
        return mSharedPreferences.getBoolean(KEY_BLACKLIST_SYNCED, false);
    }
}
