/*
 * Counts both null and a zero-length string as empty.
 */
package com.android.common.utils;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
