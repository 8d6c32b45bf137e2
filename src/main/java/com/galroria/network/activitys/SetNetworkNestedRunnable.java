/*
 * Runnable that runs one of two static steps on the nested SetNetworkByBluetoothActivity$5$1$1
 * callback. Kind 0 returns to the previous step, and any other value resets the password layout.
 * Nothing beyond the callback is stored, so both steps work only from that object.
 */
package com.galroria.network.activitys;

public final class SetNetworkNestedRunnable implements Runnable {
    public final int kind;
    public final SetNetworkByBluetoothActivity$5$1$1 val$context;

    public SetNetworkNestedRunnable(SetNetworkByBluetoothActivity$5$1$1 callback, int i) {
        this.kind = i;
        this.val$context = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SetNetworkByBluetoothActivity$5$1$1.returnToPreviousStep(this.val$context);
                return;
            default:
                SetNetworkByBluetoothActivity$5$1$1.resetPasswordLayout(this.val$context);
                return;
        }
    }
}
