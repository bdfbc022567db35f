/*
 * Describes one goods category together with what hangs off it: recommended brands, activity zones
 * and a tree of child categories. The outer object keeps the category's own id, parent id, name
 * and logo. Its subs list holds SubsBean nodes, and each node can hold a subs list of its own, so
 * the hierarchy can nest to any depth. Every class here is a field-only holder with getters and
 * setters. Lists are stored and returned by reference, and no code ties parent and child ids
 * together.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class HotShopClassifyModel {


    /**
     * All three lists, brandRecommendList, activityZoneList and subs, start as null. They are
     * stored and returned by reference, never copied, so readers should guard against null before
     * iterating. Edits made through a returned list change this object.
     */
    private List<BrandRecommendListBean> brandRecommendList;
    private List<ActivityZoneListBean> activityZoneList;
    /**
     * Kept as given. Nothing here compares it with categoryId or with the ids inside subs, so a
     * mismatch passes through unchanged.
     */
    private int superCategoryId;    //父分类ID
    private String logo;            //分类图片地址
    private String categoryName;    //分类名称
    private int categoryId;         //分类ID
    /**
     * Each SubsBean can carry its own subs list, so visiting the whole tree needs recursion or an
     * explicit stack. The types alone also allow a node to be listed beneath itself, and an
     * unguarded walk over such data would not end.
     */
    private List<SubsBean> subs;    //子分类集合



    public List<BrandRecommendListBean> getBrandRecommendList() {
        return brandRecommendList;
    }

    public void setBrandRecommendList(List<BrandRecommendListBean> brandRecommendList) {
        this.brandRecommendList = brandRecommendList;
    }

    public List<ActivityZoneListBean> getActivityZoneList() {
        return activityZoneList;
    }

    public void setActivityZoneList(List<ActivityZoneListBean> activityZoneList) {
        this.activityZoneList = activityZoneList;
    }

    public int getSuperCategoryId() {
        return superCategoryId;
    }

    public void setSuperCategoryId(int superCategoryId) {
        this.superCategoryId = superCategoryId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<SubsBean> getSubs() {
        return subs;
    }

    public void setSubs(List<SubsBean> subs) {
        this.subs = subs;
    }

    /**
     * One activity zone record. It has a start and stop time, the showToHome, showToCategory and
     * showToFind groups with their titles and logos, link settings, sort order and recommend
     * value. All of these are separate fields with no logic connecting them, and it is static, so
     * instances are built without an outer object.
     */
    public static class ActivityZoneListBean {

        private String description;
        private String categoryName;
        private String description2;
        private String showToCategoryLogo;
        private String description1;
        private int goodsActivityId;
        private int superCategoryId;
        private String logo;
        private int recommendValue;
        private String belongsType;
        /**
         * startTime and stopTime are raw longs with no ordering check, so a stopTime earlier than
         * startTime is stored as is. Unset values read as 0.
         */
        private long startTime;
        private long stopTime;
        private String showToHomeTitle3;
        private String belongsTypeId;
        /**
         * showToHome, showToCategory, showToFind, recommendBrandFlag, joinType, linkType and
         * activityType are text codes, not booleans or enums. The values they may take are
         * whatever the filler supplies.
         */
        private String showToHome;
        private String showToHomeTitle1;
        private String showToHomeTitle2;
        private String showToCategory;
        private int sort;
        private int storeId;
        private String url;
        private String showToFindLogo;
        private String showToHomeLogo;
        /**
         * Unlike the int ids in this class, linkTypeId is text. It can hold values that are not
         * numbers, and it reads null rather than 0 when never set.
         */
        private String linkTypeId;
        private long createTime;
        private String showToFind;
        private String joinType;
        private String linkType;
        private String activityType;
        private int activityZoneId;
        private int categoryId;
        private String recommendBrandFlag;
        private long lastUpdateTime;
        private String status;
        private String title;

        private String delFlag;         //　删除标志
        private String note;            //　备注
        /**
         * An int, so a record whose creator was never set reads 0 rather than null.
         */
        private int createUserId;       //　创建人Id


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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }
        public String getDescription2() {
            return description2;
        }

        public void setDescription2(String description2) {
            this.description2 = description2;
        }

        public String getShowToCategoryLogo() {
            return showToCategoryLogo;
        }

        public void setShowToCategoryLogo(String showToCategoryLogo) {
            this.showToCategoryLogo = showToCategoryLogo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
        public String getDescription1() {
            return description1;
        }

        public void setDescription1(String description1) {
            this.description1 = description1;
        }

        public int getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(int goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

        public int getSuperCategoryId() {
            return superCategoryId;
        }

        public void setSuperCategoryId(int superCategoryId) {
            this.superCategoryId = superCategoryId;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getRecommendValue() {
            return recommendValue;
        }

        public void setRecommendValue(int recommendValue) {
            this.recommendValue = recommendValue;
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

        public long getStopTime() {
            return stopTime;
        }

        public void setStopTime(long stopTime) {
            this.stopTime = stopTime;
        }

        public String getShowToHomeTitle3() {
            return showToHomeTitle3;
        }

        public void setShowToHomeTitle3(String showToHomeTitle3) {
            this.showToHomeTitle3 = showToHomeTitle3;
        }

        public String getBelongsTypeId() {
            return belongsTypeId;
        }

        public void setBelongsTypeId(String belongsTypeId) {
            this.belongsTypeId = belongsTypeId;
        }

        public String getShowToHomeTitle1() {
            return showToHomeTitle1;
        }

        public void setShowToHomeTitle1(String showToHomeTitle1) {
            this.showToHomeTitle1 = showToHomeTitle1;
        }

        public String getShowToHome() {
            return showToHome;
        }

        public void setShowToHome(String showToHome) {
            this.showToHome = showToHome;
        }

        public String getShowToHomeTitle2() {
            return showToHomeTitle2;
        }

        public void setShowToHomeTitle2(String showToHomeTitle2) {
            this.showToHomeTitle2 = showToHomeTitle2;
        }

        public String getShowToCategory() {
            return showToCategory;
        }

        public void setShowToCategory(String showToCategory) {
            this.showToCategory = showToCategory;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShowToFindLogo() {
            return showToFindLogo;
        }

        public void setShowToFindLogo(String showToFindLogo) {
            this.showToFindLogo = showToFindLogo;
        }

        public String getShowToHomeLogo() {
            return showToHomeLogo;
        }

        public void setShowToHomeLogo(String showToHomeLogo) {
            this.showToHomeLogo = showToHomeLogo;
        }

        public String getLinkTypeId() {
            return linkTypeId;
        }

        public void setLinkTypeId(String linkTypeId) {
            this.linkTypeId = linkTypeId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getShowToFind() {
            return showToFind;
        }

        public void setShowToFind(String showToFind) {
            this.showToFind = showToFind;
        }

        public String getJoinType() {
            return joinType;
        }

        public void setJoinType(String joinType) {
            this.joinType = joinType;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public int getActivityZoneId() {
            return activityZoneId;
        }

        public void setActivityZoneId(int activityZoneId) {
            this.activityZoneId = activityZoneId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getRecommendBrandFlag() {
            return recommendBrandFlag;
        }

        public void setRecommendBrandFlag(String recommendBrandFlag) {
            this.recommendBrandFlag = recommendBrandFlag;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One brand entry in the recommended brands list. Per its field comment, isGroup marks an
     * entry that stands for a letter group rather than a brand, so one list can mix group entries
     * and brand entries that differ only by this flag. It is static and can be built without an
     * outer instance.
     */
    public static class BrandRecommendListBean {

        /**
         * Same "is" prefix pattern as in SubsBean: the accessors isGroup and setGroup expose a
         * bean property named group, while field-based mappers see isGroup. It defaults to false
         * when never set.
         */
        private boolean isGroup;     //是否是按字母分组项
        private String logo;            //品牌logo
        /**
         * The recommendation entry's id and the brand's id are kept as two separate ints. Each
         * defaults to 0, and neither is derived from the other.
         */
        private int categoryBrandRecommendId;   //推荐品牌ID
        private int goodsBrandId;               //品牌Id
        /**
         * enName and chName are both plain text that may be null, so a display has to handle
         * either one being absent.
         */
        private String enName;                  //品牌英文名
        private String chName;                  //品牌中文名

        public boolean isGroup() {
            return isGroup;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public int getCategoryBrandRecommendId() {
            return categoryBrandRecommendId;
        }

        public void setCategoryBrandRecommendId(int categoryBrandRecommendId) {
            this.categoryBrandRecommendId = categoryBrandRecommendId;
        }

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(int goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }
    }

    /**
     * One node in the category tree. It has the same category fields as the outer model plus
     * isGroup, and its own subs list of the same type is what lets the tree nest.
     */
    public static class SubsBean {
        private boolean isGroup;    //是否是按字母分组项
        private int superCategoryId;
        private String logo;
        private String categoryName;
        private int categoryId;
        /**
         * A leaf node may have either a null subs list or an empty one, depending on what was set.
         * Code that walks the tree has to handle both cases.
         */
        private List<SubsBean> subs;


        /**
         * Returns false unless setGroup(true) was called. The accessor pair gives a bean property
         * named group even though the field is named isGroup.
         */
        public boolean isGroup() {
            return isGroup;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public int getSuperCategoryId() {
            return superCategoryId;
        }

        public void setSuperCategoryId(int superCategoryId) {
            this.superCategoryId = superCategoryId;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Returns the same list object that was passed to setSubs, or null if setSubs was never
         * called.
         */
        public List<SubsBean> getSubs() {
            return subs;
        }

        /**
         * Stores the caller's list reference itself, so the caller and this node share the same
         * list afterwards.
         */
        public void setSubs(List<SubsBean> subs) {
            this.subs = subs;
        }
    }
}
