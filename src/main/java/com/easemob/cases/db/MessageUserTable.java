/*
 * Maps one row of the messageuser table through xUtils column annotations, with a getter and
 * setter for each column.
 */
package com.easemob.cases.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A chat contact, one row per IM user name.
 */
@Table(name = "messageuser")
public class MessageUserTable {

	/**
	 * The user name is the primary key and autoGen is false. Each row therefore needs its user
	 * name set before it is saved, and no two rows share a name.
	 */
	@Column(name = "username", isId = true, autoGen = false)
	private String userName;

	@Column(name = "nick")
	private String nick;

	@Column(name = "avatar")
	private String avatar;

	@Column(name = "employee_id")
	private String employeeId;

	@Column(name = "phone")
	private String phone;

	@Column(name = "user_type")
	private int userType;

	/**
	 * The no-argument constructor lets the library create instances when it reads rows.
	 */
	public MessageUserTable() {
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
