/*
 * Routes a view click to one of four ArtistsFragment handlers, passing the fragment and the
 * clicked view. The action fixed at construction picks the handler, so one class can serve several
 * buttons.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class ArtistsViewClickListener implements View.OnClickListener {
    public final ArtistsFragment fragment;
    public final int action;

    public ArtistsViewClickListener(ArtistsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 have their own handlers. Any other value goes to onTypeAllClick.
        switch (this.action) {
            case 0: {
                ArtistsFragment.onBackClick(this.fragment, view);
                return;
            }
            case 1: {
                ArtistsFragment.onAreaAllClick(this.fragment, view);
                return;
            }
            case 2: {
                ArtistsFragment.onSexAllClick(this.fragment, view);
                return;
            }
        }
        ArtistsFragment.onTypeAllClick(this.fragment, view);
    }
}
