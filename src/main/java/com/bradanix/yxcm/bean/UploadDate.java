/*
 * Wraps an upload reply: code and msg carry the outcome and data holds the UpLoadBean with the
 * stored file's address.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding the address of an uploaded file.
 */
public class UploadDate {

    private int code;
    private String msg;
    private UpLoadBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UpLoadBean getData() {
        return data;
    }
}
