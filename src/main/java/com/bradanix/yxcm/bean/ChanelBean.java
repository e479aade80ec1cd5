/*
 * Keeps a channel's name and phone beside two int counts; allActive out of allNum gives the active
 * share, e.g. 30 of 120 is 25%.
 */
package com.bradanix.yxcm.bean;

/**
 * One channel with its active and total device counts.
 */
public class ChanelBean {

    private String name;
    private String phone;
    private int allActive;
    private int allNum;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getAllActive() {
        return allActive;
    }

    public int getAllNum() {
        return allNum;
    }
}
