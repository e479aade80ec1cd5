/*
 * Holds four installment figures as ints, each set and read directly with no validation and no
 * link between them.
 */
package com.bradanix.yxcm.bean;

public class InstallmentBean {

    private int paymentCount;//累计机器 (double, optional): 累计机器 ,
    /**
     * showPeriod is not checked against any period count, and 0 is both its default and a possible
     * real value.
     */
    private int showPeriod;//当前期数码表 (integer, optional): 当前期数码表 ,
    private int allDeviceNum;//机器设备　(integer, optional): 机器设备 ,
    private int amount;//本期应收 (number, optional): 本期应收 ,

    public int getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(int paymentCount) {
        this.paymentCount = paymentCount;
    }

    public int getShowPeriod() {
        return showPeriod;
    }

    public void setShowPeriod(int showPeriod) {
        this.showPeriod = showPeriod;
    }

    public int getAllDeviceNum() {
        return allDeviceNum;
    }

    public void setAllDeviceNum(int allDeviceNum) {
        this.allDeviceNum = allDeviceNum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
