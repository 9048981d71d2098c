/*
 * Turns the time elapsed since millis into a relative label, rounding each unit down by integer
 * division.
 */
package com.tellalin.motor.utlis;

import android.content.Context;

/**
 * Relative post time: 刚刚, x分钟前, x小时前, x天前 (under 30 days), else the date.
 */
public class TimeFormat {

    private final long millis;

    public TimeFormat(Context context, long millis) {
        this.millis = millis;
    }

    public String getTime() {
        // A future time gives a negative difference, which falls under one minute and shows 刚刚.
        // Example: 90 minutes ago gives 1小时前.
        long diff = System.currentTimeMillis() - millis;
        long minutes = diff / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        return DateUtils.convertToString(millis, "yyyy-MM-dd");
    }
}
