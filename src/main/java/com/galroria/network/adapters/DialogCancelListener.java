/*
 * Cancel hook holding an untyped owner, which is cast to the class the type code selects before
 * the handler receives it along with the dialog.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

/**
 * OnCancelListener that forwards the cancel to the owning dialog adapter, chosen by type.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int type;
    /**
     * Type 0 needs a MainActivityDialogsAdapterConnectPromptRunnable and any other type a
     * MainActivityDialogsAdapter; a wrong pairing fails with ClassCastException only when the
     * dialog is cancelled.
     */
    public final Object owner;

    public DialogCancelListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapterConnectPromptRunnable.clearAlertDialog((MainActivityDialogsAdapterConnectPromptRunnable) this.owner, dialog);
                break;
            default:
                MainActivityDialogsAdapter.runChangeVoiceDialogCancel((MainActivityDialogsAdapter) this.owner, dialog);
                break;
        }
    }
}
