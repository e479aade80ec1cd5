/*
 * Lists LevelBean rules in data with code and msg; an absent list reads null rather than empty.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding the grade rules.
 */
public class LevelDate {

    private int code;
    private String msg;
    private List<LevelBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<LevelBean> getData() {
        return data;
    }
}
