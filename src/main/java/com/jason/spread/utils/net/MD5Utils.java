/*
 * Hashes text with MD5 and writes the 16 digest bytes as 32 hex characters.
 */
package com.jason.spread.utils.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x turns a negative byte into its unsigned value, so -1 prints as "ff" and
                // every byte gives exactly two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only rewraps an exception that is not
            // expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
