/*
 * Turns a PEM public key stream into an RSA key and encrypts UTF-8 text with PKCS#1 v1.5. It
 * returns two lowercase hex digits per cipher byte, and it wraps key or cipher failures in
 * IOException.
 */
package com.eldeto.tools;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密，结果为十六进制字符串，可直接放入请求地址
 */
public class RsaCrypto {

    public static String encrypt(String data, InputStream pem) throws IOException {
        // Strips the BEGIN and END armor lines and all whitespace, which leaves the Base64 body of
        // the X.509 key.
        String key = new String(com.pellevel.PellevelTools.inputStreamTobyte(pem), "UTF-8")
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            StringBuilder hex = new StringBuilder();
            // PKCS#1 v1.5 limits input to the key size in bytes minus 11, for example 245 bytes
            // for a 2048-bit key. Longer text fails here.
            for (byte b : cipher.doFinal(data.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
