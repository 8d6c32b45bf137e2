/*
 * Sends view clicks on a DeviceNetworkSettingActivity to its back or allow handler, selected by
 * the tag fixed at construction, so one class serves both buttons.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class DeviceNetworkClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceNetworkSettingActivity activity;

    public DeviceNetworkClickListener(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        this.type = i;
        this.activity = deviceNetworkSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeviceNetworkSettingActivity.invokeBackClick(this.activity, view);
                return;
            // Every tag except 0 triggers the allow handler.
            default:
                DeviceNetworkSettingActivity.invokeAllowClick(this.activity, view);
                return;
        }
    }
}
