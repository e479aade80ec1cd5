/*
 * Describes one device with its serial, name, owning agent and phone, status and tenancy fields,
 * all strings read as they arrive.
 */
package com.bradanix.yxcm.bean;

/**
 * A device. status is a display label (未激活, 已激活, 已发货, 已完成), not a code.
 */
public class DeviceBean {

    private String deviceSn;
    private String deviceName;
    private String agentName;
    private String phone;
    /**
     * Matched as text, so comparisons must use the exact label; an absent status reads null.
     */
    private String status;
    private String tenancyOrder;
    private String tenancyCount;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getTenancyOrder() {
        return tenancyOrder;
    }

    public String getTenancyCount() {
        return tenancyCount;
    }
}
