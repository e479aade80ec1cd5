/*
 * Holds one agent's entry in a ranking list: grade, name and id, device totals, today's
 * activations, an arrow marker and rank, plus a grade rule id and name. The counts are ints that
 * read as 0 when unset, while ids and names read as null, and no method derives one value from
 * another.
 */
package com.bradanix.yxcm.bean;

public class RankBean {

    /**
     * gradeLevel (number, optional): 所属等级 ,
     * agentName (string, optional): 代理名称 ,
     * totalNum (integer, optional): 累计派出机数量 ,
     * activeNum (integer, optional): 历史总激活数量 ,
     * todayActiveNum (integer, optional): 当日激活数量 ,
     * inactiveNum (integer, optional): 历史总未激活数量 ,
     * arrow (integer, optional): 上升下降情况 ,
     * rank (integer, optional): 排名 ,
     * agentId (string, optional): 代理商id
     * */

    private int gradeLevel;
    private String agentName;
    private int totalNum;
    /**
     * activeNum and inactiveNum are set separately, so nothing keeps their sum equal to totalNum.
     */
    private int activeNum;
    private int todayActiveNum;
    private int inactiveNum;
    /**
     * arrow is a raw int with no mapping in this class; whatever shows a rise or fall decides what
     * each value means.
     */
    private int arrow;
    /**
     * rank is stored as given; a list ordered by rank has to be sorted by the caller.
     */
    private int rank;
    private String agentId;
    /**
     * gradeRuleId and gradeRuleName have no entry in the doc comment; they are Strings stored like
     * agentId.
     */
    private String gradeRuleId;
    private String gradeRuleName;

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getTodayActiveNum() {
        return todayActiveNum;
    }

    public void setTodayActiveNum(int todayActiveNum) {
        this.todayActiveNum = todayActiveNum;
    }

    public int getInactiveNum() {
        return inactiveNum;
    }

    public void setInactiveNum(int inactiveNum) {
        this.inactiveNum = inactiveNum;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getGradeRuleId() {
        return gradeRuleId;
    }

    public void setGradeRuleId(String gradeRuleId) {
        this.gradeRuleId = gradeRuleId;
    }

    public String getGradeRuleName() {
        return gradeRuleName;
    }

    public void setGradeRuleName(String gradeRuleName) {
        this.gradeRuleName = gradeRuleName;
    }
}
