/*
 * Limits an amount field to digits with at most two decimals and a value no greater than a
 * maximum. Each edit is first checked against the decimal-point rules, then the resulting number
 * is compared with the limit. Returning "" or the replaced text rejects the edit, and returning
 * the source accepts it.
 */
package com.ralmerex.owner.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    /**
     * Allows any run of digits and dots, including several dots; the parse below rejects those.
     */
    Pattern mPattern;
    private static final double MAX_VALUE = 999999.99;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    private double maxValue = MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * The largest amount is the one that fits in maxLength characters with two decimals: 9 gives
     * 999999.99.
     */
    public CashierInputFilter(int maxLength) {
        this();
        // For example, a maxLength of 4 gives 10^1 - 0.01 = 9.99.
        maxValue = Math.pow(10, maxLength - 1 - POINTER_LENGTH) - 0.01;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Empty source means deletion; it goes through unchanged.
            return "";
        }

        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);

        // Once the text has a dot, a further dot is refused and typing is limited to two places
        // after it.
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // Distance from the dot to the end of the edit: with "12.34" and the caret at the
                // end, dend 5 minus index 2 is 3, so the edit is refused.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    // Returning the replaced span leaves dest exactly as it was.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) { //第一个字符只能数字
                    return "";
                }
                if(!POINTER.equals(source.toString()) && ZERO.equals(destText)){//第一位已经是0时只能输入小点
                    return "";
                }
            }
        }
        // Checks the value as if the source were appended, e.g. "99999" plus "9" gives 999999,
        // which still fits the default limit.
        String text = destText +sourceText;

        //验证输入金额的大小
        double sumText;
        try {
            sumText = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // Input such as a pasted "1.2.3" passes the pattern but fails to parse, so the edit is
            // refused.
            return dest.subSequence(dstart, dend);
        }
        if (sumText > maxValue) {
            return dest.subSequence(dstart, dend);
        }

        // Accepts the whole insertion as typed.
        return sourceText;
    }
}
