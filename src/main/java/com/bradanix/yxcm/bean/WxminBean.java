/*
 * Carries a single read-only msg string, with no code or other field.
 */
package com.bradanix.yxcm.bean;

/**
 * The message a WeChat mini program hands back.
 */
public class WxminBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
