/*
 * The unit depends on the endpoint, so the same 500 is 5.00 yuan from one and 500 yuan from the
 * other.
 */
package com.bradanix.yxcm.bean;

/**
 * An amount on one date ("yyyy-MM-dd" or "yyyy-MM"): in cents from accountDetail/queryByDate, in
 * yuan from preIncome/queryByDate.
 */
public class QueryByBean {

    private int amount;
    private String date;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
