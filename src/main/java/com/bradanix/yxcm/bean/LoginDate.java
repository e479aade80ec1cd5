/*
 * Shares one envelope across three calls, so getData().getToken() should be read only after login,
 * as the other two leave data null.
 */
package com.bradanix.yxcm.bean;

/**
 * Response envelope of login, updatePwd and resetPwd. Only login fills data with the token.
 */
public class LoginDate {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
