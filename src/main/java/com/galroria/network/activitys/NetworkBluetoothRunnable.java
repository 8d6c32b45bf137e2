/*
 * Defers an int-argument retry or state call to one of three targets, casting the untyped target
 * to the class the tag selects; tags other than 0 and 1 expect a SetNetworkByBluetoothActivity.
 */
package com.galroria.network.activitys;

public final class NetworkBluetoothRunnable implements Runnable {
    public final int type;
    public final int value;
    public final Object target;

    /**
     * Arguments come as target, value, type, not in field declaration order, so callers must pass
     * the tag last.
     */
    public NetworkBluetoothRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SetNetworkByBluetoothActivity.ReadNameCallback.retryReadNameAfterFailure((SetNetworkByBluetoothActivity.ReadNameCallback) this.target, this.value);
                return;
            case 1:
                MainActivity.LocaleChangeReceiver.handleBluetoothProfileState((MainActivity.LocaleChangeReceiver) this.target, this.value);
                return;
            default:
                SetNetworkByBluetoothActivity.retryProvisionChannelCheck((SetNetworkByBluetoothActivity) this.target, this.value);
                return;
        }
    }
}
