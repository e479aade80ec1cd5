/*
 * Holds a total bonus and three pass counts as ints, each read and written directly, with nothing
 * tying the total to the three counts.
 */
package com.bradanix.yxcm.bean;

public class StarBonusBean {

    /**
     * "totalBonus": 0,
     * "passRegiment": 0,
     * "passGroup": 0,
     * "passTeam": 0
     */

    private int totalBonus;
    /**
     * All four read as 0 when never set, so an absent value looks the same as a zero bonus or
     * count.
     */
    private int passRegiment;
    private int passGroup;
    private int passTeam;

    public int getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(int totalBonus) {
        this.totalBonus = totalBonus;
    }

    public int getPassRegiment() {
        return passRegiment;
    }

    public void setPassRegiment(int passRegiment) {
        this.passRegiment = passRegiment;
    }

    public int getPassGroup() {
        return passGroup;
    }

    public void setPassGroup(int passGroup) {
        this.passGroup = passGroup;
    }

    public int getPassTeam() {
        return passTeam;
    }

    public void setPassTeam(int passTeam) {
        this.passTeam = passTeam;
    }
}
