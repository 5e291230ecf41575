/*
 * Formats numeric strings to a fixed scale by cutting off extra fraction digits (no rounding),
 * grouping with the default-locale NumberFormat, then padding zeros. formatDecimal chains
 * formatCurrency, which calls truncateDecimals, and padDecimals. Each public step throws a
 * RuntimeException through checkScale when the scale is negative.
 */
package com.eldeto.tools;

import android.text.TextUtils;
import android.util.Log;

import java.text.NumberFormat;

public class NumberFormatUtil {
    /**
     * 计算小数点后面的位数
     * @param str
     * @return
     */
    public static int countDecimals (String str) {
        // Counts the characters after the first '.'. For "12.345" that is 6-1-2=3. "12." and
        // strings with no dot give 0.
        int numDecimals = 0;
        if (!TextUtils.isEmpty(str) && str.contains(".")) {
            int decimalIndex = str.indexOf(".");
            numDecimals = str.length() - 1 - decimalIndex;
        }
        return numDecimals;
    }

    /**
     * 格式化小数,先按指定位数进行截取并格式化，然后再进行补位
     * @param money  要格式化的字符串
     * @param scale 小数点后面保留的位数
     * @return
     */
    public static String formatDecimal(String money, int scale) {
        // For "1234.567" with scale 2: truncating gives "1234.56", formatting gives "1,234.56",
        // and padding adds nothing. padDecimals appends zeros only when the formatted text has
        // fewer fraction digits than scale.
        String result = formatCurrency(money, scale);
        result = padDecimals(result, scale);
        return result;
    }

    /**
     * 验证指定的小数位，如果小数位数小于0，那么程序会抛出一个运行时异常
     * @param scale 小数点后的位数
     */
    public static void checkScale(int scale) {
        if (scale < 0) {
            throw new RuntimeException("指定的小数位数不能为负数");
        }
    }

    /**
     * 把一个数字按指定的小数点位数进行截取，并按货币的格式输出
     * @param currency 以字符型存在的数字
     * @param decimal 指定的小数点位数
     * @return
     */
    public static String formatCurrency(String currency, int decimal) {
        String result = "";
        if (TextUtils.isEmpty(currency)) {
            return result;
        }
        checkScale(decimal);
        // Truncation happens before parsing, so the value is cut rather than rounded. For "12.9"
        // with scale 0, it becomes "12.", which parses to 12.0 and formats as "12".
        currency = truncateDecimals(currency, decimal);
        String errorMSG = "数值格式化为货币形式时出错:格式有误，该数值为：" + currency;

        try {
            double d = Double.parseDouble(currency);
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMinimumFractionDigits(decimal);
            result = nf.format(d);
        } catch (Exception e) {
            Log.e("NumberFormatUtil", errorMSG);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 对一个数字按指定位数截取，如果指定位数比数字小数位数多，则忽略此操作。如123.456指定两位，则变成123.45；
     * @param numberStr 要截取的数字字符串
     * @param decimal 截取的小数位数
     * @return String 返回截取后的字符串
     */
    public static String truncateDecimals (String numberStr, int decimal) {
        String result = "";
        if (TextUtils.isEmpty(numberStr)) {
            return result;
        }
        result = numberStr;
        checkScale(decimal);
        if (numberStr.contains(".")) {
            int decimalCount = countDecimals(result);
            if (decimalCount > decimal) {
                // Drops the extra characters from the end. For "123.456" with scale 2, one
                // character goes, giving "123.45".
                result = result.substring(0, result.length() -  (decimalCount - decimal));
            }
        }
        return result;
    }

    /**
     * 把一个字符串的数字进行补位。
     * @param numberStr 要进行补位的数字字符串
     * @param decimal 要补位的长度
     * @return
     */
    public static String padDecimals(String numberStr, int decimal) {
        String result = "";
        if (TextUtils.isEmpty(numberStr)) {
            return result;
        }
        checkScale(decimal);
        StringBuilder resultBuilder = new StringBuilder(numberStr);
        // A '.' is added only when scale is above 0. The zero count below is taken from the
        // original string, so "12" with scale 2 becomes "12.00".
        if (!numberStr.contains(".") && decimal > 0) {
            resultBuilder.append(".");

        }
        int numDecimals = countDecimals(numberStr);
        for (int i = numDecimals; i < decimal; i++) {
            resultBuilder.append(0);
        }
        result = resultBuilder.toString();
        return result;
    }

}
