/*
 * Returns the current display width in pixels, which changes when the screen rotates.
 */
package com.elvaza.framelibrary.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Screen width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
