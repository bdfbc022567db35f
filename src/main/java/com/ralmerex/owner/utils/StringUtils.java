/*
 * Small null-tolerant string helpers: emptiness checks, defaults for null or empty text, and
 * reducing numeric text to its shortest plain form.
 */
package com.ralmerex.owner.utils;

import java.math.BigDecimal;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为0时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 时返回空串，否则原样返回
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 为空时返回默认值
     */
    public static String getString(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * 数字文本去掉小数点后多余的0和科学计数法，如 "20180101.0" 得 "20180101"；不是数字时原样返回
     */
    public static String getNum(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // Example: "1.50" gives "1.5" and "1E+3" gives "1000"; trim() applies only to the
            // parse, so text that fails to parse is returned untrimmed.
            return new BigDecimal(str.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return str;
        }
    }
}
