/*
 * Serves two buttons of VisionAdvanceSettingSelectFragment. which 0 sends the click to
 * openCreateScheme and every other value to onBackClick, each with the fragment and the clicked
 * view.
 */
package com.galroria.network.fragments;

import android.view.View;

/** Click listener for the scheme selection page, chosen by {@code which}. */
public final class VisionAdvanceSelectClickListener implements View.OnClickListener {
    /**
     * Read on every click, and final, so a listener cannot be moved between the two actions after
     * construction.
     */
    public final int which;
    public final VisionAdvanceSettingSelectFragment fragment;

    public VisionAdvanceSelectClickListener(VisionAdvanceSettingSelectFragment visionAdvanceSettingSelectFragment, int which) {
        this.which = which;
        this.fragment = visionAdvanceSettingSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                VisionAdvanceSettingSelectFragment.openCreateScheme(this.fragment, view);
                return;
            default:
                VisionAdvanceSettingSelectFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
