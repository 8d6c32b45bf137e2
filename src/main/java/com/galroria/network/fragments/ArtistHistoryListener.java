/*
 * Stores the parsed last-played artist response on PlayHistoryDataFragment and reports its status
 * code to MainActivity. It then rebuilds the artist list on 200, or schedules one delayed reload
 * on the first 50006. Refresh indicators are stopped at once on failure and on the other codes,
 * and again 300 ms after any success.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayArtistResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Handles the artist history response. lastPosition is passed on to both the UI update and the
 * retry.
 */
class ArtistHistoryListener implements ModelListener {
    final int lastPosition;
    final PlayHistoryDataFragment fragment;

    public ArtistHistoryListener(PlayHistoryDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lastPosition = lastPosition;
    }

    @Override
    public void onFailed(String msg) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }

    @Override
    public void onSuccess(String json) {
        // This runs for every successful response, including the 50006/50016/50018 group, which
        // stops the indicators nowhere else.
        this.fragment.handler.postDelayed(() -> {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }, 300);
        // The result is kept in a fragment field, so later readers of lastPlayArtistResponeBean
        // see this latest response even when its code is an error.
        this.fragment.lastPlayArtistResponeBean = this.fragment.gson.fromJson(json, LastPlayArtistResponeBean.class);
        // Error reporting is skipped when the fragment has no service or activity, but the
        // response is still handled below.
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.lastPlayArtistResponeBean.getCode(), false);
        }
        if (this.fragment.lastPlayArtistResponeBean.getCode() == 50006 || this.fragment.lastPlayArtistResponeBean.getCode() == 50016 || this.fragment.lastPlayArtistResponeBean.getCode() == 50018) {
            if (this.fragment.lastPlayArtistResponeBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                this.fragment.hasTryToAuthQQ = true;
                // The flag is set before posting, so only one reload is scheduled per fragment;
                // the reload passes true and the same lastPosition to setArtistDatas.
                this.fragment.handler.postDelayed(() -> PlayHistoryDataFragment.setArtistDatas(this.fragment, this.lastPosition, true), 1000);
            }
        } else {
            if (this.fragment.lastPlayArtistResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                this.fragment.updateArtistUiByData(this.fragment.lastPlayArtistResponeBean, this.lastPosition);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }
    }
}
