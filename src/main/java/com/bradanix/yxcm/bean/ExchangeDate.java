/*
 * Holds one page of ExchangeBean rows; total spans every page, so comparing it with the rows
 * loaded so far, say 20 of 20, shows the list is complete.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding points exchanges in rows, total counting all pages.
 */
public class ExchangeDate {

    private int code;
    private String msg;
    private int total;
    private List<ExchangeBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<ExchangeBean> getRows() {
        return rows;
    }
}
