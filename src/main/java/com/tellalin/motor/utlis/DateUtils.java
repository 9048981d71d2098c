/*
 * Formats epoch milliseconds as text in the device's default time zone; the one-argument form uses
 * a full date-and-time pattern.
 */
package com.tellalin.motor.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as dates.
 */
public class DateUtils {

    public static String convertToString(long millis, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String convertToString(long millis) {
        return convertToString(millis, "yyyy-MM-dd HH:mm:ss");
    }
}
