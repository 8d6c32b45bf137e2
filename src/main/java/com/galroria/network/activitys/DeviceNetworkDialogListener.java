/*
 * Turns a dialog button press into one of two static calls on DeviceNetworkSettingActivity, chosen
 * by kind. Kind 0 runs the exit handler and any other value opens location settings, so one class
 * can serve two buttons.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DeviceNetworkDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeviceNetworkSettingActivity context;

    public DeviceNetworkDialogListener(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        this.kind = i;
        this.context = deviceNetworkSettingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The dialog and the pressed button index are passed on unchanged, so the handler
                // receives exactly what the dialog reported.
                DeviceNetworkSettingActivity.exitFromLocationDialog(this.context, dialogInterface, i);
                return;
            default:
                DeviceNetworkSettingActivity.openLocationSettingsFromDialog(this.context, dialogInterface, i);
                return;
        }
    }
}
