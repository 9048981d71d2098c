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
        // Only a strictly later call counts: on a stopped or reset test clock every call is new.
        boolean isDouble = now > lastClickTime && now - lastClickTime < SPACE_TIME;
        lastClickTime = now;
        return isDouble;
    }
}
