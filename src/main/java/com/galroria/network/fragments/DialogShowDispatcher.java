/*
 * Calls one of two static DeviceFragment handlers when a dialog is shown and passes the
 * DialogInterface on. Index 0 selects onSettingAwDialogDismiss, and any other value, negative ones
 * included, selects onAwSettingDismiss.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DialogShowDispatcher implements DialogInterface.OnShowListener {
    public final int actionIndex;

    public DialogShowDispatcher(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.actionIndex) {
            case 0:
                DeviceFragment.onSettingAwDialogDismiss(dialogInterface);
                return;
            default:
                DeviceFragment.onAwSettingDismiss(dialogInterface);
                return;
        }
    }
}
