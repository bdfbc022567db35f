/*
 * Singleton over a DbManager that stores three kinds of rows: contact rows, a single preference
 * row with the disabled group and id lists, and invite-message rows. getInstance must be called
 * first, because it fills the static db field that every other method uses. Most methods are
 * synchronized on the one instance, so their reads and writes run one at a time. A DbException is
 * printed and swallowed, and the method returns a fallback instead: an empty map or list, null, -1
 * or 0.
 */
package com.easemob.cases.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.ralmerex.owner.db.DbHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class MessageDBHelper {

	private static MessageDBHelper mInstance;
	private static DbManager db;

	/**
	 * The first call takes the DbManager from DbHelper and caches it with the instance, and later
	 * calls reuse both.
	 */
	public static synchronized MessageDBHelper getInstance() {
		if (mInstance == null) {
			db = DbHelper.getInstance().getDb();
			mInstance = new MessageDBHelper();
		}
		return mInstance;
	}

	/**
	 * Copies each EaseUser into a new row and leaves nick and avatar unset when they are null. All
	 * rows go to one db.save call; a failure is printed, and the caller still returns normally.
	 */
	synchronized public void saveContactList(List<EaseUser> contactList) {
		List<MessageUserTable> users = new ArrayList<MessageUserTable>();
		for (EaseUser u : contactList) {
			MessageUserTable user = new MessageUserTable();
			user.setUserName(u.getUsername());
			if (u.getNick() != null)
				user.setNick(u.getNick());
			if (u.getAvatar() != null)
				user.setAvatar(u.getAvatar());
			user.setUserType(u.getUserType());
			users.add(user);
		}
		try {
			db.save(users);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a Hashtable keyed by username, empty when the query fails or finds no rows. Each
	 * user gets its initial letter set by EaseCommonUtils, and a repeated username keeps only the
	 * last row read.
	 */
	synchronized public Map<String, EaseUser> getContactList() {
		List<MessageUserTable> userList = new ArrayList<MessageUserTable>();
		Map<String, EaseUser> users = new Hashtable<String, EaseUser>();
		try {
			userList = db.findAll(MessageUserTable.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (userList == null) {
			return users;
		}
		for (MessageUserTable user : userList) {
			EaseUser u = new EaseUser(user.getUserName());
			u.setNick(user.getNick());
			u.setAvatar(user.getAvatar());
			u.setEmployeeId(user.getEmployeeId());
			u.setPhone(user.getPhone());
			u.setUserType(user.getUserType());
			EaseCommonUtils.setUserInitialLetter(u);
			users.put(user.getUserName(), u);
		}
		return users;
	}

	/**
	 * Removes every contact row whose username column equals the argument.
	 */
	synchronized public void deleteContact(String username) {
		try {
			db.delete(MessageUserTable.class,
					WhereBuilder.b("username", "=", username));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike saveContactList, this also copies the phone number, and it uses saveOrUpdate instead
	 * of a plain insert.
	 */
	synchronized public void saveContact(EaseUser user) {

		MessageUserTable u = new MessageUserTable();

		u.setUserName(user.getUsername());
		if (user.getNick() != null)
			u.setNick(user.getNick());
		if (user.getAvatar() != null)
			u.setAvatar(user.getAvatar());
		if (user.getPhone() != null) {
			u.setPhone(user.getPhone());
		}

		u.setUserType(user.getUserType());
		try {
			db.saveOrUpdate(u);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void setDisabledGroups(List<String> groups) {
		setList(MessagePrefTable.COLUMN_NAME_DISABLED_GROUPS, groups);
	}

	public List<String> getDisabledGroups() {
		return getList(MessagePrefTable.COLUMN_NAME_DISABLED_GROUPS);
	}

	public void setDisabledIds(List<String> ids) {
		setList(MessagePrefTable.COLUMN_NAME_DISABLED_IDS, ids);
	}

	public List<String> getDisabledIds() {
		return getList(MessagePrefTable.COLUMN_NAME_DISABLED_IDS);
	}

	// stores the list as one "$"-separated string in the pref row
	synchronized private void setList(String column, List<String> strList) {

		// Every entry is followed by "$", so ["g1","g2"] becomes "g1$g2$"; an empty list becomes
		// "", which getList later reads back as null.
		StringBuilder strBuilder = new StringBuilder();
		MessagePrefTable table = new MessagePrefTable();

		for (String str : strList) {
			strBuilder.append(str);
			strBuilder.append("$");
		}
		try {
			// Both lists live in the first preference row, so writing one list keeps the other. A
			// new row is made when none exists or the lookup fails.
			table = db.findFirst(MessagePrefTable.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (table == null) {
			table = new MessagePrefTable();
		}
		// Any column value other than the groups constant writes the disabled ids.
		if (MessagePrefTable.COLUMN_NAME_DISABLED_GROUPS.equals(column)) {
			table.setDisabledGroups(strBuilder.toString());
		} else {
			table.setDisabledIDs(strBuilder.toString());
		}

		try {
			db.saveOrUpdate(table);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when there is no preference row or the column is empty. Otherwise it returns a
	 * new list parsed from the stored text.
	 */
	synchronized private List<String> getList(String column) {
		MessagePrefTable table = new MessagePrefTable();
		String strVal = null;
		try {
			table = db.findFirst(MessagePrefTable.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

		if (table == null) {
			return null;
		}

		if (MessagePrefTable.COLUMN_NAME_DISABLED_GROUPS.equals(column)) {
			strVal = table.getDisabledGroups();
		} else {
			strVal = table.getDisabledIDs();
		}

		if (TextUtils.isEmpty(strVal)) {
			return null;
		}

		// split drops trailing empty strings, so "g1$g2$" gives ["g1","g2"].
		String[] array = strVal.split("\\$");
		if (array != null && array.length > 0) {
			String[] strArray = array;
			List<String> list = new ArrayList<String>();
			for (String str : strArray) {
				list.add(str);
			}
			return list;
		}
		return null;
	}

	/**
	 * Inserts the row, then reads the row with the highest id (descending order) and returns that
	 * id. It returns -1 if either step fails.
	 */
	synchronized public Integer saveMessage(MessageInviteTable user) {
		int id = -1;
		try {
			db.save(user);
			MessageInviteTable table = db.selector(MessageInviteTable.class)
				.orderBy("id", true).findFirst();
			if (table != null)
				id = table.getId();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return id;
	}

	synchronized public void updateMessage(int id, ContentValues values) {
	}

	/**
	 * Rows come newest first by descending id. Each stored status from 0 to 8 is mapped onto an
	 * InviteMessageStatus flag, for example 2 to BEAGREED; any other value leaves the flag unset.
	 */
	synchronized public List<MessageInviteTable> getMessagesList() {
		List<MessageInviteTable> list = new ArrayList<MessageInviteTable>();
		try {
			list = db.selector(MessageInviteTable.class)
				.orderBy("id",true).findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (list == null) {
			return new ArrayList<MessageInviteTable>();
		}
		for (int i = 0; i < list.size(); i++) {
			switch (list.get(i).getStatus()) {
			case 0:
				list.get(i).setStatusFlag(
						MessageInviteTable.InviteMessageStatus.BEINVITEED);
				break;
			case 1:
				list.get(i).setStatusFlag(
						MessageInviteTable.InviteMessageStatus.BEREFUSED);
				break;
			case 2:
				list.get(i).setStatusFlag(
						MessageInviteTable.InviteMessageStatus.BEAGREED);
				break;
			case 3:
				list.get(i).setStatusFlag(
						MessageInviteTable.InviteMessageStatus.BEAPPLYED);
				break;
			case 4:
				list.get(i).setStatusFlag(
						MessageInviteTable.InviteMessageStatus.AGREED);
				break;
			case 5:
				list.get(i).setStatusFlag(
						MessageInviteTable.InviteMessageStatus.REFUSED);
				break;
			case 6:
				list.get(i)
						.setStatusFlag(
								MessageInviteTable.InviteMessageStatus.GROUPINVITATION);
				break;
			case 7:
				list.get(i)
						.setStatusFlag(
								MessageInviteTable.InviteMessageStatus.GROUPINVITATION_ACCEPTED);
				break;
			case 8:
				list.get(i)
						.setStatusFlag(
								MessageInviteTable.InviteMessageStatus.GROUPINVITATION_DECLINED);
				break;
			}
		}
		return list;
	}

	/**
	 * Throws instead of failing quietly when getInstance got no DbManager. Otherwise it deletes
	 * every invite row whose username equals from.
	 */
	synchronized public void deleteMessage(String from) {
		if (db == null) {
			throw new RuntimeException("Please init Message DB!");
		}
		try {
			db.delete(MessageInviteTable.class,
					WhereBuilder.b("username", "=", from));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the count from the first invite row only, giving 0 when there are no rows or the read
	 * fails.
	 */
	synchronized  int getUnreadNotifyCount() {
		int count = 0;
		try {
			MessageInviteTable table = db.findFirst(MessageInviteTable.class);
			if (table != null) {
				count = table.getUnReadMsgCount();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Writes the count into the first invite row only; nothing is stored when the table is empty.
	 */
	synchronized public void setUnreadNotifyCount(int count) {

		try {
			MessageInviteTable table = db.findFirst(MessageInviteTable.class);
			if (table != null) {
				table.setUnReadMsgCount(count);
				db.update(table);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}
}
