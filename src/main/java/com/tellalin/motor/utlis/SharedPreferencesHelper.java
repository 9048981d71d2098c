package com.tellalin.motor.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellalin.motor.config.JGApplication;

/**
 * Device settings that must survive logout, kept in a file of their own (logout clears the
 * SPUtils file): the privacy consent flag and the closed state of the home banner.
 */
public class SharedPreferencesHelper {

    private static final String FILE = "motor_device_settings";
    private static final String KEY_CONSENT = "privacyConsent";

    private static SharedPreferences prefs() {
        return JGApplication.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The privacy consent flag. */
    public static boolean hasPrivacyConsent() {
        return prefs().getBoolean(KEY_CONSENT, false);
    }

    public static void savePrivacyConsent(boolean agreed) {
        prefs().edit().putBoolean(KEY_CONSENT, agreed).apply();
    }

    public static void saveBannerView(String key, boolean closed) {
        prefs().edit().putBoolean(key, closed).apply();
    }

    public static boolean getBannerView(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void saveBannerViewTime(String key, long time) {
        prefs().edit().putLong(key, time).apply();
    }

    public static long getBannerViewTime(String key) {
        return prefs().getLong(key, 0L);
    }
}
