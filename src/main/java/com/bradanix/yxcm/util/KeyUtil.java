/*
 * Two null-safe tests for blank input; isEmptyStrong reuses isEmpty, so null is ruled out before
 * trim is called.
 */
package com.bradanix.yxcm.util;

/**
 * Emptiness checks for strings.
 */
public class KeyUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "" or whitespace only.
     */
    public static boolean isEmptyStrong(String str) {
        return isEmpty(str) || str.trim().length() == 0;
    }
}
