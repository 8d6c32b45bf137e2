/*
 * Keeps the sticky header above the song search list in step with the group under it. When the
 * container reports a position, the song at that position in the fragment's songlist supplies the
 * header's type name, platform logo and more/back action. A fresh click listener is also bound to
 * that song. Clicking toggles the song's type name in showAllSongGroupIdList and reloads the songs
 * at the same position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

class SearchSongHeaderCallback implements StickyHeadContainer.DataCallback {
    final SearchDataFragment fragment;

    public SearchSongHeaderCallback(SearchDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:setSongsDatas" + pos);
        SearchSongsResponeBean.DataDTO.ListDTO curentListDTO;
        // Positions outside songlist are ignored and the header stays as it was; for example, pos
        // 5 with 5 songs does nothing.
        if (this.fragment.songlist.size() > pos) {
            curentListDTO = this.fragment.songlist.get(pos);
            this.fragment.binding.terraceTypeTv.setText(curentListDTO.getTypeName());
            // terraceType "1", "3" and "4" each pick their own logo; any other value, such as "2",
            // falls back to the default drawable.
            this.fragment.binding.terraceTypeImg.setImageResource(curentListDTO.getTerraceType().equals("1") ? R.drawable.icon_qq_music : curentListDTO.getTerraceType().equals("3") ? R.drawable.netease_logo : curentListDTO.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When playable is "5", the header shows more_search with the right arrow. Otherwise
            // it shows back_more with the left arrow.
            if (curentListDTO.isShowMore()) {
                this.fragment.binding.terraceTypeActionTv.setText(curentListDTO.getPlayable().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(curentListDTO.getPlayable().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(curentListDTO.getPlayable().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // The listener is replaced on each call, so a click always acts on the song that last
            // reached the header.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (curentListDTO.isShowMore()) {
                        // The type name is the key, so one click adds it and the next removes it;
                        // songs that share a type name switch together.
                        if (SearchSongHeaderCallback.this.fragment.showAllSongGroupIdList.contains(curentListDTO.getTypeName())) {
                            SearchSongHeaderCallback.this.fragment.showAllSongGroupIdList.remove(curentListDTO.getTypeName());
                        } else {
                            SearchSongHeaderCallback.this.fragment.showAllSongGroupIdList.add(curentListDTO.getTypeName());
                        }
                        SearchDataFragment.reloadSongs(SearchSongHeaderCallback.this.fragment, pos, false);
                    }
                }
            });
        }
    }
}
