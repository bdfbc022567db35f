/*
 * Holds the profile of the signed-in user. Only nickname, avatar and payment password have
 * setters, so those three are the only fields that can be changed through the class; all others
 * keep the values they were filled with.
 */
package com.ralmerex.owner.entity;

/**
 * 用户信息：登录时保存，个人信息页和"我的"页面显示
 */
public class UserInfoModel {
    private int userId;//全局用户ID
    private String nickName;//昵称
    private String userLogo;//头像
    private String phone;//手机号
    private int sex;//性别 0女 1男
    /**
     * A long keeps the millisecond value without overflow, and a reader checks it against 0 before
     * formatting it as a date.
     */
    private long birthday;//生日，毫秒，0为未设置
    private String addr;//详细地址
    private int growthValue;//成长值
    private String payPasswd;//支付密码，空为未设置
    private String imKey;//环信账号
    private String imPasswd;//环信密码

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getAddr() {
        return addr;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public String getPayPasswd() {
        return payPasswd;
    }

    /**
     * Stored as given with no check, so the empty-means-unset rule depends on what the caller
     * passes.
     */
    public void setPayPasswd(String payPasswd) {
        this.payPasswd = payPasswd;
    }

    public String getImKey() {
        return imKey;
    }

    public String getImPasswd() {
        return imPasswd;
    }

    @Override
    public String toString() {
        // Lists only id, nickname, phone and imKey and leaves out the other fields, so a logged
        // model shows just these four.
        return "UserInfoModel{userId=" + userId + ", nickName='" + nickName + "', phone='" + phone + "', imKey='" + imKey + "'}";
    }
}
