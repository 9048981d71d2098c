/*
 * Null-tolerant emptiness checks and a plain concatenation of any number of parts.
 */
package com.elvaza.framelibrary.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Only null and "" count as empty; " " does not.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Joins the parts in order.
     */
    public static String appand(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
