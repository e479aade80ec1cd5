/*
 * Holds page addresses built from BASEURL. They are computed once when the class loads, so
 * reassigning BASEURL later does not change them.
 */
package com.bradanix.yxcm.util;

public class NoteUtil {
    public static String BASEURL="https://h5.example/";

    public static final String USERFWXY = BASEURL+"h5-dis/#/pages/user/user?title=示例应用&company=xxxx";
    public static final String USERYSZC = BASEURL+"h5-dis/#/pages/index/index?title=示例应用&company=xxxx";
    public static final String SXY = BASEURL+"dis-college-h5/#/pages/college/college?productCode=YXLM&name=";
    public static final String QUESTION = BASEURL+"h5-dis/#/pages/question/question";
}
