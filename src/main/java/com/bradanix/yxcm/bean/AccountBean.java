/*
 * Holds six income totals for an account as plain int fields, read and written only through
 * matching getters and setters, with no checks and no derived values.
 */
package com.bradanix.yxcm.bean;

public class AccountBean {

    /**
     * 　allIncome (string, optional): 累计总收益　累计已赚境 + 累计预计营收 ,
     * allPreIncome (number, optional): 累计预计营收 --其中包含自身和达标下级代理商累计预计营收 ,
     * allEarnedIncome (number, optional): 累计己赚营收 --其中包含自身和达标下级代理商累计己赚营收 ,
     * ownAllIncome (number, optional): 己方总收益 - ,
     * ownPreIncome (number, optional): 己方预期收益 - ,
     * earnedIncome (number, optional): 已赚收益 - 当前用户的已赚收益
     *
     * */

    private int allIncome;
    /**
     * The setters store each total on its own, so nothing keeps allIncome equal to allPreIncome
     * plus allEarnedIncome; a caller that needs that sum must set all three consistently.
     */
    private int allPreIncome;
    private int allEarnedIncome;
    /**
     * Like every int here, a total that is never set reads as 0, the same as a real zero income.
     */
    private int ownAllIncome;
    private int ownPreIncome;
    private int earnedIncome;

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

    public int getAllEarnedIncome() {
        return allEarnedIncome;
    }

    public void setAllEarnedIncome(int allEarnedIncome) {
        this.allEarnedIncome = allEarnedIncome;
    }

    public int getOwnAllIncome() {
        return ownAllIncome;
    }

    public void setOwnAllIncome(int ownAllIncome) {
        this.ownAllIncome = ownAllIncome;
    }

    public int getOwnPreIncome() {
        return ownPreIncome;
    }

    public void setOwnPreIncome(int ownPreIncome) {
        this.ownPreIncome = ownPreIncome;
    }

    public int getEarnedIncome() {
        return earnedIncome;
    }

    public void setEarnedIncome(int earnedIncome) {
        this.earnedIncome = earnedIncome;
    }
}
