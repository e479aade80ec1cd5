/*
 * Holds two int counters read-only; either reads 0 when the response omits it.
 */
package com.bradanix.yxcm.bean;

/**
 * The points balance: count machines can be exchanged for points.
 */
public class PointsInfoBean {

    private int count;
    private int points;

    public int getCount() {
        return count;
    }

    public int getPoints() {
        return points;
    }
}
