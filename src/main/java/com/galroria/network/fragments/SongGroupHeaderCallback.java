/*
 * Drives the sticky header of the song search list from the fragment's songlist. onDataChange
 * shows the group's typeName and a logo picked from terraceType. For groups with showMore it also
 * shows a more/back action whose label and arrow depend on playable. Clicking the header adds or
 * removes the typeName in showAllSongGroupIdList, then calls loadSongsData with the same position
 * and false.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

class SongGroupHeaderCallback implements StickyHeadContainer.DataCallback {

    public SongGroupHeaderCallback(SearchDataFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    SearchDataFragment searchFragment;

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:setSongsDatas" + pos);

        // Guards against positions past the end of songlist; such calls change nothing and keep
        // the earlier click listener.
        if (searchFragment.songlist.size() > pos) {
            SearchSongsResponeBean.DataDTO.ListDTO dto = searchFragment.songlist.get(pos);
            searchFragment.binding.terraceTypeTv.setText(dto.getTypeName());
            // Same mapping as the playlist header: "1", "3" and "4" pick distinct logos, and every
            // other value shares the last one.
            searchFragment.binding.terraceTypeImg.setImageResource(dto.getTerraceType().equals("1") ? R.drawable.icon_qq_music :
                    dto.getTerraceType().equals("3") ? R.drawable.netease_logo : dto.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);

            if (dto.isShowMore()) {
                // Example: playable "5" gives the more_search text, hides the left arrow and shows
                // the right one; playable "3" gives back_more with the left arrow only.
                searchFragment.binding.terraceTypeActionTv.setText(dto.getPlayable().equals("5") ? ((UIApplication) searchFragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) :
                        ((UIApplication) searchFragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                searchFragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                searchFragment.binding.terraceTypeLeftImg.setVisibility(dto.getPlayable().equals("5") ? View.GONE : View.VISIBLE);
                searchFragment.binding.terraceTypeRightImg.setVisibility(dto.getPlayable().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                searchFragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                searchFragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                searchFragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }

            searchFragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleGroupShowMore(dto, pos, v);
                }
            });
        }
    }

    private void toggleGroupShowMore(SearchSongsResponeBean.DataDTO.ListDTO dto, int pos, View v) {

        // Headers whose group lacks showMore do nothing on click, even though a listener is
        // attached.
        if (dto.isShowMore()) {
            if (searchFragment.showAllSongGroupIdList.contains(dto.getTypeName())) {
                searchFragment.showAllSongGroupIdList.remove(dto.getTypeName());
            } else {
                searchFragment.showAllSongGroupIdList.add(dto.getTypeName());
            }

            SearchDataFragment.loadSongsData(searchFragment, pos, false);
        }
    }
}
