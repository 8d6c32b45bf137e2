/*
 * Sends clicks from ArtistsFragment views to back, search, or filter expand or collapse handlers.
 * The handler is chosen by the immutable kind, and the fragment and clicked view are passed
 * unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class ArtistsClickListener implements View.OnClickListener {
    public final int kind;
    public final ArtistsFragment fragment;

    public ArtistsClickListener(ArtistsFragment artistsFragment, int kind) {
        this.kind = kind;
        this.fragment = artistsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArtistsFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                ArtistsFragment.onSearchClick(this.fragment, view);
                return;
            case 2:
                ArtistsFragment.onFilterExpandClick(this.fragment, view);
                return;
            // Any kind other than 0, 1 or 2 collapses the filter, 3 included.
            default:
                ArtistsFragment.onFilterCollapseClick(this.fragment, view);
                return;
        }
    }
}
