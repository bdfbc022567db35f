/*
 * Holds a brand list from a server reply, each brand with its id and Chinese name.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class BrandListModel {

    private List<BrandListBean> brandList;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public static class BrandListBean {

        private int goodsBrandId;    //品牌id
        private String chName;    //品牌中文名

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public String getChName() {
            return chName;
        }
    }
}
