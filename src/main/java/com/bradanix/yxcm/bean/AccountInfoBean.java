/*
 * Read-only; balance is an int of cents, so 12345 means 123.45, and a missing accountType reads as
 * null.
 */
package com.bradanix.yxcm.bean;

/**
 * One account and its balance. accountType is CASH_ACCOUNT, PRE_INCOME_ACCOUNT or
 * REBATE_ACCOUNT; balance is in cents.
 */
public class AccountInfoBean {

    private String accountType;
    private int balance;

    public String getAccountType() {
        return accountType;
    }

    public int getBalance() {
        return balance;
    }
}
