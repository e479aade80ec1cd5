/*
 * Formats amounts with at least one integer digit and exactly two decimals, adding a yuan sign
 * except in the String overload.
 */
package com.bradanix.yxcm.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class FormatUtils {
    public static final DecimalFormat format = new DecimalFormat("#########0.00");

    public static String floatFormat(float value) {
        return "￥" + format.format(value);
    }

    public static String doubleFormat(double value) {
        return "￥" + format.format(value);
    }

    public static String doubleFormat(String value) {
        String money = "";
        if (!TextUtils.isEmpty(value))
            money += format.format(Double.valueOf(value));
        if (KeyUtil.isEmpty(money))
            money = "0.00";
        return money;
    }
}
