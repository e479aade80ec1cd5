/*
 * Carries a single Home object in data; code and msg report the outcome.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the home page income figures.
 */
public class HomeDate {

    private int code;
    private String msg;
    private Home data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Home getData() {
        return data;
    }
}
