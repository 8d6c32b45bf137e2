/*
 * Keeps the sticky header of the played-podcast history list in step with the group under it, and
 * lets a tap expand or collapse that group. onDataChange reads the i-th entry of the fragment's
 * podcastlist. It shows that entry's name, platform icon and more or put-away label in the header
 * views, and binds a click listener to the entry. A tap on an entry that offers more toggles its
 * name in showAllPodcastGroupIdList, then calls refreshPodcastHistory with i and false.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LastPlayPodcastResponseBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class PodcastHistoryHeaderCallback implements StickyHeadContainer.DataCallback {
        final PlayHistoryDataFragment fragment;

        public PodcastHistoryHeaderCallback(PlayHistoryDataFragment playHistoryDataFragment) {
            this.fragment = playHistoryDataFragment;
        }

        /**
         * Static bridge called by the header's click listener; it only forwards to onHeaderClick.
         */
        public static void callClickLambda(PodcastHistoryHeaderCallback callback, LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO musicDTO, int i, View view) {
            callback.onHeaderClick(musicDTO, i, view);
        }

        // Toggles whether the whole group is shown, then refreshes the list.
        private void onHeaderClick(LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO musicDTO, int i, View view) {
            // Taps on entries whose isShowMore is false do nothing. The name is the group key, so
            // a first tap adds an absent name and a second tap removes it again.
            if (musicDTO.isShowMore()) {
                if (this.fragment.showAllPodcastGroupIdList.contains(musicDTO.getName())) {
                    this.fragment.showAllPodcastGroupIdList.remove(musicDTO.getName());
                } else {
                    this.fragment.showAllPodcastGroupIdList.add(musicDTO.getName());
                }
                PlayHistoryDataFragment.refreshPodcastHistory(this.fragment, i, false);
            }
        }

        @Override // com.galroria.network.customViews.StickyHeadContainer.DataCallback
        public void onDataChange(final int i) {
            LogUtils.e("test", "onDataChange1:" + this.fragment.podcastlist.size() + " pos:" + i);
            // A position at or past the end of podcastlist, such as i = 3 with 3 entries, leaves
            // the header unchanged.
            if (this.fragment.podcastlist.size() > i) {
                final LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO musicDTO = this.fragment.podcastlist.get(i);
                this.fragment.binding.terraceTypeTv.setText(musicDTO.getName());
                // Terrace types "1", "3" and "4" each choose their own logo, and every other value
                // shows ic_swan_music.
                this.fragment.binding.terraceTypeImg.setImageResource(musicDTO.getTerraceType().equals("1") ? R.drawable.icon_qq_music : musicDTO.getTerraceType().equals("3") ? R.drawable.netease_logo : musicDTO.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
                if (musicDTO.isShowMore()) {
                    // Exactly "5" shows the "more" text with the right arrow; any other count
                    // shows "put away" with the left arrow. The strings come from the main
                    // activity's application, so mainService and its mainActivity must exist here.
                    this.fragment.binding.terraceTypeActionTv.setText(musicDTO.getSong_sum().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.put_away));
                    this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                    this.fragment.binding.terraceTypeLeftImg.setVisibility(musicDTO.getSong_sum().equals("5") ? View.GONE : View.VISIBLE);
                    this.fragment.binding.terraceTypeRightImg.setVisibility(musicDTO.getSong_sum().equals("5") ? View.VISIBLE : View.GONE);
                } else {
                    // Entries without isShowMore hide the action text and both arrows.
                    this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                    this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                    this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                // A new listener is installed on each call, so a tap uses the entry and position
                // bound most recently.
                this.fragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        PodcastHistoryHeaderCallback.callClickLambda(PodcastHistoryHeaderCallback.this, musicDTO, i, view);
                    }
                });
            }
        }
    }
