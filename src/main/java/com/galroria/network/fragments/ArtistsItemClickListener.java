/*
 * One object serves two listener interfaces for ArtistsFragment: tag clicks from an AutoFlowLayout
 * and item clicks from a BaseQuickAdapter list. Only the tag callback reads kind. The list
 * callback always goes to onArtistItemClick, whatever kind was passed in.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;

public final class ArtistsItemClickListener implements AutoFlowLayout.OnItemClickListener, BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final ArtistsFragment fragment;

    public ArtistsItemClickListener(ArtistsFragment artistsFragment, int kind) {
        this.kind = kind;
        this.fragment = artistsFragment;
    }

    @Override // com.example.library.AutoFlowLayout.OnItemClickListener
    public void onItemClick(int i, View view) {
        // This overload receives the index first and the view second, and forwards them in that
        // same order. Kind 0 handles area tags, 1 sex tags, and any other value genre tags.
        switch (this.kind) {
            case 0:
                ArtistsFragment.onAreaTagClick(this.fragment, i, view);
                return;
            case 1:
                ArtistsFragment.onSexTagClick(this.fragment, i, view);
                return;
            default:
                ArtistsFragment.onGenreTagClick(this.fragment, i, view);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // kind is not read here, so instances built for tag clicks also route list clicks to the
        // artist handler if they are attached to an adapter.
        ArtistsFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
