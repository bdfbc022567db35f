package com.easemob.cases.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A contact or group invitation. status holds the ordinal of InviteMessageStatus; statusFlag is
 * filled from it when the list is read. The first row also carries the unread notice count.
 */
@Table(name = "messageinvite")
public class MessageInviteTable {

	public enum InviteMessageStatus {
		BEINVITEED,
		BEREFUSED,
		BEAGREED,
		BEAPPLYED,
		AGREED,
		REFUSED,
		GROUPINVITATION,
		GROUPINVITATION_ACCEPTED,
		GROUPINVITATION_DECLINED
	}

	@Column(name = "id", isId = true)
	private int id;

	@Column(name = "username")
	private String from;

	@Column(name = "status")
	private int status;

	@Column(name = "unread_msg_count")
	private int unReadMsgCount;

	private InviteMessageStatus statusFlag;

	public MessageInviteTable() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUnReadMsgCount() {
		return unReadMsgCount;
	}

	public void setUnReadMsgCount(int unReadMsgCount) {
		this.unReadMsgCount = unReadMsgCount;
	}

	public void setStatusFlag(InviteMessageStatus statusFlag) {
		this.statusFlag = statusFlag;
	}
}
