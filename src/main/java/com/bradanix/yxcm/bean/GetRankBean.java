/*
 * Holds one agent's ranking row: name and id, rank, a rank-change marker, grade level and three
 * income totals, each exposed through a plain getter and setter.
 */
package com.bradanix.yxcm.bean;

public class GetRankBean {

    /**
     * "agentName": "AGENTNAME",
     * "rank": 0,//排名
     * "rankStatus": 0,//排名升降标识
     * "allIncome": 0,//累计总收益
     * "allPreIncome": 0,//累计预计营收
     * "allEaredIncome": 0//累计己赚营收
     */

    private String agentName;
    private int rank;
    /**
     * rankStatus is kept as a raw int with no mapping here; the code that shows a rise or fall
     * decides what each value means.
     */
    private int rankStatus;
    /**
     * gradeLevel and agentId sit outside the doc comment's key list but are stored and returned
     * the same way.
     */
    private int gradeLevel;
    private int allIncome;
    private int allPreIncome;
    private int allEaredIncome;
    /**
     * agentId is a String while rank and the totals are ints, so an unset id reads as null rather
     * than 0.
     */
    private String agentId;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankStatus() {
        return rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public int getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(int allIncome) {
        this.allIncome = allIncome;
    }

    public int getAllPreIncome() {
        return allPreIncome;
    }

    public void setAllPreIncome(int allPreIncome) {
        this.allPreIncome = allPreIncome;
    }

    public int getAllEaredIncome() {
        return allEaredIncome;
    }

    public void setAllEaredIncome(int allEaredIncome) {
        this.allEaredIncome = allEaredIncome;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }
}
