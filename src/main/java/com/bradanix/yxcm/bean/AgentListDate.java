/*
 * Lists AgentListBean matches under data with code and msg; an absent data field leaves null
 * rather than an empty list.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding agents found by phone number.
 */
public class AgentListDate {

    private int code;
    private String msg;
    private List<AgentListBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AgentListBean> getData() {
        return data;
    }
}
