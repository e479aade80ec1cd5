/*
 * Pairs one trace line's text with its time, both unparsed strings.
 */
package com.bradanix.yxcm.bean;

/**
 * One line of a logistics trace.
 */
public class QueryBean {

    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
