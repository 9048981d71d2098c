/*
 * Starts an activity of the given class with an explicit Intent, optionally carrying a Bundle's
 * entries as extras.
 */
package com.elvaza.framelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UiManager {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The bundle's entries become the intent's extras.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The entries are copied into the intent, so later changes to bundle do not reach the
        // started activity.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
