/*
 * Binds a click on a device control to one of six DeviceFragment handlers. Each handler receives
 * the fragment, the UIDeivce captured when the listener was built, and the clicked view. Because
 * the device is captured, each device needs its own instance.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.beans.UIDeivce;

public final class DeviceItemClickListener implements View.OnClickListener {
    public final int index;
    public final DeviceFragment fragment;
    public final UIDeivce device;

    public DeviceItemClickListener(DeviceFragment fragment, UIDeivce device, int index) {
        this.index = index;
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 4 each pick one handler, and 5 or any unmatched value runs
        // onRemoteMuteClick.
        switch (this.index) {
            case 0: {
                DeviceFragment.onRemoteControlClick(this.fragment, this.device, view);
                return;
            }
            case 1: {
                DeviceFragment.onDeviceSettingClick(this.fragment, this.device, view);
                return;
            }
            case 2: {
                DeviceFragment.onRemoteMenuClick(this.fragment, this.device, view);
                return;
            }
            case 3: {
                DeviceFragment.onDeviceDetailClick(this.fragment, this.device, view);
                return;
            }
            case 4: {
                DeviceFragment.onRemoteHomeClick(this.fragment, this.device, view);
                return;
            }
        }
        DeviceFragment.onRemoteMuteClick(this.fragment, this.device, view);
    }
}
