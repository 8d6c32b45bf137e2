/*
 * Posts one of two no-argument handlers of a SetNetworkByBluetoothActivity$14 callback as a
 * Runnable; the code given at construction decides which.
 */
package com.galroria.network.activitys;

public final class SetNetworkTaskRunnable implements Runnable {
    public final int n;
    public final SetNetworkByBluetoothActivity$14 callback;

    @Override
    public final void run() {
        // Code 0 runs lambda$onWriteFailure$4; any other code runs lambda$onWriteSuccess$0.
        switch (n) {
            case 0 : {
                SetNetworkByBluetoothActivity$14.lambda$onWriteFailure$4(callback);
                return;
            }
            default: {
                SetNetworkByBluetoothActivity$14.lambda$onWriteSuccess$0(callback);
                return;
            }
        }
    }

    public SetNetworkTaskRunnable(SetNetworkByBluetoothActivity$14 setNetworkByBluetoothActivity$14, int i) {
        n = i;
        callback = setNetworkByBluetoothActivity$14;
    }
}
