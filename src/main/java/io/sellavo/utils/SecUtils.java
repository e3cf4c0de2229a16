/*
 * Encrypts and decrypts password strings with AES, keyed by the MD5 digest of a fixed key string,
 * and carries the ciphertext as Base64 text. encryptedPass and decryptedPass are the public pair
 * and use the same key, so one reverses the other.
 */
package io.sellavo.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecUtils {

    private static String encode(String value, String key) {

        byte[] encrypted = null;
        try {
            byte[] keybytes = getMD5Bytes(key);
            SecretKeySpec sks = new SecretKeySpec(keybytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            // Plaintext bytes come from the platform default charset, which is UTF-8 on Android,
            // matching the UTF-8 used when decode rebuilds the text.
            encrypted = cipher.doFinal(value.getBytes());
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    private static byte[] getMD5Bytes(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keybytes = key.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        keybytes = md.digest(keybytes);
        // MD5 yields 16 bytes, so the copy keeps the whole digest as a 128-bit AES key.
        return Arrays.copyOf(keybytes, 16);
    }

    private static String decode(String value, String key) {

        byte[] decrypted = null;
        try {
            byte[] keybytes = getMD5Bytes(key);
            SecretKeySpec sks = new SecretKeySpec(keybytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            decrypted = cipher.doFinal(Base64.decode(value.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // Any decryption failure, such as bad Base64, a mismatched key or bad padding, is printed
        // and yields an empty string.
        return decrypted != null ? new String(decrypted, StandardCharsets.UTF_8) : "";
    }

    public static String encryptedPass(String pass) {
        return encode(pass, "PASSWORD_KEY_PLACEHOLDER");
    }

    public static String decryptedPass(String pass) {
        // Null or empty input returns an empty string without touching the cipher.
        return !(pass == null || pass.equals("")) ? decode(pass, "PASSWORD_KEY_PLACEHOLDER") : "";
    }
}
