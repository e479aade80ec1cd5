/*
 * Holds one agent's row of the star statistics as read-only fields: its type, name, logo address
 * and telephone, each exposed by a getter and never changed here.
 */
package com.bradanix.yxcm.bean;

/**
 * An agent in the star statistics. agentType is DIVISION, REGIMENT or GROUP.
 */
public class StatisticsBean {

    private String agentType;
    private String agentName;
    private String logoUrl;
    private String telephone;

    public String getAgentType() {
        return agentType;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTelephone() {
        return telephone;
    }
}
