/*
 * Handles clicks on a sticky header shown by StickyHeadContainer, passing the clicked entity, its
 * position and the view to a DataCallback. Eleven callback types share this class: five for play
 * history (album, artist, song, podcast, playlist) and six for search results. The selector must
 * match both the callback's concrete type and the entity's bean type, because both are cast inside
 * onClick.
 */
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

public final class StickyHeadClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Stored under the interface type but cast to one concrete callback class per selector. A
     * callback of any other class throws ClassCastException when the header is clicked.
     */
    public final StickyHeadContainer.DataCallback callback;
    /**
     * Typed as MultiItemEntity so that one field can hold any of the eleven bean types. For
     * example, selector 2 expects a LastPlayMusicResponeBean music entry and selector 6 expects a
     * SearchFmResponeBean list entry.
     */
    public final MultiItemEntity entity;
    /**
     * The position given at construction, passed on as is; it is not re-read when the click
     * happens.
     */
    public final int position;

    public StickyHeadClickListener(StickyHeadContainer.DataCallback dataCallback, MultiItemEntity multiItemEntity, int position, int selector) {
        this.selector = selector;
        this.callback = dataCallback;
        this.entity = multiItemEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 4 reach the play-history callbacks through dispatch or callClickLambda
        // methods, while 5 to 9 all call invokeOnDataChange on a search callback.
        switch (selector) {
            case 0:
                AlbumHistoryHeaderCallback.dispatchAlbumClick((AlbumHistoryHeaderCallback) callback, (LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 1:
                ArtistHistoryHeaderCallback.dispatchArtistClick((ArtistHistoryHeaderCallback) callback, (LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 2:
                SongHistoryHeaderCallback.dispatchSongClick((SongHistoryHeaderCallback) callback, (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 3:
                PodcastHistoryHeaderCallback.callClickLambda((PodcastHistoryHeaderCallback) callback, (LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            case 4:
                PlaylistHistoryHeaderCallback.callClickLambda((PlaylistHistoryHeaderCallback) callback, (LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO) entity, position, view);
                break;
            // Search entries are ListDTO beans, whereas the history cases use the MusicDTO nested
            // inside a ListDTO, so an entity taken from the wrong level fails the cast.
            case 5:
                SearchSongHeaderCallback.invokeOnDataChange((SearchSongHeaderCallback) callback, (SearchSongsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 6:
                SearchFmHeaderCallback.invokeOnDataChange((SearchFmHeaderCallback) callback, (SearchFmResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 7:
                SearchPlaylistHeaderCallback.invokeOnDataChange((SearchPlaylistHeaderCallback) callback, (SearchPlaylistsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 8:
                SearchPodcastHeaderCallback.invokeOnDataChange((SearchPodcastHeaderCallback) callback, (SearchPodcastResultBean.DataDTO.ListDTO) entity, position, view);
                break;
            case 9:
                SearchAlbumHeaderCallback.invokeOnDataChange((SearchAlbumHeaderCallback) callback, (SearchAblumsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
            // Selector 10 and any value outside 0 to 9 go to SearchArtistHeaderCallback with an artist
            // search entry.
            default:
                SearchArtistHeaderCallback.invokeOnDataChange((SearchArtistHeaderCallback) callback, (SearchArtistsResponeBean.DataDTO.ListDTO) entity, position, view);
                break;
        }
    }
}
