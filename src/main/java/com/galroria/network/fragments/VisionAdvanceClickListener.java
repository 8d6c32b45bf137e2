/*
 * Routes back, save and delete clicks on the vision-advance scheme create-or-edit page to that
 * fragment's static handlers. The final kind picks the handler, and the view is passed through.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VisionAdvanceClickListener implements View.OnClickListener {
    public final int kind;
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;

    public VisionAdvanceClickListener(VisionAdvanceSettingSchemeCreateOrEditFragment visionAdvanceSettingSchemeCreateOrEditFragment, int kind) {
        this.kind = kind;
        this.fragment = visionAdvanceSettingSchemeCreateOrEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onSaveClick(this.fragment, view);
                return;
            // Kind 2 and any other value not 0 or 1 run delete, so a wrong kind on a button would
            // trigger a deletion.
            default:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onDeleteClick(this.fragment, view);
                return;
        }
    }
}
