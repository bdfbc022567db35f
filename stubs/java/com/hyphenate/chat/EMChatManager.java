// Stand-in for the Hyphenate chat SDK's EMChatManager: conversations of the logged-in account, kept on the device.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new ArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private String loadedFor;

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private String owner() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** Reads the logged-in account's conversations from the store. */
    public synchronized void loadAllConversations() {
        conversations.clear();
        loadedFor = owner();
        if (loadedFor == null) {
            return;
        }
        for (Map.Entry<String, EMMessage.ChatType> entry : ChatStore.get().conversations(loadedFor).entrySet()) {
            conversations.put(entry.getKey(), new EMConversation(loadedFor, entry.getKey(), typeOf(entry.getValue())));
        }
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String owner = owner();
        if (owner == null) {
            return new LinkedHashMap<>();
        }
        if (!owner.equals(loadedFor)) {
            loadAllConversations();
        }
        return new LinkedHashMap<>(conversations);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getAllConversations().get(id);
        if (conversation == null && createIfNotExists && owner() != null) {
            conversation = new EMConversation(owner(), id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String owner = owner();
        if (owner == null) {
            return false;
        }
        getAllConversations();
        boolean removed = conversations.remove(id) != null;
        if (deleteMessages) {
            ChatStore.get().delete(owner, id);
        }
        return removed;
    }

    public int getUnreadMessageCount() {
        String owner = owner();
        return owner == null ? 0 : ChatStore.get().unreadCount(owner, null);
    }

    public void markAllConversationsAsRead() {
        String owner = owner();
        if (owner != null) {
            ChatStore.get().markRead(owner, null);
        }
    }

    /** Stores a message in its conversation without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        String owner = owner();
        if (owner == null) {
            return;
        }
        ChatStore.get().save(owner, message);
        getAllConversations();
        String id = message.conversationId();
        if (!conversations.containsKey(id)) {
            conversations.put(id, new EMConversation(owner, id, typeOf(message.getChatType())));
        }
    }

    /**
     * There is no chat server behind this stand-in: a message sent by the logged-in account is kept
     * in its conversation and reported sent.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (owner() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(201, "User is not logged in");
            }
            return;
        }
        message.setFrom(owner());
        message.setUnread(false);
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    synchronized void clear() {
        conversations.clear();
        loadedFor = null;
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        return chatType == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }
}
