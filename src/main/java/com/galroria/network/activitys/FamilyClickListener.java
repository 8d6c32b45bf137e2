/*
 * Handles four clickable views of a FamilyActivity, including the cancel buttons of its edit and
 * create dialogs, by calling the instance method matching the tag set at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class FamilyClickListener implements View.OnClickListener {
    public final int type;
    public final FamilyActivity activity;

    public FamilyClickListener(FamilyActivity familyActivity, int i) {
        this.type = i;
        this.activity = familyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onEditDialogCancel(view);
                return;
            case 1:
                this.activity.onBackClick(view);
                return;
            case 2:
                this.activity.onShowIdBarcodeClick(view);
                return;
            // Tags outside 0 to 2 cancel the create dialog.
            default:
                this.activity.onCreateDialogCancel(view);
                return;
        }
    }
}
