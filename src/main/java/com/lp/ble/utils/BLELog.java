/*
 * Passes info and error lines unchanged to android.util.Log under the caller's tag.
 */
package com.lp.ble.utils;

import android.util.Log;

public class BLELog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
