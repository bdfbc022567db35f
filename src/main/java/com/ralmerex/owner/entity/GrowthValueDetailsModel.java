/*
 * Holds one list of GrowthValueDetailsList entries, read through a getter.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class GrowthValueDetailsModel {

    private List<GrowthValueDetailsList> list;

    public List<GrowthValueDetailsList> getList() {
        return list;
    }
}
