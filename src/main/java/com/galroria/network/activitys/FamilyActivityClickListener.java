package com.galroria.network.activitys;

import android.view.View;

/**
 * One listener class serves four buttons. The int chosen at construction picks which
 * FamilyActivity handler runs.
 */
public final class FamilyActivityClickListener implements View.OnClickListener {
    public final int switching_field;
    public final FamilyActivity val$context;

    public FamilyActivityClickListener(FamilyActivity familyActivity, int i) {
        this.switching_field = i;
        this.val$context = familyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                FamilyActivity.onFamilyCreateClick(this.val$context, view);
                return;
            case 1:
                FamilyActivity.onFamilyEditClick(this.val$context, view);
                return;
            case 2:
                FamilyActivity.onFamilyBackClick(this.val$context, view);
                return;
            // Any selector other than 0, 1 or 2 lands here, so an out-of-range value reaches the
            // delete handler instead of failing.
            default:
                FamilyActivity.onFamilyDeleteClick(this.val$context, view);
                return;
        }
    }
}
