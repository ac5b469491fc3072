package com.zennebex.enterprise.data.http.observer;

import java.util.List;

/**
 * One page of a list result: its rows and, as endRow, the count of all matching rows (the list total).
 */
public class HttpListResponse<T> {
    private List<T> list;
    private int endRow;

    public List<T> getList() {
        return list;
    }

    public int getEndRow() {
        return endRow;
    }
}
