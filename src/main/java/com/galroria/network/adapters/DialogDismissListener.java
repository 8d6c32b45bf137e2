package com.galroria.network.adapters;

import android.content.DialogInterface;

/**
 * OnDismissListener that forwards the dismiss to the owning dialog adapter, chosen by type.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final Object owner;

    public DialogDismissListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Type 0 expects a MainActivityDialogsAdapterConnectPromptRunnable owner and any other value a
     * MainActivityDialogsAdapter$6. Handlers run on every dismiss, including one that follows a
     * cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapterConnectPromptRunnable.clearAlertDialog2((MainActivityDialogsAdapterConnectPromptRunnable) this.owner, dialog);
                break;
            default:
                MainActivityDialogsAdapter$6.clearWifiDeviceEqDialog((MainActivityDialogsAdapter$6) this.owner, dialog);
                break;
        }
    }
}
