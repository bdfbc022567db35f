/*
 * Keeps the signed-in user's profile (nick and avatar) cached in memory and mirrored to
 * MessagePreferenceManager, and holds a list of listeners told when a contact-info sync ends. init
 * must run first, because it creates the listener list that the add, remove and notify methods
 * use. getCurrentUserInfo builds the cached user on first use from the EMClient current user and
 * the stored nick and avatar. Both private setters go through it, so the cached object and the
 * preferences change together. reset drops the cache and the stored user info, so the next read
 * rebuilds the user.
 */
package com.easemob.cases;

import android.content.Context;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class UserProfileHelper {
    /**
     * application context
     */
    protected Context appContext = null;


    /**
     * Lets a second init call return at once and keep the existing listener list.
     */
    private boolean sdkInited = false;
  
    /**
     * Set by asyncFetchContactInfosFromServer and cleared only by reset; while it is true, further
     * fetch calls return without doing anything.
     */
    private boolean isSyncingContactInfosWithServer = false;
    
    private List<MessageHelper.DataSyncListener> syncContactInfosListeners;
    
    private EaseUser currentUser;

    public UserProfileHelper() {
    }

    public synchronized boolean init(Context context) {
        if (sdkInited) {
            return true;
        }


        // The listener list exists only after this line, so adding, removing or notifying before
        // init would dereference null.
        syncContactInfosListeners = new ArrayList<MessageHelper.DataSyncListener>();
        
        sdkInited = true;
        return true;
    }

    public void addSyncContactInfoListener(MessageHelper.DataSyncListener listener){
    	if(listener == null){
    		return;
    	}
    	// The contains check keeps duplicates out, so each listener is called once per notify.
    	if(!syncContactInfosListeners.contains(listener)){
    		syncContactInfosListeners.add(listener);
    	}
    }
    
    public void removeSyncContactInfoListener(MessageHelper.DataSyncListener listener){
    	if(listener == null){
    		return;
    	}
    	if(syncContactInfosListeners.contains(listener)){
    		syncContactInfosListeners.remove(listener);
    	}
    }
    
    public void asyncFetchContactInfosFromServer(List<String> usernames,final EMValueCallBack<List<EaseUser>> callback){
        if(isSyncingContactInfosWithServer){
            return;
        }
        isSyncingContactInfosWithServer = true;
        
    }
    
    public void notifyContactInfosSyncListener(boolean success){
		// Calls every registered listener with the same success flag, in the order they were
		// added.
		for(MessageHelper.DataSyncListener listener : syncContactInfosListeners){
			listener.onSyncComplete(success);
		}
    }
    
	public boolean isSyncingContactInfoWithServer(){
		return isSyncingContactInfosWithServer;
	}
	
    public synchronized void reset(){
        isSyncingContactInfosWithServer = false;
        currentUser = null;
        MessagePreferenceManager.getInstance().removeCurrentUserInfo();
    }
	
	/**
	 * The user is built once and then reused until reset. When no nick is stored it falls back to
	 * the username, so "alice" with no stored nick gets the nick "alice". The avatar is taken as
	 * stored and may be null.
	 */
	public synchronized EaseUser getCurrentUserInfo(){
		if(currentUser == null){
			String username = EMClient.getInstance().getCurrentUser();
			currentUser = new EaseUser(username);
	        String nick = getCurrentUserNick();
			currentUser.setNick((nick != null) ? nick : username);
			currentUser.setAvatar(getCurrentUserAvatar());
		}
		return currentUser;
	}
	
	
	public boolean updateCurrentUserNickName(final String nickname){
        setCurrentUserNick(nickname);
		return true;
	}
	
	public void setCurrentUser(String nick,String avatar){
		setCurrentUserNick(nick);
		setCurrentUserAvatar(avatar);
	}
	
	/**
	 * getCurrentUserInfo runs first so the cached user exists, built from the old preferences. Its
	 * nick is then overwritten and the new value persisted, keeping memory and storage in step.
	 */
	private void setCurrentUserNick(String nickname){
		getCurrentUserInfo().setNick(nickname);
		MessagePreferenceManager.getInstance().setCurrentUserNick(nickname);
	}
	
	private void setCurrentUserAvatar(String avatar){
		getCurrentUserInfo().setAvatar(avatar);
		MessagePreferenceManager.getInstance().setCurrentUserAvatar(avatar);
	}
	
	public String getCurrentUserNick(){
		return MessagePreferenceManager.getInstance().getCurrentUserNick();
	}
	
	public String getCurrentUserAvatar(){
		return MessagePreferenceManager.getInstance().getCurrentUserAvatar();
	}
}
