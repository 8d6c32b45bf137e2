package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galroria.network.beans.LastPlayAblumResponeBean;
import com.galroria.network.beans.LastPlayArtistResponeBean;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.galroria.network.beans.LastPlayPlaylistResponeBean;
import com.galroria.network.beans.LastPlayPodcastResponseBean;
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.galroria.network.beans.SearchFmResponeBean;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.beans.SearchPodcastResultBean;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

/**
 * Click listener built per row for sticky-header lists. It keeps the row's entity and position so
 * the click reaches its handler with the item the listener was built for.
 */
public final class StickyHeadClickListener implements View.OnClickListener {
    public final int selector;
    public final StickyHeadContainer.DataCallback callback;
    public final MultiItemEntity entity;
    public final int position;

    /**
     * Parameter order is callback, entity, position, selector. The last int is the selector, not
     * the position.
     */
    public StickyHeadClickListener(StickyHeadContainer.DataCallback dataCallback, MultiItemEntity multiItemEntity, int i, int i2) {
        this.selector = i2;
        this.callback = dataCallback;
        this.entity = multiItemEntity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts callback to one specific class and entity to the matching bean type, so
        // the selector must agree with both. Cases 0 to 4 take play-history beans and cases 5 to
        // 10 take search beans.
        switch (selector) {
            case 0:
                PlayHistoryDataFragment_11.dispatchAlbumClick((PlayHistoryDataFragment_11) callback, (LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 1:
                PlayHistoryDataFragment_14.dispatchArtistClick((PlayHistoryDataFragment_14) callback, (LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 2:
                PlayHistoryDataFragment_17.dispatchSongClick((PlayHistoryDataFragment_17) callback, (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 3:
                PlayHistoryDataFragment_3.callClickLambda((PlayHistoryDataFragment_3) callback, (LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 4:
                PlayHistoryDataFragment_8.callClickLambda((PlayHistoryDataFragment_8) callback, (LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 5:
                SearchDataFragment_12.invokeOnDataChange((SearchDataFragment_12) callback, (SearchSongsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 6:
                SearchDataFragment_15.invokeOnDataChange((SearchDataFragment_15) callback, (SearchFmResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 7:
                SearchDataFragment_18.invokeOnDataChange((SearchDataFragment_18) callback, (SearchPlaylistsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 8:
                SearchDataFragment_3.invokeOnDataChange((SearchDataFragment_3) callback, (SearchPodcastResultBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 9:
                SearchDataFragment_6.invokeOnDataChange((SearchDataFragment_6) callback, (SearchAblumsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            // Selector 10 and any value outside 0 to 9 go to SearchDataFragment_9 with an artist
            // search entry.
            default:
                SearchDataFragment_9.invokeOnDataChange((SearchDataFragment_9) callback, (SearchArtistsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
        }
    }
}
