/*
 * Leaves data untyped, so a caller must know the endpoint before casting; a wrong cast throws
 * ClassCastException and a null data fails on toString().
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope whose data differs by endpoint: nothing, a Boolean, a string (a Base64 image
 * or a card number) or an object, so it is kept as Object and the caller casts or calls toString().
 */
public class BaseDate {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
