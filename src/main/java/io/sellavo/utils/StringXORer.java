/*
 * Scrambles strings by XOR with a repeating key and wraps the bytes in single-line Base64. decode
 * reverses encode with the same key, since XOR with the same byte twice restores the original.
 */
package io.sellavo.utils;

import android.util.Base64;

public class StringXORer {

    public static String encode(String s, String key) {
        return base64Encode(xorWithKey(s.getBytes(), key.getBytes()));
    }

    public static String decode(String s, String key) {
        return new String(xorWithKey(base64Decode(s), key.getBytes()));
    }

    private static byte[] xorWithKey(byte[] a, byte[] key) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // Key bytes repeat: with a 3-byte key, input byte 4 uses key byte 1. An empty key
            // makes i % 0 throw ArithmeticException.
            out[i] = (byte) (a[i] ^ key[i % key.length]);
        }
        return out;
    }

    private static byte[] base64Decode(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }

    private static String base64Encode(byte[] bytes) {
        // Base64.DEFAULT inserts line breaks, which are stripped here to give one line.
        return Base64.encodeToString(bytes, Base64.DEFAULT).replaceAll("\\s", "");
    }
}
