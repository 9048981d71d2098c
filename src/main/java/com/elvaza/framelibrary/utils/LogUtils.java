/*
 * Writes info and error messages to Logcat under the single tag "motor".
 */
package com.elvaza.framelibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "motor";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
