/*
 * Passes a view click on the fragment's screen to one of twelve static handlers on that fragment,
 * chosen by type. The handlers open lists, classifications, search and detail pages, show the
 * device picker, control the floating video, and close the screen. Each instance is fixed to one
 * action when it is created.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class QQMusicClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final QQMusicFragment fragment;

    public QQMusicClickListener(QQMusicFragment qQMusicFragment, int type) {
        this.type = type;
        this.fragment = qQMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 10 map in order to the handlers below. Type 11 and all other values open the
        // playlist classification.
        switch (this.type) {
            case 0:
                QQMusicFragment.openArtistsList(this.fragment, view);
                return;
            case 1:
                QQMusicFragment.openRadarClassify(this.fragment, view);
                return;
            case 2:
                QQMusicFragment.openVideoClassify(this.fragment, view);
                return;
            case 3:
                QQMusicFragment.showSelectDeviceDialog(this.fragment, view);
                return;
            case 4:
                QQMusicFragment.openSearch(this.fragment, view);
                return;
            case 5:
                QQMusicFragment.openPrivateRecommendDetail(this.fragment, view);
                return;
            case 6:
                QQMusicFragment.onFloatingVideoClick(this.fragment, view);
                return;
            case 7:
                QQMusicFragment.stopFloatingVideo(this.fragment, view);
                return;
            case 8:
                QQMusicFragment.closeFragment(this.fragment, view);
                return;
            case 9:
                QQMusicFragment.openNewSongDetail(this.fragment, view);
                return;
            case 10:
                QQMusicFragment.openRankDetail(this.fragment, view);
                return;
            // Covers type 11 and every unmatched value, including negative ones.
            default:
                QQMusicFragment.openPlaylistClassify(this.fragment, view);
                return;
        }
    }
}
