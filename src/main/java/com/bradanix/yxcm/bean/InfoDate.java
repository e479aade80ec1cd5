/*
 * Wraps the InfoBean profile in data with code and msg; absent fields default to 0 or null.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the logged-in agent's profile.
 */
public class InfoDate {

    private int code;
    private String msg;
    private InfoBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getData() {
        return data;
    }
}
