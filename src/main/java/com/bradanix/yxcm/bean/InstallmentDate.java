/*
 * Lists InstallmentBean entries in data with code and msg; the list is unpaged and reads null when
 * the response omits it.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding installments of one order type.
 */
public class InstallmentDate {

    private int code;
    private String msg;
    private List<InstallmentBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<InstallmentBean> getData() {
        return data;
    }
}
