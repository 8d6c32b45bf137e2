/*
 * Connects a BaseQuickAdapter playlist list to PlaylistFragment: row taps go to
 * onPlaylistItemClick, and taps on a row's child views go to onPlaylistItemChildClick.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds only the fragment reference, so both callbacks receive the same fragment plus the adapter,
 * view and position supplied by the adapter.
 */
public final class PlaylistItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PlaylistFragment fragment;

    public PlaylistItemListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PlaylistFragment.onPlaylistItemChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PlaylistFragment.onPlaylistItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
