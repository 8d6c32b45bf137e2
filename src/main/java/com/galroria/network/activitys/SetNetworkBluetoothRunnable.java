/*
 * Lets SetNetworkByBluetoothActivity queue one of three provisioning steps as a Runnable: an HTTP
 * status request, a connect for network setup, or a return to password input after a failure.
 */
package com.galroria.network.activitys;

public final class SetNetworkBluetoothRunnable implements Runnable {
    public final int type;
    public final SetNetworkByBluetoothActivity activity;

    public SetNetworkBluetoothRunnable(SetNetworkByBluetoothActivity setNetworkByBluetoothActivity, int i) {
        this.type = i;
        this.activity = setNetworkByBluetoothActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SetNetworkByBluetoothActivity.fireHttpStatusRequest(this.activity);
                return;
            case 1:
                SetNetworkByBluetoothActivity.connectForNetwork(this.activity);
                return;
            // Any tag other than 0 or 1 returns to password input.
            default:
                ((SetNetworkByBluetoothActivity) this.activity).returnToPasswordInputAfterFailure();
                return;
        }
    }
}
