/*
 * Forwards a view click to one of two static VisionAdvanceSettingSelectFragment handlers, each of
 * which receives the fragment and the clicked view. Type 0 calls openCreateScheme and any other
 * type calls closeFragment.
 */
package com.galroria.network.fragments;

import android.view.View;

// View click listener that forwards to the VisionAdvanceSettingSelectFragment handler chosen by type.
public final class VisionAdvanceSettingSelectClickListener
        implements View.OnClickListener {

    public final int type;
    public final VisionAdvanceSettingSelectFragment fragment;

    public VisionAdvanceSettingSelectClickListener(VisionAdvanceSettingSelectFragment target, int type) {
        this.type = type;
        this.fragment = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                VisionAdvanceSettingSelectFragment.openCreateScheme(fragment, view);
                break;
            // Any nonzero code, not only 1, goes through closeFragment.
            default:
                VisionAdvanceSettingSelectFragment.closeFragment(fragment, view);
                break;
        }
    }
}
