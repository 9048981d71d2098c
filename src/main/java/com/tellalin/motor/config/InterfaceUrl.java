package com.tellalin.motor.config;

import com.tellalin.motor.R;

public class InterfaceUrl {

    /**
     * Base address + path. The base is the system property "motor.base.url" when set, else the
     * string resource base_url.
     */
    public static String getInterfaceUrl(String path) {
        String base = System.getProperty("motor.base.url");
        if (base == null || base.isEmpty()) {
            base = JGApplication.context.getString(R.string.base_url);
        }
        return base + path;
    }
}
