/*
 * Gathers the parts of a login result into one object: session details, a user profile, an owner
 * profile that also carries store fields, and a list of chain stores, each held in its own static
 * nested bean. The outer class only holds references to these beans and does not build, check or
 * link them, so each of the four reads null until its setter runs. The nested beans are plain
 * getter and setter holders like the outer one. None of the classes here implements Serializable,
 * unlike InstallStoreBean.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class LoginModel {

    /**
     * The four references are independent; setting one does not fill or check the others.
     */
    private SessionInfoBean sessionInfo;
    private UserInfoBean userInfo;
    private OwnerInfoBean ownerInfo;
    /**
     * The list is stored and returned by reference, not copied, so changes a caller makes to the
     * returned list show in this model. It is null, not empty, until set.
     */
    private List<ChainStoresBean> chainStores;

    public SessionInfoBean getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfoBean sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public OwnerInfoBean getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(OwnerInfoBean ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public List<ChainStoresBean> getChainStores() {
        return chainStores;
    }

    /**
     * Replaces the whole reference. Passing null leaves the model with no list, and getChainStores
     * then returns null, so callers must guard before iterating.
     */
    public void setChainStores(List<ChainStoresBean> chainStores) {
        this.chainStores = chainStores;
    }

    /**
     * Static, so it can be created and filled on its own without an enclosing LoginModel. It holds
     * the session String and the numeric ids of the login.
     */
    public static class SessionInfoBean {

        private String consoleSubType;
        private String consoleType;
        /**
         * Null until set; setSession stores any value, empty included.
         */
        private String session;
        /**
         * This userId is a separate field from UserInfoBean.userId and OwnerInfoBean.userId, and
         * nothing here keeps the three equal.
         */
        private int userId;
        /**
         * Int defaulting to 0, so an unset id reads as 0.
         */
        private int userLoginId;

        public int getUserLoginId() {
            return userLoginId;
        }

        public void setUserLoginId(int userLoginId) {
            this.userLoginId = userLoginId;
        }

        public String getSession() {
            return session;
        }

        public void setSession(String session) {
            this.session = session;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getConsoleType() {
            return consoleType;
        }

        public void setConsoleType(String consoleType) {
            this.consoleType = consoleType;
        }

        public String getConsoleSubType() {
            return consoleSubType;
        }

        public void setConsoleSubType(String consoleSubType) {
            this.consoleSubType = consoleSubType;
        }
    }

    /**
     * Static profile bean that shares many field names with OwnerInfoBean. The two have no common
     * base type, so a field added to one must be added to the other by hand where both need it.
     */
    public static class UserInfoBean {

        private String addr;
        /**
         * Stored as a long, as are createTime, lastLoginTime and payFailTime in this class. All
         * default to 0 until set.
         */
        private long birthday;
        private long createTime;
        private double gprsX;
        private double gprsY;
        private String idCard;
        private String imKey;
        private String imPasswd;
        private int integral;
        /**
         * Text flag, not a boolean; it reads null until set, so comparisons should tolerate null.
         */
        private String isTestAccount;
        private String lastLoginIp;
        private long lastLoginTime;
        private String nickName;
        /**
         * payFailCount and payFailTime are set independently. Nothing here increments the count or
         * updates the time when the other changes.
         */
        private int payFailCount;
        private long payFailTime;
        private String payPasswd;
        private String phone;
        private String realName;
        /**
         * Int with a default of 0, so an unset value cannot be told apart from an explicit 0.
         */
        private int sex;
        private String status;
        private int userId;
        private String userLogo;

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getPayPasswd() {
            return payPasswd;
        }

        public void setPayPasswd(String payPasswd) {
            this.payPasswd = payPasswd;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public double getGprsX() {
            return gprsX;
        }

        public void setGprsX(double gprsX) {
            this.gprsX = gprsX;
        }

        public double getGprsY() {
            return gprsY;
        }

        public void setGprsY(double gprsY) {
            this.gprsY = gprsY;
        }

        public String getLastLoginIp() {
            return lastLoginIp;
        }

        public void setLastLoginIp(String lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public String getIsTestAccount() {
            return isTestAccount;
        }

        public void setIsTestAccount(String isTestAccount) {
            this.isTestAccount = isTestAccount;
        }

        public String getImPasswd() {
            return imPasswd;
        }

        public void setImPasswd(String imPasswd) {
            this.imPasswd = imPasswd;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public long getPayFailTime() {
            return payFailTime;
        }

        public void setPayFailTime(long payFailTime) {
            this.payFailTime = payFailTime;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getImKey() {
            return imKey;
        }

        public void setImKey(String imKey) {
            this.imKey = imKey;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPayFailCount() {
            return payFailCount;
        }

        public void setPayFailCount(int payFailCount) {
            this.payFailCount = payFailCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Static bean combining the personal fields also found in UserInfoBean with store-related
     * fields (storeId, bindStoreId, storeName, storeBalance) and membership fields
     * (storeMembersId, membersType).
     */
    public static class OwnerInfoBean {

        private String addr;
        /**
         * bindStoreId and storeId are separate ints, both 0 by default, and nothing here keeps
         * them in step.
         */
        private int bindStoreId;
        private long createTime;
        private String driverLisence;
        private double gprsX;
        private double gprsY;
        private String idCard;
        private int integral;
        private String isTestAccount;
        private int level;
        private String nickName;
        private int payFailCount;
        /**
         * Held as an int here but as a long in UserInfoBean. Moving a value across needs a cast
         * that keeps only the low 32 bits; for example, (int) 4294967296L gives 0.
         */
        private int payFailTime;
        private String phone;
        private String realName;
        private int sex;
        private String status;
        private int userId;
        private String userLogo;
        private int storeId;
        /**
         * Double defaulting to 0.0; setStoreBalance accepts any double, negative values included.
         */
        private double storeBalance;
        private String storeName;
        private long birthday;
        private String payPasswd;
        /**
         * Long defaulting to 0, like the other time fields of this class except payFailTime.
         */
        private long inStoreTime;

        private String lastLoginIp;
        private long lastLoginTime;
        /**
         * storeMembersId is an int that reads 0 when unset, and membersType is free text that
         * reads null when unset; they are set independently.
         */
        private int storeMembersId;
        private String membersType;

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getPayPasswd() {
            return payPasswd;
        }

        public void setPayPasswd(String payPasswd) {
            this.payPasswd = payPasswd;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public long getInStoreTime() {
            return inStoreTime;
        }

        public void setInStoreTime(long inStoreTime) {
            this.inStoreTime = inStoreTime;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public double getGprsX() {
            return gprsX;
        }

        public void setGprsX(double gprsX) {
            this.gprsX = gprsX;
        }

        public double getGprsY() {
            return gprsY;
        }

        public void setGprsY(double gprsY) {
            this.gprsY = gprsY;
        }

        public String getLastLoginIp() {
            return lastLoginIp;
        }

        public void setLastLoginIp(String lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public String getIsTestAccount() {
            return isTestAccount;
        }

        public void setIsTestAccount(String isTestAccount) {
            this.isTestAccount = isTestAccount;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getDriverLisence() {
            return driverLisence;
        }

        public void setDriverLisence(String driverLisence) {
            this.driverLisence = driverLisence;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getPayFailTime() {
            return payFailTime;
        }

        /**
         * Takes an int, so a caller with a long time value must narrow it first, as shown at the
         * payFailTime field.
         */
        public void setPayFailTime(int payFailTime) {
            this.payFailTime = payFailTime;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public double getStoreBalance() {
            return storeBalance;
        }

        public void setStoreBalance(double storeBalance) {
            this.storeBalance = storeBalance;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getBindStoreId() {
            return bindStoreId;
        }

        public void setBindStoreId(int bindStoreId) {
            this.bindStoreId = bindStoreId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPayFailCount() {
            return payFailCount;
        }

        public void setPayFailCount(int payFailCount) {
            this.payFailCount = payFailCount;
        }

        public int getStoreMembersId() {
            return storeMembersId;
        }

        public void setStoreMembersId(int storeMembersId) {
            this.storeMembersId = storeMembersId;
        }

        public String getMembersType() {
            return membersType;
        }

        public void setMembersType(String membersType) {
            this.membersType = membersType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Has the same fields as InstallStoreBean except isTest and servicePrice, and is not
     * Serializable. The two classes share no type, so converting between them means copying field
     * by field.
     */
    public static class ChainStoresBean {
        /**
         * Free-text status like the other status fields here; any String is accepted.
         */
        private String carWashStatus;

        private String auditNote;
        private String auditStatus;
        private long auditTime;
        private int auditUserId;
        private double balance;
        private long createTime;
        private String delFlag;

        private double gprsX;
        private double gprsY;

        /**
         * Held as text, so leading zeros or non-digit characters in the value are kept as given.
         */
        private String serviceNumber;

        /**
         * Start and stop times are Strings, while auditTime and createTime are longs, so ordering
         * or comparing them needs parsing first.
         */
        private String serviceStartTime;
        private String serviceStatus;
        private String serviceStopTime;
        private String share;
        private int smsCount;
        private String smsSuffix;
        /**
         * storeId and superStoreId are separate ints, each 0 when unset, and nothing here relates
         * one to the other.
         */
        private int storeId;
        private String storeLocation;
        private String storeName;
        private String storeStatus;
        private String stroeLogo;
        private int userId;
        private String userAgreement;
        private int superStoreId;
        private String description;
        private String wifiName;
        private String wifiPass;


        public int getSuperStoreId() {
            return superStoreId;
        }

        public void setSuperStoreId(int superStoreId) {
            this.superStoreId = superStoreId;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(String serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

        public String getSmsSuffix() {
            return smsSuffix;
        }

        public void setSmsSuffix(String smsSuffix) {
            this.smsSuffix = smsSuffix;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public double getGprsX() {
            return gprsX;
        }

        public void setGprsX(double gprsX) {
            this.gprsX = gprsX;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public double getGprsY() {
            return gprsY;
        }

        public void setGprsY(double gprsY) {
            this.gprsY = gprsY;
        }

        public String getWifiPass() {
            return wifiPass;
        }

        public void setWifiPass(String wifiPass) {
            this.wifiPass = wifiPass;
        }

        public String getStoreLocation() {
            return storeLocation;
        }

        public void setStoreLocation(String storeLocation) {
            this.storeLocation = storeLocation;
        }

        public String getServiceStopTime() {
            return serviceStopTime;
        }

        public void setServiceStopTime(String serviceStopTime) {
            this.serviceStopTime = serviceStopTime;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getAuditNote() {
            return auditNote;
        }

        public void setAuditNote(String auditNote) {
            this.auditNote = auditNote;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public int getSmsCount() {
            return smsCount;
        }

        /**
         * Stores any int, negative included.
         */
        public void setSmsCount(int smsCount) {
            this.smsCount = smsCount;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAuditUserId() {
            return auditUserId;
        }

        public void setAuditUserId(int auditUserId) {
            this.auditUserId = auditUserId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public String getStroeLogo() {
            return stroeLogo;
        }

        public void setStroeLogo(String stroeLogo) {
            this.stroeLogo = stroeLogo;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCarWashStatus() {
            return carWashStatus;
        }

        public void setCarWashStatus(String carWashStatus) {
            this.carWashStatus = carWashStatus;
        }
    }


}
