/*
 * Lists one AccountInfoBean per account type; an absent data field leaves the list null rather
 * than empty, so callers check before iterating.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding the balances of the requested account types.
 */
public class AccountInfoDate {

    private int code;
    private String msg;
    private List<AccountInfoBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AccountInfoBean> getData() {
        return data;
    }
}
