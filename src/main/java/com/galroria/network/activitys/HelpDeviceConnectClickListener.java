/*
 * Sends clicks on HelpDeviceConnectActivity's buttons to its instance methods, picked by kind.
 * Kind 0 goes to the connect handler, 1 to the network handler, and any other value to back.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class HelpDeviceConnectClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpDeviceConnectActivity context;

    public HelpDeviceConnectClickListener(HelpDeviceConnectActivity helpDeviceConnectActivity, int i) {
        this.kind = i;
        this.context = helpDeviceConnectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // These are instance calls on the activity rather than static ones, so those
                // methods must not be private to the activity.
                this.context.onConnectClick(view);
                return;
            case 1:
                this.context.onNetworkClick(view);
                return;
            default:
                this.context.onBackClick(view);
                return;
        }
    }
}
