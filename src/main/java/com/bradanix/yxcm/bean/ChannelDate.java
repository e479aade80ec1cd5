/*
 * Holds one page of ChanelBean rows; total counts rows on every page, so a list with 10 rows shown
 * and total 10 has nothing more to fetch.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding channels in rows, total counting all pages.
 */
public class ChannelDate {

    private int code;
    private String msg;
    private int total;
    private List<ChanelBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<ChanelBean> getRows() {
        return rows;
    }
}
