package com.galroria.network.activitys;

import android.view.View;

/**
 * Type picks the handler: 0 is the edit-dialog cancel, 1 is back, 2 shows the ID barcode, and any
 * other value is the create-dialog cancel.
 */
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
                FamilyActivity.onEditDialogCancel(this.activity, view);
                return;
            case 1:
                FamilyActivity.onBackClick(this.activity, view);
                return;
            case 2:
                FamilyActivity.onShowIdBarcodeClick(this.activity, view);
                return;
            default:
                FamilyActivity.onCreateDialogCancel(this.activity, view);
                return;
        }
    }
}
