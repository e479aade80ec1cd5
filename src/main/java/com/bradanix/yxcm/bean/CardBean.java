/*
 * Describes one bound card with its bank name, number, logo and background images and a display
 * colour, all read-only.
 */
package com.bradanix.yxcm.bean;

/**
 * A bound bank card. colour is "#RRGGBB"; isDefault is 1 for the default card.
 */
public class CardBean {

    private int id;
    private String headBankName;
    private String cardNo;
    private String logo;
    private String background;
    private String colour;
    /**
     * Kept as an int rather than a boolean, so callers compare it with 1; an absent field reads 0.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getHeadBankName() {
        return headBankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackground() {
        return background;
    }

    public String getColour() {
        return colour;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
