/*
 * Carries an AccountQuery in data beside code and msg; all three are read-only and default to 0 or
 * null.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding income totals by date.
 */
public class AccountQueryByDate {

    private int code;
    private String msg;
    private AccountQuery data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AccountQuery getData() {
        return data;
    }
}
