/*
 * Passes adapter item clicks on the collects screen to a static MyCollectsFragment handler chosen
 * by type. There is one handler per collected content kind, such as songs, albums, playlists,
 * artists, radio, video and stations. Each handler gets the adapter, view and position, so it can
 * read the tapped item from the adapter.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyCollectsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final MyCollectsFragment fragment;

    public MyCollectsItemClickListener(MyCollectsFragment myCollectsFragment, int type) {
        this.type = type;
        this.fragment = myCollectsFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Types 0 to 11 each pick one content kind. Type 12 and all other values fall to the
        // station handler.
        switch (this.type) {
            case 0:
                MyCollectsFragment.onSongItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 1:
                MyCollectsFragment.onAlbumItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 2:
                MyCollectsFragment.onPlaylistItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 3:
                MyCollectsFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 4:
                MyCollectsFragment.onRadioItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 5:
                MyCollectsFragment.onVideoItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 6:
                MyCollectsFragment.onMvItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 7:
                MyCollectsFragment.onProgramItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 8:
                MyCollectsFragment.onChannelItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 9:
                MyCollectsFragment.onPodcastItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 10:
                MyCollectsFragment.onAudiobookItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 11:
                MyCollectsFragment.onRankItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            // Handles type 12 and any value outside 0 to 11. Passing a wrong type therefore sends
            // the click to the station handler, which then reads its item from the given adapter.
            default:
                MyCollectsFragment.onStationItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
