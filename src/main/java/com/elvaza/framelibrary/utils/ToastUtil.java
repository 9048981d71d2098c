/*
 * Shows short or long toasts; the overload without a Context uses the application instance kept by
 * BaseApplication.
 */
package com.elvaza.framelibrary.utils;

import android.content.Context;
import android.widget.Toast;

import com.elvaza.framelibrary.base.BaseApplication;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showShort(BaseApplication.getInstance(), msg);
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the number itself (callers pass result codes, not resource ids).
     */
    public static void showLong(Context context, int number) {
        // Example: showLong(ctx, 404) shows "404"; the int is never looked up as a string
        // resource.
        showLong(context, String.valueOf(number));
    }
}
