package com.easemob.cases;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.utils.SharedPreferencesUtils;

import java.util.Map;

/**
 * Entry point of the chat helpers: starts the chat client, keeps the contacts of the logged-in
 * user (through MessageModel) and the per-user message switches.
 */
public class MessageHelper {

    /**
     * Told when a sync with the server ends.
     */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    private static final String PREFERENCE_NAME = "message_helper";

    private static MessageHelper instance = null;

    private Context appContext;

    private MessageModel messageModel = null;

    private UserProfileHelper userProManager;

    private Map<String, EaseUser> contactList;

    private SharedPreferences preferences;

    private boolean isSyncingGroupsWithServer = false;

    private boolean isBlockMessage = false;

    private MessageHelper() {
    }

    public synchronized static MessageHelper getInstance() {
        if (instance == null) {
            instance = new MessageHelper();
        }
        return instance;
    }

    /**
     * Called once from the application's onCreate.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        messageModel = new MessageModel(appContext);
        preferences = appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        getUserProfileManager().init(appContext);
    }

    public synchronized UserProfileHelper getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileHelper();
        }
        return userProManager;
    }

    /**
     * Clears what belongs to the previous user before another login, and takes the message switch
     * that the user now logged in keeps in the settings (1: received, 0: blocked).
     */
    public synchronized void reset() {
        isBlockMessage = (int) SharedPreferencesUtils.getParam(appContext, UserHelper.getInstance().getUserAccount() + Constants.SHARED_PREFERENCES_KEY_IS_NOTICE_MESSAGE, 1) == 0;
        isSyncingGroupsWithServer = false;
        messageModel.setGroupsSynced(false);
        contactList = null;
        getUserProfileManager().reset();
    }

    public boolean isBlockMessage() {
        return isBlockMessage;
    }

    /**
     * true: messages are blocked; false: they are received.
     */
    public void setIsBlockMessage(boolean isBlockMessage) {
        this.isBlockMessage = isBlockMessage;
    }

    /**
     * The stored not-disturb flag under key (1 on, 0 off); 0 when none is stored.
     */
    public int getIsNotDisturb(String key) {
        return preferences.getInt(key, 0);
    }

    public void setIsNotDisturb(String key, int isNotDisturb) {
        preferences.edit().putInt(key, isNotDisturb).apply();
    }

    public synchronized Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            contactList = messageModel.getContactList();
        }
        return contactList;
    }

    public void saveContact(EaseUser user) {
        getContactList().put(user.getUsername(), user);
        messageModel.saveContact(user);
    }

    /**
     * The logged-in user's own profile, or a saved contact; null for an unknown user name.
     */
    public EaseUser getUserInfo(String username) {
        if (username == null) {
            return null;
        }
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return getUserProfileManager().getCurrentUserInfo();
        }
        return getContactList().get(username);
    }

    public void setIsSyncingGroupsWithServer(boolean isSyncing) {
        isSyncingGroupsWithServer = isSyncing;
    }

    /**
     * Reloads the groups of the logged-in user; a call made while a sync runs does nothing.
     */
    public synchronized void asyncFetchGroupsFromServer(final EMCallBack callback) {
        if (isSyncingGroupsWithServer) {
            return;
        }
        isSyncingGroupsWithServer = true;
        EMClient.getInstance().groupManager().loadAllGroups();
        messageModel.setGroupsSynced(true);
        isSyncingGroupsWithServer = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
