/*
 * Forwards a dialog's dismissal to ManageOnePlatformFragment's edit or delete handler, chosen by
 * the type set when the listener was built.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class ManageOnePlatformDismissListener implements DialogInterface.OnDismissListener {
    public final ManageOnePlatformFragment fragment;
    // Selects which handler onDismiss() calls.
    public final int type;

    public ManageOnePlatformDismissListener(ManageOnePlatformFragment manageOnePlatformFragment, int type) {
        this.type = type;
        this.fragment = manageOnePlatformFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only type 0 reaches the edit handler; 1 or any other value reaches the delete handler.
        switch (this.type) {
            case 0:
                ManageOnePlatformFragment.onEditDialogDismiss(this.fragment, dialogInterface);
                return;
            default:
                ManageOnePlatformFragment.onDeleteDialogDismiss(this.fragment, dialogInterface);
                return;
        }
    }
}
