/*
 * Wraps a reply of per-tab order counts: code and msg carry the outcome and data holds one TabBean
 * per tab.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding order counts per tab.
 */
public class TabDate {

    private int code;
    private String msg;
    private List<TabBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TabBean> getData() {
        return data;
    }
}
