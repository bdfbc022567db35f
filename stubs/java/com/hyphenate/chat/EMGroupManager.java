// Stand-in for the Hyphenate chat SDK's EMGroupManager: the groups the logged-in account belongs to, as the chat server replacement keeps them.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final List<EMGroupChangeListener> groupChangeListeners = new ArrayList<>();
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }

    /** Fetches the groups again from the chat server, in the background. */
    public void loadAllGroups() {
        final String token = EMClient.getInstance().getToken();
        if (token != null) {
            ChatServer.background(new Runnable() {
                @Override
                public void run() {
                    fetchGroups(token);
                }
            });
        }
    }

    void fetchGroups(String token) {
        try {
            JSONArray list = (JSONArray) ChatServer.call("im/groups", "token", token);
            Map<String, EMGroup> fetched = new LinkedHashMap<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject group = list.getJSONObject(i);
                List<String> members = new ArrayList<>();
                JSONArray memberList = group.getJSONArray("members");
                for (int j = 0; j < memberList.length(); j++) {
                    members.add(memberList.getString(j));
                }
                fetched.put(group.getString("groupId"), new EMGroup(group.getString("groupId"), group.getString("groupName"), group.getString("owner"), members));
            }
            synchronized (this) {
                groups.clear();
                groups.putAll(fetched);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    synchronized void clear() {
        groups.clear();
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** Leaves the group here at once and on the chat server in the background. */
    public synchronized void leaveGroup(final String groupId) {
        // This returns at once and never throws, and a server failure is only printed while the
        // group stays removed here, unlike the Hyphenate SDK, whose leaveGroup blocks and throws
        // HyphenateException on failure.
        groups.remove(groupId);
        final String token = EMClient.getInstance().getToken();
        ChatServer.background(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatServer.call("im/leaveGroup", "token", token, "groupId", groupId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
