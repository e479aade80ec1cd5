/*
 * Describes the logged-in agent's profile with avatar, names, id card, invitation code, status and
 * several flags, exposed read-only.
 */
package com.bradanix.yxcm.bean;

/**
 * The logged-in agent. status "NORMAL" is a normal account; gradeLevel is 0 to 4, 0 meaning
 * no grade chosen yet.
 */
public class InfoBean {

    private String avatar;
    private String name;
    private String idCard;
    private String invitationCode;
    private String agentName;
    /**
     * Compared as text with NORMAL; null or any other string is not a normal account.
     */
    private String status;
    /**
     * Defaults to false when absent.
     */
    private boolean identify;
    /**
     * An absent field reads 0, the same as no grade chosen.
     */
    private int gradeLevel;
    private boolean colonel;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isIdentify() {
        return identify;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public boolean isColonel() {
        return colonel;
    }
}
