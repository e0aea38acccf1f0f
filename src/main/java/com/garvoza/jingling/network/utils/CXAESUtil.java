/*
 * Encrypts and decrypts request data with the per-request symmetric key; RequestCallbacks calls
 * decrypt. Each call builds a fresh Cipher and throws on a bad key or bad input rather than
 * returning a fallback.
 */
package com.garvoza.jingling.network.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the 16-character random key of a request (AES-128); the cipher text
 * travels as Base64 without line breaks.
 */
public final class CXAESUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private CXAESUtil() {
    }

    public static String encrypt(String key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes are used directly, so 16 ASCII characters give AES-128. Byte
        // counts other than 16, 24 or 32 throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        // A wrong key usually fails the padding check and throws BadPaddingException.
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF_8);
    }
}
