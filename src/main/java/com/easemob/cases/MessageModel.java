package com.easemob.cases;

import android.content.Context;

import com.easemob.cases.db.MessageDBHelper;
import com.easemob.cases.db.MessageUserTable;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * data model for contacts, disabled groups/ids and sync flags
 */
public class MessageModel {

    MessageUserTable mUser = null;
    
	protected Context context = null;

	/**
	 * Holds the disabled-group and disabled-id lists read from the database, one slot per Key, so
	 * repeat reads skip the query.
	 */
	protected Map<Key,Object> valueCache = new HashMap<Key,Object>();


	/**
	 * Prepares the preference manager, which the current-user and sync-flag methods below rely on.
	 */
	public MessageModel(Context ctx){
		context = ctx;

		//init preference manager
		MessagePreferenceManager.init(context);
	}
	
	/**
     * save contact list
     */
    public boolean saveContactList(List<EaseUser> contactList) {
    	MessageDBHelper.getInstance().saveContactList(contactList);
    	return true;
    }

    /**
     * get contact list
     */
    public Map<String, EaseUser> getContactList() {
        return MessageDBHelper.getInstance().getContactList();
    }

    /**
     * save single contact
     */
    public void saveContact(EaseUser user){
    	MessageDBHelper.getInstance().saveContact(user);
    }
    
    /**
     * set current username
     */
    public void setCurrentUserName(String username) {
        MessagePreferenceManager.getInstance().setCurrentUserName(username);
    }

    /**
     * get current user's id
     */
    public String getCurrentUsernName() {
        return MessagePreferenceManager.getInstance().getCurrentUserName();
    }
    
    /**
     * set disabled groups; groups with an @me message are left out of the cache
     */
    public void setDisabledGroups(List<String> groups){
        // Works on a copy so the caller's list is not changed by the removals below.
        List<String> list = new ArrayList<String>();
        list.addAll(groups);
        synchronized (list) {
            for(int i = 0; i < list.size(); i++){
                    if(EaseAtMessageHelper.get().getAtMeGroups().contains(list.get(i))){
                        // Stepping i back keeps the loop on the element that slid into this index
                        // after the removal.
                        list.remove(i);
                        i--;
                    } 
            }
        }
        
        // The database receives the full list while the cache keeps only groups without an @me
        // message, so getDisabledGroups returns the filtered list from now on, whereas a new model
        // reading the database gets the full one.
        MessageDBHelper.getInstance().setDisabledGroups(groups);
        valueCache.put(Key.DisabledGroups, list);
    }
    
    /**
     * get disabled group list
     */
    @SuppressWarnings("unchecked")
    public List<String> getDisabledGroups(){
        Object val = valueCache.get(Key.DisabledGroups);
        // A null from the database is stored as null too, so later calls query again until a list
        // is set.
        if(val == null){
            val = MessageDBHelper.getInstance().getDisabledGroups();
            valueCache.put(Key.DisabledGroups, val);
        }
        
        return (List<String>) val;
    }
    
    /**
     * set a user as disabled
     */
    public void setDisabledIds(List<String> ids){
        MessageDBHelper.getInstance().setDisabledIds(ids);
        // The caller's list object itself is cached, so later changes to it show up in
        // getDisabledIds.
        valueCache.put(Key.DisabledIds, ids);
    }
    
    /**
     * get disabled user id list
     */
    @SuppressWarnings("unchecked")
    public List<String> getDisabledIds(){
        //use cache first
        Object val = valueCache.get(Key.DisabledIds);
        if(val == null){
            val = MessageDBHelper.getInstance().getDisabledIds();
            valueCache.put(Key.DisabledIds, val);
        }
        
        return (List<String>) val;
    }
    
    /**
     * set whether the group's contacts has all been synced from server
     */
    public void setGroupsSynced(boolean synced){
        MessagePreferenceManager.getInstance().setGroupsSynced(synced);
    }
    
    /**
     * check whether the group's contacts has all been synced from server
     */
    public boolean isGroupsSynced(){
        return MessagePreferenceManager.getInstance().isGroupsSynced();
    }
    
    public void setContactSynced(boolean synced){
        MessagePreferenceManager.getInstance().setContactSynced(synced);
    }
    
    public boolean isContactSynced(){
        return MessagePreferenceManager.getInstance().isContactSynced();
    }
    
    public void setBlacklistSynced(boolean synced){
        MessagePreferenceManager.getInstance().setBlacklistSynced(synced);
    }
    
    public boolean isBacklistSynced(){
        return MessagePreferenceManager.getInstance().isBacklistSynced();
    }
    
    
	enum Key{
	    DisabledGroups,
	    DisabledIds
	}

}
