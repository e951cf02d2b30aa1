/*
 * Provides a static helper that turns a string into its SHA-256 digest as lowercase hex text.
 */
package com.app.pepperfry.analytics.util;

import java.security.MessageDigest;

public final class HashUtils {
    // Lowercase hex SHA-256 of the UTF-8 input; an empty string if hashing fails.
    public static String sha256(String phoneNumber) {

        String generatedPassword = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A null input throws inside the try block, so it also yields the empty string.
            byte[] bytes = md.digest(phoneNumber.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so a
                // leading zero survives: byte 0x0a gives 0x10a, then "10a", then "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));

            }
            generatedPassword = sb.toString();

        } catch (Exception e) {

        }
        return generatedPassword;
    }
}
