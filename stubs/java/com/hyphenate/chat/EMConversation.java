// Stand-in for the Hyphenate chat SDK's EMConversation: reads one conversation from the device's chat store.
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String owner;
    private final String conversationId;
    private final EMConversationType type;

    EMConversation(String owner, String conversationId, EMConversationType type) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getAllMsgCount() {
        return ChatStore.get().count(owner, conversationId, false);
    }

    public List<EMMessage> getAllMessages() {
        // Every stored message of the conversation is read here, unlike the Hyphenate SDK, which
        // returns only the messages already loaded into memory.
        return ChatStore.get().messages(owner, conversationId);
    }

    /** Up to pageSize messages older than startMsgId (the newest ones when it is null), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        List<EMMessage> all = getAllMessages();
        int end = all.size();
        for (int i = 0; startMsgId != null && i < all.size(); i++) {
            if (startMsgId.equals(all.get(i).getMsgId())) {
                end = i;
                break;
            }
        }
        return all.subList(Math.max(0, end - pageSize), end);
    }

    public EMMessage getLastMessage() {
        List<EMMessage> all = getAllMessages();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public int getUnreadMsgCount() {
        return ChatStore.get().count(owner, conversationId, true);
    }

    public void markAllMessagesAsRead() {
        ChatStore.get().markRead(owner, conversationId);
    }
}
