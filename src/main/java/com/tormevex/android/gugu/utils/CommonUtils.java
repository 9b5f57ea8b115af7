/*
 * Checks whether a string is an e-mail address after trimming it; null fails, and so does an
 * address with no dotted domain such as "a@b".
 */
package com.tormevex.android.gugu.utils;

import java.util.regex.Pattern;

/**
 * 格式校验.
 */
public class CommonUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
