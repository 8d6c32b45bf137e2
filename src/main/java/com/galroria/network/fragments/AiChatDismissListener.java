/*
 * Routes a dialog's dismissal to one of four static handlers on AiChatFragment, picked by the
 * integer type given at construction; the handler receives the bound fragment plus the dismissed
 * dialog.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class AiChatDismissListener implements DialogInterface.OnDismissListener {
    public final AiChatFragment fragment;
    // Selects which handler onDismiss() calls.
    public final int type;

    public AiChatDismissListener(AiChatFragment aiChatFragment, int type) {
        this.type = type;
        this.fragment = aiChatFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Types 0 to 2 pick the platform, role and device handlers; any other value, such as 3 or
        // -1, reaches the voice handler.
        switch (this.type) {
            case 0:
                AiChatFragment.onPlatformDialogDismiss(this.fragment, dialogInterface);
                return;
            case 1:
                AiChatFragment.onRoleDialogDismiss(this.fragment, dialogInterface);
                return;
            case 2:
                AiChatFragment.onDeviceDialogDismiss(this.fragment, dialogInterface);
                return;
            default:
                AiChatFragment.onVoiceDialogDismiss(this.fragment, dialogInterface);
                return;
        }
    }
}
