/*
 * Adapter item-click listener for MainMusicFragment's lists. The kind chosen at construction
 * decides which source's handler gets the adapter, view and position, and those are forwarded as
 * received.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MainMusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final MainMusicFragment fragment;

    public MainMusicItemClickListener(MainMusicFragment mainMusicFragment, int kind) {
        this.kind = kind;
        this.fragment = mainMusicFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter is passed along, so each handler can read the clicked entry at position i
        // from the list that was actually clicked.
        switch (this.kind) {
            case 0:
                MainMusicFragment.onWyyItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 1:
                MainMusicFragment.onKugouItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            // Kind 2 and any other value not 0 or 1 go to the QQ list handler.
            default:
                MainMusicFragment.onQqItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
