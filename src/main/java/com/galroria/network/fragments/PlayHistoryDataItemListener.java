/*
 * Handles taps on PlayHistoryDataFragment's lists, with one instance per list type, and also taps
 * on child views. Item clicks go to a song, album, artist, playlist, podcast or radio handler
 * chosen by the selector, with the adapter, view and position passed through.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PlayHistoryDataItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final int selector;
    public final PlayHistoryDataFragment fragment;

    public PlayHistoryDataItemListener(PlayHistoryDataFragment playHistoryDataFragment, int selector) {
        this.selector = selector;
        this.fragment = playHistoryDataFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child clicks ignore the selector, so every instance sends them to the same handler
        // whatever list it serves.
        PlayHistoryDataFragment.onHistoryItemChildClick(fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // There is no case 3, so selector 3, like any unlisted value, runs the radio handler.
        // Playlist and podcast use 4 and 5.
        switch (selector) {
            case 0:
                PlayHistoryDataFragment.onSongItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 1:
                PlayHistoryDataFragment.onAlbumItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 2:
                PlayHistoryDataFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 4:
                PlayHistoryDataFragment.onPlaylistItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 5:
                PlayHistoryDataFragment.onPodcastItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                PlayHistoryDataFragment.onRadioItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
