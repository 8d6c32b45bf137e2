/*
 * Keeps the sticky header above the playlist search results in step with the group at the current
 * scroll position. For the playlist at pos it writes the nickname, a logo chosen from terraceType,
 * and the action text and arrows. It then installs a click listener bound to that playlist. A
 * click on a group whose isShowMore is true toggles its nickname in showAllPlaylistGroupIdList and
 * reloads playlists at pos.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

class SearchPlaylistHeaderCallback implements StickyHeadContainer.DataCallback {
    final SearchDataFragment fragment;

    public SearchPlaylistHeaderCallback(SearchDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:" + pos + " playlists.size():" + this.fragment.playlists.size());
        SearchPlaylistsResponeBean.DataDTO.ListDTO listDTO;
        // If pos is at or past the end of playlists, the header keeps its old text, logo and click
        // listener.
        if (this.fragment.playlists.size() > pos) {
            listDTO = this.fragment.playlists.get(pos);
            this.fragment.binding.terraceTypeTv.setText(listDTO.getNickname());
            // The terraceType values "1", "3" and "4" each choose their own logo; any other value
            // falls back to a default drawable.
            this.fragment.binding.terraceTypeImg.setImageResource(listDTO.getTerraceType().equals("1") ? R.drawable.icon_qq_music : listDTO.getTerraceType().equals("3") ? R.drawable.netease_logo : listDTO.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When getSongnum() is "5", the header shows more_search with the right arrow.
            // Otherwise it shows back_more with the left arrow.
            if (listDTO.isShowMore()) {
                this.fragment.binding.terraceTypeActionTv.setText(listDTO.getSongnum().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(listDTO.getSongnum().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(listDTO.getSongnum().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // A fresh listener on each update captures listDTO and pos, so a click acts on the
            // group currently shown in the header.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listDTO.isShowMore()) {
                        // Expansion state is keyed by nickname: the first click adds it and a
                        // second click removes it; the reload passes false with the clicked pos.
                        if (SearchPlaylistHeaderCallback.this.fragment.showAllPlaylistGroupIdList.contains(listDTO.getNickname())) {
                            SearchPlaylistHeaderCallback.this.fragment.showAllPlaylistGroupIdList.remove(listDTO.getNickname());
                        } else {
                            SearchPlaylistHeaderCallback.this.fragment.showAllPlaylistGroupIdList.add(listDTO.getNickname());
                        }
                        SearchDataFragment.reloadPlaylists(SearchPlaylistHeaderCallback.this.fragment, pos, false);
                    }
                }
            });
        }
    }
}
