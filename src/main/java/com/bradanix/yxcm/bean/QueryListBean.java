/*
 * Holds the trace's status flag, com, waybill number and lines; ischeck is a string, so compare it
 * with "0" as text rather than as a number.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * A logistics trace. ischeck "0" means still in transit; nu is the waybill number.
 */
public class QueryListBean {

    private String ischeck;
    private String com;
    private String nu;
    private List<QueryBean> data;

    public String getIscheck() {
        return ischeck;
    }

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public List<QueryBean> getData() {
        return data;
    }
}
