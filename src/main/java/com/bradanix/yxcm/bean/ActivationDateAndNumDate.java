/*
 * Lists ActivationDateAndNumBean entries, each a count and its day or month; code defaults to 0
 * and data to null when the response omits them.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding activation counts per day or month.
 */
public class ActivationDateAndNumDate {

    private int code;
    private String msg;
    private List<ActivationDateAndNumBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ActivationDateAndNumBean> getData() {
        return data;
    }
}
