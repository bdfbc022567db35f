/*
 * Holds one store member record with its balance: ids linking store, owner, creator, follower and
 * source store, String flags, long time values, a double balance and discount, and an int level
 * and integral. Each field has a getter and setter that store and return the value unchanged, so
 * no field depends on another and nothing is recomputed. Ints and longs start at 0, doubles at 0.0
 * and Strings at null.
 */
package com.ralmerex.owner.entity;

public class StoreBalanceModel {

    private int storeMembersId;
    private String note;
    private String lastFollowMsgRemindFlag;//最后一次跟进提醒标志
    /**
     * This and the other long time fields (lastFollowMsgRemindTime, createTime, lastFollowTime,
     * lastToShopTime, joinTime) are stored as given with no unit or ordering check, so 0 means
     * either unset or an actual zero.
     */
    private long nextVistTime;//下次拜访时间
    /**
     * A double, so sums of amounts can pick up binary rounding, for example 0.1 + 0.2 yields
     * 0.30000000000000004; compare with rounding rather than exact equality.
     */
    private double storeBalance;
    private int storeId;
    /**
     * delFlagSys and delFlagSto are two independent String flags; nothing here combines them, so
     * each must be read on its own.
     */
    private String delFlagSys;//系统删除标志
    private int followStoreEmpId;//跟进人
    private String memberNumber;
    /**
     * An int with no range check; 0 on a new instance.
     */
    private int level;
    private String addType;
    private String membersType;//类型
    private String contact;
    /**
     * Takes any double; no range is enforced, so the class accepts 0.9 and 90 alike and the scale
     * rests with the caller.
     */
    private double discount;
    private int ownerId;
    private String lastFollowMsg;
    private String delFlagSto;
    private String storeName;
    /**
     * An int with no overflow guard; a caller adding to it past Integer.MAX_VALUE (2147483647)
     * wraps to a negative number.
     */
    private int integral;
    private long lastFollowMsgRemindTime;//最后一次跟进提醒时间
    /**
     * isLocked and isMember are Strings, so their getters keep the get prefix, giving getIsLocked
     * and getIsMember, and they must be compared as text.
     */
    private String isLocked;//自动锁定标志
    private long createTime;
    private String noteName;
    private int createUserId;
    private long lastFollowTime;//最后跟进时间
    private String isMember;//是否是会员
    private long lastToShopTime;
    private long joinTime;//入驻门店时间
    /**
     * fromStoreId and storeId are separate ints; nothing links or checks them against each other.
     */
    private int fromStoreId;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getDelFlagSys() {
        return delFlagSys;
    }

    public void setDelFlagSys(String delFlagSys) {
        this.delFlagSys = delFlagSys;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public long getNextVistTime() {
        return nextVistTime;
    }

    public void setNextVistTime(long nextVistTime) {
        this.nextVistTime = nextVistTime;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public int getFromStoreId() {
        return fromStoreId;
    }

    public void setFromStoreId(int fromStoreId) {
        this.fromStoreId = fromStoreId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLastFollowMsgRemindFlag() {
        return lastFollowMsgRemindFlag;
    }

    public void setLastFollowMsgRemindFlag(String lastFollowMsgRemindFlag) {
        this.lastFollowMsgRemindFlag = lastFollowMsgRemindFlag;
    }

    public long getLastToShopTime() {
        return lastToShopTime;
    }

    public void setLastToShopTime(long lastToShopTime) {
        this.lastToShopTime = lastToShopTime;
    }

    public String getDelFlagSto() {
        return delFlagSto;
    }

    public void setDelFlagSto(String delFlagSto) {
        this.delFlagSto = delFlagSto;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getLastFollowMsg() {
        return lastFollowMsg;
    }

    public void setLastFollowMsg(String lastFollowMsg) {
        this.lastFollowMsg = lastFollowMsg;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the stored balance as set; no deductions or additions happen in this class.
     */
    public double getStoreBalance() {
        return storeBalance;
    }

    public void setStoreBalance(double storeBalance) {
        this.storeBalance = storeBalance;
    }

    public long getLastFollowTime() {
        return lastFollowTime;
    }

    public void setLastFollowTime(long lastFollowTime) {
        this.lastFollowTime = lastFollowTime;
    }

    public int getFollowStoreEmpId() {
        return followStoreEmpId;
    }

    public void setFollowStoreEmpId(int followStoreEmpId) {
        this.followStoreEmpId = followStoreEmpId;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public long getLastFollowMsgRemindTime() {
        return lastFollowMsgRemindTime;
    }

    public void setLastFollowMsgRemindTime(long lastFollowMsgRemindTime) {
        this.lastFollowMsgRemindTime = lastFollowMsgRemindTime;
    }
}
