package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

/**
 * Refreshes the sticky group header of the playlist list. Groups are keyed by nickname.
 */
class SearchDataFragment_18 implements StickyHeadContainer.DataCallback {
    final SearchDataFragment this$0;

    public SearchDataFragment_18(SearchDataFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:" + pos + " playlists.size():" + this.this$0.playlists.size());
        SearchPlaylistsResponeBean.DataDTO.ListDTO listDTO;
        // Positions past the end of playlists are ignored.
        if (this.this$0.playlists.size() > pos) {
            // The icon mapping matches the song header: types "1", "3" and "4" have their own
            // icon, and anything else uses ic_swan_music.
            listDTO = this.this$0.playlists.get(pos);
            this.this$0.binding.terraceTypeTv.setText(listDTO.getNickname());
            this.this$0.binding.terraceTypeImg.setImageResource(listDTO.getTerraceType().equals("1") ? R.drawable.icon_qq_music : listDTO.getTerraceType().equals("3") ? R.drawable.netease_logo : listDTO.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When getSongnum() is "5", the header shows more_search with the right arrow.
            // Otherwise it shows back_more with the left arrow. 0 is VISIBLE and 8 is GONE.
            if (listDTO.isShowMore()) {
                this.this$0.binding.terraceTypeActionTv.setText(listDTO.getSongnum().equals("5") ? ((UIApplication) this.this$0.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.this$0.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.this$0.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.this$0.binding.terraceTypeLeftImg.setVisibility(listDTO.getSongnum().equals("5") ? 8 : 0);
                this.this$0.binding.terraceTypeRightImg.setVisibility(listDTO.getSongnum().equals("5") ? 0 : 8);
            } else {
                this.this$0.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.this$0.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.this$0.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            this.this$0.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                // Replaced on each header change, so a click acts on the last shown group.
                @Override
                public void onClick(View view) {
                    if (listDTO.isShowMore()) {
                        // The nickname is toggled in showAllPlaylistGroupIdList. A repeated click
                        // undoes the previous one.
                        if (SearchDataFragment_18.this.this$0.showAllPlaylistGroupIdList.contains(listDTO.getNickname())) {
                            SearchDataFragment_18.this.this$0.showAllPlaylistGroupIdList.remove(listDTO.getNickname());
                        } else {
                            SearchDataFragment_18.this.this$0.showAllPlaylistGroupIdList.add(listDTO.getNickname());
                        }
                        // Reloads the playlists with the header position and false.
                        SearchDataFragment.reloadPlaylists(SearchDataFragment_18.this.this$0, pos, false);
                    }
                }
            });
        }
    }
}
