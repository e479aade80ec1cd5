/*
 * Wraps one QueryListBean trace in data with code and msg; data is null when omitted.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding a logistics trace.
 */
public class QueryData {

    private int code;
    private String msg;
    private QueryListBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public QueryListBean getData() {
        return data;
    }
}
