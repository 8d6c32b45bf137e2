/*
 * Dialog button listener that opens recharge through one of two AiChatFragment.WsListener methods,
 * depending on kind. The dialog and the button index it reports are passed through unchanged.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class WsListenerDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AiChatFragment.WsListener listener;

    public WsListenerDialogClickListener(AiChatFragment.WsListener wsListener, int kind) {
        this.kind = kind;
        this.listener = wsListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked here, so either handler runs for whichever dialog
        // button this listener is attached to.
        switch (this.kind) {
            case 0:
                AiChatFragment.WsListener.openRechargeFromDialog(this.listener, dialogInterface, i);
                return;
            default:
                AiChatFragment.WsListener.openRechargeFromNoBalance(this.listener, dialogInterface, i);
                return;
        }
    }
}
