// Stand-in for the Hyphenate chat SDK's EMMessage: a text message, stored as a row of the device's chat store.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.util.Iterator;
import java.util.UUID;

@Table(name = "em_message")
public class EMMessage {

    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    // Fields that xUtils stores have no getter of another type under their own name.
    @Column(name = "id", isId = true)
    int rowId;
    /** The logged-in account the stored message belongs to. */
    @Column(name = "owner")
    String owner;
    @Column(name = "conversationId")
    String conversationIdColumn;
    @Column(name = "msgId")
    private String msgId = UUID.randomUUID().toString();
    @Column(name = "chatType")
    private int chatTypeOrdinal;
    @Column(name = "direct")
    private int directOrdinal;
    @Column(name = "status")
    private int statusOrdinal = Status.CREATE.ordinal();
    @Column(name = "fromUser")
    private String from;
    @Column(name = "toUser")
    private String to;
    @Column(name = "msgTime")
    private long msgTime = System.currentTimeMillis();
    @Column(name = "unread")
    private boolean unread;
    @Column(name = "body")
    private String text;
    /** String attributes as a JSON object. */
    @Column(name = "attrs")
    private String attrs = "{}";

    private EMCallBack statusCallback;

    /** For the store only; messages are made by the create methods. */
    public EMMessage() {
    }

    private EMMessage(Direct direct) {
        this.directOrdinal = direct.ordinal();
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(Direct.RECEIVE);
    }

    /** A message that the chat server delivered to this account. */
    static EMMessage received(JSONObject json) {
        EMMessage message = new EMMessage(Direct.RECEIVE);
        message.msgId = json.optString("msgId");
        message.from = json.optString("from");
        message.to = json.optString("to");
        message.setChatType(ChatType.valueOf(json.optString("chatType", ChatType.Chat.name())));
        message.text = json.optString("body");
        message.attrs = json.optString("attrs", "{}");
        message.msgTime = json.optLong("msgTime", System.currentTimeMillis());
        message.statusOrdinal = Status.SUCCESS.ordinal();
        return message;
    }

    String text() {
        return text;
    }

    String attrs() {
        return attrs;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.text = content;
        return message;
    }

    public ChatType getChatType() {
        return ChatType.values()[chatTypeOrdinal];
    }

    public void setChatType(ChatType chatType) {
        this.chatTypeOrdinal = chatType.ordinal();
    }

    public Direct direct() {
        return Direct.values()[directOrdinal];
    }

    public void setStatus(Status status) {
        this.statusOrdinal = status.ordinal();
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** Only text bodies exist here. */
    public EMMessageBody getBody() {
        return text == null ? null : new EMTextMessageBody(text);
    }

    public void addBody(EMMessageBody body) {
        // Any body other than EMTextMessageBody fails this cast, unlike the Hyphenate SDK, which
        // also takes image, voice and other bodies.
        text = ((EMTextMessageBody) body).getMessage();
    }

    public String getStringAttribute(String key, String defaultValue) {
        try {
            return new JSONObject(attrs).optString(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /** The group of a group message, otherwise the other party. */
    public String conversationId() {
        return getChatType() == ChatType.GroupChat || direct() == Direct.SEND ? to : from;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }
}
