package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialGoodsAttrModel {
    private List<AttributesListBean> attributesList;
    private List<BrandListBean> brandList;

    public List<AttributesListBean> getAttributesList() {
        return attributesList;
    }

    public void setAttributesList(List<AttributesListBean> attributesList) {
        this.attributesList = attributesList;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public static class AttributesListBean implements Serializable {
        private int goodsAttributesId;
        private String goodsAttributesName;
        private List<ValuesBean> values;

        public int getGoodsAttributesId() {
            return goodsAttributesId;
        }

        public void setGoodsAttributesId(int goodsAttributesId) {
            this.goodsAttributesId = goodsAttributesId;
        }

        public String getGoodsAttributesName() {
            return goodsAttributesName;
        }

        public void setGoodsAttributesName(String goodsAttributesName) {
            this.goodsAttributesName = goodsAttributesName;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        public static class ValuesBean implements Serializable {
            private int goodsAttributesValueId;
            private String attributesValue;

            public int getGoodsAttributesValueId() {
                return goodsAttributesValueId;
            }

            public void setGoodsAttributesValueId(int goodsAttributesValueId) {
                this.goodsAttributesValueId = goodsAttributesValueId;
            }

            public String getAttributesValue() {
                return attributesValue;
            }

            public void setAttributesValue(String attributesValue) {
                this.attributesValue = attributesValue;
            }
        }
    }

    public static class BrandListBean {
        private int goodsBrandId;
        private String chName;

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
    }
}
