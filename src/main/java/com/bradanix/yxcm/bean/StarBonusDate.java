/*
 * Wraps one StarBonusBean in data with code and msg; data is null when omitted.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the star bonus figures.
 */
public class StarBonusDate {

    private int code;
    private String msg;
    private StarBonusBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public StarBonusBean getData() {
        return data;
    }
}
