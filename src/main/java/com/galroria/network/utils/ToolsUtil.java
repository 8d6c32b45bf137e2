package com.galroria.network.utils;

import android.content.Context;

/**
 * The helpers' other name: every member is MyToolsUtil's, and isTabletDevice is its
 * isTabletDeviceTrue.
 */
public class ToolsUtil extends MyToolsUtil {

    public static boolean isTabletDevice(Context context) {
        return isTabletDeviceTrue(context);
    }
}
