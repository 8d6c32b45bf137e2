/*
 * Shared View.OnClickListener for fifteen screens: it keeps one target object and a type, and
 * onClick casts the target to the class that type stands for before calling that class's static
 * handler with the clicked view. Most targets are fragments; type 0 instead targets
 * PlaylistFragment's nested CompositePlaylistAdapter.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Held as Object; the pairing of target class and type is kept only by whoever builds the
     * listener, and a mismatch fails as ClassCastException on click, not at construction.
     */
    public final Object target;
    // Selects which handler onClick() calls and how target is cast.
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 13 each name one class; 14, or any larger or negative value, uses
        // WyyRankDetailFragment.
        switch (this.type) {
            case 0:
                PlaylistFragment.CompositePlaylistAdapter.onCreateClick((PlaylistFragment.CompositePlaylistAdapter) this.target, view);
                return;
            case 1:
                Fm80erFragment.onViewClick((Fm80erFragment) this.target, view);
                return;
            case 2:
                Fm90sFragment.onViewClick((Fm90sFragment) this.target, view);
                return;
            case 3:
                KugouPlayListFragment.onViewClick((KugouPlayListFragment) this.target, view);
                return;
            case 4:
                KugouRankDetialFragment.onViewClick((KugouRankDetialFragment) this.target, view);
                return;
            // Type 5 differs from the generic onViewClick handlers: it calls MainFragment's
            // current-tab guide handler.
            case 5:
                MainFragment.onCurrentTabGuideClick((MainFragment) this.target, view);
                return;
            case 6:
                PlayHistoryFragment.onViewClick((PlayHistoryFragment) this.target, view);
                return;
            case 7:
                QQNowSongRecommendDetailFragment.onViewClick((QQNowSongRecommendDetailFragment) this.target, view);
                return;
            case 8:
                QQPlaylistAllClassFragment.onViewClick((QQPlaylistAllClassFragment) this.target, view);
                return;
            case 9:
                QQPrivateRecommendDetailFragment.onViewClick((QQPrivateRecommendDetailFragment) this.target, view);
                return;
            case 10:
                QQRadarClassifyFragment.onViewClick((QQRadarClassifyFragment) this.target, view);
                return;
            case 11:
                QQRankDetailFragment.onViewClick((QQRankDetailFragment) this.target, view);
                return;
            case 12:
                WyyArtistsFragment.onViewClick((WyyArtistsFragment) this.target, view);
                return;
            case 13:
                WyyPlaylistAllClassFragment.onViewClick((WyyPlaylistAllClassFragment) this.target, view);
                return;
            default:
                WyyRankDetailFragment.onViewClick((WyyRankDetailFragment) this.target, view);
                return;
        }
    }
}
