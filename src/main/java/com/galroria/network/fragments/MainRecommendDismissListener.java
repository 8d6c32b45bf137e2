/*
 * Forwards dialog dismissals from the recommend screen to one of two static handlers, each given
 * the fragment and the dialog.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class MainRecommendDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final MainRecommendFragmentKt fragment;

    public MainRecommendDismissListener(MainRecommendFragmentKt fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Index 0 goes to onAiRoleDialogDismiss on MainRecommendFragmentKt, and any other index
        // goes to authDialogDismiss on MainRecommendFragmentKtKt.
        switch (this.index) {
            case 0: {
                MainRecommendFragmentKt.onAiRoleDialogDismiss(this.fragment, dialogInterface);
                return;
            }
        }
        MainRecommendFragmentKtKt.authDialogDismiss(this.fragment, dialogInterface);
    }
}
