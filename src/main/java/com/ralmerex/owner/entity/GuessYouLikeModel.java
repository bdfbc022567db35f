/*
 * Holds one page of recommended goods. The paging counters and flags sit on the outer object, and
 * the goods sit in a list of nested ListBean records. Every member is a plain field with a getter
 * and a setter, so whoever fills the object does so through the setters and readers get values
 * back through the getters. Nothing is derived, checked or kept in step between fields. Unset
 * numbers read as 0, unset flags as false, and unset text, lists and Object values as null.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * The paging fields are independent of each other: setting pageNumber changes nothing in
 * firstPage, lastPage or totalPage. They agree only if whoever fills the object sets them to
 * agree, for example pageNumber 1 of totalPage 3 with firstPage true and lastPage false.
 */
public class GuessYouLikeModel {

    private int totalRow;
    private int pageNumber;
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Not computed from totalRow and pageSize. If 45 rows at a pageSize of 10 should give 5 pages,
     * that 5 has to be supplied through setTotalPage, because no code here does the division.
     */
    private int totalPage;
    private int pageSize;
    /**
     * Null until setList is called, so a reader should check for null before iterating.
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

    /**
     * Hands back the stored list itself rather than a copy, so a caller that adds or removes items
     * through it changes this object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so records can be created on their own without a GuessYouLikeModel
     * instance and then placed into a list for setList. Each record is one goods item, and the
     * trailing comments on its fields give what each value stands for.
     */
    public static class ListBean {

        private String belongsType;          //归属类型
        private String belongsTypeId;        //归属类型Id

        /**
         * The time values createTime, onTime, offTime and modifyTime are raw long numbers. No unit
         * or time zone is applied or converted here, and one that was never set reads as 0.
         */
        private long createTime;              //创建时间

        /**
         * Flag-like values such as needService, status and delFlag are kept as free text rather
         * than booleans. The set of codes they can hold is whatever the filler supplies.
         */
        private String needService;         //是否需要服务
        private String chName;              //商品中文名称

        /**
         * remainingCount and totalCount are set separately, with no check linking them, so their
         * values relate only as supplied.
         */
        private int remainingCount;         //剩余数

        private int fromGoodsId;            //来源商品编号

        private String status;              //状态

        private int totalCount;             //总数量

        private int goodsId;                //商品编号

        /**
         * costPrice, servicePrice and price are double values, stored exactly as given with no
         * rounding or currency scale applied.
         */
        private double costPrice;           //成本价

        private int sort;                   //排序值

        private String description;         //商品描述

        private int storeId;                //商铺编号
        private int recommendValue;         //推荐值

        private String goodsLogo;           //logo

        private int purchaseOrderId;        //采购单编号
        private int carAccId;               //车险编号

        private int unitId;                 //商品单位编号
        private int goodsBrandId;           //品牌编号

        private String goodsCode;           //商品编码
        private String goodsName;           //商品名称
        /**
         * Typed as Object, so it can hold whatever value a mapper produces, including null or a
         * nested structure. Readers need an instanceof check or a toString call before treating it
         * as a name.
         */
        private Object supplierName;        //供应商名称

        private int logisticsTemplateId;    //物流模板编号
        private long offTime;                 //下架时间
        private long onTime;                  //上架时间

        private String goodsDetails;        //商品详情
        private double servicePrice;        //服务价格
        private String categoryName;        //种类名称
        private double price;               //现价

        private String delFlag;             //删除标志
        private int categoryId;             //种类编号

        private String goodsBriefCode;      //商品简码

        private String videoSrc;            //视频地址
        private long modifyTime;              //修改时间

        /**
         * Accessors below come in a different order from the field declarations. Each one pairs
         * only with the field of the same name, so their order carries no meaning.
         */
        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(int goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getGoodsBriefCode() {
            return goodsBriefCode;
        }

        public void setGoodsBriefCode(String goodsBriefCode) {
            this.goodsBriefCode = goodsBriefCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideoSrc() {
            return videoSrc;
        }

        public void setVideoSrc(String videoSrc) {
            this.videoSrc = videoSrc;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public String getNeedService() {
            return needService;
        }

        public void setNeedService(String needService) {
            this.needService = needService;
        }

        public int getCarAccId() {
            return carAccId;
        }

        public void setCarAccId(int carAccId) {
            this.carAccId = carAccId;
        }

        public long getOnTime() {
            return onTime;
        }

        public void setOnTime(long onTime) {
            this.onTime = onTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getRecommendValue() {
            return recommendValue;
        }

        public void setRecommendValue(int recommendValue) {
            this.recommendValue = recommendValue;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getBelongsType() {
            return belongsType;
        }

        public void setBelongsType(String belongsType) {
            this.belongsType = belongsType;
        }

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        /**
         * Returns the stored value unchanged. A cast to String throws ClassCastException if a
         * value of another type was stored.
         */
        public Object getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(Object supplierName) {
            this.supplierName = supplierName;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public int getFromGoodsId() {
            return fromGoodsId;
        }

        public void setFromGoodsId(int fromGoodsId) {
            this.fromGoodsId = fromGoodsId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public int getPurchaseOrderId() {
            return purchaseOrderId;
        }

        public void setPurchaseOrderId(int purchaseOrderId) {
            this.purchaseOrderId = purchaseOrderId;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public long getOffTime() {
            return offTime;
        }

        public void setOffTime(long offTime) {
            this.offTime = offTime;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public void setGoodsLogo(String goodsLogo) {
            this.goodsLogo = goodsLogo;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getLogisticsTemplateId() {
            return logisticsTemplateId;
        }

        public void setLogisticsTemplateId(int logisticsTemplateId) {
            this.logisticsTemplateId = logisticsTemplateId;
        }
    }
}
