/*
 * Drives the sticky header over the album search results in SearchDataFragment. When the container
 * reports a new top position, onDataChange copies that album's name, terrace icon and more/back
 * action into the header. It also attaches a click listener bound to that item and position. The
 * static onHeaderClick forwards such clicks to handleHeaderClick, which toggles the album name in
 * showAllAblumGroupIdList and asks the fragment to refresh its albums.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class SearchAlbumHeaderCallback implements StickyHeadContainer.DataCallback {
    final SearchDataFragment fragment;

    public SearchAlbumHeaderCallback(SearchDataFragment fragment) {
        this.fragment = fragment;
    }

    // Entry point for the sticky header click listener.
    public static void onHeaderClick(SearchAlbumHeaderCallback callback, SearchAblumsResponeBean.DataDTO.ListDTO item, int pos, View view) {
        callback.handleHeaderClick(item, pos, view);
    }

    // Toggles between showing all and only a few items of the group.
    private void handleHeaderClick(SearchAblumsResponeBean.DataDTO.ListDTO item, int pos, View view) {
        // Items without isShowMore ignore the click, and no refresh happens.
        if (item.isShowMore()) {
            // Keyed by album name: the first click adds the name and a second click removes it
            // again.
            if (this.fragment.showAllAblumGroupIdList.contains(item.getAlbum_name())) {
                this.fragment.showAllAblumGroupIdList.remove(item.getAlbum_name());
            } else {
                this.fragment.showAllAblumGroupIdList.add(item.getAlbum_name());
            }
            SearchDataFragment.refreshAlbums(this.fragment, pos, false);
        }
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange1:" + this.fragment.artistlist.size() + " pos:" + pos);
        // A position past the end of ablumlist leaves the header text, icons and click listener as
        // they were.
        if (this.fragment.ablumlist.size() > pos) {
            SearchAblumsResponeBean.DataDTO.ListDTO item = this.fragment.ablumlist.get(pos);
            this.fragment.binding.terraceTypeTv.setText(item.getAlbum_name());
            // Terrace types "1", "3" and "4" each pick their own icon; any other value falls back
            // to ic_swan_music.
            this.fragment.binding.terraceTypeImg.setImageResource(item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : item.getTerraceType().equals("3") ? R.drawable.netease_logo : item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            if (item.isShowMore()) {
                // getPublic_time equal to "5" shows more_search with only the right image. Any
                // other value shows back_more with only the left image.
                this.fragment.binding.terraceTypeActionTv.setText(item.getPublic_time().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(item.getPublic_time().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(item.getPublic_time().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                // Rows without isShowMore hide the action text and both arrows.
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // A fresh listener is attached on each valid change, so a click acts on the item last
            // shown in the header; the 9 is passed through as it stands.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(new StickyHeadClickListener(this, item, pos, 9));
        }
    }
}
