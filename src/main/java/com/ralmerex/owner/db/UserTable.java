/*
 * xUtils mapping for one stored login account in the user table. It holds the account, the
 * password text and a last-login time, read and written through plain accessors.
 */
package com.ralmerex.owner.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 登录过的账号，lastlogintime 为最近登录时间
 */
@Table(name = "user")
public class UserTable {
    /**
     * Primary key column, marked by isId.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "useraccount")
    private String userAccount;
    /**
     * Stores whatever setUserPassword is given; this class does not change the value.
     */
    @Column(name = "userpassword")
    private String userPassword;
    /**
     * Stored as a long; this class does not give its unit.
     */
    @Column(name = "lastlogintime")
    private long lastLoginTime;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
