/*
 * String helpers: a null-or-empty check, and a random string of a given length drawn from a
 * 62-character alphabet of letters and digits.
 */
package com.minerio.lrtsring.tool;

import java.util.Random;

public class ValueUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static boolean StringEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 指定长度的随机字母数字串
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // The loop does not run for a length of zero or less, so the result is then an empty
        // string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
