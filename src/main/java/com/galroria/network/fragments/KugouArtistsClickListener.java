/*
 * Forwards view clicks to three static handlers on KugouArtistsFragment, passing the fragment and
 * the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class KugouArtistsClickListener implements View.OnClickListener {
    public final int index;
    public final KugouArtistsFragment fragment;

    public KugouArtistsClickListener(KugouArtistsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs closeFragment, 1 runs resetAreaFilter, and 2 or any other value runs
        // resetSexFilter.
        switch (this.index) {
            case 0: {
                KugouArtistsFragment.closeFragment(this.fragment, view);
                return;
            }
            case 1: {
                KugouArtistsFragment.resetAreaFilter(this.fragment, view);
                return;
            }
            default: {
                KugouArtistsFragment.resetSexFilter(this.fragment, view);
            }
        }
    }
}
