package com.galroria.network.activitys;

import android.content.DialogInterface;

/**
 * Dialog button listener. The button index is forwarded unchanged, but the handler is chosen by
 * the selector, not by which button was pressed.
 */
public final class DeviceNetworkDialogListener implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final DeviceNetworkSettingActivity val$context;

    public DeviceNetworkDialogListener(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        this.switching_field = i;
        this.val$context = deviceNetworkSettingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                DeviceNetworkSettingActivity.exitFromLocationDialog(this.val$context, dialogInterface, i);
                return;
            default:
                DeviceNetworkSettingActivity.openLocationSettingsFromDialog(this.val$context, dialogInterface, i);
                return;
        }
    }
}
