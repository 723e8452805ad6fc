/*
 * Hashes a password to hex MD5 for sending to the server, and picks the body-text colour from the
 * night-mode flag read through UserPrefs.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password encoding for the login protocol and the theme text colour.
 */
public class DeviceUtils {

    /**
     * The MD5 of the password as 32 lower-case hex digits; login and registration send the same.
     */
    public static String encrypt(String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255 so negative bytes print as two
                // digits, and %02x pads short values. For example, byte -1 gives "ff" and byte 5
                // gives "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this branch is not expected at
            // runtime; the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The html colour of body text: light grey in night mode, dark grey otherwise.
     */
    public static String getTextColor(Context context) {
        return UserPrefs.getNightMode(context) ? "#999999" : "#333333";
    }
}
