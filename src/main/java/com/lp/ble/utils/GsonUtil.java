/*
 * One shared Gson instance, which is thread-safe, turns JSON text into an instance of the given
 * class.
 */
package com.lp.ble.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
