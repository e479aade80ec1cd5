/*
 * Lists the CompanyBean choices under data alongside code and msg; data stays null when the
 * response leaves it out.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Response envelope holding the delivery companies.
 */
public class CompanyDate {

    private int code;
    private String msg;
    private List<CompanyBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CompanyBean> getData() {
        return data;
    }
}
