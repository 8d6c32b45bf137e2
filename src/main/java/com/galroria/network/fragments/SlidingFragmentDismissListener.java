/*
 * Forwards the dismissal of SlidingFragment dialogs to seven static handlers there, passing the
 * fragment and the dismissed dialog. The index fixed at construction chooses the handler.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class SlidingFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final SlidingFragment fragment;

    public SlidingFragmentDismissListener(SlidingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Indices 0 to 5 each have their own handler, and 6 or any value outside 0 to 5 reaches
        // onMoreDialogDismiss. A listener built with the wrong index runs another dialog's
        // dismissal code.
        switch (this.index) {
            case 0: {
                SlidingFragment.onOpenLocationDialogDismiss(this.fragment, dialogInterface);
                return;
            }
            case 1: {
                SlidingFragment.onDeviceListDialogDismiss(this.fragment, dialogInterface);
                return;
            }
            case 2: {
                SlidingFragment.onSourceDialogDismiss(this.fragment, dialogInterface);
                return;
            }
            case 3: {
                SlidingFragment.onEqDialogDismiss(this.fragment, dialogInterface);
                return;
            }
            case 4: {
                SlidingFragment.onTimerDialogDismiss(this.fragment, dialogInterface);
                return;
            }
            case 5: {
                SlidingFragment.onVolumeDialogDismiss(this.fragment, dialogInterface);
                return;
            }
        }
        SlidingFragment.onMoreDialogDismiss(this.fragment, dialogInterface);
    }
}
