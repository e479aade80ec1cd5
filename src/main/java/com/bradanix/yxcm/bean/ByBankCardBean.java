/*
 * Names the head bank with the province and city tied to a card, all plain strings that read null
 * when absent.
 */
package com.bradanix.yxcm.bean;

/**
 * The bank, province and city of a card number.
 */
public class ByBankCardBean {

    private String headBankName;
    private String province;
    private String city;

    public String getHeadBankName() {
        return headBankName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
