/*
 * Static wrapper over android.util.Log with one global switch: v, d, i and w log only while
 * isDebug is on, which is the default, and e always logs. Null messages are logged as the text
 * null, and the one-argument overloads use the default tag.
 */
package io.flutter.adapter;

import android.util.Log;

public class LogUtils {
    private static boolean isDebug = true;
    private static final String DEFAULT_TAG = "HiVi";
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Alias of setDebug.
     */
    public static void setCanLog(boolean debug) {
        setDebug(debug);
    }

    public static void v(String tag,String msg) {
        if (isDebug) Log.v(tag, msg==null?"null":msg);
    }

    public static void d(String tag,String msg) {
        if (isDebug) Log.d(tag, msg==null?"null":msg);
    }

    public static void i(String tag,String msg) {
        if (isDebug) Log.i(tag, msg==null?"null":msg);
    }

    public static void w(String tag,String msg) {
        if (isDebug) Log.w(tag, msg==null?"null":msg);
    }

    /**
     * Not gated by isDebug.
     */
    public static void e(String tag,String msg) {
        Log.e(tag, msg==null?"null":msg);
    }

    public static void e(String tag,String msg, Throwable tr) {
        Log.e(tag, msg==null?"null":msg, tr);
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

}
