package com.ralmerex.otherlib.wheelview.adapters;

/**
 * One place of the address wheels: its id and its name.
 */
public class MyCityModel {

    private String id;
    private String city_name;

    public MyCityModel(String id, String city_name) {
        this.id = id;
        this.city_name = city_name;
    }

    public String getId() {
        return id;
    }

    public String getCity_name() {
        return city_name;
    }
}
