/*
 * Holds only an index, so one class can serve as the dialog button listener for three different
 * owners without capturing any other state. The dialog and pressed button id go straight to the
 * chosen static handler.
 */
package com.galroria.network.adapters;

import android.content.DialogInterface;

// Routes a dialog button click to the handler selected by index.
public final class IndexedDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                MainActivityDialogsAdapter$8.onEqDialogButtonClick(dialog, which);
                return;
            case 1:
                FamilyAdapter.onDialogButtonClick(dialog, which);
                return;
            // Any index besides 0 and 1 reaches MainActivityDialogsAdapter.
            default:
                MainActivityDialogsAdapter.onDialogButtonClick(dialog, which);
                return;
        }
    }

    public IndexedDialogClickListener(int i) {
        this.index = i;
    }
}
