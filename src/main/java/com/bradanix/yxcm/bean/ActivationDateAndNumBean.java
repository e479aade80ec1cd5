/*
 * Pairs a count with its date string; the date stays text and is never parsed here.
 */
package com.bradanix.yxcm.bean;

/**
 * Activations on one date. date is "yyyy-MM-dd" or "yyyy-MM".
 */
public class ActivationDateAndNumBean {

    private int num;
    private String date;

    public int getNum() {
        return num;
    }

    public String getDate() {
        return date;
    }
}
