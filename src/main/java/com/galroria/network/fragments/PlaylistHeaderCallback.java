/*
 * Updates the sticky header of the playlist search list to match the group at a given position in
 * the fragment's playlists. onDataChange sets the header title from the entry's nickname, its logo
 * and the more/back action, then installs a click listener. The click toggles that nickname in
 * showAllPlaylistGroupIdList and reloads playlist data at the same position, so the list redraws
 * with the new expand state.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

class PlaylistHeaderCallback implements StickyHeadContainer.DataCallback {
    public PlaylistHeaderCallback(SearchDataFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    SearchDataFragment searchFragment;

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:" + pos + " playlists.size():" + searchFragment.playlists.size());
        // An out-of-range position leaves the header, and the click listener from the previous
        // group, as they were.
        if (searchFragment.playlists.size() > pos) {
            SearchPlaylistsResponeBean.DataDTO.ListDTO dto = searchFragment.playlists.get(pos);
            searchFragment.binding.terraceTypeTv.setText(dto.getNickname());
            // Values "1", "3" and "4" each pick their own drawable; any other terraceType, such as
            // "2", falls back to the last drawable in the chain.
            searchFragment.binding.terraceTypeImg.setImageResource(dto.getTerraceType().equals("1") ? R.drawable.icon_qq_music :
                    dto.getTerraceType().equals("3") ? R.drawable.netease_logo : dto.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);

            // A songnum of "5" gives the more_search label with only the right arrow; any other
            // songnum, for example "12", gives back_more with only the left arrow.
            if (dto.isShowMore()) {
                searchFragment.binding.terraceTypeActionTv.setText(dto.getSongnum().equals("5") ? ((UIApplication) searchFragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) :
                        ((UIApplication) searchFragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                searchFragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                searchFragment.binding.terraceTypeLeftImg.setVisibility(dto.getSongnum().equals("5") ? View.GONE : View.VISIBLE);
                searchFragment.binding.terraceTypeRightImg.setVisibility(dto.getSongnum().equals("5") ? View.VISIBLE : View.GONE);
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

    private void toggleGroupShowMore(SearchPlaylistsResponeBean.DataDTO.ListDTO dto, int pos, View v) {

        if (dto.isShowMore()) {
            // Nicknames serve as keys, so two groups with the same nickname share one expand
            // state.
            if (searchFragment.showAllPlaylistGroupIdList.contains(dto.getNickname())) {
                searchFragment.showAllPlaylistGroupIdList.remove(dto.getNickname());
            } else {
                searchFragment.showAllPlaylistGroupIdList.add(dto.getNickname());
            }

            SearchDataFragment.loadPlaylistsData(searchFragment, pos, false);
        }
    }
}
