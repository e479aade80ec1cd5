package com.bradanix.yxcm.bean;

/**
 * An amount in cents on one date ("yyyy-MM-dd" or "yyyy-MM").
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
