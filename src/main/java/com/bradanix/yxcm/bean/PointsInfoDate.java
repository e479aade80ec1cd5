/*
 * Wraps one PointsInfoBean in data with code and msg; data is null when omitted.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the points balance.
 */
public class PointsInfoDate {

    private int code;
    private String msg;
    private PointsInfoBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PointsInfoBean getData() {
        return data;
    }
}
