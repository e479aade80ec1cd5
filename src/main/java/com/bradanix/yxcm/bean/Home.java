/*
 * Holds the total income and this month's expected income as strings, passed through getters and
 * setters without parsing; either reads as null until its setter runs.
 */
package com.bradanix.yxcm.bean;

public class Home {
    /**
     *   allIncome (string, optional): 累计总收益　累计已赚境 + 累计预计营收 ,
     *   nowMonthPreIncome (number, optional): 本月预计营收
     * */

    private String allIncome;
    private String nowMonthPreIncome;

    public String getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(String allIncome) {
        this.allIncome = allIncome;
    }

    public String getNowMonthPreIncome() {
        return nowMonthPreIncome;
    }

    public void setNowMonthPreIncome(String nowMonthPreIncome) {
        this.nowMonthPreIncome = nowMonthPreIncome;
    }
}
