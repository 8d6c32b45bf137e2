/*
 * Routes adapter clicks from the play-history lists to static handlers on PlayHistoryDataFragment,
 * one handler per list kind. The list kind is chosen by the index given at construction.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PlayHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final int index;
    public final PlayHistoryDataFragment fragment;

    public PlayHistoryItemClickListener(PlayHistoryDataFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Child clicks ignore the index, so every instance sends them to handleSongChildClick.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        PlayHistoryDataFragment.handleSongChildClick(this.fragment, baseQuickAdapter, view, n);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        // Indices 0, 1, 2, 4 and 5 each have a handler. Index 3 has no case, so like any value
        // above 5 or below 0 it falls to handlePodcastItemClick. Index 3 and index 6 therefore
        // both reach the podcast handler.
        switch (this.index) {
            case 0: {
                PlayHistoryDataFragment.handleAlbumItemClick(this.fragment, baseQuickAdapter, view, n);
                return;
            }
            case 1: {
                PlayHistoryDataFragment.handleFmItemClick(this.fragment, baseQuickAdapter, view, n);
                return;
            }
            case 2: {
                PlayHistoryDataFragment.handleArtistItemClick(this.fragment, baseQuickAdapter, view, n);
                return;
            }
            case 4: {
                PlayHistoryDataFragment.handleSongItemClick(this.fragment, baseQuickAdapter, view, n);
                return;
            }
            case 5: {
                PlayHistoryDataFragment.handlePlaylistItemClick(this.fragment, baseQuickAdapter, view, n);
                return;
            }
        }
        PlayHistoryDataFragment.handlePodcastItemClick(this.fragment, baseQuickAdapter, view, n);
    }
}
