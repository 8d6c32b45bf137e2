/*
 * A sticky-header callback for the play-history album list. On each position change it reads the
 * album at pos from ablumlist and fills the header with the album name, a platform logo picked
 * from terraceType, and expand or collapse controls when the album has more entries. Clicking the
 * header toggles the album's name in showAllAblumGroupIdList and rebuilds the list through
 * setAblumDatas.
 */
package com.galroria.network.fragments;

import android.view.View;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LastPlayAblumResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class AlbumHistoryHeaderCallback implements StickyHeadContainer.DataCallback {
    final PlayHistoryDataFragment fragment;

    public AlbumHistoryHeaderCallback(PlayHistoryDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galroria.network.customViews.StickyHeadContainer.DataCallback
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange1:" + this.fragment.artistlist.size() + " pos:" + pos);
        // A pos at or past the end of ablumlist leaves the header and its click listener
        // unchanged.
        if (this.fragment.ablumlist.size() > pos) {
            final LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO responseBean = this.fragment.ablumlist.get(pos);
            this.fragment.binding.terraceTypeTv.setText(responseBean.getAlbum_name());
            // Codes "1", "3" and "4" each have their own logo; any other code falls back to the
            // default icon.
            this.fragment.binding.terraceTypeImg.setImageResource(responseBean.getTerraceType().equals("1") ? R.drawable.icon_qq_music : responseBean.getTerraceType().equals("3") ? R.drawable.netease_logo : responseBean.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When getPublic_time() is "5" the header shows the "more" text and the right image;
            // any other value shows "put away" and the left image.
            if (responseBean.isShowMore()) {
                this.fragment.binding.terraceTypeActionTv.setText(responseBean.getPublic_time().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.put_away));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(responseBean.getPublic_time().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(responseBean.getPublic_time().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                // Without more entries, all three expand controls are hidden.
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // The listener is replaced on every call and captures this pos and bean, so a click
            // always acts on the latest header item.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(view -> {
                if (responseBean.isShowMore()) {
                    // The album name is the key: a first click adds it and a second removes it, so
                    // two clicks restore the original grouping before setAblumDatas redraws with
                    // false.
                    if (this.fragment.showAllAblumGroupIdList.contains(responseBean.getAlbum_name())) {
                        this.fragment.showAllAblumGroupIdList.remove(responseBean.getAlbum_name());
                    } else {
                        this.fragment.showAllAblumGroupIdList.add(responseBean.getAlbum_name());
                    }
                    PlayHistoryDataFragment.setAblumDatas(this.fragment, pos, false);
                }
            });
        }
    }
}
