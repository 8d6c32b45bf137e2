/*
 * Routes clicks from several device-screen views to DeviceFragment's static handlers. The handler
 * is chosen by the action code given at construction, so one class serves many buttons. Each
 * handler receives the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class DeviceScreenButtonListener implements View.OnClickListener {
    public final DeviceFragment fragment;
    /**
     * Fixed at construction; selects the branch taken in onClick.
     */
    public final int action;

    public DeviceScreenButtonListener(DeviceFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 11 each pick one handler, and any other value, negatives included, falls to
        // the default branch and runs invokeInitViews58.
        switch (this.action) {
            case 0:
                DeviceFragment.invokeSettingAwDialog9(this.fragment, view);
                return;
            case 1:
                DeviceFragment.invokeSettingAwDialog10(this.fragment, view);
                return;
            case 2:
                DeviceFragment.onDeviceSettingClick(this.fragment, view);
                return;
            case 3:
                DeviceFragment.invokeSettingAwDialog15(this.fragment, view);
                return;
            case 4:
                DeviceFragment.invokeChangeDeviceIsRemoteDialog78(this.fragment, view);
                return;
            case 5:
                DeviceFragment.onDeviceInfoClick(this.fragment, view);
                return;
            case 6:
                DeviceFragment.onConnectedDialogClick(this.fragment, view);
                return;
            case 7:
                DeviceFragment.invokeConnectedDialog98(this.fragment, view);
                return;
            case 8:
                DeviceFragment.invokeConnectedDialog101(this.fragment, view);
                return;
            case 9:
                DeviceFragment.onVolumeSettingClick(this.fragment, view);
                return;
            case 10:
                DeviceFragment.invokeInitViews56(this.fragment, view);
                return;
            case 11:
                DeviceFragment.onInitViewsClick(this.fragment, view);
                return;
            default:
                DeviceFragment.invokeInitViews58(this.fragment, view);
                return;
        }
    }
}
