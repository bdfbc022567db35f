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
    private long birthday;//生日，毫秒，0为未设置
    private String addr;//详细地址
    private int growthValue;//成长值
    private String payPasswd;//支付密码，空为未设置
    private String imKey;//环信账号
    private String imPasswd;//环信密码

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public String getPayPasswd() {
        return payPasswd;
    }

    public void setPayPasswd(String payPasswd) {
        this.payPasswd = payPasswd;
    }

    public String getImKey() {
        return imKey;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public String getImPasswd() {
        return imPasswd;
    }

    public void setImPasswd(String imPasswd) {
        this.imPasswd = imPasswd;
    }

    @Override
    public String toString() {
        return "UserInfoModel{userId=" + userId + ", nickName='" + nickName + "', phone='" + phone + "', imKey='" + imKey + "'}";
    }
}
