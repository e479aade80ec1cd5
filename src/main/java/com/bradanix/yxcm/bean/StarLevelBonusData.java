/*
 * Wraps one StarLevelBonusBean in data with code and msg; absent fields default to 0 or null.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the star bonus of one level.
 */
public class StarLevelBonusData {

    private int code;
    private String msg;
    private StarLevelBonusBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public StarLevelBonusBean getData() {
        return data;
    }
}
