/*
 * Carries a CreateTeamBean answer in data; code and msg report how the request went, and absent
 * fields default to 0 or null.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope holding whether a team may be created.
 */
public class CreateTeamDate {

    private int code;
    private String msg;
    private CreateTeamBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CreateTeamBean getData() {
        return data;
    }
}
