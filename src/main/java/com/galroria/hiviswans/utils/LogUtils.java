/*
 * Gates android.util.Log.e behind one static flag, on by default; setCanLog(false) silences every
 * later e call in the process.
 */
package com.galroria.hiviswans.utils;

import android.util.Log;

public class LogUtils {
    private static boolean canLog = true;

    public static void setCanLog(boolean canLog) {
        LogUtils.canLog = canLog;
    }

    public static void e(String tag, String info) {
        if (canLog) {
            Log.e(tag, info);
        }
    }
}
