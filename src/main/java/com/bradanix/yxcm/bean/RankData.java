/*
 * Holds one page of RankBean rows with code and msg but no total, so the full count is not
 * carried.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding ranked agents in rows.
 */
public class RankData {

    private int code;
    private String msg;
    private List<RankBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RankBean> getRows() {
        return rows;
    }
}
