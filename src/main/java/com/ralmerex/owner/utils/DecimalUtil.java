/*
 * Each string operation parses its operands with toDecimal, does exact BigDecimal arithmetic and
 * rounds only the final result, once, through scale.
 */
package com.ralmerex.owner.utils;

import java.math.BigDecimal;

/**
 * 金额计算，用 BigDecimal 避免 double 误差；空串或 null 按 0 计，结果保留两位小数
 */
public class DecimalUtil {

    private DecimalUtil() {
    }

    private static BigDecimal toDecimal(String num) {
        if (num == null || num.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        // Text that isn't a number, such as "abc", makes the BigDecimal constructor throw
        // NumberFormatException to the caller.
        return new BigDecimal(num.trim());
    }

    private static String scale(BigDecimal num) {
        // Half-up rounding moves ties away from zero, so "2.345" gives "2.35" and "-2.345" gives
        // "-2.35". toPlainString keeps exponent notation out of the result for very large or small
        // values.
        return num.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 加法，如 "50" + "30.5" 得 "80.50"
     */
    public static String add(String v1, String v2) {
        return scale(toDecimal(v1).add(toDecimal(v2)));
    }

    /**
     * 减法，如 "300" - "100" 得 "200.00"
     */
    public static String sub(String v1, String v2) {
        return scale(toDecimal(v1).subtract(toDecimal(v2)));
    }

    /**
     * 乘法，如 "12.5" × "3" 得 "37.50"
     */
    public static String multiply(String v1, String v2) {
        return scale(toDecimal(v1).multiply(toDecimal(v2)));
    }

    /**
     * 格式化为两位小数的金额文本，如 "5" 得 "5.00"
     */
    public static String formatNum(String num) {
        return scale(toDecimal(num));
    }

    /**
     * 四舍五入到两位小数，如 89.999999 得 90.0
     */
    public static double formatDoubleNum(double num) {
        // Going through Double.toString uses the shortest decimal text of the double. That makes
        // 2.675 round to 2.68 instead of being read as its exact binary expansion 2.67499....
        return new BigDecimal(Double.toString(num)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
