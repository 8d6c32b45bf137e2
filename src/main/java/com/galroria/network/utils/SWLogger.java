package com.galroria.network.utils;

import io.flutter.adapter.LogUtils;

/**
 * Speaker-side events written to the app log under their tag.
 */
public class SWLogger {

    public static void writeLog(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
