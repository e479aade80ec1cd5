/*
 * Holds one page of DetailListBean rows and no total, so the size of the whole list is not
 * carried.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding activated devices in rows.
 */
public class DetailListDate {

    private int code;
    private String msg;
    private List<DetailListBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DetailListBean> getRows() {
        return rows;
    }
}
