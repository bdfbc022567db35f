// Stand-in for the Hyphenate chat SDK's EMGroupManager: the groups the logged-in account belongs to.
// Groups are made on a chat server, and none stands behind this stand-in, so the account belongs to no group.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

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

    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void leaveGroup(String groupId) {
        groups.remove(groupId);
    }
}
