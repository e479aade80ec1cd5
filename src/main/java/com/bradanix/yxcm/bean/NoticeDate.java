/*
 * Lists Notice lines in data with code and msg; an absent list reads null, so iterate only after
 * checking.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding the notices shown in the marquee.
 */
public class NoticeDate {

    private int code;
    private String msg;
    private List<Notice> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Notice> getData() {
        return data;
    }
}
