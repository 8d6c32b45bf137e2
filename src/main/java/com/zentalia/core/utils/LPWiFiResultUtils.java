/*
 * Answers Wi-Fi questions through WifiUtil, using the Context held by the LPDeviceManager
 * singleton. When that Context is null, these methods return null or false without calling
 * WifiUtil.
 */
package com.zentalia.core.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.android.wiimu.util.WifiUtil;
import com.zentalia.core.app.LPDeviceManager;

public class LPWiFiResultUtils {

    //获取当前wifi的信息
    public static WifiInfo getCurrentWifiInfo() {
        Context ctx = LPDeviceManager.getInstance().getContext();
        if (ctx == null)
            return null;

        return WifiUtil.getWifiInfo(ctx);
    }

    //检测当前wifi是否为设备wifi接口的连接
    public static boolean isWiFiConnectAP() {
        Context ctx = LPDeviceManager.getInstance().getContext();
        if (ctx == null)
            return false;
        return !WifiUtil.isNotDeviceAp(ctx);
    }

    //wit对于查询出的ssid都加上了双引号
    public static String makeSSIDNoneQuoted(String ssid) {
        if (ssid != null) {
            // Every double quote is removed, not only those at the ends, and then whitespace is
            // trimmed, so "\"Home\" " becomes "Home".
            ssid = ssid.replace("\"", "");
            return ssid.trim();

        } else {
            return null;
        }
    }
}
