/*
 * Sends clicks on MainRadioFragment views to one of four static methods, three of which open
 * radio-list fragments and one of which opens search. The handler depends only on the final kind,
 * and the view is forwarded unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MainRadioClickListener implements View.OnClickListener {
    public final int kind;
    public final MainRadioFragment fragment;

    public MainRadioClickListener(MainRadioFragment mainRadioFragment, int kind) {
        this.kind = kind;
        this.fragment = mainRadioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainRadioFragment.openFm90sFragment(this.fragment, view);
                return;
            case 1:
                MainRadioFragment.openSearch(this.fragment, view);
                return;
            case 2:
                MainRadioFragment.openFmFragment(this.fragment, view);
                return;
            // Kind 3 and every value outside 0 to 2 open the 80er fragment.
            default:
                MainRadioFragment.openFm80erFragment(this.fragment, view);
                return;
        }
    }
}
