/*
 * Holds one points-redemption order: its ids and order number, the devices and count exchanged,
 * the points spent, the initiating and accepting agents, a status and several dates. id, tenantId,
 * deviceNum and pointsAmount are ints; the rest are Strings stored as given, so dates are never
 * parsed and status is never mapped here. Each getter returns its field and each setter overwrites
 * it, with no checks between fields.
 */
package com.bradanix.yxcm.bean;

public class RedeemPointsBean {

    /**
     * id (integer, optional): ID ,
     * tenantId (integer, optional): 租户ID ,
     * orderNo (string, optional): 兑换单号 ,
     * deviceIds (string, optional): 设备Id ,
     * deviceNum (integer, optional): 兑换数量 1:1 ,
     * receiveTime (string, optional): 待领用日期 ,
     * pointsAmount (integer, optional): 兑换消耗积分数 ,
     * initiatorAgentId (string, optional): 发起方代理商id 申请机器方 ,
     * initiatorAgentCode (string, optional): 发起方代理商代码，A001 ,
     * initiatorAgentName (string, optional): 发起方代理商名称 ,
     * status (string, optional): 单据状态 10->待接单 20->已接单 30->待领用 40->已领用 50->售后中 60->取消 ,
     * createBy (string, optional): 创建者，即代理商点击兑换下单创建单据 ,
     * createTime (string, optional): 创建日期 ,
     * acceptAgentId (string, optional): 接收方代理商id ，发货使用 ,
     * acceptAgentCode (string, optional): 接收方代理商代码,A001 ,
     * sendTime (string, optional): 配货日期 ,
     * orderReceivedTime (string, optional): 接单日期 ,
     * acceptAgentName (string, optional): 接收方代理商名称
     */
    private int id;
    /**
     * tenantId is an int here, so an unset tenant reads as 0.
     */
    private int tenantId;
    private String orderNo;
    /**
     * deviceIds is a single String; splitting several ids, and checking their number against
     * deviceNum, is left to callers.
     */
    private String deviceIds;
    private int deviceNum;
    /**
     * receiveTime, createTime, sendTime and orderReceivedTime are plain text; comparing them as
     * strings gives time order only when all share one fixed-width format.
     */
    private String receiveTime;
    /**
     * pointsAmount is stored as given; nothing here checks it against deviceNum or any balance.
     */
    private int pointsAmount;
    /**
     * The initiating agent is split into id, code and name, each null until its own setter runs.
     */
    private String initiatorAgentId;
    private String initiatorAgentCode;
    private String initiatorAgentName;
    /**
     * status is a String, so the doc comment's codes arrive as text: an order awaiting acceptance
     * is matched with "10".equals(status), and an int 10 never equals it.
     */
    private String status;
    private String createBy;
    private String createTime;
    /**
     * The accepting agent's id, code and name are three separate fields; each can be set without
     * the others, so a partly filled accepting side is possible.
     */
    private String acceptAgentId;
    private String acceptAgentCode;
    private String sendTime;
    private String acceptAgentName;
    private String orderReceivedTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(int pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public String getInitiatorAgentId() {
        return initiatorAgentId;
    }

    public void setInitiatorAgentId(String initiatorAgentId) {
        this.initiatorAgentId = initiatorAgentId;
    }

    public String getInitiatorAgentCode() {
        return initiatorAgentCode;
    }

    public void setInitiatorAgentCode(String initiatorAgentCode) {
        this.initiatorAgentCode = initiatorAgentCode;
    }

    public String getInitiatorAgentName() {
        return initiatorAgentName;
    }

    public void setInitiatorAgentName(String initiatorAgentName) {
        this.initiatorAgentName = initiatorAgentName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderReceivedTime() {
        return orderReceivedTime;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAcceptAgentId() {
        return acceptAgentId;
    }

    public void setAcceptAgentId(String acceptAgentId) {
        this.acceptAgentId = acceptAgentId;
    }

    public String getAcceptAgentCode() {
        return acceptAgentCode;
    }

    public void setAcceptAgentCode(String acceptAgentCode) {
        this.acceptAgentCode = acceptAgentCode;
    }

    public String getAcceptAgentName() {
        return acceptAgentName;
    }

    public void setAcceptAgentName(String acceptAgentName) {
        this.acceptAgentName = acceptAgentName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
