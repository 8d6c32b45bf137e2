/*
 * Dispatches clicks from views of a HelpDeviceConnectActivity to one of its three instance
 * methods, selected by the code the listener was built with.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class HelpDeviceClickListener implements View.OnClickListener {
    public final int n;
    public final HelpDeviceConnectActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 calls onBackClick and code 1 calls onNetworkClick; any other value, such as 2,
        // calls onConnectClick. Each call receives the clicked view.
        switch (n) {
            case 0 : {
                activity.onBackClick(view);
                return;
            }
            case 1 : {
                activity.onNetworkClick(view);
                return;
            }
            default: {
                activity.onConnectClick(view);
                return;
            }
        }
    }

    public HelpDeviceClickListener(HelpDeviceConnectActivity helpDeviceConnectActivity, int i) {
        n = i;
        activity = helpDeviceConnectActivity;
    }
}
