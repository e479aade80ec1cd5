/*
 * Wraps a paged team reply: code and msg carry the outcome, rows holds the TeanBean rows of this
 * page, and total counts all pages.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding teams in rows, total counting all pages.
 */
public class TeamDate {

    private int code;
    private String msg;
    private int total;
    private List<TeanBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<TeanBean> getRows() {
        return rows;
    }
}
