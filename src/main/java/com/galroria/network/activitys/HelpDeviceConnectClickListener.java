package com.galroria.network.activitys;

import android.view.View;

/**
 * Click listener for HelpDeviceConnectActivity. Selector 0 goes to the step handler, 1 to the help
 * handler, and any other value navigates back.
 */
public final class HelpDeviceConnectClickListener implements View.OnClickListener {
    public final int switching_field;
    public final HelpDeviceConnectActivity val$context;

    public HelpDeviceConnectClickListener(HelpDeviceConnectActivity helpDeviceConnectActivity, int i) {
        this.switching_field = i;
        this.val$context = helpDeviceConnectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                this.val$context.onConnectClick(view);
                return;
            case 1:
                this.val$context.onNetworkClick(view);
                return;
            default:
                this.val$context.onBackClick(view);
                return;
        }
    }
}
