/*
 * Holds only the image address, read-only and null when absent.
 */
package com.bradanix.yxcm.bean;

/**
 * A banner: the image shown on one page.
 */
public class MessageDate {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
