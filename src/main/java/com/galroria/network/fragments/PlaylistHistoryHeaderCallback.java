/*
 * Keeps the sticky header of the played-playlist history list in step with the group under it, and
 * lets a tap expand or collapse that group. When the container reports position i, onDataChange
 * reads the i-th entry of the fragment's playlists. It copies that entry's create time, platform
 * icon and action label into the header views of the fragment's binding, and installs a click
 * listener bound to the entry. A tap on an entry that offers more toggles its create time in
 * showAllPlaylistGroupIdList, then calls refreshPlaylistHistory with i and false.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LastPlayPlaylistResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class PlaylistHistoryHeaderCallback implements StickyHeadContainer.DataCallback {
        final PlayHistoryDataFragment fragment;

        public PlaylistHistoryHeaderCallback(PlayHistoryDataFragment playHistoryDataFragment) {
            this.fragment = playHistoryDataFragment;
        }

        /**
         * Static bridge called by the header's click listener; it only forwards to onHeaderClick.
         */
        public static void callClickLambda(PlaylistHistoryHeaderCallback callback, LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO musicDTO, int i, View view) {
            callback.onHeaderClick(musicDTO, i, view);
        }

        // Toggles whether the whole group is shown, then refreshes the list.
        private void onHeaderClick(LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO musicDTO, int i, View view) {
            // Entries whose isShowMore is false ignore taps. The create time is the group key, so
            // two taps restore the set: a key absent before the first tap is added, and the second
            // tap removes it.
            if (musicDTO.isShowMore()) {
                if (this.fragment.showAllPlaylistGroupIdList.contains(musicDTO.getCreate_time())) {
                    this.fragment.showAllPlaylistGroupIdList.remove(musicDTO.getCreate_time());
                } else {
                    this.fragment.showAllPlaylistGroupIdList.add(musicDTO.getCreate_time());
                }
                PlayHistoryDataFragment.refreshPlaylistHistory(this.fragment, i, false);
            }
        }

        @Override // com.galroria.network.customViews.StickyHeadContainer.DataCallback
        public void onDataChange(final int i) {
            LogUtils.e("test", "onDataChange:" + i + " playlists.size():" + this.fragment.playlists.size());
            // A position at or past the end, such as i = 4 with 4 entries, leaves the header
            // showing what it showed before.
            if (this.fragment.playlists.size() > i) {
                final LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO musicDTO = this.fragment.playlists.get(i);
                this.fragment.binding.terraceTypeTv.setText(musicDTO.getCreate_time());
                // Terrace types "1", "3" and "4" each pick their own logo; any other value falls
                // back to ic_swan_music.
                this.fragment.binding.terraceTypeImg.setImageResource(musicDTO.getTerraceType().equals("1") ? R.drawable.icon_qq_music : musicDTO.getTerraceType().equals("3") ? R.drawable.netease_logo : musicDTO.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
                if (musicDTO.isShowMore()) {
                    // A song count of exactly "5" shows the "more" text with the right arrow and
                    // hides the left one. Any other count shows the "put away" text with the left
                    // arrow. The strings are read through the main activity's application, so
                    // mainService and its mainActivity must be set here.
                    this.fragment.binding.terraceTypeActionTv.setText(musicDTO.getSong_sum().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.put_away));
                    this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                    this.fragment.binding.terraceTypeLeftImg.setVisibility(musicDTO.getSong_sum().equals("5") ? View.GONE : View.VISIBLE);
                    this.fragment.binding.terraceTypeRightImg.setVisibility(musicDTO.getSong_sum().equals("5") ? View.VISIBLE : View.GONE);
                } else {
                    // Groups without isShowMore hide the action text and both arrows.
                    this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                    this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                    this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                // The listener is replaced on every call, so a tap acts on the entry and position
                // last bound to the header.
                this.fragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        PlaylistHistoryHeaderCallback.callClickLambda(PlaylistHistoryHeaderCallback.this, musicDTO, i, view);
                    }
                });
            }
        }
    }
