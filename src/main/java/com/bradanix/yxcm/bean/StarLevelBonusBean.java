/*
 * Holds one int bonus total, read and set directly, that reads as 0 until its setter runs.
 */
package com.bradanix.yxcm.bean;

public class StarLevelBonusBean {

    /**
     * totalBonus (number, optional): 累计星级奖励金额 -
     * */

    private int totalBonus;

    public int getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(int totalBonus) {
        this.totalBonus = totalBonus;
    }
}
