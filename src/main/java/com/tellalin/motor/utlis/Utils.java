package com.tellalin.motor.utlis;

/**
 * Small text checks.
 */
public class Utils {

    /** True for a plain decimal number such as "12" or "12.50". */
    public static boolean isNumber(String text) {
        return text != null && text.trim().matches("\\d+(\\.\\d+)?");
    }
}
