/*
 * Two MD5 helpers that turn a string's bytes (platform default charset) into 32 hex digits:
 * couponMd5 gives uppercase and passes NoSuchAlgorithmException to the caller, getMd5 gives
 * lowercase and wraps it in RuntimeException.
 */
package com.pellevel.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
	public static  String couponMd5(String plainText) throws NoSuchAlgorithmException {
		
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(plainText.getBytes());
		byte[] b = md5.digest();
		StringBuilder buf = new StringBuilder();
		for (int offset = 0; offset < b.length; offset++) {
			int i = b[offset];
			// Makes the signed byte unsigned so both nibbles are right, e.g. byte -1 becomes 255
			// and is written "ff".
			if (i < 0)
			i += 256;
			buf.append(Character.forDigit(i >>> 4 & 0xF, 16));
			buf.append(Character.forDigit(i & 0xF, 16));
		}
		return buf.toString().toUpperCase();
	}
	public static String getMd5(String s){
		String ret = null;
		MessageDigest m;
		try {
			m = MessageDigest.getInstance("MD5");
		     m.update(s.getBytes());
		     // %032X left-pads with zeros, so a digest with a zero leading byte still yields 32
		     // characters.
		     ret = String.format("%1$032X", new BigInteger(1, m.digest())).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
		return ret;
	}
}
