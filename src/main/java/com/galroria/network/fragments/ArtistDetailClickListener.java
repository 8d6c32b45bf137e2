/*
 * Passes a view click on the artist detail screen to one of five static ArtistDetailFragment
 * handlers, chosen by the fixed type. The handlers cover closing the screen, playing or queueing
 * all songs, and switching between the song and album tabs.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class ArtistDetailClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final ArtistDetailFragment fragment;

    public ArtistDetailClickListener(ArtistDetailFragment artistDetailFragment, int type) {
        this.type = type;
        this.fragment = artistDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArtistDetailFragment.closeFragment(this.fragment, view);
                return;
            case 1:
                ArtistDetailFragment.playAllSongs(this.fragment, view);
                return;
            case 2:
                ArtistDetailFragment.addAllSongsToPlaylist(this.fragment, view);
                return;
            case 3:
                ArtistDetailFragment.showSongTab(this.fragment, view);
                return;
            // Handles type 4 and also every value not matched above. Any unexpected type therefore
            // switches to the album tab instead of being ignored.
            default:
                ArtistDetailFragment.showAlbumTab(this.fragment, view);
                return;
        }
    }
}
