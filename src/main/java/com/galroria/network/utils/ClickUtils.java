/*
 * Rejects clicks that come too soon by keeping one static timestamp, which both overloads read and
 * update, so the default and custom intervals are measured from the same last accepted click.
 */
package com.galroria.network.utils;

public class ClickUtils {
    // 上次点击的时间戳
    private static long lastClickTime = 0;
    // 间隔时间（毫秒）
    private static final long MIN_CLICK_INTERVAL = 600;

    // 判断是否为快速点击
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeInterval = currentClickTime - lastClickTime;
        if (timeInterval < MIN_CLICK_INTERVAL) {
            return true; // 快速点击，拦截
        }
        // Only accepted clicks move the timestamp, so with 600 ms, clicks at 0, 400 and 700 ms
        // give pass, reject, pass, since 700 is measured from 0.
        lastClickTime = currentClickTime;
        return false; // 正常点击
    }

    // 可手动设置间隔时间的方法
    public static boolean isFastClick(long interval) {
        long currentClickTime = System.currentTimeMillis();
        long timeInterval = currentClickTime - lastClickTime;
        if (timeInterval < interval) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
