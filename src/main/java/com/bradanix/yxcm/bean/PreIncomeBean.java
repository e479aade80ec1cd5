/*
 * Holds one expected-payment record: ids, device serials, order and payment references, scheduled
 * and actual payment times, an amount and tenancy fields. id and amount are ints; every other
 * field is a String kept as given, so times stay as text and are never parsed or compared here.
 */
package com.bradanix.yxcm.bean;

public class PreIncomeBean {

    /**
     *  tenancyOrder (number, optional): 共 xxx 机押金,租金期数 ,
     * orderType (number, optional): 22：销售订单，23：租赁单，24：买断单，25：汰换机单，26：其他 ,
     * realPaymentTime (string, optional): 实际缴费日期 ,
     * amount (number, optional): 应收金额 ,
     * schedulePaymentTime (string, optional): 预计缴费日期 ,
     * deviceSn (string, optional): 进汰机记录 ,
     * id (type, optional): ID
     */

    private int id;
    private String deviceSn;
    /**
     * Both payment times are plain strings; ordering them as text matches time order only when
     * both use the same fixed-width format.
     */
    private String schedulePaymentTime;
    /**
     * amount is a whole int, so it defaults to 0 when unset and a missing amount cannot be told
     * apart from a zero one.
     */
    private int amount;
    private String realPaymentTime;
    /**
     * orderType is a String, so the codes in the doc comment arrive as text: a sale order is
     * matched with "22".equals(orderType), and the number 22 never equals it.
     */
    private String orderType;
    private String agentId;
    /**
     * deviceOldSns is a single String with no splitting here; several serials stay in whatever
     * joined form they were set with.
     */
    private String deviceOldSns;
    private String orderNo;
    private String orderId;
    private String paymentId;
    private String subOrderId;
    private String tenantId;
    /**
     * tenancyOrder and tenancyCount stay as text; building a label from them or comparing them as
     * numbers is left to the caller.
     */
    private String tenancyOrder;
    private String tenancyCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getSchedulePaymentTime() {
        return schedulePaymentTime;
    }

    public void setSchedulePaymentTime(String schedulePaymentTime) {
        this.schedulePaymentTime = schedulePaymentTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getRealPaymentTime() {
        return realPaymentTime;
    }

    public void setRealPaymentTime(String realPaymentTime) {
        this.realPaymentTime = realPaymentTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getDeviceOldSns() {
        return deviceOldSns;
    }

    public void setDeviceOldSns(String deviceOldSns) {
        this.deviceOldSns = deviceOldSns;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenancyOrder() {
        return tenancyOrder;
    }

    public void setTenancyOrder(String tenancyOrder) {
        this.tenancyOrder = tenancyOrder;
    }

    public String getTenancyCount() {
        return tenancyCount;
    }

    public void setTenancyCount(String tenancyCount) {
        this.tenancyCount = tenancyCount;
    }
}
