/*
 * Lists DeviceDetailBean entries under data, so one lookup can yield several serials; an absent
 * data field leaves null.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding devices looked up by id.
 */
public class DeviceDetailDate {

    private int code;
    private String msg;
    private List<DeviceDetailBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DeviceDetailBean> getData() {
        return data;
    }
}
