/*
 * Lists QueryByBean amounts in data with code and msg; an absent list reads null rather than
 * empty.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding pre-income amounts by date.
 */
public class QueryByDate {

    private int code;
    private String msg;
    private List<QueryByBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<QueryByBean> getData() {
        return data;
    }
}
