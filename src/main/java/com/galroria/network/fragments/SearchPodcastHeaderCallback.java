/*
 * Keeps the sticky header above the podcast search results in step with the group at the current
 * scroll position. onDataChange writes the name and a terraceType logo for the podcast at pos and
 * sets the action text and arrows from isShowMore and the play count. It then installs a
 * StickyHeadClickListener for that item. handleHeaderClick, given a group whose isShowMore is
 * true, toggles its name in showAllPodcastGroupIdList and reloads podcasts at pos.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchPodcastResultBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class SearchPodcastHeaderCallback implements StickyHeadContainer.DataCallback {
    final SearchDataFragment fragment;

    public SearchPodcastHeaderCallback(SearchDataFragment fragment) {
        this.fragment = fragment;
    }

    // Entry point for the sticky header click listener.
    public static void onHeaderClick(SearchPodcastHeaderCallback callback, SearchPodcastResultBean.DataDTO.ListDTO item, int pos, View view) {
        callback.handleHeaderClick(item, pos, view);
    }

    // Toggles between showing all and only a few items of the group.
    private void handleHeaderClick(SearchPodcastResultBean.DataDTO.ListDTO item, int pos, View view) {
        // Clicks on groups without isShowMore do nothing; otherwise the name is added on the first
        // click and removed on the next, and the reload passes false with the clicked pos.
        if (item.isShowMore()) {
            if (this.fragment.showAllPodcastGroupIdList.contains(item.getName())) {
                this.fragment.showAllPodcastGroupIdList.remove(item.getName());
            } else {
                this.fragment.showAllPodcastGroupIdList.add(item.getName());
            }
            SearchDataFragment.refreshPodcasts(this.fragment, pos, false);
        }
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange1:" + this.fragment.podcastlist.size() + " pos:" + pos);
        // A pos at or past the end of podcastlist leaves the header and its old click listener
        // untouched.
        if (this.fragment.podcastlist.size() > pos) {
            SearchPodcastResultBean.DataDTO.ListDTO item = this.fragment.podcastlist.get(pos);
            this.fragment.binding.terraceTypeTv.setText(item.getName());
            // The terraceType values "1", "3" and "4" each choose their own logo; every other
            // value uses a default drawable.
            this.fragment.binding.terraceTypeImg.setImageResource(item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : item.getTerraceType().equals("3") ? R.drawable.netease_logo : item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // A play count of exactly "5" shows more_search with only the right image. Any
                // other value shows back_more with only the left image.
                this.fragment.binding.terraceTypeActionTv.setText(item.getPlayCount().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(item.getPlayCount().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(item.getPlayCount().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // The listener is replaced on every update, so it carries the item and pos now shown
            // in the header.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(new StickyHeadClickListener(this, item, pos, 8));
        }
    }
}
