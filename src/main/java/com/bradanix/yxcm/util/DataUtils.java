/*
 * Groups static helpers: cent strings to decimal amounts, millisecond timestamps to text, the
 * signing-certificate SHA-1 fingerprint, and a click throttle whose static last-accepted time is
 * shared by every caller in the process.
 */
package com.bradanix.yxcm.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {
    /**
     * Inserts a decimal point two places from the right and zero-pads short input: "5" gives
     * "0.05", "12" gives "0.12", "1234" gives "12.34", and empty input gives "0.0". Characters are
     * not checked to be digits.
     */
    public static String getMoney(String money) {
        StringBuilder sb = new StringBuilder(money);
        if (money.length() == 2) {
            //不足一元的情况
            sb.insert(money.length() - 2, "0.");

        } else if (money.length() == 1) {
            //不足一角的情况
            sb.insert(money.length()-1, "0.0");
        } else if (money.length()>2){
            //正常的情况
            sb.insert(money.length() - 2, ".");
        } else if (money.length()==0){
            return "0.0";
        } else {
            return "";
        }
        return sb.toString();
    }

    /**
     * Same steps and results as getMoney.
     */
    public static String getMoneyTwo(String money) {
        StringBuilder sb = new StringBuilder(money);
        if (money.length() == 2) {
            //不足一元的情况
            sb.insert(money.length() - 2, "0.");

        } else if (money.length() == 1) {
            //不足一角的情况
            sb.insert(money.length()-1, "0.0");
        } else if (money.length()>2){
            //正常的情况
            sb.insert(money.length() - 2, ".");
        } else if (money.length()==0){
            return "0.0";
        } else {
            return "";
        }
        return sb.toString();
    }


    /**
     * 将时间戳格式化为：yyyy-MM-dd HH:mm:ss格式的日期数据。
     *
     * @param time
     *            a long integer value represents a date.
     * @return a string in the format of "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDate(long time) {
        Date date = new Date(time);
        // Uses the default locale and time zone, so output depends on device settings.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 获取应用签名
     *
     * @param context
     * @return
     */
    public static String getSHA1(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed.
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF reads the byte as unsigned, so -1 prints as FF; single digits
                // get a leading zero below.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon, so a 20-byte digest gives 59 characters.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached after a caught exception, so callers must handle null.
        return null;
    }


    //按钮快速点击  1000毫秒内禁止点击第二次
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    /**
     * The first call, or any call at least MIN_CLICK_DELAY_TIME ms after the last accepted one,
     * returns true and stores the time. Refused calls keep the old time: if a call is accepted at
     * 5000, a call at 5600 is refused and one at 6000 passes, since 1000 is not below 1000.
     */
    public  static boolean  isClick(){
        long currentTime = System.currentTimeMillis();
        long time=0;
        if (lastClickTime>0){
            time=currentTime - lastClickTime;
        }
        if (lastClickTime>0&& time< MIN_CLICK_DELAY_TIME) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }
}
