package com.galroria.hiviswans.utils;

/**
 * Guards a button against a double tap: a second tap on the same view within 600 ms is fast.
 */
public class ButtonUtils {
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < 600;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
