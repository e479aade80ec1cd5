/*
 * Lists GetRankBean entries in data beside code and msg; the list is not paged and reads null when
 * omitted.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding the income ranking.
 */
public class GetRankDate {

    private int code;
    private String msg;
    private List<GetRankBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GetRankBean> getData() {
        return data;
    }
}
