package com.ralmerex.owner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An attribute of the wheel filter with its values as choosable options.
 */
public class WheelAttrParentModel {
    private int id;
    private String name;
    private List<WheelAttrModel> attrModelList;

    public WheelAttrParentModel(int id, String name, List<WheelAttrModel> attrModelList) {
        this.id = id;
        this.name = name;
        this.attrModelList = attrModelList;
    }

    /**
     * Builds the filter entry of an attribute: one unchosen option per value.
     */
    public static WheelAttrParentModel transfer(SpecialGoodsAttrModel.AttributesListBean bean) {
        List<WheelAttrModel> list = new ArrayList<>();
        if (bean.getValues() != null) {
            for (SpecialGoodsAttrModel.AttributesListBean.ValuesBean value : bean.getValues()) {
                list.add(new WheelAttrModel(value.getGoodsAttributesValueId(), value.getAttributesValue()));
            }
        }
        return new WheelAttrParentModel(bean.getGoodsAttributesId(), bean.getGoodsAttributesName(), list);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<WheelAttrModel> getAttrModelList() {
        return attrModelList;
    }
}
