/*
 * Handles clicks on the artists screen from two sources: flow layout tags and a BaseQuickAdapter
 * list. Each click goes to a static WyyArtistsFragment handler. The type only chooses between the
 * two tag handlers. List item clicks always open an artist.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;

public final class WyyArtistsItemClickListener implements BaseQuickAdapter.OnItemClickListener,
        AutoFlowLayout.OnItemClickListener {

    // Selects which handler a flow layout click is forwarded to.
    public final int type;

    public final WyyArtistsFragment fragment;

    public WyyArtistsItemClickListener(WyyArtistsFragment wyyArtistsFragment, int type) {
        this.type = type;
        this.fragment = wyyArtistsFragment;
    }

    @Override // com.example.library.AutoFlowLayout.OnItemClickListener
    public void onItemClick(int i, View view) {
        switch (this.type) {
            case 1:
                WyyArtistsFragment.onCategoryTagClick(this.fragment, i, view);
                return;
            // Reached by type 0 and by any value other than 1, so unmatched values are treated as
            // area tags.
            default:
                WyyArtistsFragment.onAreaTagClick(this.fragment, i, view);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores type. Every adapter row click is handled as an artist selection.
        WyyArtistsFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
