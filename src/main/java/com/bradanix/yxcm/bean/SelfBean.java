/*
 * Holds overall counts and a nested Self with the own share; self is null when absent, so
 * getSelf().getActiveNum() needs a check.
 */
package com.bradanix.yxcm.bean;

/**
 * Device counts in total, with the own share in self.
 */
public class SelfBean {

    private int totalNum;
    private int activeNum;
    private int inactiveNum;
    private Self self;

    public int getTotalNum() {
        return totalNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public int getInactiveNum() {
        return inactiveNum;
    }

    public Self getSelf() {
        return self;
    }
}
