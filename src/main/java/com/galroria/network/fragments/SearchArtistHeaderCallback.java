/*
 * Keeps the sticky header above the artist search results in step with the group at the current
 * scroll position. onDataChange reads the artist at pos and writes its singer name and a logo
 * chosen from terraceType into the header. It then shows or hides the action text and arrows and
 * installs a new click listener for that item. handleHeaderClick, given a group whose isShowMore
 * is true, toggles the singer name in showAllArtistGroupIdList and reloads artists at pos.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class SearchArtistHeaderCallback implements StickyHeadContainer.DataCallback {
    final SearchDataFragment fragment;

    public SearchArtistHeaderCallback(SearchDataFragment fragment) {
        this.fragment = fragment;
    }

    // Entry point for the sticky header click listener.
    public static void onHeaderClick(SearchArtistHeaderCallback callback, SearchArtistsResponeBean.DataDTO.ListDTO item, int pos, View view) {
        callback.handleHeaderClick(item, pos, view);
    }

    // Toggles between showing all and only a few items of the group.
    private void handleHeaderClick(SearchArtistsResponeBean.DataDTO.ListDTO item, int pos, View view) {
        // The state is keyed by singer name: a first click adds it, a second removes it, and
        // groups without isShowMore ignore clicks; the reload passes false with the clicked pos.
        if (item.isShowMore()) {
            if (this.fragment.showAllArtistGroupIdList.contains(item.getSinger_name())) {
                this.fragment.showAllArtistGroupIdList.remove(item.getSinger_name());
            } else {
                this.fragment.showAllArtistGroupIdList.add(item.getSinger_name());
            }
            SearchDataFragment.refreshArtists(this.fragment, pos, false);
        }
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:" + this.fragment.artistlist.size() + " pos:" + pos);
        // A pos at or past the end of artistlist leaves the header as it was, including its old
        // click listener.
        if (this.fragment.artistlist.size() > pos) {
            SearchArtistsResponeBean.DataDTO.ListDTO item = this.fragment.artistlist.get(pos);
            LogUtils.e("test", "isShowMore:" + item.isShowMore());
            this.fragment.binding.terraceTypeTv.setText(item.getSinger_name());
            // The terraceType strings "1", "3" and "4" each select their own logo; any other value
            // falls back to a default drawable.
            this.fragment.binding.terraceTypeImg.setImageResource(item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : item.getTerraceType().equals("3") ? R.drawable.netease_logo : item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // getSinger_id equal to "5" shows more_search with only the right image. Any other
                // value shows back_more with only the left image.
                this.fragment.binding.terraceTypeActionTv.setText(item.getSinger_id().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(item.getSinger_id().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(item.getSinger_id().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // Replacing the listener on each update ties a click to the item and pos shown now,
            // not to an earlier header.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(new StickyHeadClickListener(this, item, pos, 10));
        }
    }
}
