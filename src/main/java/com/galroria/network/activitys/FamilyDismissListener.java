/*
 * Forwards dismissal of either the edit or the create dialog of a FamilyActivity to the matching
 * handler, choosing by the tag given at construction.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class FamilyDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final FamilyActivity activity;

    public FamilyDismissListener(FamilyActivity familyActivity, int i) {
        this.type = i;
        this.activity = familyActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                this.activity.onEditDialogDismiss(dialogInterface);
                return;
            // Any tag other than 0 is treated as the create dialog.
            default:
                this.activity.onCreateDialogDismiss(dialogInterface);
                return;
        }
    }
}
