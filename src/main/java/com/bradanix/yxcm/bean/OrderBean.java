/*
 * Describes one order with its buyer, timestamps, delivery details, receiver, device serial,
 * delivery image with its audit remark, payment and tenancy count, all held as strings.
 */
package com.bradanix.yxcm.bean;

/**
 * A signed order. orderType is TENANCY or a buyout; deliveryType is LOGISTICS or pickup.
 */
public class OrderBean {

    private String orderNo;
    private String orderTitle;
    /**
     * Plain text, not an enum, so an unexpected value is not rejected when parsing.
     */
    private String orderType;
    private String buyerName;
    private String buyerPhone;
    /**
     * The time fields from here on are strings, so ordering or arithmetic needs parsing first;
     * each reads null when absent.
     */
    private String createTime;
    private String deliveryTime;
    private String terminatedTime;
    /**
     * Compared as text with LOGISTICS; any other value, including null, is the pickup case.
     */
    private String deliveryType;
    private String waybillNo;
    private String deliveryCompanyCode;
    private String snNo;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String imageAuditRemark;
    private String deliveryImageUrl;
    /**
     * Kept as a string, so adding amounts requires parsing; an absent value reads null, not 0.
     */
    private String paymentAmount;
    /**
     * Also a string; parse it before comparing counts.
     */
    private String tenancyCount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getTerminatedTime() {
        return terminatedTime;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getDeliveryCompanyCode() {
        return deliveryCompanyCode;
    }

    public String getSnNo() {
        return snNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getImageAuditRemark() {
        return imageAuditRemark;
    }

    public String getDeliveryImageUrl() {
        return deliveryImageUrl;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getTenancyCount() {
        return tenancyCount;
    }
}
