/*
 * Sends error-level Android log lines only while a static switch, on by default, is set; setCanLog
 * flips it for every later call.
 */
package com.cyleto.library.utility;

import android.util.Log;

public class LogUtils {
    private static boolean canLog = true;

    public static void e(String tag, String msg) {
        if (canLog) {
            Log.e(tag, msg);
        }
    }

    public static void setCanLog(boolean bool) {
        canLog = bool;
    }

}
