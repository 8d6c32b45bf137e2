/*
 * Routes the dismissal of a dialog on a DeviceNetworkSettingActivity to one of two static
 * handlers, chosen by the code given at construction, and passes along the dismissed
 * DialogInterface.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DeviceNetworkDismissListener implements DialogInterface.OnDismissListener {
    public final int n;
    public final DeviceNetworkSettingActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only code 0 reaches lambda$showPermissionDialog$3; every other value, 1 or otherwise,
        // runs lambda$new$0.
        switch (n) {
            case 0 : {
                DeviceNetworkSettingActivity.lambda$showPermissionDialog$3(activity, dialogInterface);
                return;
            }
            default: {
                DeviceNetworkSettingActivity.lambda$new$0(activity, dialogInterface);
                return;
            }
        }
    }

    public DeviceNetworkDismissListener(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        n = i;
        activity = deviceNetworkSettingActivity;
    }
}
