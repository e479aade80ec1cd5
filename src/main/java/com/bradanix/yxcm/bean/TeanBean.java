/*
 * Holds one read-only team row at any level: its identity and look (id, name, slogan, logo), its
 * leader and phone, its member count, pass and active counts for all time, the current month and
 * the last month, and cmonthPassFlag. There are only getters, so nothing in the app changes a row
 * once it is filled.
 */
package com.bradanix.yxcm.bean;

/**
 * A team row at any level. teamAddType is REGIMENT, GROUP, TEAM or MEMBER.
 */
public class TeanBean {

    private String id;
    private String teamAddType;
    private String name;
    private String slogan;
    private String logoUrl;
    private String leaderId;
    private String leaderName;
    private String telephone;
    /**
     * The counts are primitive ints, so any count that is never set stays 0 rather than null.
     */
    private int teamNum;
    private int totalPass;
    private int totalActive;
    private int currentMonthActive;
    private int currentMonthPass;
    private int lastMonthActive;
    private int lastMonthPass;
    /**
     * A plain boolean, so it reads false when never set.
     */
    private boolean cmonthPassFlag;

    public String getId() {
        return id;
    }

    public String getTeamAddType() {
        return teamAddType;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public int getTotalPass() {
        return totalPass;
    }

    public int getTotalActive() {
        return totalActive;
    }

    public int getCurrentMonthActive() {
        return currentMonthActive;
    }

    public int getCurrentMonthPass() {
        return currentMonthPass;
    }

    public int getLastMonthActive() {
        return lastMonthActive;
    }

    public int getLastMonthPass() {
        return lastMonthPass;
    }

    public boolean isCmonthPassFlag() {
        return cmonthPassFlag;
    }
}
