/*
 * Wraps one IdCardBean in data with code and msg; data is null whenever the response omits it.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the fields read from an id card photo.
 */
public class IdCardData {

    private int code;
    private String msg;
    private IdCardBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public IdCardBean getData() {
        return data;
    }
}
