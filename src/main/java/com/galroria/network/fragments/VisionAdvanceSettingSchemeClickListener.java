/*
 * Serves as the click listener for the back, reset and save controls of the scheme create-or-edit
 * fragment. An action code fixed at construction picks which of these runs, and the matching
 * static handler gets the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VisionAdvanceSettingSchemeClickListener implements View.OnClickListener {
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;
    public final int action;

    public VisionAdvanceSettingSchemeClickListener(VisionAdvanceSettingSchemeCreateOrEditFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onResetClick(this.fragment, view);
                return;
            // Any code other than 0 or 1 saves the scheme.
            default:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onSaveSchemeClick(this.fragment, view);
                return;
        }
    }
}
