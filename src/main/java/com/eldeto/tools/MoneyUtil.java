/*
 * Turns numeric strings into grouped money text.
 */
package com.eldeto.tools;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyUtil {

    private static final String[] digitNames = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] integerUnits = new String[]{"元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "拾", "佰", "仟"};
    private static final String[] fractionUnits = new String[]{"角", "分", "厘",};


    /**
     * 把以文本格式传入的金额数字转换成带千分位分隔符的字符串，小数部分至少补齐两位。
     * 如：传入1111122222     返回1,111,122,222.00
     *     传入  123999.9     返回123,999.90
     *
     * @param amount 以文本格式传入的金额数字
     * @return 格式化后的字符串；无法转换时原样返回，为空时返回空字符串
     */
    public static String formatAmount(String amount) {
        // Null or empty input gives "". Unparsable input is returned unchanged.
        String result = ""; // 返回结果
        if (amount == null || amount.equals("")) {
            return result;
        }
        Double value;   // 转换成double的数值
        try {
            value = Double.valueOf(amount);
        } catch (NumberFormatException e){
            LogUtil.error("MoneyUtil", "错误的数字格式不能转换为double，该数字为 "+amount, e);
            return amount;
        }
        NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        // The default NumberFormat keeps at most three fraction digits and rounds. "123999.9"
        // becomes "123,999.9" and then gets one zero appended. "1.2345" becomes "1.234" and
        // matches no padding case, so it keeps three decimals.
        result = format.format(value);
        // 因为NumberFormat.format(double)方法没有把末尾小数点后0补齐。所以在此处补齐
        if (result.indexOf(".") < 0) {
            result += ".00";
        } else if(result.lastIndexOf(".") == result.length() - 2) {
            result += "0";
        } else if(result.lastIndexOf(".") == result.length() - 1) {
            result += "00";
        }
        return result;
    }


    /**
     * Empty input gives "---" and unparsable input gives null. Otherwise the pattern always prints
     * two decimals with groups of three, so "1234.5" becomes "1,234.50".
     */
    public static String formatThousands(String value) {
        if (TextUtils.isEmpty(value)) {
           return "---";
        }
        String resultValue = null;

        DecimalFormat df = new DecimalFormat("##,###,###,###,##0.00");
        try {
            resultValue = df.format(Double.parseDouble(value));
        } catch (Exception e) {
            // 无法解析时返回null
        }

        return resultValue;
    }
}
