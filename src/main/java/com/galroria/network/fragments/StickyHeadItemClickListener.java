/*
 * Routes a click on a sticky-header list item to the matching header callback. Each instance
 * stores a callback, an item entity, the item's position and a classId chosen by its creator.
 * onClick casts the callback and entity to the pair that classId names and calls that class's
 * static onItemViewClick with the position and the clicked view. One class thus serves five
 * play-history lists and six search lists.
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

public final class StickyHeadItemClickListener implements View.OnClickListener {
    /**
     * Selects the target pair: 0 to 4 are album, artist, song, podcast and playlist history, 5 to
     * 9 are search songs, FM, playlists, podcasts and albums, and any other value means search
     * artists.
     */
    public final int classId;
    /**
     * This must be an instance of the callback class that classId names, or the cast in onClick
     * throws ClassCastException.
     */
    public final StickyHeadContainer.DataCallback callback;
    /**
     * This must also match the bean type for classId, and because both casts happen at click time
     * rather than in the constructor, a wrong pairing only fails on a click.
     */
    public final MultiItemEntity entity;
    /**
     * The row position is passed unchanged to the callback.
     */
    public final int position;

    public StickyHeadItemClickListener(StickyHeadContainer.DataCallback dataCallback, MultiItemEntity multiItemEntity, int position, int classId) {
        this.classId = classId;
        this.callback = dataCallback;
        this.entity = multiItemEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one callback runs per click.
        switch (this.classId) {
            case 0:
                AlbumHistoryHeaderCallback.onItemViewClick((AlbumHistoryHeaderCallback) this.callback,
                        (LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO) this.entity, this.position, view);
                return;
            case 1:
                ArtistHistoryHeaderCallback.onItemViewClick((ArtistHistoryHeaderCallback) this.callback,
                        (LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO) this.entity, this.position, view);
                return;
            case 2:
                SongHistoryHeaderCallback.onItemViewClick((SongHistoryHeaderCallback) this.callback,
                        (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO) this.entity, this.position, view);
                return;
            case 3:
                PodcastHistoryHeaderCallback.onItemViewClick((PodcastHistoryHeaderCallback) this.callback,
                        (LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO) this.entity, this.position, view);
                return;
            case 4:
                PlaylistHistoryHeaderCallback.onItemViewClick((PlaylistHistoryHeaderCallback) this.callback,
                        (LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO) this.entity, this.position, view);
                return;
            case 5:
                SearchSongHeaderCallback.onItemViewClick((SearchSongHeaderCallback) this.callback,
                        (SearchSongsResponeBean.DataDTO.ListDTO) this.entity, this.position, view);
                return;
            case 6:
                SearchFmHeaderCallback.onItemViewClick((SearchFmHeaderCallback) this.callback,
                        (SearchFmResponeBean.DataDTO.ListDTO) this.entity, this.position, view);
                return;
            case 7:
                SearchPlaylistHeaderCallback.onItemViewClick((SearchPlaylistHeaderCallback) this.callback,
                        (SearchPlaylistsResponeBean.DataDTO.ListDTO) this.entity, this.position, view);
                return;
            case 8:
                SearchPodcastHeaderCallback.onItemViewClick((SearchPodcastHeaderCallback) this.callback,
                        (SearchPodcastResultBean.DataDTO.ListDTO) this.entity, this.position, view);
                return;
            case 9:
                SearchAlbumHeaderCallback.onItemViewClick((SearchAlbumHeaderCallback) this.callback,
                        (SearchAblumsResponeBean.DataDTO.ListDTO) this.entity, this.position, view);
                return;
            // default also catches out-of-range ids such as 10 or -1 and sends them to the
            // search-artist callback with its casts.
            default:
                SearchArtistHeaderCallback.onItemViewClick((SearchArtistHeaderCallback) this.callback,
                        (SearchArtistsResponeBean.DataDTO.ListDTO) this.entity, this.position, view);
                return;
        }
    }
}
