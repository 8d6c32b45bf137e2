/*
 * Single View.OnClickListener shared by DeviceFragment's navigation and settings controls. Each
 * instance is bound to one fragment and one type, and onClick forwards the clicked view with that
 * fragment to the matching static DeviceFragment handler. One class with a switch serves thirteen
 * controls.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class DeviceFragmentClickListener implements View.OnClickListener {
    /**
     * Fragment whose static handlers receive the click; it is set once in the constructor and
     * never changed.
     */
    public final DeviceFragment fragment;
    // Selects which handler onClick() calls.
    public final int type;

    public DeviceFragmentClickListener(DeviceFragment deviceFragment, int type) {
        this.type = type;
        this.fragment = deviceFragment;
    }

    @Override
    public final void onClick(View view) {
        // type is fixed at construction, so one instance always fires the same handler; a new
        // control needs its own case placed before the default.
        switch (this.type) {
            case 0:
                DeviceFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                DeviceFragment.onDeviceNameClick(this.fragment, view);
                return;
            case 2:
                DeviceFragment.onDeviceInfoClick(this.fragment, view);
                return;
            case 3:
                DeviceFragment.onWifiSettingClick(this.fragment, view);
                return;
            case 4:
                DeviceFragment.onBluetoothSettingClick(this.fragment, view);
                return;
            case 5:
                DeviceFragment.onSoundSettingClick(this.fragment, view);
                return;
            case 6:
                DeviceFragment.onPlatformSettingClick(this.fragment, view);
                return;
            case 7:
                DeviceFragment.onAiSettingClick(this.fragment, view);
                return;
            case 8:
                DeviceFragment.onUpgradeClick(this.fragment, view);
                return;
            case 9:
                DeviceFragment.onRestartClick(this.fragment, view);
                return;
            case 10:
                DeviceFragment.onResetClick(this.fragment, view);
                return;
            case 11:
                DeviceFragment.onTimerClick(this.fragment, view);
                return;
            // Any type outside 0 to 11, for example 12, runs the 'more' handler.
            default:
                DeviceFragment.onMoreClick(this.fragment, view);
                return;
        }
    }
}
