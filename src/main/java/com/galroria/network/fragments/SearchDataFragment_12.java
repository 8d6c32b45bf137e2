package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

/**
 * Refreshes the sticky group header of the song list whenever the header position changes.
 */
class SearchDataFragment_12 implements StickyHeadContainer.DataCallback {
    final SearchDataFragment this$0;

    public SearchDataFragment_12(SearchDataFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:setSongsDatas" + pos);
        SearchSongsResponeBean.DataDTO.ListDTO curentListDTO;
        // A position at or past the list size is ignored, and the header keeps its previous
        // content.
        if (this.this$0.songlist.size() > pos) {
            // Terrace types "1", "3" and "4" each have their own icon. Any other value falls back
            // to ic_swan_music.
            curentListDTO = this.this$0.songlist.get(pos);
            this.this$0.binding.terraceTypeTv.setText(curentListDTO.getTypeName());
            this.this$0.binding.terraceTypeImg.setImageResource(curentListDTO.getTerraceType().equals("1") ? R.drawable.icon_qq_music : curentListDTO.getTerraceType().equals("3") ? R.drawable.netease_logo : curentListDTO.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When playable is "5", the header shows more_search with the right arrow. Otherwise
            // it shows back_more with the left arrow. Visibility 0 is VISIBLE and 8 is GONE.
            if (curentListDTO.isShowMore()) {
                this.this$0.binding.terraceTypeActionTv.setText(curentListDTO.getPlayable().equals("5") ? ((UIApplication) this.this$0.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.this$0.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.this$0.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.this$0.binding.terraceTypeLeftImg.setVisibility(curentListDTO.getPlayable().equals("5") ? 8 : 0);
                this.this$0.binding.terraceTypeRightImg.setVisibility(curentListDTO.getPlayable().equals("5") ? 0 : 8);
            } else {
                this.this$0.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.this$0.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.this$0.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            this.this$0.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                // The listener is replaced on every position change, so a click acts on the group
                // the header last showed.
                @Override
                public void onClick(View view) {
                    if (curentListDTO.isShowMore()) {
                        // The type name is the key toggled in showAllSongGroupIdList. A second
                        // click removes it again.
                        if (SearchDataFragment_12.this.this$0.showAllSongGroupIdList.contains(curentListDTO.getTypeName())) {
                            SearchDataFragment_12.this.this$0.showAllSongGroupIdList.remove(curentListDTO.getTypeName());
                        } else {
                            SearchDataFragment_12.this.this$0.showAllSongGroupIdList.add(curentListDTO.getTypeName());
                        }
                        // Reloads the songs with the header position and false. A retry passes 0
                        // and true instead.
                        SearchDataFragment.reloadSongs(SearchDataFragment_12.this.this$0, pos, false);
                    }
                }
            });
        }
    }
}
