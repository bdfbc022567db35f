/*
 * Holds one owner's profile, payment-credential and store-binding values. Its getters and setters
 * store and return fields unchanged, and toString prints almost all of them. Unlike the other
 * models in this package, it does not implement Serializable, so it cannot go through Java object
 * serialization as it stands.
 */
package com.ralmerex.owner.entity;

public class OwnerInfoModel {

    /**
     * paySalt and payPasswd are kept exactly as given. toString includes both, so anything that
     * logs or displays this object's string form contains them too.
     */
    private long paySalt;
    private long birthday;
    private long createTime;
    /**
     * growthValue is the one field toString leaves out; it is held as a String rather than a
     * number.
     */
    private String growthValue;
    private String payPasswd;
    private String phone;
    /**
     * Stored as a plain int with default 0. Nothing here maps the number to a meaning or checks
     * its range.
     */
    private int sex;
    /**
     * A float keeps about seven significant digits, so large balances lose precision: 16777217f
     * reads back as 16777216.0. Convert before doing money arithmetic.
     */
    private float storeBalance;
    private String driverLisence;
    private String membersType;
    private String lastLoginIp;
    /**
     * gprsY and gprsX are separate floats with the same precision limit as storeBalance, and both
     * default to 0.0 when unset.
     */
    private float gprsY;
    /**
     * Printed by toString without the single quotes that surround the other String fields.
     */
    private String level;
    private float gprsX;
    private String nickName;
    private String userLogo;
    /**
     * userId is a long, while storeId, bindStoreId and storeMembersId are ints. Passing one to
     * code expecting the other's type needs care.
     */
    private long userId;
    private long lastLoginTime;
    private String storeName;
    private String status;
    private long inStoreTime;
    /**
     * bindStoreId, storeId and storeMembersId are independent. Setting one updates none of the
     * others.
     */
    private int bindStoreId;
    private int storeMembersId;
    private String realName;
    private int storeId;
    private String idCard;
    private String addr;

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public long getPaySalt() {
        return paySalt;
    }

    public void setPaySalt(long paySalt) {
        this.paySalt = paySalt;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPayPasswd() {
        return payPasswd;
    }

    public void setPayPasswd(String payPasswd) {
        this.payPasswd = payPasswd;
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

    public float getStoreBalance() {
        return storeBalance;
    }

    public void setStoreBalance(float storeBalance) {
        this.storeBalance = storeBalance;
    }

    public String getDriverLisence() {
        return driverLisence;
    }

    public void setDriverLisence(String driverLisence) {
        this.driverLisence = driverLisence;
    }

    public String getMembersType() {
        return membersType;
    }

    public void setMembersType(String membersType) {
        this.membersType = membersType;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public float getGprsY() {
        return gprsY;
    }

    public void setGprsY(float gprsY) {
        this.gprsY = gprsY;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public float getGprsX() {
        return gprsX;
    }

    public void setGprsX(float gprsX) {
        this.gprsX = gprsX;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getInStoreTime() {
        return inStoreTime;
    }

    public void setInStoreTime(long inStoreTime) {
        this.inStoreTime = inStoreTime;
    }

    public int getBindStoreId() {
        return bindStoreId;
    }

    public void setBindStoreId(int bindStoreId) {
        this.bindStoreId = bindStoreId;
    }

    public int getStoreMembersId() {
        return storeMembersId;
    }

    public void setStoreMembersId(int storeMembersId) {
        this.storeMembersId = storeMembersId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Concatenates the fields in declaration order, except growthValue. Most Strings appear in
     * single quotes, so a null name prints as nickName='null'. Numbers print through the
     * language's default conversion, so a float storeBalance of 12.5 appears as storeBalance=12.5.
     */
    @Override
    public String toString() {
        return "OwnerInfoModel{" +
                "paySalt=" + paySalt +
                ", birthday=" + birthday +
                ", createTime=" + createTime +
                ", payPasswd='" + payPasswd + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", storeBalance=" + storeBalance +
                ", driverLisence='" + driverLisence + '\'' +
                ", membersType='" + membersType + '\'' +
                ", lastLoginIp='" + lastLoginIp + '\'' +
                ", gprsY=" + gprsY +
                ", level=" + level +
                ", gprsX=" + gprsX +
                ", nickName='" + nickName + '\'' +
                ", userLogo='" + userLogo + '\'' +
                ", userId=" + userId +
                ", lastLoginTime=" + lastLoginTime +
                ", storeName='" + storeName + '\'' +
                ", status='" + status + '\'' +
                ", inStoreTime=" + inStoreTime +
                ", bindStoreId=" + bindStoreId +
                ", storeMembersId=" + storeMembersId +
                ", realName='" + realName + '\'' +
                ", storeId=" + storeId +
                ", idCard='" + idCard + '\'' +
                ", addr='" + addr + '\'' +
                '}';
    }
}
