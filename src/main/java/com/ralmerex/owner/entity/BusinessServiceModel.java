package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One page of a store's services (/own/serviceList).
 */
public class BusinessServiceModel {

    private List<ScopeBusinessModel> list;

    public List<ScopeBusinessModel> getList() {
        return list;
    }
}
