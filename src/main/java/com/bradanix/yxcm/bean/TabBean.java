/*
 * Pairs a tab's type name with the number of orders under it, both read-only.
 */
package com.bradanix.yxcm.bean;

/**
 * The order count of one tab: DOING, UNDELIVERED, TERMINATED or SUCCESS.
 */
public class TabBean {

    private String type;
    private int count;

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
