/*
 * Pairs a device serial with its activation time, kept as unparsed text.
 */
package com.bradanix.yxcm.bean;

/**
 * An activated device.
 */
public class DetailListBean {

    private String deviceSn;
    private String activeTime;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getActiveTime() {
        return activeTime;
    }
}
