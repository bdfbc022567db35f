package com.ralmerex.owner.entity;

import java.util.List;

/**
 * The whole reply of /pub/getViolationCities: the provinces whose violations can be queried.
 */
public class CityModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shorthand;    //省份简称

        public String getShorthand() {
            return shorthand;
        }
    }
}
