/*
 * List item-click router used by eight fragment types. It captures a fragment, one data item and a
 * list when it is created, then on click passes them to that fragment's static handler, together
 * with the adapter, view and position. The fragment is held as BaseFragment and the item as
 * Object; both are cast to the types each kind expects only when the click arrives. A wrong
 * pairing therefore fails at click time with a ClassCastException.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.galroria.network.beans.SearchSongsResponeBean;

import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickRouter implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final BaseFragment fragment;
    /**
     * Captured when the router is built, not read from the adapter. The handler gets this item
     * alongside the clicked position, so the position indexes the adapter's own list, not this
     * item.
     */
    public final Object item;
    /**
     * Raw ArrayList, passed to every handler without a cast or copy. Changes made to it elsewhere
     * before the click are seen by the handler.
     */
    public final ArrayList items;

    public ItemClickRouter(BaseFragment baseFragment, Object item, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.item = item;
        this.items = arrayList;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Example: kind 4 expects a QQNewSongsRecommendDetailDataFragment and a
        // GetNewSongResultBean.DataDTO. Kind 2 expects a PlayHistoryDataFragment and a
        // LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO.
        switch (this.kind) {
            case 0:
                ArtistDetailFragment.onTerraceTypeSelected((ArtistDetailFragment) this.fragment, (MusicDataBean.DataBean) this.item, this.items, baseQuickAdapter, view, i);
                return;
            case 1:
                LocalPlaylistDataFragment.onTerraceItemClick((LocalPlaylistDataFragment) this.fragment, (MusicDataBean.DataBean) this.item, this.items, baseQuickAdapter, view, i);
                return;
            case 2:
                PlayHistoryDataFragment.onTerraceItemClick((PlayHistoryDataFragment) this.fragment, (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO) this.item, this.items, baseQuickAdapter, view, i);
                return;
            case 3:
                PlaylistFragment.onTerraceItemClick((PlaylistFragment) this.fragment, (MusicDataBean.DataBean) this.item, this.items, baseQuickAdapter, view, i);
                return;
            case 4:
                QQNewSongsRecommendDetailDataFragment.onTerraceItemClick((QQNewSongsRecommendDetailDataFragment) this.fragment, (GetNewSongResultBean.DataDTO) this.item, this.items, baseQuickAdapter, view, i);
                return;
            case 5:
                SearchDataFragment.handleTerraceSelected((SearchDataFragment) this.fragment, (SearchSongsResponeBean.DataDTO.ListDTO) this.item, this.items, baseQuickAdapter, view, i);
                return;
            case 6:
                // Only this kind casts item to a List, so here the captured item is a collection,
                // not a single bean.
                SlidingFragment.runSelectTerraceTypeClick((SlidingFragment) this.fragment, (List) this.item, this.items, baseQuickAdapter, view, i);
                return;
            // Kind 7 and every value outside 0 to 6 are treated as WyyRecommendDetailFragment with
            // a MusicDataBean.DataBean item.
            default:
                WyyRecommendDetailFragment.onTerraceTypeSelected((WyyRecommendDetailFragment) this.fragment, (MusicDataBean.DataBean) this.item, this.items, baseQuickAdapter, view, i);
                return;
        }
    }
}
