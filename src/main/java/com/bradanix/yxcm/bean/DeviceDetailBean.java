/*
 * Carries only the device serial, read-only and null when absent.
 */
package com.bradanix.yxcm.bean;

/**
 * A device looked up by id.
 */
public class DeviceDetailBean {

    private String deviceSn;

    public String getDeviceSn() {
        return deviceSn;
    }
}
