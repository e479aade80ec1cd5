/*
 * Lists the CardBean entries under data with code and msg; data is null, not empty, when the
 * response omits it.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding the bound bank cards.
 */
public class CardDate {

    private int code;
    private String msg;
    private List<CardBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CardBean> getData() {
        return data;
    }
}
