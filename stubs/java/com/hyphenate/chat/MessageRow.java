// Part of the Hyphenate chat SDK stand-in: one stored message row of the device's chat store.
package com.hyphenate.chat;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "em_message")
class MessageRow {

    @Column(name = "id", isId = true)
    int id;

    /** The logged-in account the message belongs to. */
    @Column(name = "owner")
    String owner;

    @Column(name = "msgId")
    String msgId;

    @Column(name = "conversationId")
    String conversationId;

    @Column(name = "chatType")
    int chatType;

    @Column(name = "direct")
    int direct;

    @Column(name = "fromUser")
    String from;

    @Column(name = "toUser")
    String to;

    @Column(name = "body")
    String body;

    /** String attributes as a JSON object. */
    @Column(name = "attrs")
    String attrs;

    @Column(name = "status")
    int status;

    @Column(name = "msgTime")
    long msgTime;

    @Column(name = "unread")
    boolean unread;

    public MessageRow() {
    }
}
