/*
 * Checks a string against one precompiled mobile-number pattern; isMobilePhone is an alias.
 */
package com.melsaren.oneoffice.utils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting with 13 to 19.
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhone(String phone) {
        // matches requires the whole string to fit the pattern, so a 12-digit string fails. A null
        // argument throws, because Pattern.matcher does not accept null.
        return MOBILE.matcher(phone).matches();
    }

    public static boolean isMobilePhone(String phone) {
        return isValidPhone(phone);
    }
}
