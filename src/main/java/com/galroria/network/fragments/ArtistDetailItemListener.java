/*
 * Turns adapter clicks into calls on static ArtistDetailFragment handlers. One instance can be
 * registered both as the whole-item listener and as the child-view listener. Child clicks always
 * go to the song child handler, while whole-item clicks use type 0 for songs and any other type
 * for albums.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Item and child click listener that forwards to ArtistDetailFragment handlers chosen by type.
public final class ArtistDetailItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public final int type;
    public final ArtistDetailFragment fragment;

    public ArtistDetailItemListener(ArtistDetailFragment target, int type) {
        this.type = type;
        this.fragment = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores type, so an instance built for albums still routes child clicks to
        // onSongItemChildClick.
        ArtistDetailFragment.onSongItemChildClick(fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (type) {
            case 0:
                ArtistDetailFragment.onSongItemClick(fragment, baseQuickAdapter, view, i);
                break;
            default:
                ArtistDetailFragment.onAlbumItemClick(fragment, baseQuickAdapter, view, i);
                break;
        }
    }
}
