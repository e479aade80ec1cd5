/*
 * Holds one page of PreIncomeBean rows; total spans all pages, so gathered rows equal to total,
 * e.g. 30 of 30, mean none remain.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding receivable entries in rows, total counting all pages.
 */
public class PreIncomeDate {

    private int code;
    private String msg;
    private int total;
    private List<PreIncomeBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<PreIncomeBean> getRows() {
        return rows;
    }
}
