/*
 * Two-argument forwarders to StringUtils; appand joins both strings, so a null part becomes
 * "null".
 */
package com.elvaza.framelibrary.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static String appand(String first, String second) {
        return StringUtils.appand(first, second);
    }
}
