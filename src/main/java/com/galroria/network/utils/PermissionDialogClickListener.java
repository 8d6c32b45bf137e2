/*
 * Serves as one OnClickListener class for two dialog buttons. Kind 0 calls
 * PermissionExplainDialog.dismissAndCancel and any other kind calls dismissAndConfirm, each
 * receiving the dialog, the confirm listener and the clicked view.
 */
package com.galroria.network.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionExplainDialog.OnConfirmListener listener;
    /**
     * This is the androidx AlertDialog, not the android.app one used elsewhere.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    public PermissionDialogClickListener(androidx.appcompat.app.AlertDialog dialog, PermissionExplainDialog.OnConfirmListener listener, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                PermissionExplainDialog.dismissAndCancel(dialog, listener, view);
                return;
            default:
                PermissionExplainDialog.dismissAndConfirm(dialog, listener, view);
                return;
        }
    }
}
