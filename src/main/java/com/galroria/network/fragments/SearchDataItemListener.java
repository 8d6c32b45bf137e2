/*
 * Serves two BaseQuickAdapter listener roles for SearchDataFragment. Child clicks always go to
 * onSongsChildClick, while item clicks go to one of six handlers picked by the action fixed at
 * construction. The adapter, view and position are passed through unchanged in both roles.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchDataItemListener implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public final SearchDataFragment fragment;
    public final int action;

    public SearchDataItemListener(SearchDataFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Child clicks ignore action, so every instance, whatever its code, sends them to the same
        // songs handler.
        SearchDataFragment.onSongsChildClick(this.fragment, baseQuickAdapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Codes 0 to 4 each name their own list handler. Any other value, negatives included, runs
        // onSongItemClick.
        switch (this.action) {
            case 0: {
                SearchDataFragment.onPodcastItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
            case 1: {
                SearchDataFragment.onPlaylistItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
            case 2: {
                SearchDataFragment.onAlbumItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
            case 3: {
                SearchDataFragment.onFmItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
            case 4: {
                SearchDataFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
        }
        SearchDataFragment.onSongItemClick(this.fragment, baseQuickAdapter, view, position);
    }
}
