/*
 * Routes clicks inside SlidingFragment to its close, menu, dialog or playlist-view handler, chosen
 * by the selector stored at construction.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class SlidingFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final SlidingFragment fragment;

    public SlidingFragmentClickListener(SlidingFragment slidingfragment, int selector) {
        this.selector = selector;
        this.fragment = slidingfragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes and 1 runs the menu handler; 2 runs the dialog handler, and 3 or any other
        // value runs the playlist-view click.
        switch (selector) {
            case 0:
                SlidingFragment.onCloseClick(fragment, view);
                break;
            case 1:
                SlidingFragment.onMenuClick(fragment, view);
                break;
            case 2:
                SlidingFragment.onSpotifyDialogClick(fragment, view);
                break;
            default:
                SlidingFragment.runPlaylistViewClick(fragment, view);
                break;
        }
    }
}
