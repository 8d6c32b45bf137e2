/*
 * Dismiss hook for dialogs shown by MainActivityDialogsAdapter. The adapter and a type code are
 * fixed at construction, and each dismissal passes the adapter and the dismissed dialog to the
 * handler the type selects.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

/**
 * OnDismissListener that forwards to one of three MainActivityDialogsAdapter handlers, chosen by type.
 */
public final class MainDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final MainActivityDialogsAdapter adapter;

    public MainDialogDismissListener(MainActivityDialogsAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter.runClearSelectPlayDeviceDialog(this.adapter, dialog);
                break;
            case 1:
                MainActivityDialogsAdapter.runClearGuideToSelectAiDialog(this.adapter, dialog);
                break;
            // Any type other than 0 or 1 runs the change-voice dismiss handler. A dialog's dismiss
            // listener also fires when the dialog is dismissed as part of a cancel.
            default:
                MainActivityDialogsAdapter.runChangeVoiceDialogDismiss(this.adapter, dialog);
                break;
        }
    }
}
