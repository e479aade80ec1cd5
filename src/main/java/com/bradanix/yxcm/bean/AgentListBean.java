/*
 * Describes one agent match with id, phone, display name and avatar, all kept as strings; any
 * field missing from the response reads null.
 */
package com.bradanix.yxcm.bean;

/**
 * An agent found by phone number.
 */
public class AgentListBean {

    private String id;
    private String phone;
    private String agentName;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAvatar() {
        return avatar;
    }
}
