/*
 * Holds one page of BranchBankListBean rows; total spans all pages, so with 20 rows loaded against
 * a total of 45, more pages remain.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding branch banks in rows, total counting all pages.
 */
public class BranchBankListDate {

    private int code;
    private String msg;
    private int total;
    private List<BranchBankListBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<BranchBankListBean> getRows() {
        return rows;
    }
}
