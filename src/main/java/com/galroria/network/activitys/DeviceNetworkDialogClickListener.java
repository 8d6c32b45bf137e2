/*
 * Handles the two buttons of a location dialog shown by DeviceNetworkSettingActivity, passing the
 * dialog and the clicked button index through unchanged to the cancel or confirm handler.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DeviceNetworkDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceNetworkSettingActivity activity;

    public DeviceNetworkDialogClickListener(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        this.type = i;
        this.activity = deviceNetworkSettingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                DeviceNetworkSettingActivity.invokeLocationDialogCancel(this.activity, dialogInterface, i);
                return;
            // Tag 0 cancels; any other tag confirms, whatever button index i holds.
            default:
                DeviceNetworkSettingActivity.invokeLocationDialogConfirm(this.activity, dialogInterface, i);
                return;
        }
    }
}
