/*
 * Holds only a type code; the dialog and the pressed button index go straight to a static handler,
 * so one instance can serve any number of dialogs.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards to one of three static handlers, chosen by type.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DialogButtonClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(this.type) {
            case 0:
                MainActivityDialogsAdapter$6.dismissDialog(dialog, which);
                break;
            case 1:
                FamilyAdapter.dismissDialog(dialog, which);
                break;
            // Any type other than 0 or 1, including negatives, lands here.
            default:
                MainActivityDialogsAdapter.dismissDialogOnClick(dialog, which);
                break;
        }
    }
}
