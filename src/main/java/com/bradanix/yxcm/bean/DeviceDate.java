/*
 * Holds one page of DeviceBean rows; total covers all pages, so with a page size of 10 and a total
 * of 35, four pages exist.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding devices in rows, total counting all pages.
 */
public class DeviceDate {

    private int code;
    private String msg;
    private int total;
    private List<DeviceBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DeviceBean> getRows() {
        return rows;
    }
}
