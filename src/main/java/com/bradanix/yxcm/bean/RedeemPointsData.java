/*
 * Holds one page of RedeemPointsBean rows; total covers every page, so a total of 0 with empty
 * rows means no redemption orders exist at all.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding points-redemption orders in rows, total counting all pages.
 */
public class RedeemPointsData {

    private int code;
    private String msg;
    private int total;
    private List<RedeemPointsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RedeemPointsBean> getRows() {
        return rows;
    }
}
