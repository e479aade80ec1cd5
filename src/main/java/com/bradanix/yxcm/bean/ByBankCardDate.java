/*
 * Wraps one ByBankCardBean lookup result in data; code and msg report the outcome, and data is
 * null when omitted.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the bank that issued a card number.
 */
public class ByBankCardDate {

    private int code;
    private String msg;
    private ByBankCardBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ByBankCardBean getData() {
        return data;
    }
}
