/*
 * Read-only page wrapper; list is null when the JSON has none, and a false hasMore means no
 * further page should be requested.
 */
package com.scrb.baselib.entity;

import java.util.List;

/**
 * One page of a paged list, with whether a next page exists.
 */
public class DataBean<T> {
    private List<T> list;
    private boolean hasMore;

    public List<T> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
