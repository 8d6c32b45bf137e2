// Stand-in for the Kugou SDK (not served): the device's id, as Android gives it.
package com.kugou.kgmusicsdk.util;

import android.content.Context;
import android.provider.Settings;

public class SystemUtil {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
