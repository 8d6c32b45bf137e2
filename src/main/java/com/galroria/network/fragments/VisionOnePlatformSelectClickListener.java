/*
 * Sends view clicks to three static handlers on VisionOnePlatformAdvanceSettingSelectFragment,
 * each given the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VisionOnePlatformSelectClickListener implements View.OnClickListener {
    public final int index;
    public final VisionOnePlatformAdvanceSettingSelectFragment fragment;

    public VisionOnePlatformSelectClickListener(VisionOnePlatformAdvanceSettingSelectFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs closeFragment, 1 runs onSaveClick, and 2 or any other value runs
        // openCreateSchemeFragment.
        switch (this.index) {
            case 0: {
                VisionOnePlatformAdvanceSettingSelectFragment.closeFragment(this.fragment, view);
                return;
            }
            case 1: {
                VisionOnePlatformAdvanceSettingSelectFragment.onSaveClick(this.fragment, view);
                return;
            }
            default: {
                VisionOnePlatformAdvanceSettingSelectFragment.openCreateSchemeFragment(this.fragment, view);
            }
        }
    }
}
