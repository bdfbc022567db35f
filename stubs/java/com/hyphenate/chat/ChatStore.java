// Part of the Hyphenate chat SDK stand-in: the messages of each account, kept on the device through xUtils' DbManager.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ChatStore {

    private static ChatStore instance;

    private final DbManager db;

    private ChatStore() {
        db = x.getDb(new DbManager.DaoConfig().setDbName("hyphenate_chat.db").setDbVersion(1));
    }

    static synchronized ChatStore get() {
        if (instance == null) {
            instance = new ChatStore();
        }
        return instance;
    }

    synchronized void save(String owner, EMMessage message) {
        try {
            MessageRow row = db.selector(MessageRow.class).where("owner", "=", owner)
                    .and("msgId", "=", message.getMsgId()).findFirst();
            if (row == null) {
                row = new MessageRow();
            }
            row.owner = owner;
            row.msgId = message.getMsgId();
            row.conversationId = message.conversationId();
            row.chatType = message.getChatType().ordinal();
            row.direct = message.direct().ordinal();
            row.from = message.getFrom();
            row.to = message.getTo();
            EMMessageBody body = message.getBody();
            row.body = body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : null;
            row.attrs = new JSONObject(message.getAttributes()).toString();
            row.status = message.status().ordinal();
            row.msgTime = message.getMsgTime();
            row.unread = message.isUnread();
            db.saveOrUpdate(row);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** The messages of one conversation, oldest first. */
    synchronized List<EMMessage> messages(String owner, String conversationId) {
        List<EMMessage> list = new ArrayList<>();
        try {
            List<MessageRow> rows = db.selector(MessageRow.class).where("owner", "=", owner)
                    .and("conversationId", "=", conversationId).orderBy("msgTime").orderBy("id").findAll();
            if (rows != null) {
                for (MessageRow row : rows) {
                    list.add(toMessage(row));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    synchronized int count(String owner, String conversationId) {
        try {
            return (int) db.selector(MessageRow.class).where("owner", "=", owner)
                    .and("conversationId", "=", conversationId).count();
        } catch (DbException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Unread received messages of one conversation, or of all when conversationId is null. */
    synchronized int unreadCount(String owner, String conversationId) {
        try {
            return (int) db.selector(MessageRow.class).where(unread(owner, conversationId)).count();
        } catch (DbException e) {
            e.printStackTrace();
            return 0;
        }
    }

    synchronized void markRead(String owner, String conversationId) {
        try {
            db.update(MessageRow.class, unread(owner, conversationId), new KeyValue("unread", false));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    synchronized void delete(String owner, String conversationId) {
        try {
            db.delete(MessageRow.class, WhereBuilder.b("owner", "=", owner).and("conversationId", "=", conversationId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** Conversation ids of an account, with the chat type of their messages. */
    synchronized Map<String, EMMessage.ChatType> conversations(String owner) {
        Map<String, EMMessage.ChatType> map = new LinkedHashMap<>();
        try {
            List<DbModel> models = db.selector(MessageRow.class).where("owner", "=", owner)
                    .groupBy("conversationId").select("conversationId", "chatType").findAll();
            if (models != null) {
                for (DbModel model : models) {
                    map.put(model.getString("conversationId"), EMMessage.ChatType.values()[model.getInt("chatType")]);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return map;
    }

    private static WhereBuilder unread(String owner, String conversationId) {
        WhereBuilder where = WhereBuilder.b("owner", "=", owner).and("unread", "=", true);
        if (conversationId != null) {
            where.and("conversationId", "=", conversationId);
        }
        return where;
    }

    private static EMMessage toMessage(MessageRow row) {
        EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.values()[row.direct]);
        message.setMsgId(row.msgId);
        message.setChatType(EMMessage.ChatType.values()[row.chatType]);
        message.setFrom(row.from);
        message.setTo(row.to);
        message.addBody(new EMTextMessageBody(row.body));
        message.setStatus(EMMessage.Status.values()[row.status]);
        message.setMsgTime(row.msgTime);
        message.setUnread(row.unread);
        if (row.attrs != null) {
            try {
                JSONObject attrs = new JSONObject(row.attrs);
                Iterator<String> keys = attrs.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    message.setAttribute(key, attrs.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return message;
    }
}
