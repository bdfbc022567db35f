/*
 * Wraps one list of TextingListModel records; getList returns null until setList supplies one.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class TestingModel {
    private List<TextingListModel> list;

    public List<TextingListModel> getList() {
        return list;
    }

    public void setList(List<TextingListModel> list) {
        this.list = list;
    }
}
