/*
 * Holds three own-device counts read-only; each reads 0 when the response omits it.
 */
package com.bradanix.yxcm.bean;

/**
 * Own device counts.
 */
public class Self {

    private int totalNum;
    private int activeNum;
    private int inactiveNum;

    public int getTotalNum() {
        return totalNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public int getInactiveNum() {
        return inactiveNum;
    }
}
