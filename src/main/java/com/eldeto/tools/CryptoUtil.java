/*
 * Holds string encryption helpers that share one cipher setup, AES/CBC with PKCS5 padding, for
 * both directions. encrypt runs the cipher and turns the bytes into hex with toHex, and decrypt
 * turns the hex back with hexToBytes before running the cipher, so text decrypts only with the
 * same app key.
 */
package com.eldeto.tools;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
	private static final String HEX_LOOKUP = "0123456789ABCDEF";

	// AES/CBC with a zero IV and an MD5-derived key; the result is upper-case hex
	public static String encrypt(String appKey, String plaintext) {
		byte[] encrypted = null;
		try {
			byte[] md5KeyBytes = md5Key(appKey);
			// plaintext.getBytes() uses the platform default charset, and decrypt rebuilds the
			// String with that charset as well.
			encrypted = aesEncrypt(md5KeyBytes, plaintext.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If key derivation or encryption throws, encrypted stays null and toHex returns "", so
		// callers receive an empty string and no exception.
		String hexString = "";
		try {
			hexString = new String(toHex(encrypted).getBytes(), "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return hexString;
	}

	public static String toHex(byte[] data) {
		if (data != null) {
			StringBuffer sb = new StringBuffer(data.length * 2);
			for (int i = 0; i < data.length; ++i) {
				appendHexByte(sb, data[i]);
			}
			return sb.toString();
		}
		return "";
	}

	private static void appendHexByte(StringBuffer sb, byte b) {
		// Each byte becomes two characters, high nibble first: for 0xAB (-85), (b >> 4) & 0xF is
		// 10, which gives 'A', and b & 0xF is 11, which gives 'B'. The mask drops the
		// sign-extended bits.
		sb.append(HEX_LOOKUP.charAt((b >> 4) & 0xF)).append(HEX_LOOKUP.charAt(b & 0xF));
	}

	public static byte[] hexToBytes(String hexStr) {
		// Each pair of hex characters makes one byte, and an odd trailing character is ignored;
		// "FF" parses to 255, which byteValue turns into -1.
		byte[] data = new byte[hexStr.length() / 2];
		for (int i = 0; i < data.length; ++i) {
			data[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return data;
	}

	private static byte[] aesEncrypt(byte[] keys, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		SecretKeySpec key = new SecretKeySpec(keys, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// aesDecrypt builds an identical block-size IV, and decryption needs the IV to match the
		// one used here.
		IvParameterSpec ivps = new IvParameterSpec(new byte[cipher.getBlockSize()]);
		cipher.init(Cipher.ENCRYPT_MODE, key, ivps);
		return cipher.doFinal(data);
	}

	// Reverses encrypt(); returns null when decryption fails
	public static String decrypt(String appKey, String ciphertext) {
		try {
			byte[] md5KeyBytes = md5Key(appKey);
			byte[] ciphertextBytes = hexToBytes(ciphertext);
			return new String(aesDecrypt(md5KeyBytes, ciphertextBytes));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static byte[] md5Key(String appKey) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(appKey.getBytes());
		byte[] md5Bytes = md5.digest();
		// An MD5 digest is 16 bytes, so the loop copies all of it and gives an AES-128 key.
		byte[] key = new byte[16];
		for (int i = 0; i < key.length; i++) {
			key[i] = md5Bytes[i];
		}
		return key;
	}

	private static byte[] aesDecrypt(byte[] keys, byte[] ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		SecretKeySpec key = new SecretKeySpec(keys, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		IvParameterSpec ivps = new IvParameterSpec(new byte[cipher.getBlockSize()]);
		cipher.init(Cipher.DECRYPT_MODE, key, ivps);
		return cipher.doFinal(ciphertext);
	}
}
