/*
 * Describes one account entry with its description, time, device serial, signed amount and a
 * nested type holding a key.
 */
package com.bradanix.yxcm.bean;

/**
 * One account entry. amount is in cents and negative for money going out; type.key is
 * IN_ACCOUNT for money coming in.
 */
public class ListByTypeBean {

    private String typeDetailDesc;
    private String createTime;
    private String deviceSn;
    /**
     * Signed cents: -2550 is 25.50 going out, and 2550 is the same amount coming in.
     */
    private int amount;
    /**
     * Null when absent, so getType().getKey() needs a null check first.
     */
    private TypeBean type;

    public String getTypeDetailDesc() {
        return typeDetailDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getAmount() {
        return amount;
    }

    public TypeBean getType() {
        return type;
    }

    public static class TypeBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
