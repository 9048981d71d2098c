/*
 * Wraps one private SharedPreferences file: put picks the editor method from the value's runtime
 * type, get picks the getter from the default's type, and clear empties the whole file.
 */
package com.elvaza.framelibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app, one preferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";

    /**
     * Looked up on each call; MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under its own type; other types are stored as their text.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Also covers null and other types: null is stored as the text "null", a Double 1.5 as
            // "1.5".
            editor.putString(key, String.valueOf(object));
        }
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    /**
     * Reads the value with the type of the default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultObject) {
        SharedPreferences sp = sp(context);
        Object value;
        if (defaultObject instanceof Integer) {
            // The default must match the stored type: after put(ctx, "n", 5), get(ctx, "n", 0)
            // gives 5, while get(ctx, "n", "") throws ClassCastException.
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default lands here and gives null when the key is missing.
            value = sp.getString(key, (String) defaultObject);
        }
        return (T) value;
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
