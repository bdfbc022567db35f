/*
 * xUtils mapping for one saved search keyword. The annotations bind each field to a column of the
 * searchhistory table. Callers fill a row through the setters before saving it.
 */
package com.ralmerex.owner.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 搜索历史：每个账号、每种搜索类型（1车型，2消息，3普货商品，4仓库商品）一个关键词一行
 */
@Table(name = "searchhistory")
public class SearchTable {

    /**
     * Primary key column, marked by isId.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "keyword")
    private String keyWord;

    /**
     * Holds one of the numeric codes listed in the class comment; no check limits it to those
     * values here.
     */
    @Column(name = "searchtype")
    private int searchType;

    /**
     * Stored as a long; this class does not give its unit.
     */
    @Column(name = "searchtime")
    private long searchTime;

    /**
     * Ties the row to an account, so each account's history is kept apart.
     */
    @Column(name = "useraccount")
    private String userAccount;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
