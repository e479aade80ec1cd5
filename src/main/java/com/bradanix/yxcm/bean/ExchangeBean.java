/*
 * Records one points movement: a direction, an int point count, a description and the creation
 * time as text.
 */
package com.bradanix.yxcm.bean;

/**
 * A points movement. direction 0 is points going out.
 */
public class ExchangeBean {

    /**
     * Only 0 is named as outgoing, and an absent field also reads 0.
     */
    private int direction;
    private int relPoints;
    private String eventTypeDesc;
    private String createTime;

    public int getDirection() {
        return direction;
    }

    public int getRelPoints() {
        return relPoints;
    }

    public String getEventTypeDesc() {
        return eventTypeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }
}
