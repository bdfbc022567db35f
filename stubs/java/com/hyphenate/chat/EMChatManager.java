// Stand-in for the Hyphenate chat SDK's EMChatManager: the conversations of the logged-in account, read from the device's chat store;
// messages go through the chat server replacement, and those that arrive there for the account are stored and told to the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import org.json.JSONArray;

import java.io.IOException;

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

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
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
        // The deleteMessages argument is ignored here, so the stored messages are always deleted
        // and true is returned for any id, whereas the Hyphenate SDK deletes the local messages
        // only when deleteMessages is true.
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

    /** The message is kept in its conversation, sent to the chat server, and reported sent or failed. */
    public void sendMessage(final EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        final String token = EMClient.getInstance().getToken();
        if (owner() == null || token == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(3, "未登录聊天");
            }
            return;
        }
        final String owner = owner();
        message.setFrom(owner);
        message.setStatus(EMMessage.Status.INPROGRESS);
        saveMessage(message);
        ChatServer.background(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    ChatServer.call("im/send", "token", token, "msgId", message.getMsgId(), "to", message.getTo(),
                            "chatType", message.getChatType().name(), "body", message.text(), "attrs", message.attrs());
                    message.setStatus(EMMessage.Status.SUCCESS);
                } catch (IOException e) {
                    message.setStatus(EMMessage.Status.FAIL);
                    error = e.getMessage();
                }
                ChatStore.get().save(owner, message);
                final String failure = error;
                if (callback != null) {
                    ChatServer.main(new Runnable() {
                        @Override
                        public void run() {
                            if (failure == null) {
                                callback.onSuccess();
                            } else {
                                callback.onError(5, failure);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * While the token stays the logged-in one, fetches the messages that wait on the chat server,
     * stores them and tells the listeners on the main thread.
     */
    void startFetching(final String token) {
        ChatServer.background(new Runnable() {
            @Override
            public void run() {
                while (token.equals(EMClient.getInstance().getToken())) {
                    try {
                        JSONArray list = (JSONArray) ChatServer.call("im/poll", "token", token);
                        final List<EMMessage> received = new ArrayList<>();
                        for (int i = 0; list != null && i < list.length(); i++) {
                            EMMessage message = EMMessage.received(list.getJSONObject(i));
                            ChatStore.get().save(owner(), message);
                            received.add(message);
                        }
                        if (!received.isEmpty()) {
                            ChatServer.main(new Runnable() {
                                @Override
                                public void run() {
                                    for (EMMessageListener listener : new ArrayList<>(messageListeners)) {
                                        listener.onMessageReceived(received);
                                    }
                                }
                            });
                        }
                        Thread.sleep(500);
                    } catch (ChatServer.RefusedException e) {
                        return;
                    } catch (Exception e) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException interrupted) {
                            return;
                        }
                    }
                }
            }
        });
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        return chatType == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }
}
