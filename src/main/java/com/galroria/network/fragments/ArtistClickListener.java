/*
 * Lets one OnClickListener class serve five buttons of ArtistDetailFragment. The int given at
 * construction picks which static handler receives the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

// Routes a view click to the artist page handler chosen by selector.
public final class ArtistClickListener implements View.OnClickListener {
    public final int selector;
    public final ArtistDetailFragment fragment;

    public ArtistClickListener(ArtistDetailFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 3 each map to one handler. Every other int, negatives included, reaches the
        // default album-tab handler, so no selector value goes unhandled.
        switch (this.selector) {
            case 0:
                ArtistDetailFragment.closeFragment(fragment, view);
                return;
            case 1:
                ArtistDetailFragment.playAllSongs(fragment, view);
                return;
            case 2:
                ArtistDetailFragment.addSongsToPlaylist(fragment, view);
                return;
            case 3:
                ArtistDetailFragment.showSongTab(fragment, view);
                return;
            default:
                ArtistDetailFragment.showAlbumTab(fragment, view);
                return;
        }
    }
}
