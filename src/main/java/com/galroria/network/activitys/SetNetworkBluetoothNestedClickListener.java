/*
 * Routes two button clicks to static handlers on the nested SetNetworkByBluetoothActivity$2$1
 * callback. Kind 0 calls the retry-password handler, and any other value calls the confirm
 * handler. The callback object, not the activity, is what must be passed in.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class SetNetworkBluetoothNestedClickListener implements View.OnClickListener {
    public final int kind;
    public final SetNetworkByBluetoothActivity$2$1 val$context;

    public SetNetworkBluetoothNestedClickListener(SetNetworkByBluetoothActivity$2$1 callback, int i) {
        this.kind = i;
        this.val$context = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SetNetworkByBluetoothActivity$2$1.onRetryPasswordClicked(this.val$context, view);
                return;
            default:
                SetNetworkByBluetoothActivity$2$1.onConfirmClicked(this.val$context, view);
                return;
        }
    }
}
