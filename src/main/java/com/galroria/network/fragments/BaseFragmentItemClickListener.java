/*
 * Lets several music-list fragments share one item click listener class. The constructor captures
 * the owning fragment, a value and an ArrayList, and onItemClick passes these with the adapter,
 * view and position to a static handler picked by type. The value's class differs by case: a
 * MusicDataBean.DataBean for types 0, 1, 3 and the default, a LastPlayMusicResponeBean music entry
 * for 2, a GetNewSongResultBean entry for 4, a search result entry for 5, and a List for 6. The
 * caller must pair each type with the matching fragment and value, or the casts throw
 * ClassCastException.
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

// Item click listener that passes a captured value and list to the fragment handler chosen by type.
public final class BaseFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final int type;
    public final BaseFragment fragment;
    /**
     * Kept as Object because each case casts it to its own bean or List class.
     */
    public final Object value;
    /**
     * Passed through unchanged to every handler, next to the adapter's own position argument.
     */
    public final ArrayList list;

    public BaseFragmentItemClickListener(BaseFragment target, Object value, ArrayList list, int type) {
        this.type = type;
        this.fragment = target;
        this.value = value;
        this.list = list;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Codes 0 to 6 name a fragment explicitly, and any other code, not only 7, falls through
        // to WyyRecommendDetailFragment.
        switch (type) {
            case 0:
                ArtistDetailFragment.onTerraceSelected((ArtistDetailFragment) fragment, (MusicDataBean.DataBean) value, list, baseQuickAdapter, view, i);
                break;
            case 1:
                LocalPlaylistDataFragment.onTerraceSelected((LocalPlaylistDataFragment) fragment, (MusicDataBean.DataBean) value, list, baseQuickAdapter, view, i);
                break;
            case 2:
                PlayHistoryDataFragment.handleTerraceTypeSelected((PlayHistoryDataFragment) fragment, (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO) value, list, baseQuickAdapter, view, i);
                break;
            case 3:
                PlaylistFragment.onTerraceItemClick((PlaylistFragment) fragment, (MusicDataBean.DataBean) value, list, baseQuickAdapter, view, i);
                break;
            case 4:
                QQNewSongsRecommendDetailDataFragment.onTerraceItemSelected((QQNewSongsRecommendDetailDataFragment) fragment, (GetNewSongResultBean.DataDTO) value, list, baseQuickAdapter, view, i);
                break;
            case 5:
                SearchDataFragment.onTerraceItemClick((SearchDataFragment) fragment, (SearchSongsResponeBean.DataDTO.ListDTO) value, list, baseQuickAdapter, view, i);
                break;
            case 6:
                // Type 6 is the only case whose value is a plain List rather than a single bean.
                SlidingFragment.onTerraceItemClick((SlidingFragment) fragment, (List) value, list, baseQuickAdapter, view, i);
                break;
            default:
                WyyRecommendDetailFragment.onTerraceItemClick((WyyRecommendDetailFragment) fragment, (MusicDataBean.DataBean) value, list, baseQuickAdapter, view, i);
                break;
        }
    }
}
