/*
 * Carries banners as MessageDate rows, each only an image address; no total is kept, so only this
 * page's size is known.
 */
package com.bradanix.yxcm.bean;

import java.util.List;

/**
 * Paged response envelope holding banners in rows.
 */
public class BannerMessageBean {

    private int code;
    private String msg;
    private List<MessageDate> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MessageDate> getRows() {
        return rows;
    }
}
