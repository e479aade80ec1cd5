/*
 * Wraps one SelfBean in data with code and msg; data and its nested self each read null when
 * omitted.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding device counts, own and in total.
 */
public class StatisticDate {

    private int code;
    private String msg;
    private SelfBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SelfBean getData() {
        return data;
    }
}
