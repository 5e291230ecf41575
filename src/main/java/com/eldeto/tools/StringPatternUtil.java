/*
 * Tests strings for simple patterns by comparing character codes: whether each adjacent pair
 * differs by exactly one, whether all characters are equal, or whether every character is an ASCII
 * letter or digit. An empty or one-character string returns true for all three checks, and a null
 * string throws.
 */
package com.eldeto.tools;

/**
 * 字符串模式识别
 */
public class StringPatternUtil {
    /**
     * 字符串是否是连续的
     * @param str 所要判断的字符串
     * @return
     */
    public static boolean isSequential(String str) {
        char[] charArray = str.toCharArray();
        boolean isSequential = true;
        for (int i = 1; i < charArray.length && isSequential; i++) {
            // The difference is checked per pair in either direction. "abc" and "cba" pass, "abd"
            // fails, and "aba" passes because both steps differ by one.
            if (Math.abs(charArray[i] - charArray[i - 1]) != 1) {
                isSequential = false;
            }
        }
        return isSequential;
    }

    /**
     * 字符串是否是重复的字符
     *
     * @param str 所要判断的字符串
     * @return
     */
    public static boolean isRepeated(String str) {
        char[] charArray = str.toCharArray();
        boolean isSequential = true;
        for (int i = 1; i < charArray.length && isSequential; i++) {
            // The absolute difference is 0 only when the two chars are equal, so "aaa" is true and
            // "aab" is false.
            if (Math.abs(charArray[i] - charArray[i - 1]) != 0) {
                isSequential = false;
            }
        }
        return isSequential;
    }

    /**
     * 字符串是否是由字母或数字组成的字符串(0-9,A-Z,a-z)
     *
     * @param str 所要判断的字符串
     * @return
     */
    public static boolean isAlphanumeric(String str) {
        char[] charArray = str.toCharArray();
        boolean isAlphanumeric = true;
        for (int i = 0; i < charArray.length && isAlphanumeric; i++) {
            char c = charArray[i];
            // Only the ASCII ranges count. Full-width digits or accented letters make the result
            // false.
            if ((c >= '0' && c <= '9')
                    || (c >= 'A' && c <= 'Z')
                    || (c >= 'a' && c <= 'z')) {
                continue;
            }
            isAlphanumeric = false;
        }
        return isAlphanumeric;
    }
}
