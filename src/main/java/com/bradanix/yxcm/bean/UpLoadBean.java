/*
 * Holds, read-only, the address the server gave for one uploaded file.
 */
package com.bradanix.yxcm.bean;

/**
 * The address of an uploaded file.
 */
public class UpLoadBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
