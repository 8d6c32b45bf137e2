/*
 * Gives each of eight entries on NetEaseMusicFragment its own listener instance, differing only in
 * which. One class thus covers back, search, login, daily recommend, playlist, artists, liked and
 * history clicks. Every branch passes the fragment and the clicked view to a static handler.
 */
package com.galroria.network.fragments;

import android.view.View;

/** Click listener for the music page's entries, chosen by {@code which}. */
public final class NetEaseMusicClickListener implements View.OnClickListener {
    public final int which;
    public final NetEaseMusicFragment fragment;

    public NetEaseMusicClickListener(NetEaseMusicFragment netEaseMusicFragment, int which) {
        this.which = which;
        this.fragment = netEaseMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 to 6 map to the listed handlers in order. 7 and every other value fall through to
        // onHistoryClick, so which 12, for instance, also calls the history handler.
        switch (this.which) {
            case 0:
                NetEaseMusicFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                NetEaseMusicFragment.onSearchClick(this.fragment, view);
                return;
            case 2:
                NetEaseMusicFragment.onLoginClick(this.fragment, view);
                return;
            case 3:
                NetEaseMusicFragment.onDailyRecommendClick(this.fragment, view);
                return;
            case 4:
                NetEaseMusicFragment.onPlaylistClick(this.fragment, view);
                return;
            case 5:
                NetEaseMusicFragment.onArtistsClick(this.fragment, view);
                return;
            case 6:
                NetEaseMusicFragment.onMyLikeClick(this.fragment, view);
                return;
            default:
                NetEaseMusicFragment.onHistoryClick(this.fragment, view);
                return;
        }
    }
}
