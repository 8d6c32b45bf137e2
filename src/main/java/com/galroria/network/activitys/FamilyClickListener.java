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
                ((FamilyActivity) this.activity).onEditDialogCancel(view);
                return;
            case 1:
                ((FamilyActivity) this.activity).onBackClick(view);
                return;
            case 2:
                ((FamilyActivity) this.activity).onShowIdBarcodeClick(view);
                return;
            default:
                ((FamilyActivity) this.activity).onCreateDialogCancel(view);
                return;
        }
    }
}
