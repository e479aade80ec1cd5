/*
 * Describes one agent level: an id, an int level used for ordering, a name, a set of amounts,
 * point counts and thresholds, plus a tenant id. Only level is numeric; every other field is a
 * String passed through its getter and setter unparsed. Code that compares or adds these values
 * must parse them first and must handle null when a field was never set.
 */
package com.bradanix.yxcm.bean;

public class LevelBean {

    /**
     * id (integer, optional): 代理等级id ,
     * level (integer, optional): 代理等级，越大排名越靠前 ,
     * name (string, optional): 等级名称 ,
     * depositAmount (string, optional): 押金额度 ,
     * rewardPoints (number, optional): 设定达标的积分奖励 ,
     * activationPoints (integer, optional): 设定达标的激活积分数 ,
     * maxExchangeNum (number, optional): 每次积分兑换上限数(借用天线积分) ,
     * commissionAmount (number, optional): 达到该级的达标分账金额 ,
     * boleAmount (number, optional): 对应个人半机的达标分账 ,
     * recommendAmount (number, optional): 对应推荐佣金 ,
     * networkDays (integer, optional): 升级需要达到最大停代时长(天) ,
     * termintedActivationNum (integer, optional): 降级条件达标数(最多汰补数) ,
     */

    private String id;
    /**
     * level is the only int field and so the one that can be compared directly, for example to
     * sort levels; it reads as 0 if never set.
     */
    private int level;
    private String name;
    /**
     * Amounts such as depositAmount stay as text, so a value like "500.00" keeps its written form
     * and must be parsed before any arithmetic.
     */
    private String depositAmount;
    private String rewardPoints;
    /**
     * activationPoints and networkDays hold counts but are typed String, so comparing them as text
     * would put "10" before "9"; parse them to numbers first.
     */
    private String activationPoints;
    private String maxExchangeNum;
    private String commissionAmount;
    private String boleAmount;
    private String recommendAmount;
    private String networkDays;
    private String termintedActivationNum;
    /**
     * tenantId has no entry in the doc comment; it is stored and returned like the other fields.
     */
    private String tenantId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getActivationPoints() {
        return activationPoints;
    }

    public void setActivationPoints(String activationPoints) {
        this.activationPoints = activationPoints;
    }

    public String getMaxExchangeNum() {
        return maxExchangeNum;
    }

    public void setMaxExchangeNum(String maxExchangeNum) {
        this.maxExchangeNum = maxExchangeNum;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getBoleAmount() {
        return boleAmount;
    }

    public void setBoleAmount(String boleAmount) {
        this.boleAmount = boleAmount;
    }

    public String getRecommendAmount() {
        return recommendAmount;
    }

    public void setRecommendAmount(String recommendAmount) {
        this.recommendAmount = recommendAmount;
    }

    public String getNetworkDays() {
        return networkDays;
    }

    public void setNetworkDays(String networkDays) {
        this.networkDays = networkDays;
    }

    public String getTermintedActivationNum() {
        return termintedActivationNum;
    }

    public void setTermintedActivationNum(String termintedActivationNum) {
        this.termintedActivationNum = termintedActivationNum;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
