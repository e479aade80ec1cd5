/*
 * Carries the team-joining mode as a string and two permission flags, each stored and returned
 * unchanged.
 */
package com.bradanix.yxcm.bean;

public class CreateTeamBean {

    /**
     * teamAddType 加入团队方式  canCreate 是否允许创建团队  canBonus 是否允许申请星级代理奖励
     * agent：agent 直接成为代理的代理商 passAgent：passAgent 通过成为代理的代理商
     * nopasssAgent：nopasssAgent 通过非代理商身份成为代理的代理商
     * */
    private String teamAddType;
    /**
     * Both flags default to false when never set, so an unset flag reads the same as an explicit
     * false.
     */
    private boolean canCreate;
    private boolean canBonus;

    public String getTeamAddType() {
        return teamAddType;
    }

    public void setTeamAddType(String teamAddType) {
        this.teamAddType = teamAddType;
    }

    public boolean isCanCreate() {
        return canCreate;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public boolean isCanBonus() {
        return canBonus;
    }

    public void setCanBonus(boolean canBonus) {
        this.canBonus = canBonus;
    }
}
