/*
 * Groups three lists of QueryByBean entries, one per income kind, behind getters and setters that
 * store and return the list references as given.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

public class AccountQuery {

    /**
     * Each list stays null until its setter runs, so callers must check for null before iterating.
     */
    private List<QueryByBean> allIncomeList;
    private List<QueryByBean> allPreIncome;
    private List<QueryByBean> allEarnedIncome;

    public List<QueryByBean> getAllIncomeList() {
        return allIncomeList;
    }

    public void setAllIncomeList(List<QueryByBean> allIncomeList) {
        this.allIncomeList = allIncomeList;
    }

    public List<QueryByBean> getAllPreIncome() {
        return allPreIncome;
    }

    public void setAllPreIncome(List<QueryByBean> allPreIncome) {
        this.allPreIncome = allPreIncome;
    }

    public List<QueryByBean> getAllEarnedIncome() {
        return allEarnedIncome;
    }

    public void setAllEarnedIncome(List<QueryByBean> allEarnedIncome) {
        this.allEarnedIncome = allEarnedIncome;
    }
}
