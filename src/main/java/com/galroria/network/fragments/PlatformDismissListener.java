/*
 * Dismiss listener that tells a PlatformFragment which of its dialogs closed. It passes the
 * dismissed dialog to the handler for the un-auth, Spotify or AI role dialog, according to the
 * mode.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class PlatformDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final PlatformFragment fragment;

    public PlatformDismissListener(PlatformFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onDismiss(DialogInterface dialog) {
        // Mode 0 is the un-auth dialog and mode 1 is Spotify; any other value is the AI role
        // dialog.
        switch (mode) {
            case 0:
                PlatformFragment.onUnAuthDialogDismiss(fragment, dialog);
                break;
            case 1:
                PlatformFragment.onSpotifyDialogDismiss(fragment, dialog);
                break;
            default:
                PlatformFragment.onAiRoleDialogDismiss(fragment, dialog);
                break;
        }
    }
}
