/*
 * Handles the reply to the paged favorite-music request sent by
 * LocalPlaylistDataFragment.getDatas, writing directly into that fragment's fields: musiclist,
 * currentPage, hasTryToAuthQQ, binding and handler. onSuccess first reads only the generic
 * response code, and for three specific codes it shows an authorization dialog and ends the
 * refresh. Otherwise it parses the full page bean, turns each entry into a MusicDataBean.DataBean
 * appended to musiclist, advances currentPage and closes the refresh and load-more state. onFailed
 * only closes the loading state and syncs the empty-view visibility. Both paths post
 * updateLocalPlaylistCoverImg through the fragment's handler after 300 ms.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.FavoriteDetailResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import org.greenrobot.eventbus.EventBus;

class FavoriteMusicListener implements ModelListener {
    /**
     * Fragment whose list, page counter, flags and views this listener mutates; getDatas creates
     * one listener per request.
     */
    final LocalPlaylistDataFragment fragment;

    public FavoriteMusicListener(LocalPlaylistDataFragment localPlaylistDataFragment) {
        this.fragment = localPlaylistDataFragment;
    }

    @Override
    public void onSuccess(String response) {
        // The body is parsed twice: first as the generic ResopneBean to read its code, then again
        // further down as the full page bean.
        ResopneBean resopneBean = this.fragment.gson.fromJson(response, ResopneBean.class);
        // Runs for every reply, including successful ones, before the specific codes are checked
        // here.
        MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false);
        if (resopneBean.getCode() == 50006 || resopneBean.getCode() == 50016 || resopneBean.getCode() == 50018) {
            // The 50006 dialog appears at most once per fragment instance, because hasTryToAuthQQ
            // is set before the dialog is shown and is never reset in the shown code; a second
            // 50006 only ends the refresh.
            if (resopneBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                this.fragment.hasTryToAuthQQ = true;
                // When the dialog's button callback fires, a new refresh is scheduled 1000 ms
                // later; the null check covers the layout no longer being bound by then.
                this.fragment.mainService.mainActivity.showAuthDialog(1, "1", view -> this.fragment.handler.postDelayed(() -> {
                    if (this.fragment.binding.refreshLayout != null) {
                        this.fragment.binding.refreshLayout.autoRefresh();
                    }
                }, 1000L));
            } else if (resopneBean.getCode() == 50016) {
                this.fragment.mainService.mainActivity.showAuthDialog(1, "3", view -> this.fragment.handler.postDelayed(() -> {
                    if (this.fragment.binding.refreshLayout != null) {
                        this.fragment.binding.refreshLayout.autoRefresh();
                    }
                }, 1000L));
            } else if (resopneBean.getCode() == 50018) {
                this.fragment.mainService.mainActivity.showAuthDialog(1, "4", view -> this.fragment.handler.postDelayed(() -> {
                    if (this.fragment.binding.refreshLayout != null) {
                        this.fragment.binding.refreshLayout.autoRefresh();
                    }
                }, 1000L));
            }
            // Whichever dialog was shown, the pull-to-refresh header is stopped and reset so it
            // does not keep animating while the user authorizes.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            // Returning here leaves musiclist and currentPage unchanged and never finishes
            // load-more for this reply.
            return;
        }
        FavoriteDetailResponeBean favoriteDetailResponeBean = this.fragment.gson.fromJson(response, FavoriteDetailResponeBean.class);
        if (favoriteDetailResponeBean.isSuccess()) {
            // A null or empty page changes no data; on page 1 it posts a count of 0, since
            // getDatas already cleared musiclist for that page.
            if (favoriteDetailResponeBean.getData().getList() == null || favoriteDetailResponeBean.getData().getList().size() == 0) {
                if (this.fragment.currentPage == 1) {
                    this.fragment.setCountTv(0);
                }
            } else {
                LocalPlaylistDataFragment localPlaylistDataFragment = this.fragment;
                // The page counter advances only when items arrive, so the next load-more asks for
                // the following page; for example, after page 1 returns 50 items currentPage
                // becomes 2.
                localPlaylistDataFragment.currentPage++;
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (FavoriteDetailResponeBean.DataDTO.ListDTO listDTO : favoriteDetailResponeBean.getData().getList()) {
                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                    dataBean.setName(listDTO.getSongName());
                    dataBean.setId(listDTO.getMusicId() + "");
                    dataBean.setArtist(listDTO.getSingerName());
                    dataBean.setCoverUrl(listDTO.getPhotoUrl());
                    // A playable value of "0" leaves playUrl empty, which the fragment treats as
                    // unplayable: a click shows unplayable_msg, playAll's BLE path skips the song
                    // and the delete icon ignores it. Otherwise MyToolsUtil picks one of the four
                    // quality URLs.
                    dataBean.setPlayUrl(("0".equals(listDTO.getPlayable()) ? "" : MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), listDTO.getMusicUrl(), listDTO.getMusicUrl_standard(), listDTO.getMusicUrl_hq(), listDTO.getMusicUrl_sq())));
                    dataBean.setMusicType(listDTO.getTypeName());
                    dataBean.setFmTypeCode(listDTO.getTypeName());
                    dataBean.setUnplayable_msg(listDTO.getUnplayable_msg());
                    // Starts as "0"; playAll later overwrites it with "3", and an item click
                    // resets it to "0".
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type(listDTO.getType());
                    dataBean.setUnplayable_msg(listDTO.getUnplayable_msg());
                    dataBean.setCreateTime(listDTO.getCreateTime());
                    dataBean.setVip(listDTO.getVip().equals("1"));
                    this.fragment.musiclist.add(dataBean);
                }
                // The whole list is redrawn, and the count posted is the running total, e.g. 50
                // after page 1 and 100 after page 2.
                this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                this.fragment.setCountTv(localPlaylistDataFragment.musiclist.size());
            }
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // The cover-update event is posted 300 ms later through the fragment's handler; onFailed
        // posts the same event.
        this.fragment.handler.postDelayed(() -> EventBus.getDefault().post("updateLocalPlaylistCoverImg"), 300L);
        // Only an empty page with non-null data switches the footer to no-more-data, which stops
        // further load-more calls. Any other reply, including an unsuccessful one, just ends the
        // current load-more.
        if (favoriteDetailResponeBean.getData() != null && (favoriteDetailResponeBean.getData().getList() == null || favoriteDetailResponeBean.getData().getList().size() == 0)) {
            this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.fragment.binding.refreshLayout.finishLoadMore();
        }
        // 0 is View.VISIBLE and 8 is View.GONE. The empty placeholder shows only when musiclist is
        // empty, and the list layout does the opposite.
        this.fragment.binding.noDataLayout.setVisibility(this.fragment.musiclist.size() == 0 ? 0 : 8);
        this.fragment.binding.refreshLayout.setVisibility(this.fragment.musiclist.size() == 0 ? 8 : 0);
    }

    @Override
    public void onFailed(String message) {
        // musiclist and currentPage are left untouched, so the next load-more retries the same
        // page.
        LogUtils.e("test", "getFavoriteMusicf:" + message);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // finishLoadMore, not the no-more-data variant, keeps load-more enabled after a failure.
        this.fragment.binding.refreshLayout.finishLoadMore();
        this.fragment.binding.noDataLayout.setVisibility(this.fragment.musiclist.size() == 0 ? 0 : 8);
        this.fragment.binding.refreshLayout.setVisibility(this.fragment.musiclist.size() != 0 ? 0 : 8);
        this.fragment.handler.postDelayed(() -> EventBus.getDefault().post("updateLocalPlaylistCoverImg"), 300L);
    }
}
