/*
 * Holds three request strings, an open id, a version and a custom message value, each passed
 * through its own getter and setter and null until set.
 */
package com.bradanix.yxcm.bean;

public class WXReqBean {


    /**
     * openId  (string) ,
     * sdkVer  (string): SDK版本号 ,
     * wxminiprogram_ext_msg  (string): 小程序自定义用户标识
     * */

    private String openId;
    private String sdkVer;
    /**
     * The underscored field keeps its name in the accessors, so callers use
     * getWxminiprogram_ext_msg and setWxminiprogram_ext_msg.
     */
    private String wxminiprogram_ext_msg;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getWxminiprogram_ext_msg() {
        return wxminiprogram_ext_msg;
    }

    public void setWxminiprogram_ext_msg(String wxminiprogram_ext_msg) {
        this.wxminiprogram_ext_msg = wxminiprogram_ext_msg;
    }
}
