/*
 * Holds one activity and sets its window's status bar colour from a colour resource, but only
 * while tinting is switched on. A static helper turns the light-status-bar flag on or off on any
 * activity's decor view.
 */
package com.galroria.network.customViews;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Colours the status bar of an activity, and switches its icons to dark on light bars.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        // Calls made while tinting is off are dropped, not remembered, so
        // setStatusBarTintEnabled(true) must come before this call.
        if (statusBarTintEnabled) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        }
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read so that other system UI flags are kept. Only the
        // light-status-bar bit is set (for dark icons) or cleared.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
