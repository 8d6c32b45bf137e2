/*
 * Forwards a dialog button press, with its button id, to one of two static confirm handlers. Owner
 * and extra are stored as Object and only cast in onClick. A type 0 listener therefore needs a
 * MainActivityDialogsAdapter$8 and a ChangeVoiceBean, and any other type needs a
 * MainActivityDialogsAdapter and a String, or the cast throws ClassCastException.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

import com.galroria.network.beans.ChangeVoiceBean;

// Routes a dialog button click to the owner's handler selected by type.
public final class DialogDispatchClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object extra;
    public final int type;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter$8.onEqConfirmClick((MainActivityDialogsAdapter$8) this.owner, (ChangeVoiceBean) this.extra, dialogInterface, i);
                return;
            default:
                MainActivityDialogsAdapter.onDialogConfirmClick((MainActivityDialogsAdapter) this.owner, (String) this.extra, dialogInterface, i);
                return;
        }
    }

    public DialogDispatchClickListener(Object owner, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }
}
