/*
 * Wraps a paged statistics reply: code and msg carry the outcome, rows holds the agents on this
 * page, and total counts all pages, so total may be larger than the size of rows.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding agents with their star statistics in rows, total counting all pages.
 */
public class StatisticsDate {

    private int code;
    private String msg;
    private int total;
    private List<StatisticsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<StatisticsBean> getRows() {
        return rows;
    }
}
