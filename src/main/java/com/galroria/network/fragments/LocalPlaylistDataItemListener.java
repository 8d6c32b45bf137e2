/*
 * Forwards both whole-row taps and taps on a row's child views from a BaseQuickAdapter to static
 * methods of LocalPlaylistDataFragment. Each call passes the fragment given at construction along
 * with the adapter, the view and the position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LocalPlaylistDataItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final LocalPlaylistDataFragment fragment;

    public LocalPlaylistDataItemListener(LocalPlaylistDataFragment localPlaylistDataFragment) {
        this.fragment = localPlaylistDataFragment;
    }

    /**
     * Child-view taps and row taps are kept apart: a child tap reaches onItemChildClick and a row
     * tap reaches onItemClickPlay, each with the same position.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LocalPlaylistDataFragment.onItemChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LocalPlaylistDataFragment.onItemClickPlay(this.fragment, baseQuickAdapter, view, i);
    }
}
