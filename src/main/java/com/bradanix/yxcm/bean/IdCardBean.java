/*
 * Holds the name and number read from the card and the image addresses of its front and back, all
 * strings that read null when omitted.
 */
package com.bradanix.yxcm.bean;

/**
 * What OCR read from an id card, with the addresses of both uploaded sides.
 */
public class IdCardBean {

    private String idCardFrontImageUrl;
    private String idCardBackImageUrl;
    private String certName;
    private String certNo;

    public String getIdCardFrontImageUrl() {
        return idCardFrontImageUrl;
    }

    public String getIdCardBackImageUrl() {
        return idCardBackImageUrl;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }
}
