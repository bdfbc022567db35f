/*
 * Carries one page of a coupon listing: paging counters plus a list of ListBean entries, each
 * describing one coupon group with its amounts, limits, validity and display times, and string
 * flags. Both classes are Serializable beans whose setters store values as given and whose getters
 * return them unchanged. Nothing cross-checks the paging fields against each other or against the
 * list size. A consumer reading pageNumber, totalPage or lastPage therefore relies entirely on
 * whoever filled them in.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class GetCouponsCenterModel implements Serializable {
    /**
     * totalRow, pageNumber, totalPage and pageSize are independent ints. For example, totalRow 45
     * with pageSize 20 does not make totalPage 3 here; it stays whatever setTotalPage last
     * received, or 0 if it was never set.
     */
    private int totalRow;
    private int pageNumber;
    /**
     * Booleans default to false, so a model that was never filled in reports neither a first nor a
     * last page.
     */
    private boolean firstPage;
    private boolean lastPage;
    private int totalPage;
    private int pageSize;
    /**
     * Starts null rather than empty. getList hands back this same reference, so a caller that adds
     * to or removes from the returned list changes this model.
     */
    private List<ListBean> list;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, it needs no enclosing GetCouponsCenterModel instance and can be created and
     * serialized on its own. It must be Serializable because serializing the outer object also
     * serializes every element of its list.
     */
    public static class ListBean implements Serializable {


        private String couponsGroupLogo;
        /**
         * minimum, denomination and disCount are doubles that default to 0.0; nothing here decides
         * whether denomination or disCount applies to a coupon.
         */
        private double minimum;
        /**
         * startTime and endTime are kept apart from startShowTime and endShowTime, so the window
         * in which a coupon is shown can differ from the span held in startTime and endTime. All
         * four are longs that default to 0.
         */
        private long startTime;
        private String couponsType;
        /**
         * validityType, fixTimeType and fixTimeValue are plain ints with no range enforced here;
         * their meaning comes from whatever fills them in.
         */
        private int validityType;
        private double denomination;
        private double disCount;
        private int storeId;
        private String couponsGroupName;
        private int couponsGroupId;
        /**
         * An int per-user limit that defaults to 0 when unset; nothing here compares it with
         * totalCount or remainingCount.
         */
        private int singleUsrMaxCount;
        private int fixTimeValue;
        private String belongsType;
        /**
         * Held as a String while storeId and couponsGroupId are ints, so a caller treating it as a
         * number must parse it.
         */
        private String belongsTypeId;
        /**
         * Although it reads as a yes/no state, it is a String: callers compare text rather than
         * test a boolean, and it is null when never set.
         */
        private String canReceive;  //: 是否验证过期,可不可以领取
        private long endShowTime;   //: 活动展示结束时间
        private long startShowTime; //: 活动展示开始时间
        private long createTime;
        /**
         * No check ties it to totalCount, so setRemainingCount accepts a value larger than
         * totalCount or below zero.
         */
        private int remainingCount;  //: 剩余领取量
        private String description; //: 描述
        private long endTime;    //活动结束时间
        private int totalCount;     //; 总数量
        private String useForGoods; //: 用于商品
        private String status;   //: 优惠券状态
        private String useForService;//: 用于服务
        /**
         * An int id kept beside the String useForService. The two are set separately, and nothing
         * keeps them consistent.
         */
        private int storeServiceId; //: 服务id
        private String isBindPush;   //: 是否绑定消息推送
        private String isBindGiving;  //: 是否满足赠送
        private int fixTimeType;  //: 固定的时间类型
        private String needBind;
        private String useType;   //: 使用类型
        private String useGoodsType;  //: 商品分类类别

        /**
         * The nested accessors follow no field order, but each pair touches only its own field.
         */
        public String getUseGoodsType() {
            return useGoodsType;
        }

        public void setUseGoodsType(String useGoodsType) {
            this.useGoodsType = useGoodsType;
        }

        public String getNeedBind() {
            return needBind;
        }

        public void setNeedBind(String needBind) {
            this.needBind = needBind;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getIsBindGiving() {
            return isBindGiving;
        }

        public void setIsBindGiving(String isBindGiving) {
            this.isBindGiving = isBindGiving;
        }

        public int getFixTimeType() {
            return fixTimeType;
        }

        public void setFixTimeType(int fixTimeType) {
            this.fixTimeType = fixTimeType;
        }

        public long getEndShowTime() {
            return endShowTime;
        }

        public void setEndShowTime(long endShowTime) {
            this.endShowTime = endShowTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public long getStartShowTime() {
            return startShowTime;
        }

        public void setStartShowTime(long startShowTime) {
            this.startShowTime = startShowTime;
        }

        public int getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
        }

        public String getCouponsGroupName() {
            return couponsGroupName;
        }

        public void setCouponsGroupName(String couponsGroupName) {
            this.couponsGroupName = couponsGroupName;
        }

        public int getFixTimeValue() {
            return fixTimeValue;
        }

        public void setFixTimeValue(int fixTimeValue) {
            this.fixTimeValue = fixTimeValue;
        }

        public String getBelongsType() {
            return belongsType;
        }

        public void setBelongsType(String belongsType) {
            this.belongsType = belongsType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getCouponsGroupId() {
            return couponsGroupId;
        }

        public void setCouponsGroupId(int couponsGroupId) {
            this.couponsGroupId = couponsGroupId;
        }

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public int getSingleUsrMaxCount() {
            return singleUsrMaxCount;
        }

        public void setSingleUsrMaxCount(int singleUsrMaxCount) {
            this.singleUsrMaxCount = singleUsrMaxCount;
        }

        public String getCanReceive() {
            return canReceive;
        }

        public void setCanReceive(String canReceive) {
            this.canReceive = canReceive;
        }

        public double getDisCount() {
            return disCount;
        }

        public void setDisCount(double disCount) {
            this.disCount = disCount;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getCouponsGroupLogo() {
            return couponsGroupLogo;
        }

        public void setCouponsGroupLogo(String couponsGroupLogo) {
            this.couponsGroupLogo = couponsGroupLogo;
        }

        public int getValidityType() {
            return validityType;
        }

        public void setValidityType(int validityType) {
            this.validityType = validityType;
        }

        public String getIsBindPush() {
            return isBindPush;
        }

        public void setIsBindPush(String isBindPush) {
            this.isBindPush = isBindPush;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public void setStoreServiceId(int storeServiceId) {
            this.storeServiceId = storeServiceId;
        }

        public String getUseForGoods() {
            return useForGoods;
        }

        public void setUseForGoods(String useForGoods) {
            this.useForGoods = useForGoods;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns 0.0 when never set, which a caller cannot tell apart from an explicit zero
         * minimum.
         */
        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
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
         * A String status that is null until set; no set of allowed values is enforced.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
