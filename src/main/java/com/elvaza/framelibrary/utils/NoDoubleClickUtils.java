package com.elvaza.framelibrary.utils;

import android.os.SystemClock;

public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 500;

    // Far enough back that the first call is never a double click.
    private static long lastClickTime = -SPACE_TIME;

    /**
     * True when called again 1 to 499 ms after the previous call.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // A second check within the same tap (same millisecond) is not a double click.
        boolean isDouble = now > lastClickTime && now - lastClickTime < SPACE_TIME;
        lastClickTime = now;
        return isDouble;
    }
}
