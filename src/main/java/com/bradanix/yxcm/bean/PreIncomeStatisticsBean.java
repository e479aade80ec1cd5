/*
 * Holds three int amounts in cents, so 15000 shows as 150.00 yuan after dividing by 100; an absent
 * amount reads 0.
 */
package com.bradanix.yxcm.bean;

/**
 * Pre-income scheduled this month, today and tomorrow, in cents.
 */
public class PreIncomeStatisticsBean {

    private int monthAmount;
    private int todayAmount;
    private int tomorrowAmount;

    public int getMonthAmount() {
        return monthAmount;
    }

    public int getTodayAmount() {
        return todayAmount;
    }

    public int getTomorrowAmount() {
        return tomorrowAmount;
    }
}
