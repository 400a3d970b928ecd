/*
 * Checks phone input against a fixed mobile-number pattern.
 */
package com.scrb.baselib.util;

import java.util.regex.Pattern;

/**
 * Checks input formats.
 */
public class VerificationUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for a mainland China mobile number: 11 digits, "1" then 3-9. */
    public static boolean matcherAccount(String phone) {
        // matches() needs the whole string to fit: "12812345678" fails on its second digit, a
        // ten-digit number fails on length, and null gives false.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
