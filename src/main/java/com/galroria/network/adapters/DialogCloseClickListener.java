/*
 * Lets one View.OnClickListener class serve two buttons in MainActivityDialogsAdapter's dialogs.
 * The target is cast without a check, so its runtime type must match the kind or the click throws
 * ClassCastException.
 */
package com.galroria.network.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Click listener that forwards to one of two dialog handlers, chosen by {@code kind}. */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCloseClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 requires target to be a MainActivityDialogsAdapter$6 instance.
                MainActivityDialogsAdapter$6.closeWifiDeviceEqDialog(
                        (MainActivityDialogsAdapter$6) target,
                        view);
                break;
            default:
                // Every other kind requires target to be an AlertDialog.
                MainActivityDialogsAdapter.dismissFirmwareDialog(
                        (AlertDialog) target,
                        view);
                break;
        }
    }
}
