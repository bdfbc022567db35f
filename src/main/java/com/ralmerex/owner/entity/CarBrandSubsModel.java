/*
 * Extends CarBrandModel with a list of child brand models; the only constructor copies another
 * instance and shares its subs list rather than copying it.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * 汽车品牌的实体类
 */

public class CarBrandSubsModel extends CarBrandModel {

    private List<CarBrandModel> subs;

    public CarBrandSubsModel(CarBrandSubsModel m) {
        super(m);
        subs = m.subs;
    }

    public List<CarBrandModel> getSubs() {
        return subs;
    }

    public void setSubs(List<CarBrandModel> subs) {
        this.subs = subs;
    }

}
