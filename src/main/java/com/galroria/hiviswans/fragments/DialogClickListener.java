/*
 * Forwards a dialog button press by index: 0 goes to AboutUsFragment's storage permission confirm,
 * and any other value goes to ParametricEqFragment's reset confirm. The BaseFragment is cast only
 * on click, so a fragment of the wrong class for the index throws ClassCastException then.
 */
package com.galroria.hiviswans.fragments;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final BaseFragment fragment;

    public DialogClickListener(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                AboutUsFragment.onStoragePermissionConfirm((AboutUsFragment) this.fragment, dialogInterface, which);
                return;
            default:
                ParametricEqFragment.confirmResetEq((ParametricEqFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
