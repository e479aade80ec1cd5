/*
 * Does decimal arithmetic on numeric strings with BigDecimal, so "0.1" plus "0.2" gives exactly
 * "0.3"; text that is not a number throws NumberFormatException.
 */
package com.bradanix.yxcm.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {
    /**
     * @return 相加后的字符串
     * 高精度加法
     */
    public static String add(String a,String b){
        BigDecimal res1=new BigDecimal(a);
        BigDecimal res2=new BigDecimal(b);
        BigDecimal res3=res1.add(res2);
        return res3.toString();
    }
    /**
     * @return 减法
     * 高精度减法
     */
    public static String sub(String a,String b){
        BigDecimal res1=new BigDecimal(a);
        BigDecimal res2=new BigDecimal(b);
        BigDecimal res3=res1.subtract(res2);
        return res3.toString();
    }
    public static double mul(String a,String b){
        BigDecimal res1=new BigDecimal(a);
        BigDecimal res2=new BigDecimal(b);
        BigDecimal  res3=res1.multiply(res2);
        // Rounds half up, so 2.5 becomes 3.
        BigDecimal  res4= res3.setScale(0,RoundingMode.HALF_UP); //四舍五入,保留0位小数
        // The result is a whole number held in a double; for example, "1.5" times "3" gives 5.0.
        return res4.doubleValue();
    }
    public static String div(String a,String b,int type){
        BigDecimal res1=new BigDecimal(a);
        BigDecimal res2=new BigDecimal(b);
        // DOWN truncates toward zero: "10" divided by "3" with type 2 gives "3.33", and "-10"
        // gives "-3.33". A zero divisor throws ArithmeticException.
        BigDecimal  res3=res1.divide(res2,type,RoundingMode.DOWN);//保留type位，后面直接舍去
        return res3.toString();
    }

    public static boolean isAtMost(String a,String b){
        BigDecimal res1=new BigDecimal(a);
        BigDecimal res2=new BigDecimal(b);
        // compareTo ignores scale, so "2.0" against "2" is true.
        return res1.compareTo(res2)<=0;
    }

}
