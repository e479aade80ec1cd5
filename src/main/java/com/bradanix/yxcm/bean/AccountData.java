/*
 * Exposes code, msg and an AccountBean read-only; an absent field leaves code 0 and data null.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding account totals.
 */
public class AccountData {

    private int code;
    private String msg;
    private AccountBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AccountBean getData() {
        return data;
    }
}
