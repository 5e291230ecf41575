/*
 * Static checks on a password's characters. Each one walks the char array once and stops at the
 * first char that breaks its rule. They keep no state, and all three return true for an empty or
 * one-char string.
 */
package com.eldeto.tools;

public class PasswordCheckUtil {

    /**
     * 判断是否是连续的字符构成的密码
     *
     * @param password
     */
    public static boolean isContinuous(String password) {
        boolean isContinuous = true;
        char[] numberChar = password.toCharArray();
        // Neighbours must differ by exactly one code unit in either direction, so "abc", "cba" and
        // also "121" pass while "abd" fails.
        for (int i = 1; i < numberChar.length && isContinuous; i++) {
            if (Math.abs(numberChar[i] - numberChar[i - 1]) != 1) {
                isContinuous = false;
            }
        }
        return isContinuous;
    }

    /**
     * 判断是否是一个字符构成的密码
     *
     * @param password
     */
    public static boolean isSomeChar(String password) {
        char[] numberChar = password.toCharArray();
        boolean isSomeChar = true;
        for (int i = 1; i < numberChar.length && isSomeChar; i++) {
            if (Math.abs(numberChar[i] - numberChar[i - 1]) != 0) {
                isSomeChar = false;
            }
        }
        return isSomeChar;
    }

    /**
     * 是否为数字字母密码
     *
     * @param password
     */
    public static boolean isNumberAndLetterChart(String password) {
        char[] numberChar = password.toCharArray();
        boolean isNumberAndLetterChart = true;
        for (int i = 0; i < numberChar.length && isNumberAndLetterChart; i++) {
            char c = numberChar[i];

            // Only ASCII digits and letters pass; any other char, such as a space, fails the whole
            // password.
            if (!(c >= '0' && c <= '9') && !(c >= 'A' && c <= 'Z') && !(c >= 'a' && c <= 'z')) {
                isNumberAndLetterChart = false;
            }
        }
        return isNumberAndLetterChart;
    }
}
