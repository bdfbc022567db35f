/*
 * Holds one page of mixed sections: a banner list, a headline, a timed activity with its items,
 * lists of activity zones, hot entries, models, brands, strategy articles and special subjects, a
 * car list and a String flag. Each nested bean mirrors one section, and the getters hand back the
 * stored objects directly. Only the collect flags and a model's name and type can change after
 * filling. getSubList is the one getter that replaces a null list.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.ArrayList;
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
    /**
     * A String flag rather than a boolean, so callers compare its text with equals; it is null
     * when never filled.
     */
    private String sendNewPackageFlag;

    /**
     * Returns the stored list directly, null when never filled, so callers check it before
     * iterating.
     */
    public List<BannersBean> getBanners() {
        return banners;
    }

    public HeadlinesBean getHeadlines() {
        return headlines;
    }

    public GoodsActivityBean getGoodsActivity() {
        return goodsActivity;
    }

    public List<ActivityZoneListBean> getActivityZoneList() {
        return activityZoneList;
    }

    public List<HotMallListBean> getHotMallList() {
        return hotMallList;
    }

    public List<ModelsListBean> getModelsList() {
        return modelsList;
    }

    public List<GoodsBrandRecommendListBean> getGoodsBrandRecommendList() {
        return goodsBrandRecommendList;
    }

    public List<StrategyListBean> getStrategyList() {
        return strategyList;
    }

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public List<CarInfo> getOwnerCarList() {
        return ownerCarList;
    }

    public String getSendNewPackageFlag() {
        return sendNewPackageFlag;
    }

    /**
     * One banner entry; contactType and contactId are both Strings, so the id travels as text
     * without parsing.
     */
    public static class BannersBean {
        private String picUrl;
        private String title;
        private String description;
        private String categoryName;
        private String contactType;
        private String contactId;
        private String enableStatus;
        /**
         * collect is the only writable field of this bean; setCollect lets a caller flip it in
         * place without rebuilding the entry.
         */
        private boolean collect;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getContactType() {
            return contactType;
        }

        public String getContactId() {
            return contactId;
        }

        public String getEnableStatus() {
            return enableStatus;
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
    }

    /**
     * An activity with a title, a long start and stop, and a list of its items; the items repeat
     * four SeckillModel fields but are a separate type.
     */
    public static class GoodsActivityBean {
        private String title;
        private long startTime;
        private long stopTime;
        private List<ActivitySecondsKillBean> activitySecondsKill;

        public String getTitle() {
            return title;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getStopTime() {
            return stopTime;
        }

        public List<ActivitySecondsKillBean> getActivitySecondsKill() {
            return activitySecondsKill;
        }

        /**
         * Holds a name, a logo and two double prices per item; killPrice and goodsSpecValuesPrice
         * are independent, so nothing here ensures one is below the other.
         */
        public static class ActivitySecondsKillBean {
            private String goodsName;
            private String logo;
            private double killPrice;
            private double goodsSpecValuesPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getLogo() {
                return logo;
            }

            public double getKillPrice() {
                return killPrice;
            }

            public double getGoodsSpecValuesPrice() {
                return goodsSpecValuesPrice;
            }
        }
    }

    /**
     * Activity zone entry; linkType, linkTypeId and url are three separate fields, nothing here
     * says which applies, and unset ones read as null or 0.
     */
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
        /**
         * Along with BannersBean and StrategyListBean, this is one of the three beans in this file
         * whose collect flag has a setter.
         */
        private boolean collect;

        public int getGoodsActivityId() {
            return goodsActivityId;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription1() {
            return description1;
        }

        public String getShowToHomeLogo() {
            return showToHomeLogo;
        }

        public String getShowToHomeTitle1() {
            return showToHomeTitle1;
        }

        public String getLinkType() {
            return linkType;
        }

        public int getLinkTypeId() {
            return linkTypeId;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }

    /**
     * Hot entry keyed by an int categoryId with two description Strings; it has linkType and url
     * but, unlike ActivityZoneListBean and SubListBean, no linkTypeId.
     */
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

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription1() {
            return description1;
        }

        public String getDescription2() {
            return description2;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The only Serializable bean in this file. It declares no serialVersionUID, so the runtime
     * computes one from the class shape, and adding or removing a field makes older serialized
     * copies fail with InvalidClassException.
     */
    public static class ModelsListBean implements Serializable {
        private int modelsId;
        private String modelsName;
        private String modelsLogo;
        /**
         * type is an int that reads 0 until set, and its setter lets it be reassigned later.
         */
        private int type;

        public int getModelsId() {
            return modelsId;
        }

        public String getModelsName() {
            return modelsName;
        }

        /**
         * modelsName and type are the two writable fields; modelsId and modelsLogo stay as filled.
         */
        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }

        public String getModelsLogo() {
            return modelsLogo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Brand entry with an int id, chName and a logo; SpecialGoodsAttrModel.BrandListBean holds the
     * same id and chName but is a separate type.
     */
    public static class GoodsBrandRecommendListBean {
        private int goodsBrandId;
        private String chName;
        private String logo;

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public String getChName() {
            return chName;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * Article entry; createTime is a long here, while StoreActivityModel keeps its createTime as a
     * String.
     */
    public static class StrategyListBean {
        private int infoId;
        private String title;
        private String content;
        private String coverUrl;
        private long createTime;
        /**
         * viewCount has no setter, so unlike collect it can't be updated in place.
         */
        private int viewCount;
        private boolean collect;

        public int getInfoId() {
            return infoId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getViewCount() {
            return viewCount;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }

    /**
     * Special subject with two int ids, a name, a String type, an int categoryId and a nested list
     * of entries.
     */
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

        public int getSpecialSubjectTemplateId() {
            return specialSubjectTemplateId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public int getCategoryId() {
            return categoryId;
        }

        /**
         * Never returns null. When subList is null, a new empty ArrayList is built on each call,
         * so getSubList().size() is 0, but an element added to that list is lost because the next
         * call builds another.
         */
        public List<SubListBean> getSubList() {
            return subList == null ? new ArrayList<SubListBean>() : subList;
        }

        /**
         * One entry of a subject, with the same linkType, linkTypeId and url trio as
         * ActivityZoneListBean, plus two description Strings.
         */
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

            public String getLogo() {
                return logo;
            }

            public String getDescription1() {
                return description1;
            }

            public String getDescription2() {
                return description2;
            }

            public String getLinkType() {
                return linkType;
            }

            public int getLinkTypeId() {
                return linkTypeId;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
