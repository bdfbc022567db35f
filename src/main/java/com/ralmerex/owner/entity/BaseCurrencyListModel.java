package com.ralmerex.owner.entity;

import java.util.List;

/**
 * A paged result whose rows sit under "list".
 */
public class BaseCurrencyListModel<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
