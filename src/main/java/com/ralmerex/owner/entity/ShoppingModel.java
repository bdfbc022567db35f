package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class ShoppingModel {
    private List<BannersBean> banners;
    private HeadlinesBean headlines;
    private GoodsActivityBean goodsActivity;
    private List<ActivityZoneListBean> activityZoneList;
    private List<HotMallListBean> hotMallList;
    private List<ModelsListBean> modelsList;
    private List<GoodsBrandRecommendListBean> goodsBrandRecommendList;
    private List<StrategyListBean> strategyList;
    private List<SpecialListBean> specialList;
    private List<CarInfo> ownerCarList;
    private String sendNewPackageFlag;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public HeadlinesBean getHeadlines() {
        return headlines;
    }

    public void setHeadlines(HeadlinesBean headlines) {
        this.headlines = headlines;
    }

    public GoodsActivityBean getGoodsActivity() {
        return goodsActivity;
    }

    public void setGoodsActivity(GoodsActivityBean goodsActivity) {
        this.goodsActivity = goodsActivity;
    }

    public List<ActivityZoneListBean> getActivityZoneList() {
        return activityZoneList;
    }

    public void setActivityZoneList(List<ActivityZoneListBean> activityZoneList) {
        this.activityZoneList = activityZoneList;
    }

    public List<HotMallListBean> getHotMallList() {
        return hotMallList;
    }

    public void setHotMallList(List<HotMallListBean> hotMallList) {
        this.hotMallList = hotMallList;
    }

    public List<ModelsListBean> getModelsList() {
        return modelsList;
    }

    public void setModelsList(List<ModelsListBean> modelsList) {
        this.modelsList = modelsList;
    }

    public List<GoodsBrandRecommendListBean> getGoodsBrandRecommendList() {
        return goodsBrandRecommendList;
    }

    public void setGoodsBrandRecommendList(List<GoodsBrandRecommendListBean> goodsBrandRecommendList) {
        this.goodsBrandRecommendList = goodsBrandRecommendList;
    }

    public List<StrategyListBean> getStrategyList() {
        return strategyList;
    }

    public void setStrategyList(List<StrategyListBean> strategyList) {
        this.strategyList = strategyList;
    }

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialListBean> specialList) {
        this.specialList = specialList;
    }

    public List<CarInfo> getOwnerCarList() {
        return ownerCarList;
    }

    public void setOwnerCarList(List<CarInfo> ownerCarList) {
        this.ownerCarList = ownerCarList;
    }

    public String getSendNewPackageFlag() {
        return sendNewPackageFlag;
    }

    public void setSendNewPackageFlag(String sendNewPackageFlag) {
        this.sendNewPackageFlag = sendNewPackageFlag;
    }

    public static class BannersBean {
        private String picUrl;
        private String title;
        private String description;
        private String categoryName;
        private String contactType;
        private String contactId;
        private String enableStatus;
        private boolean collect;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getEnableStatus() {
            return enableStatus;
        }

        public void setEnableStatus(String enableStatus) {
            this.enableStatus = enableStatus;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }

    public static class HeadlinesBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class GoodsActivityBean {
        private String title;
        private long startTime;
        private long stopTime;
        private List<ActivitySecondsKillBean> activitySecondsKill;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public List<ActivitySecondsKillBean> getActivitySecondsKill() {
            return activitySecondsKill;
        }

        public void setActivitySecondsKill(List<ActivitySecondsKillBean> activitySecondsKill) {
            this.activitySecondsKill = activitySecondsKill;
        }

        public static class ActivitySecondsKillBean {
            private String goodsName;
            private String logo;
            private double killPrice;
            private double goodsSpecValuesPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public double getKillPrice() {
                return killPrice;
            }

            public void setKillPrice(double killPrice) {
                this.killPrice = killPrice;
            }

            public double getGoodsSpecValuesPrice() {
                return goodsSpecValuesPrice;
            }

            public void setGoodsSpecValuesPrice(double goodsSpecValuesPrice) {
                this.goodsSpecValuesPrice = goodsSpecValuesPrice;
            }
        }
    }

    public static class ActivityZoneListBean {
        private int goodsActivityId;
        private String title;
        private String logo;
        private String description1;
        private String showToHomeLogo;
        private String showToHomeTitle1;
        private String linkType;
        private int linkTypeId;
        private String url;
        private boolean collect;

        public int getGoodsActivityId() {
            return goodsActivityId;
        }

        public void setGoodsActivityId(int goodsActivityId) {
            this.goodsActivityId = goodsActivityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDescription1() {
            return description1;
        }

        public void setDescription1(String description1) {
            this.description1 = description1;
        }

        public String getShowToHomeLogo() {
            return showToHomeLogo;
        }

        public void setShowToHomeLogo(String showToHomeLogo) {
            this.showToHomeLogo = showToHomeLogo;
        }

        public String getShowToHomeTitle1() {
            return showToHomeTitle1;
        }

        public void setShowToHomeTitle1(String showToHomeTitle1) {
            this.showToHomeTitle1 = showToHomeTitle1;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public int getLinkTypeId() {
            return linkTypeId;
        }

        public void setLinkTypeId(int linkTypeId) {
            this.linkTypeId = linkTypeId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }

    public static class HotMallListBean {
        private int categoryId;
        private String title;
        private String logo;
        private String description1;
        private String description2;
        private String linkType;
        private String url;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDescription1() {
            return description1;
        }

        public void setDescription1(String description1) {
            this.description1 = description1;
        }

        public String getDescription2() {
            return description2;
        }

        public void setDescription2(String description2) {
            this.description2 = description2;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ModelsListBean implements Serializable {
        private int modelsId;
        private String modelsName;
        private String modelsLogo;
        private int type;

        public int getModelsId() {
            return modelsId;
        }

        public void setModelsId(int modelsId) {
            this.modelsId = modelsId;
        }

        public String getModelsName() {
            return modelsName;
        }

        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }

        public String getModelsLogo() {
            return modelsLogo;
        }

        public void setModelsLogo(String modelsLogo) {
            this.modelsLogo = modelsLogo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class GoodsBrandRecommendListBean {
        private int goodsBrandId;
        private String chName;
        private String logo;

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(int goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    public static class StrategyListBean {
        private int infoId;
        private String title;
        private String content;
        private String coverUrl;
        private long createTime;
        private int viewCount;
        private boolean collect;

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }

    public static class SpecialListBean {
        private int specialSubjectId;
        private int specialSubjectTemplateId;
        private String subjectName;
        private String subjectType;
        private int categoryId;
        private List<SubListBean> subList;

        public int getSpecialSubjectId() {
            return specialSubjectId;
        }

        public void setSpecialSubjectId(int specialSubjectId) {
            this.specialSubjectId = specialSubjectId;
        }

        public int getSpecialSubjectTemplateId() {
            return specialSubjectTemplateId;
        }

        public void setSpecialSubjectTemplateId(int specialSubjectTemplateId) {
            this.specialSubjectTemplateId = specialSubjectTemplateId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        public static class SubListBean {
            private String title;
            private String logo;
            private String description1;
            private String description2;
            private String linkType;
            private int linkTypeId;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getDescription1() {
                return description1;
            }

            public void setDescription1(String description1) {
                this.description1 = description1;
            }

            public String getDescription2() {
                return description2;
            }

            public void setDescription2(String description2) {
                this.description2 = description2;
            }

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkType) {
                this.linkType = linkType;
            }

            public int getLinkTypeId() {
                return linkTypeId;
            }

            public void setLinkTypeId(int linkTypeId) {
                this.linkTypeId = linkTypeId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
