package com.milenex.match.push;

/**
 * Helpers for push message fields.
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
