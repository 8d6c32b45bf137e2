/*
 * Reacts to a dialog being dismissed by calling a static cleanup handler for the owner object
 * passed in. The handler and the owner's expected class are both fixed by kind. This lets seven
 * dialog owners, six activities and one MainActivity receiver, share one listener class.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    /**
     * The dialog's owner: an activity for most kinds, but a MainActivity.NetworkStateReceiver for
     * kind 4.
     */
    public final Object data;

    public DismissListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The cast runs only on dismissal, so a wrong owner type fails there. Kinds 6 and above go
        // to SelectPlaylistActivity.
        switch (kind) {
            case 0:
                AddNewPlaylistActivity.invokeInputDialogDismissed((AddNewPlaylistActivity) this.data, dialog);
                return;
            case 1:
                BulkOperateActivity.onDialogDismissed((BulkOperateActivity) this.data, dialog);
                return;
            case 2:
                FeedbackActivity.onTypeDialogDismissed((FeedbackActivity) this.data, dialog);
                return;
            case 3:
                MainActivity.clearSelectAuthDialogOnDismiss((MainActivity) this.data, dialog);
                return;
            case 4:
                MainActivity.NetworkStateReceiver.dismissNoNetworkDialog((MainActivity.NetworkStateReceiver) this.data, dialog);
                return;
            case 5:
                PersonInfoActivity.clearPhotoModeDialog((PersonInfoActivity) this.data, dialog);
                return;
            default:
                SelectPlaylistActivity.onCreateDialogDismissed((SelectPlaylistActivity) this.data, dialog);
                return;
        }
    }
}
