/*
 * Loads the region tree once per process into a static cache, then opens an AlertDialog list for
 * one level of it. The province chooser lists the whole tree. The city and district choosers first
 * walk down by name with findChildren, so the names passed in must match the stored name fields
 * after trimming. The dialog's tap handler looks up the tapped entry by index in the same array it
 * displayed. It then reports the entry to the single listener, picking the callback from the level
 * passed to showChooser.
 */
package com.tellalin.arealibrary.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellalin.motor.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Region picker over the bundled province/city/district list (res/raw/area_data.json). Each
 * show* call opens a chooser; the choice is reported as (name, code).
 */
public class AreaUntil {
    /**
     * Shared by every instance and by AreaLinkageMenuPoup. It is filled on the first getAreaData
     * call and never reset, so all callers hold the same parsed array, and a change made by one
     * caller is seen by all.
     */
    private static JSONArray sProvinces;
    private final Activity mActivity;
    private OnAreaClickListener mListener;

    public AreaUntil(Activity activity) {
        mActivity = activity;
    }

    /** The provinces, each {name, code, cities: [{name, code, districts: [{name, code}]}]}. */
    public static synchronized JSONArray getAreaData(Context context) {
        // The method is synchronized, so when several threads call it first, the check and the
        // fill still happen once. Later calls skip the read and return the cached array.
        if (sProvinces == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.area_data)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                // Reads 4096 bytes at a time until end of stream and decodes the bytes as UTF-8
                // only at the end. Decoding each chunk on its own could split a multi-byte
                // character at a chunk boundary.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                sProvinces = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // A missing or unreadable resource becomes an unchecked exception. sProvinces is
                // still null then, so the next call tries the read again.
                throw new IllegalStateException(e);
            }
        }
        return sProvinces;
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        mListener = listener;
    }

    public void showProvinceChooser() {
        showChooser("选择省份", getAreaData(mActivity), 0);
    }

    public void showCityChooser(String province) {
        showChooser("选择城市", findChildren(getAreaData(mActivity), province, "cities"), 1);
    }

    public void showDistrictChooser(String province, String city) {
        JSONArray cities = findChildren(getAreaData(mActivity), province, "cities");
        showChooser("选择区县", findChildren(cities, city, "districts"), 2);
    }

    /**
     * Linear scan of one level by exact name; only the argument is trimmed, not the stored names.
     * For example, " X " matches an entry named "X". No match returns an empty array, so the
     * chooser opens with no items rather than failing.
     */
    private static JSONArray findChildren(JSONArray list, String name, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("name").equals(name.trim())) {
                return list.getJSONObject(i).getJSONArray(key);
            }
        }
        return new JSONArray();
    }

    /**
     * level 0 reports a province, 1 a city and any other value a county. The lambda captures list,
     * so which indexes into the same array whose names were shown.
     */
    private void showChooser(String title, JSONArray list, int level) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.getJSONObject(i).getString("name");
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> {
                    // The listener is read at tap time, so one set after the dialog opened is
                    // still used. With no listener, a tap only closes the dialog.
                    if (mListener == null) {
                        return;
                    }
                    JSONObject area = list.getJSONObject(which);
                    if (level == 0) {
                        mListener.OnProvinceClickListener(area.getString("name"), area.getString("code"));
                    } else if (level == 1) {
                        mListener.OnCityClickListener(area.getString("name"), area.getString("code"));
                    } else {
                        mListener.OnCountyClickListener(area.getString("name"), area.getString("code"));
                    }
                })
                .show();
    }

    public interface OnAreaClickListener {
        void OnProvinceClickListener(String name, String code);

        void OnCityClickListener(String name, String code);

        void OnCountyClickListener(String name, String code);
    }
}
