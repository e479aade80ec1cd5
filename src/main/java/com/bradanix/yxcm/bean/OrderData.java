/*
 * Holds one page of OrderBean rows; total counts all orders, so with 10 rows per page, a total of
 * 25 needs three pages.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding orders in rows, total counting all pages.
 */
public class OrderData {

    private int code;
    private String msg;
    private int total;
    private List<OrderBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<OrderBean> getRows() {
        return rows;
    }
}
