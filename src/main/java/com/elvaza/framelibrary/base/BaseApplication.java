package com.elvaza.framelibrary.base;

import android.app.Application;

/**
 * Keeps the running application, for code that has no Context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
