/*
 * Holds one coupon group's settings and issuance figures as a mutable bean. Every value except
 * createTime is a String, including counts and amounts, so callers parse numbers and compare codes
 * themselves. Each getter returns its field and each setter overwrites it, with no checks,
 * defaults or links between fields. The allowed codes for type, validity and status are noted
 * beside the fields, but nothing here enforces them.
 */
package com.ralmerex.owner.entity;

public class GrowthValueCouponList {
    
    /**
     * Counts such as totalCount, remainingCount and singleUsrMaxCount are Strings. Parse them
     * before doing arithmetic and guard against null, since Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String totalCount;     //  卡券发放总数
    private String storeId;     //     店铺id
    /**
     * denomination and disCount are independent Strings; nothing here clears one based on
     * couponsType.
     */
    private String denomination;     //     卡券面额
    /**
     * useForGoods and useGoodsType hold overlapping code sets, the latter adding EXCEPT, and no
     * method keeps them in agreement.
     */
    private String useForGoods;     //     适用商品[ALL=全部,FIXED＝指定]
    private String useForService;   //     适用安装服务 是   USE=使用 , UNUSE=不使用
    /**
     * validityType, fixTimeType and fixTimeValue are stored without cross-checks, so a TIME
     * validity can still carry a fixTimeType value.
     */
    private String validityType;    //     有效时间类型[CEN＝固定日期,TIME=固定时长]
    private String fixTimeType;     //     固定日期[DATETIME=精确到天, HOUR=精确到小时]
    private String fixTimeValue;    //     固定日期单位
    private String description;    //     卡券说明
    /**
     * The minimum spend is stored as text, so compare it only after parsing: as strings, "100"
     * sorts before "20".
     */
    private String minimum;         //    消费最小额度
    private String couponsGroupName;//       卡券名称
    private String couponsGroupId;  //       卡券组id
    /**
     * Show and validity times are Strings with no enforced format, while createTime is a long.
     * Ordering them as text is correct only when every value shares one fixed-width format.
     */
    private String startShowTime;   //     开始展示时间
    private String endShowTime;     //      结束展示时间
    private String couponsType;     //      卡券类型[FULL_REDUCTION=满减券 DISCOUNT_COUPON=折扣券]
    private String disCount;        //    折扣率
    /**
     * Compare code strings such as CAN_RECEIVE with equals, not ==; a null field means no code was
     * set.
     */
    private String canReceive;      //     卡券是否能领取[CAN_RECEIVE=可以领取，UNABLE_TO_RECEIVE=不可领取
    private long createTime;      //  创建时间
    /**
     * These yes/no markers are Strings rather than booleans, so each caller decides which spelling
     * counts as true.
     */
    private String isLoginGiving;   //      是否支持登录赠送 是
    private String useForCustom;    //    是否使用于客户[YES=是;NO=否]
    private String isBindPush;      //    是否绑卡推送
    private String isBindGiving;    //    是否注册赠送
    private String couponsGroupLogo;//        卡券组logo
    private String singleUsrMaxCount;//     每人最大数量
    private String needBind;        //   是否需要绑定
    /**
     * status is not derived from startTime, endTime or the current time; it changes only through
     * setStatus.
     */
    private String status;          //   状态[NEW=已添加, PROCESS=进行中;  ALL=已结束]
    /**
     * Not tied to totalCount; nothing here decrements it or keeps it at or below the total.
     */
    private String remainingCount;  //   卡券发放剩余数量
    private String startTime;       //    卡卷开始时间
    private String endTime;         //    卡券结束时间
    private String belongsType;     //       物主类型
    private String belongsTypeId;   //       物主id
    private String note;
    private String useGoodsType; // 卡券适用商品类型[ALL:全部;FIXED:指定;EXCEPT:除此商品]

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIsBindGiving() {
        return isBindGiving;
    }

    public void setIsBindGiving(String isBindGiving) {
        this.isBindGiving = isBindGiving;
    }

    public String getFixTimeType() {
        return fixTimeType;
    }

    public void setFixTimeType(String fixTimeType) {
        this.fixTimeType = fixTimeType;
    }

    public String getEndShowTime() {
        return endShowTime;
    }

    public void setEndShowTime(String endShowTime) {
        this.endShowTime = endShowTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getIsLoginGiving() {
        return isLoginGiving;
    }

    public void setIsLoginGiving(String isLoginGiving) {
        this.isLoginGiving = isLoginGiving;
    }

    public String getStartShowTime() {
        return startShowTime;
    }

    public void setStartShowTime(String startShowTime) {
        this.startShowTime = startShowTime;
    }

    public String getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(String remainingCount) {
        this.remainingCount = remainingCount;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getUseGoodsType() {
        return useGoodsType;
    }

    public void setUseGoodsType(String useGoodsType) {
        this.useGoodsType = useGoodsType;
    }

    public String getCouponsGroupName() {
        return couponsGroupName;
    }

    public void setCouponsGroupName(String couponsGroupName) {
        this.couponsGroupName = couponsGroupName;
    }

    public String getUseForCustom() {
        return useForCustom;
    }

    public void setUseForCustom(String useForCustom) {
        this.useForCustom = useForCustom;
    }

    public String getFixTimeValue() {
        return fixTimeValue;
    }

    public void setFixTimeValue(String fixTimeValue) {
        this.fixTimeValue = fixTimeValue;
    }

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCouponsGroupId() {
        return couponsGroupId;
    }

    public void setCouponsGroupId(String couponsGroupId) {
        this.couponsGroupId = couponsGroupId;
    }

    public String getBelongsTypeId() {
        return belongsTypeId;
    }

    public void setBelongsTypeId(String belongsTypeId) {
        this.belongsTypeId = belongsTypeId;
    }

    public String getSingleUsrMaxCount() {
        return singleUsrMaxCount;
    }

    public void setSingleUsrMaxCount(String singleUsrMaxCount) {
        this.singleUsrMaxCount = singleUsrMaxCount;
    }

    public String getCanReceive() {
        return canReceive;
    }

    public void setCanReceive(String canReceive) {
        this.canReceive = canReceive;
    }

    public String getNeedBind() {
        return needBind;
    }

    public void setNeedBind(String needBind) {
        this.needBind = needBind;
    }

    public String getDisCount() {
        return disCount;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCouponsGroupLogo() {
        return couponsGroupLogo;
    }

    public void setCouponsGroupLogo(String couponsGroupLogo) {
        this.couponsGroupLogo = couponsGroupLogo;
    }

    public String getValidityType() {
        return validityType;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    public String getIsBindPush() {
        return isBindPush;
    }

    public void setIsBindPush(String isBindPush) {
        this.isBindPush = isBindPush;
    }

    /**
     * The only non-String field; it reads 0 when never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStoreServiceId() {
        return storeServiceId;
    }

    public void setStoreServiceId(String storeServiceId) {
        this.storeServiceId = storeServiceId;
    }

    /**
     * Declared after its accessors, which Java allows since field order does not matter to
     * methods. Like the other Strings, it is null until set.
     */
    private String storeServiceId;  //    适用于服务类型id

    public String getUseForGoods() {
        return useForGoods;
    }

    public void setUseForGoods(String useForGoods) {
        this.useForGoods = useForGoods;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getUseForService() {
        return useForService;
    }

    public void setUseForService(String useForService) {
        this.useForService = useForService;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    /**
     * Returns the stored code as given; values other than NEW, PROCESS and ALL pass through
     * unchecked.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
