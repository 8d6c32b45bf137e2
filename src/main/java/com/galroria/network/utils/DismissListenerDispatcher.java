/*
 * Routes a dialog dismissal to one of two handlers selected by kind, passing the stored target and
 * the dismissed dialog.
 */
package com.galroria.network.utils;

import android.content.DialogInterface;

import com.galroria.network.utils.permission.BlePermissionGuard;

/**
 * Forwards {@link DialogInterface.OnDismissListener} callbacks to the
 * auto-connect coordinator or the permission guard.
 */
public final class DismissListenerDispatcher implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 expects a BleAutoConnectCoordinator target, and any other kind a
        // BlePermissionGuard. The cast runs only at dismissal, so a wrong pairing fails then
        // rather than at construction.
        switch (kind) {
            case 0:
                BleAutoConnectCoordinator.onDeviceFoundDialogDismissed(
                        (BleAutoConnectCoordinator) target, dialog);
                break;
            default:
                BlePermissionGuard.clearGuideDialog((BlePermissionGuard) target, dialog);
                break;
        }
    }
}
