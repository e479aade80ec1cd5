/*
 * Pairs a notice title with its creation time, both kept as unparsed strings.
 */
package com.bradanix.yxcm.bean;

/**
 * A notice line.
 */
public class Notice {

    private String noticeTitle;
    private String createTime;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getCreateTime() {
        return createTime;
    }
}
