/*
 * Refreshes the sticky group header of the play-history song list whenever the header container
 * reports a new position. It reads the song at that position from the fragment's songlist, shows
 * its group name and a logo chosen by its terrace type, and sets the action text and arrow views.
 * A click on the header toggles the group name in the fragment's showAllSongGroupIdList and
 * rebuilds the list through PlayHistoryDataFragment.setSongsDatas at the same position.
 */
package com.galroria.network.fragments;

import android.view.View;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class SongHistoryHeaderCallback implements StickyHeadContainer.DataCallback {
    final PlayHistoryDataFragment fragment;

    public SongHistoryHeaderCallback(PlayHistoryDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galroria.network.customViews.StickyHeadContainer.DataCallback
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:setSongsDatas" + pos);
        // A position past the end of songlist changes nothing, so the header keeps its previous
        // text, images and click listener.
        if (this.fragment.songlist.size() > pos) {
            final LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO responseBean = this.fragment.songlist.get(pos);
            this.fragment.binding.terraceTypeTv.setText(responseBean.getTypeName());
            // Terrace types "1", "3" and "4" each select their own logo, and any other value, such
            // as "2", falls back to ic_swan_music.
            this.fragment.binding.terraceTypeImg.setImageResource(responseBean.getTerraceType().equals("1") ? R.drawable.icon_qq_music : responseBean.getTerraceType().equals("3") ? R.drawable.netease_logo : responseBean.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When getPlayable() is "5" the header shows "more" and the right image; otherwise it
            // shows "put away" and the left image.
            if (responseBean.isShowMore()) {
                this.fragment.binding.terraceTypeActionTv.setText(responseBean.getPlayable().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.put_away));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(responseBean.getPlayable().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(responseBean.getPlayable().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // The listener captures this position's bean, so each position change replaces it, and
            // groups without show-more ignore clicks.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(view -> {
                if (responseBean.isShowMore()) {
                    // The group's type name is the toggle key, so a second click removes what the
                    // first one added.
                    if (this.fragment.showAllSongGroupIdList.contains(responseBean.getTypeName())) {
                        this.fragment.showAllSongGroupIdList.remove(responseBean.getTypeName());
                    } else {
                        this.fragment.showAllSongGroupIdList.add(responseBean.getTypeName());
                    }
                    // This passes false as the last argument, while SongHistoryListener passes
                    // true on its delayed retry.
                    PlayHistoryDataFragment.setSongsDatas(this.fragment, pos, false);
                }
            });
        }
    }
}
