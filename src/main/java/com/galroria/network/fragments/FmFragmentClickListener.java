/*
 * Serves two buttons of the FM page with one listener type. which 0 routes the click to
 * FmFragment.onBackClick and any other value routes it to onLocationClick, each with the fragment
 * and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

/** Click listener for the FM page's buttons, chosen by {@code which}. */
public final class FmFragmentClickListener implements View.OnClickListener {
    public final int which;
    public final FmFragment fragment;

    public FmFragmentClickListener(FmFragment fmFragment, int which) {
        this.which = which;
        this.fragment = fmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                FmFragment.onBackClick(this.fragment, view);
                return;
            default:
                FmFragment.onLocationClick(this.fragment, view);
                return;
        }
    }
}
