/*
 * Exposes a value and label pair read-only, both strings that read null when absent.
 */
package com.bradanix.yxcm.bean;

/**
 * A delivery company: dictValue is its code, dictLabel its name.
 */
public class CompanyBean {

    private String dictValue;
    private String dictLabel;

    public String getDictValue() {
        return dictValue;
    }

    public String getDictLabel() {
        return dictLabel;
    }
}
