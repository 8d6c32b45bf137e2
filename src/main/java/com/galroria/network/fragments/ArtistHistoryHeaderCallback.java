/*
 * Fills the sticky header of the play-history artist list from the artist group at the scrolled-to
 * position, and rebinds the header's click action. The name, the platform logo and the
 * more/put-away control come from PlayHistoryDataFragment.artistlist. A click toggles that group's
 * singer name in showAllArtistGroupIdList and has setArtistDatas rebuild the list at the same
 * position.
 */
package com.galroria.network.fragments;

import android.view.View;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LastPlayArtistResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;

import io.flutter.adapter.LogUtils;

class ArtistHistoryHeaderCallback implements StickyHeadContainer.DataCallback {
    final PlayHistoryDataFragment fragment;

    public ArtistHistoryHeaderCallback(PlayHistoryDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galroria.network.customViews.StickyHeadContainer.DataCallback
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange:" + this.fragment.artistlist.size() + " pos:" + pos);
        // A pos at or past the end of artistlist leaves the header as it was, including its
        // previous click listener.
        if (this.fragment.artistlist.size() > pos) {
            final LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO responseBean = this.fragment.artistlist.get(pos);
            LogUtils.e("test", "isShowMore:" + responseBean.isShowMore());
            this.fragment.binding.terraceTypeTv.setText(responseBean.getSinger_name());
            // Terrace types "1", "3" and "4" each select their own logo; any other value falls
            // back to the default music icon.
            this.fragment.binding.terraceTypeImg.setImageResource(responseBean.getTerraceType().equals("1") ? R.drawable.icon_qq_music : responseBean.getTerraceType().equals("3") ? R.drawable.netease_logo : responseBean.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music);
            // When getSinger_id() is "5" the header shows "more" and the right image; otherwise it
            // shows "put away" and the left image.
            if (responseBean.isShowMore()) {
                this.fragment.binding.terraceTypeActionTv.setText(responseBean.getSinger_id().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.put_away));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(responseBean.getSinger_id().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(responseBean.getSinger_id().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                // Groups that are not isShowMore hide the action text and both arrow images.
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // Each call replaces the old listener and captures this responseBean and pos, so a
            // click acts on the group last shown in the header.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(view -> {
                if (responseBean.isShowMore()) {
                    // The singer name is the group key; a click adds it if absent and removes it
                    // if present, so repeated clicks flip between expanded and collapsed.
                    if (this.fragment.showAllArtistGroupIdList.contains(responseBean.getSinger_name())) {
                        this.fragment.showAllArtistGroupIdList.remove(responseBean.getSinger_name());
                    } else {
                        this.fragment.showAllArtistGroupIdList.add(responseBean.getSinger_name());
                    }
                    PlayHistoryDataFragment.setArtistDatas(this.fragment, pos, false);
                }
            });
        }
    }
}
