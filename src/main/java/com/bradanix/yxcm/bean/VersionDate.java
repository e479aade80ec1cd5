/*
 * Wraps a version reply: code and msg carry the outcome and data holds the VersionBean that
 * describes the newest release.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the newest app version.
 */
public class VersionDate {

    private int code;
    private String msg;
    private VersionBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VersionBean getData() {
        return data;
    }
}
