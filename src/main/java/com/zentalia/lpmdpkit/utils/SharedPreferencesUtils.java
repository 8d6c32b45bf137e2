/*
 * Reads and writes single SharedPreferences values. Each setter applies its change asynchronously,
 * and every method does nothing or returns a default when preferences is null. Getters return "",
 * -1 or false for a missing key, the same values as in the null case, so callers cannot tell the
 * two apart.
 */
package com.zentalia.lpmdpkit.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferencesUtils {
    public static void setParamJson(SharedPreferences preferences, String param,Object jsonStr) {
        if(preferences == null) return;

        Editor e = preferences.edit();
        // The object is stored as its Gson JSON string, which is null when GsonCore.toJson fails.
        e.putString(param, GsonCore.toJson(jsonStr));
        e.apply();
    }


    public static String getParam(SharedPreferences preferences, String param) {
        if(preferences == null) return "";
        // An empty stored string reads the same as a missing key.
        return preferences.getString(param, "");
    }

    public static void setParam(SharedPreferences preferences, String param,String value) {
        if(preferences == null) return;
        Editor e = preferences.edit();
        e.putString(param, value);
        e.apply();
    }

    public static void setParamLong(SharedPreferences preferences, String param,long value) {
        if(preferences == null) return;
        Editor e = preferences.edit();
        e.putLong(param, value);
        e.apply();
    }

    public static long getParamLong(SharedPreferences preferences, String param) {
        if(preferences == null) return -1;
        // A stored -1 reads the same as a missing key.
        return preferences.getLong(param, -1);
    }

    public static void setParamBoolean(SharedPreferences preferences, String param,boolean value) {
        if(preferences == null) return;
        Editor e = preferences.edit();
        e.putBoolean(param, value);
        e.apply();
    }

    public static boolean getParamBoolean(SharedPreferences preferences, String param) {
        if(preferences == null) return false;
        return preferences.getBoolean(param, false);
    }

    public static void setParamInt(SharedPreferences preferences, String param,int value) {
        if(preferences == null) return;
        Editor e = preferences.edit();
        e.putInt(param, value);
        e.apply();
    }

    public static int getParamInt(SharedPreferences preferences, String param) {
        if(preferences == null) return -1;
        // As with longs, a stored -1 cannot be told apart from an absent key.
        return preferences.getInt(param, -1);
    }

    public static void removeParam(SharedPreferences preferences, String param) {
        if(preferences == null) return;
        preferences.edit().remove(param).apply();
    }

}
