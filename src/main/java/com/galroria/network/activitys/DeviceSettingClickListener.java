/*
 * Stateless click listener that passes the clicked view to
 * DeviceSettingActivity.handleAddDeviceClick; it holds no activity reference.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class DeviceSettingClickListener implements View.OnClickListener {

    public DeviceSettingClickListener() {
    }

    @Override
    public final void onClick(View v) {
        DeviceSettingActivity.handleAddDeviceClick(v);
    }
}
