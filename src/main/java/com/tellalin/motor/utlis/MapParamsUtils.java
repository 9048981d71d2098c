package com.tellalin.motor.utlis;

import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.motor.config.JGApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Poster fields shared by new circle posts, taken from the stored login profile.
 */
public class MapParamsUtils {

    public static Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", SPUtils.get(JGApplication.context, "avatarUrl", ""));
        map.put("userType", SPUtils.get(JGApplication.context, "userType", ""));
        return map;
    }
}
