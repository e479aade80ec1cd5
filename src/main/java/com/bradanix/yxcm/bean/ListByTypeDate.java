/*
 * Holds one page of ListByTypeBean rows; total counts entries on all pages, so 15 rows loaded
 * against a total of 15 means no page remains.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding account entries in rows, total counting all pages.
 */
public class ListByTypeDate {

    private int code;
    private String msg;
    private int total;
    private List<ListByTypeBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<ListByTypeBean> getRows() {
        return rows;
    }
}
