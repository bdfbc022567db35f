/*
 * Holds two lists: attributes, each with an id, a name and its values, and brands with an id and
 * chName. Only the attribute beans are Serializable.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialGoodsAttrModel {
    private List<AttributesListBean> attributesList;
    private List<BrandListBean> brandList;

    public List<AttributesListBean> getAttributesList() {
        return attributesList;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    /**
     * Serializable with no serialVersionUID. Writing one out also writes its values list, which
     * succeeds only if that list object is itself serializable, as an ArrayList is.
     */
    public static class AttributesListBean implements Serializable {
        private int goodsAttributesId;
        private String goodsAttributesName;
        private List<ValuesBean> values;

        public int getGoodsAttributesId() {
            return goodsAttributesId;
        }

        public String getGoodsAttributesName() {
            return goodsAttributesName;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * Values are Serializable too, which an attribute needs when its list is written; an
         * attribute with an empty list serializes with no values.
         */
        public static class ValuesBean implements Serializable {
            private int goodsAttributesValueId;
            private String attributesValue;

            public int getGoodsAttributesValueId() {
                return goodsAttributesValueId;
            }

            public String getAttributesValue() {
                return attributesValue;
            }
        }
    }

    /**
     * Not Serializable, unlike the attribute beans, so writing an object graph that reaches it
     * throws NotSerializableException.
     */
    public static class BrandListBean {
        private int goodsBrandId;
        private String chName;

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public String getChName() {
            return chName;
        }
    }
}
