/*
 * Wraps one PreIncomeStatisticsBean in data with code and msg; data is null when omitted, so the
 * amounts need a check first.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the pre-income scheduled this month, today and tomorrow.
 */
public class PreIncomeStatisticsDate {

    private int code;
    private String msg;
    private PreIncomeStatisticsBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PreIncomeStatisticsBean getData() {
        return data;
    }
}
