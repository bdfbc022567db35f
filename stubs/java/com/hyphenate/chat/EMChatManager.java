// Stand-in for the Hyphenate chat SDK's EMChatManager: the conversations of the logged-in account, read from the device's chat store.
// No chat server stands behind it, so no message arrives from elsewhere and the listeners are never called.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new ArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    private String owner() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** Conversations are read from the store when asked for, so there is nothing to load ahead. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> map = new LinkedHashMap<>();
        String owner = owner();
        if (owner != null) {
            for (Map.Entry<String, EMMessage.ChatType> entry : ChatStore.get().conversations(owner).entrySet()) {
                map.put(entry.getKey(), new EMConversation(owner, entry.getKey(), typeOf(entry.getValue())));
            }
        }
        return map;
    }

    /** A conversation without messages exists only when createIfNotExists is true. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getAllConversations().get(id);
        if (conversation == null && createIfNotExists && owner() != null) {
            conversation = new EMConversation(owner(), id, type);
        }
        return conversation;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        if (owner() == null) {
            return false;
        }
        ChatStore.get().delete(owner(), id);
        return true;
    }

    public int getUnreadMessageCount() {
        return owner() == null ? 0 : ChatStore.get().count(owner(), null, true);
    }

    public void markAllConversationsAsRead() {
        if (owner() != null) {
            ChatStore.get().markRead(owner(), null);
        }
    }

    /** Stores a message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        if (owner() != null) {
            ChatStore.get().save(owner(), message);
        }
    }

    /** The message is kept in its conversation and reported sent (or failed when nobody is logged in). */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (owner() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(3, "未登录聊天");
            }
            return;
        }
        message.setFrom(owner());
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        return chatType == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }
}
