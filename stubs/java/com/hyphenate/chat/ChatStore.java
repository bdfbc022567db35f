// Part of the Hyphenate chat SDK stand-in: the messages of each account, kept on the device through xUtils' DbManager.
package com.hyphenate.chat;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ChatStore {

    private static ChatStore instance;

    private final DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("hyphenate_chat.db").setDbVersion(1));

    static synchronized ChatStore get() {
        if (instance == null) {
            instance = new ChatStore();
        }
        return instance;
    }

    synchronized void save(String owner, EMMessage message) {
        message.owner = owner;
        message.conversationIdColumn = message.conversationId();
        try {
            db.saveOrUpdate(message);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** The messages of one conversation, oldest first. */
    synchronized List<EMMessage> messages(String owner, String conversationId) {
        try {
            List<EMMessage> list = select(owner, conversationId).orderBy("msgTime").orderBy("id").findAll();
            return list == null ? new ArrayList<EMMessage>() : list;
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    synchronized int count(String owner, String conversationId, boolean unreadOnly) {
        try {
            Selector<EMMessage> selector = select(owner, conversationId);
            return (int) (unreadOnly ? selector.and("unread", "=", true) : selector).count();
        } catch (DbException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Marks the received messages of one conversation read, or of all when conversationId is null. */
    synchronized void markRead(String owner, String conversationId) {
        WhereBuilder where = WhereBuilder.b("owner", "=", owner);
        if (conversationId != null) {
            where.and("conversationId", "=", conversationId);
        }
        try {
            db.update(EMMessage.class, where, new KeyValue("unread", false));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    synchronized void delete(String owner, String conversationId) {
        try {
            db.delete(EMMessage.class, WhereBuilder.b("owner", "=", owner).and("conversationId", "=", conversationId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** The conversation ids of an account, with the chat type of their messages. */
    synchronized Map<String, EMMessage.ChatType> conversations(String owner) {
        Map<String, EMMessage.ChatType> map = new LinkedHashMap<>();
        try {
            List<DbModel> models = db.selector(EMMessage.class).where("owner", "=", owner)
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

    private Selector<EMMessage> select(String owner, String conversationId) throws DbException {
        Selector<EMMessage> selector = db.selector(EMMessage.class).where("owner", "=", owner);
        return conversationId == null ? selector : selector.and("conversationId", "=", conversationId);
    }
}
