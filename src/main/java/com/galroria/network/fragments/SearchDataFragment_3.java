package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchPodcastResultBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class SearchDataFragment_3 implements StickyHeadContainer.DataCallback {
    final SearchDataFragment this$0;

    public SearchDataFragment_3(SearchDataFragment this$0) {
        this.this$0 = this$0;
    }

    // Entry point for the sticky header click listener.
    public static void onHeaderClick(SearchDataFragment_3 callback, SearchPodcastResultBean.DataDTO.ListDTO item, int pos, View view) {
        callback.handleHeaderClick(item, pos, view);
    }

    // Toggles between showing all and only a few items of the group.
    private void handleHeaderClick(SearchPodcastResultBean.DataDTO.ListDTO item, int pos, View view) {
        if (item.isShowMore()) {
            if (this.this$0.showAllPodcastGroupIdList.contains(item.getName())) {
                this.this$0.showAllPodcastGroupIdList.remove(item.getName());
            } else {
                this.this$0.showAllPodcastGroupIdList.add(item.getName());
            }
            SearchDataFragment.refreshPodcasts(this.this$0, pos, false);
        }
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange1:" + this.this$0.podcastlist.size() + " pos:" + pos);
        // A pos at or beyond the list size leaves the header as it was, including its previous
        // click listener.
        if (this.this$0.podcastlist.size() > pos) {
            SearchPodcastResultBean.DataDTO.ListDTO item = this.this$0.podcastlist.get(pos);
            this.this$0.binding.terraceTypeTv.setText(item.getName());
            // Terrace types "1", "3" and "4" each pick their own logo, and any other value falls
            // back to ic_swan_music. getTerraceType must not return null here.
            this.this$0.binding.terraceTypeImg.setImageResource(item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : item.getTerraceType().equals("3") ? R.drawable.netease_logo : item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // A play count of exactly "5" shows more_search with only the right image. Any
                // other value shows back_more with only the left image. 0 and 8 are View.VISIBLE
                // and View.GONE.
                this.this$0.binding.terraceTypeActionTv.setText(item.getPlayCount().equals("5") ? ((UIApplication) this.this$0.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.this$0.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.this$0.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.this$0.binding.terraceTypeLeftImg.setVisibility(item.getPlayCount().equals("5") ? 8 : 0);
                this.this$0.binding.terraceTypeRightImg.setVisibility(item.getPlayCount().equals("5") ? 0 : 8);
            } else {
                this.this$0.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.this$0.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.this$0.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // The listener is replaced on each change, so a click acts on the item currently
            // pinned at pos.
            this.this$0.binding.stickyHeadContainere.setOnClickListener(new StickyHeadClickListener(this, item, pos, 8));
        }
    }
}
