/*
 * Handles the response of the play-history song request for one list position. The JSON is parsed
 * into the fragment's lastPlayMusicResponeBean and passed to MainActivity's error handler, and
 * then the code decides what happens. Code 200 updates the song UI at the stored position. The
 * first 50006 schedules one repeated request a second later, and every other path ends the
 * pull-to-refresh and resets the header animation.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SongHistoryListener implements ModelListener {
    /**
     * This is the list position the request was made for, and it is reused both for the UI update
     * and for the retry.
     */
    final int lasPostion;
    final PlayHistoryDataFragment fragment;

    public SongHistoryListener(PlayHistoryDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lasPostion = lastPosition;
    }

    @Override
    public void onFailed(String msg) {
        // A failed request only stops the refresh indicator, so the list keeps its current data.
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }

    @Override
    public void onSuccess(String json) {
        this.fragment.lastPlayMusicResponeBean = this.fragment.gson.fromJson(json, LastPlayMusicResponeBean.class);
        // The error handler is skipped when the service or its activity is null, but the code
        // checks below still run.
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.lastPlayMusicResponeBean.getCode(), false);
        }
        if (this.fragment.lastPlayMusicResponeBean.getCode() == 50006 || this.fragment.lastPlayMusicResponeBean.getCode() == 50016 || this.fragment.lastPlayMusicResponeBean.getCode() == 50018) {
            // hasTryToAuthQQ is set before the retry is posted, so a later 50006 falls through and
            // stops the indicator instead of retrying again.
            if (this.fragment.lastPlayMusicResponeBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                this.fragment.hasTryToAuthQQ = true;
                this.fragment.handler.postDelayed(() -> PlayHistoryDataFragment.setSongsDatas(this.fragment, this.lasPostion, true), 1000);
                return;
            }
        } else {
            if (this.fragment.lastPlayMusicResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                this.fragment.updateMusicUiByData(this.fragment.lastPlayMusicResponeBean, this.lasPostion);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            LogUtils.e("test", "finishRefresh()");
            return;
        }
        // Reached for 50016 and 50018, and for 50006 after a retry was already used. All of
        // them stop the indicator.
        if (this.fragment.lastPlayMusicResponeBean.getCode() == 50006 || this.fragment.lastPlayMusicResponeBean.getCode() == 50016 || this.fragment.lastPlayMusicResponeBean.getCode() == 50018) {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }
    }
}
