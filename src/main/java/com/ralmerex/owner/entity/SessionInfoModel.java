/*
 * Holds the values of one session, five Strings and a double, through plain getters and setters,
 * and renders them with toString.
 */
package com.ralmerex.owner.entity;

public class SessionInfoModel {
    private String consoleType;//终端类型
    private String session;//接口凭证
    private String userId;//全局用户ID
    private String userLoginId;//用户的登录账号
    private String consoleSubType;//终端子类型
    /**
     * Defaults to 0.0 and is left out of toString, so text built from toString never shows it.
     */
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getConsoleType() {
        return consoleType;
    }

    public void setConsoleType(String consoleType) {
        this.consoleType = consoleType;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getConsoleSubType() {
        return consoleSubType;
    }

    public void setConsoleSubType(String consoleSubType) {
        this.consoleSubType = consoleSubType;
    }

    /**
     * Each String is wrapped in single quotes and a null field prints as the word null, so an
     * unset consoleType appears as consoleType='null'; the session value is printed in full.
     */
    @Override
    public String toString() {
        return "SessionInfoModel{" +
                "consoleType='" + consoleType + '\'' +
                ", session='" + session + '\'' +
                ", userId='" + userId + '\'' +
                ", userLoginId='" + userLoginId + '\'' +
                ", consoleSubType='" + consoleSubType + '\'' +
                '}';
    }
}
