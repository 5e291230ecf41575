/*
 * Static helpers that turn strings into numbers, booleans and dates and back, format bytes as hex,
 * and tidy exception text. The parse methods share one rule: they return the given default or null
 * instead of throwing when input can't be read.
 */
package com.eldeto.tools;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class StringUtils {
	/**
	 * 是否为空字符串或null
	 * 
	 * @param s
	 *            输入字符串
	 * @return true:空字符串或null；false:s内至少有1个字符
	 */
	public static boolean isNullOrEmpty(String s) {
		if (s == null){
			return true;
		}
		return "".equals(s);
	}

	/**
	 * 判断字符串是否为null，如null则返回"",否则原样返回
	 * 
	 * @param s
	 */
	public static String toString(String s) {
		if (s == null)
			return "";
		return s;
	}

	public static String toString(int value) {
		return String.valueOf(value);
	}

	/**
	 * byte数组转换为十六进制字符串<br>
	 * <font color="#0000FF">高位在前，低位在后。</font>
	 * 
	 * @param v
	 *            数组值,如源byte数组长度为N,则返回HEX字串长度为N*2字节
	 */
	public static String toHexString(byte[] v) {
		// Each byte adds exactly two chars, so the capacity is exact; an empty array gives "".
		StringBuilder result = new StringBuilder(v.length * 2);
		for (byte ch : v) {
			result.append(toHexString(ch));
		}
		return result.toString();
	}

	/**
	 * 单个byte转换为两位十六进制字符串<br>
	 * <font color="#0000FF">高位在前，低位在后。</font>
	 * 
	 * @param v
	 *            byte值
	 */
	public static String toHexString(byte v) {
		char CHAR_TABLE[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };

		byte low = (byte) (v & 0x0f);
		// The byte is promoted to int before masking, so a negative byte still yields a nibble in
		// 0..15; for (byte) 0xAB the high nibble is 10 and the low is 11, giving "AB".
		byte height = (byte) ((v & 0xf0) >> 4);

		StringBuilder result = new StringBuilder(2);
		result.append(CHAR_TABLE[height]);
		result.append(CHAR_TABLE[low]);
		return result.toString();
	}

	/**
	 * 默认值为-1时的getInt
	 * 
	 * @param obj
	 */
	public static int getInt(Object obj) {
		// A null object becomes "", which fails to parse, so null yields -1.
		return getInt(obj != null ? obj.toString() : "", -1);
	}

	/**
	 * 如果发生异常则返回缺省值
	 * 
	 * @param obj
	 * @param defaultValue
	 */
	public static int getInt(Object obj, int defaultValue) {
		int v = defaultValue;
		try {
			// Any failure, including a null obj or a value out of int range, is swallowed and
			// keeps the default; the text is trimmed first, so " 42 " gives 42.
			v = Integer.parseInt(obj.toString().trim());
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * 默认值为-1时的getLong
	 * 
	 * @param obj
	 */
	public static long getLong(Object obj) {
		return getLong(obj != null ? obj.toString() : "", -1);
	}

	/**
	 * 如果发生异常则返回缺省值
	 * 
	 * @param obj
	 * @param defaultValue
	 */
	public static long getLong(Object obj, long defaultValue) {
		long v = defaultValue;
		try {
			// Same rule as getInt but with long range, so "3000000000" parses here though getInt
			// would return its default.
			v = Long.parseLong(obj.toString().trim());
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * 无法识别时返回缺省值
	 * 
	 * @param s
	 * @param defaultValue
	 */
	public static boolean getBoolean(String s, boolean defaultValue) {
		boolean v = defaultValue;
		if (s != null) {
			// Matching ignores case but nothing else, so " yes" with a space or "Y" keeps the
			// default.
			if (("1".equals(s)) || ("true".equalsIgnoreCase(s))
					|| ("yes".equalsIgnoreCase(s))) {
				v = true;
			} else if (("0".equals(s)) || ("false".equalsIgnoreCase(s))
					|| ("no".equalsIgnoreCase(s))) {
				v = false;
			}
		}
		return v;
	}

	public static String toString(boolean b) {
		return b ? "1" : "0";
	}

	/*
	 * java.sql.date
	 */
	public static String toString(java.sql.Date v) {
		return toString(new java.util.Date(v.getTime()));
	}

	/**
	 * 使用默认格式化模式 yyyy-MM-dd HH:mm:ss 将传递的 java.util.Date 值转换为字符串
	 * 
	 * @param v
	 */
	public static String toString(java.util.Date v) {
		return toString(v, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 成功返回Date型,失败返回null
	 * @param s
	 */
	public static java.util.Date getDate(String s) {
		return getDate(s, "yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * 按指定格式解析日期,失败返回null
	 * @param s
	 * @param fmt
	 */
	public static java.util.Date getDate(String s, String fmt) {
		java.text.SimpleDateFormat fFmt = new java.text.SimpleDateFormat(fmt);
		java.util.Date v = null;
		try {
			// A parse failure, including null input, is swallowed and returns null.
			v = fFmt.parse(s);
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * 此方法为将传递的 java.util.Date 值转换为字符串
	 * 
	 * @param v
	 * @param fmt
	 */
	public static String toString(java.util.Date v, String fmt) {
		java.text.SimpleDateFormat fFmt = new java.text.SimpleDateFormat(fmt);
		String s = null;
		try {
			s = fFmt.format(v);
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * 查找值数组中第一个在源字符串中出现的字符
	 * 
	 * @param s
	 *            源字符串
	 * @param checkStrings
	 *            值数组
	 * @return 该字符在源字符串中的索引(>=0)，都未出现则返回-1
	 */
	public static int indexOfAny(String s, char[] checkStrings) {
		int sp = -1;
		// Chars are tried in array order and the first one found wins, so for "abc" and {'c','a'}
		// the result is 2, not 0; an empty array gives -1.
		for (int i = 0; i < checkStrings.length; i++) {
			sp = s.indexOf(checkStrings[i]);
			if (sp >= 0) {
				break;
			}
		}
		return sp;
	}

	/**
	 * 字符串反转
	 * @param s
	 */
	public static String reverse(String s) {
		char[] v = s.toCharArray();
		int length = s.length();
		for (int i = 0; i < v.length; i++) {
			// Each slot reads its mirrored char from the unchanged s, so "abc" becomes "cba".
			v[i] = s.charAt(length - i - 1);
		}
		return new String(v);
	}

	/**
	 * 获取异常消息摘要
	 * @param e
	 */
	public static String getExceptionSummary(Exception e) {
		String msg = e.toString();
		int sp = msg.indexOf('\n');
		if (sp > 0)
			msg = msg.substring(0, sp);

		// Keeping the last non-empty piece after splitting on "Exception:" drops the class name,
		// so "java.lang.IllegalStateException: bad input" gives "bad input"; without a message the
		// whole class name is returned.
		String[] es = msg.split("Exception:");
		String[] s = es;
		msg = "";
		for (int i = 0; i < s.length; i++) {
			String a = s[i].trim();
			if (a.length() > 0) {
				msg = a; // 这里是去最后一个
			}
		}

		return msg;
	}

	/**
	 * getDouble
	 * 
	 * @param str
	 * @param defaultValue
	 */
	public static double getDouble(String str, double defaultValue) {
		if (str == null || str.length() == 0) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(str);
		} catch (Exception e) {

		}
		return defaultValue;

	}
}
