/*
 * Routes a dialog cancel to one of two handlers chosen by kind, passing the stored target and the
 * cancelled dialog.
 */
package com.galroria.network.utils;

import android.content.DialogInterface;

import com.spotify.sdk.android.auth.browser.LoginDialog;

/**
 * Forwards {@link DialogInterface.OnCancelListener} callbacks to the
 * auto-connect coordinator or the login dialog.
 */
public final class CancelListenerDispatcher implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public CancelListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kind 0 casts target to BleAutoConnectCoordinator, and any other kind casts it to
        // LoginDialog. A mismatched target therefore fails with ClassCastException only when the
        // dialog is cancelled, not at construction.
        switch (kind) {
            case 0:
                BleAutoConnectCoordinator.clearDeviceFoundDialog(
                        (BleAutoConnectCoordinator) target, dialog);
                break;
            default:
                LoginDialog.a(
                        (LoginDialog) target, dialog);
                break;
        }
    }
}
