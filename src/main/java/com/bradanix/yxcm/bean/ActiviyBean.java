/*
 * Holds two int counters with getters only; a count absent from the text reads 0.
 */
package com.bradanix.yxcm.bean;

/**
 * Activations today and in total. Read from the text of BaseDate.getData(), so both are
 * numbers.
 */
public class ActiviyBean {

    private int todayNum;
    private int total;

    public int getTodayNum() {
        return todayNum;
    }

    public int getTotal() {
        return total;
    }
}
