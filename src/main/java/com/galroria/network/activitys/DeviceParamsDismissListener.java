/*
 * Sends the dismissal of a DeviceParamsSettingActivity dialog to one of two static handlers,
 * picked by a per-instance code, along with the DialogInterface that was dismissed.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DeviceParamsDismissListener implements DialogInterface.OnDismissListener {
    public final int n;
    public final DeviceParamsSettingActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Code 0 runs lambda$showNetworkPermissionDialog$6; any other code runs
        // lambda$showMultiroomDialog$4.
        switch (n) {
            case 0 : {
                DeviceParamsSettingActivity.lambda$showNetworkPermissionDialog$6(activity, dialogInterface);
                return;
            }
            default: {
                DeviceParamsSettingActivity.lambda$showMultiroomDialog$4(activity, dialogInterface);
            }
        }
    }

    public DeviceParamsDismissListener(DeviceParamsSettingActivity deviceParamsSettingActivity, int i) {
        n = i;
        activity = deviceParamsSettingActivity;
    }
}
