/*
 * Forwards a dialog button click, with its dialog and which index, to one of two static WsListener
 * handlers. Action 0 picks onRechargeClick and any other value picks onRechargeDialogClick.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class AiChatWsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AiChatFragment.WsListener listener;

    public AiChatWsDialogClickListener(AiChatFragment.WsListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which index is passed on untouched, because this switch looks only at action.
        switch (this.action) {
            case 0: {
                AiChatFragment.WsListener.onRechargeClick(this.listener, dialogInterface, which);
                return;
            }
        }
        AiChatFragment.WsListener.onRechargeDialogClick(this.listener, dialogInterface, which);
    }
}
