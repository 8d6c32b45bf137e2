/*
 * Serves as both the item-click and the child-click listener for artist detail lists, passing each
 * event with its adapter, view and position to static ArtistDetailFragment handlers. The type only
 * affects plain item clicks. Child clicks go to the same handler whatever the type.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ArtistDetailItemClickListener implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    // Selects which handler an item click is forwarded to.
    public final int type;

    public final ArtistDetailFragment fragment;

    public ArtistDetailItemClickListener(ArtistDetailFragment artistDetailFragment, int type) {
        this.type = type;
        this.fragment = artistDetailFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores type: every child click on any list using this listener goes to the song
        // long-click handler.
        ArtistDetailFragment.onSongItemLongClicked(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 0 opens a song. Any other value treats the tapped row as an album.
        switch (this.type) {
            case 0:
                ArtistDetailFragment.onSongItemClicked(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                ArtistDetailFragment.onAlbumItemClicked(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
