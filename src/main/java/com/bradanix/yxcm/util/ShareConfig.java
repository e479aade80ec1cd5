/*
 * Keeps app-wide string constants together with a few mutable static fields. SHAREIMGPATH, PATH,
 * MSG and COUNT are not final, so any code can overwrite them. WXEntryActivity, for example,
 * writes MSG when a mini-program message arrives.
 */
package com.bradanix.yxcm.util;

public class ShareConfig {
    public static String SHAREIMGPATH = "";
    public static final String HEAD_URL = "https://cdn.example/img/2023/07/20/cb2577b8b3f34786bbf9ddb0fc01bb77.png";
    public static final String SHARED_PREFERENCE_NAME_UI = "com.huashang.uni.preferences";
    public static final String SHARED_PHONE = "phone";
    public static final String SHARED_PASSWORD = "password";
    public static final String SHARED_TOKEN = "token";
    public static final String SHARED_INVITATIONCODE = "invitationCode";
    public static final String SHARED_ISCOLONEL = "isColonel";
    public static final String SHARED_STATUS = "status";
    public static final String SHARED_IDENTITY = "identify";
    public static final String SHARED_GRADELEVEL = "gradeLevel";
    public static final String SHARED_IDCARD = "idCard";
    public static final String SHARED_AGENTNAME = "agentName";   //代理商
    public static final String SHARED_NAME = "name";    //姓名
    public static final String SHARED_ISLOGIN = "islogin";
    public static final String SHARED_ISPASS = "rememberpassword";
    public static final String SHARED_AVATAR = "avatar";
    public static String  PATH   = "";
    /**
     * Starts empty and keeps the last message parsed by WXEntryActivity; a failed parse leaves the
     * previous value in place.
     */
    public static String  MSG   = "";

    /**
     * Starts at 4 and can be reassigned anywhere, so readers see whatever the last writer set.
     */
    public static  int  COUNT=4;
}
