/*
 * Handles the album play-history response for PlayHistoryDataFragment. The parsed bean is stored
 * in the fragment's lastPlayAblumResponeBean, its code is passed to handleNetRequestErro when the
 * activity is reachable, and on code 200 the UI is rebuilt by updateAblumUiByData at lastPosition.
 * Refresh and header animations are stopped on both failure and success.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayAblumResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Handles the album history response. lastPosition is passed on to both the UI update and the
 * retry.
 */
class AlbumHistoryListener implements ModelListener {
    final int lastPosition;
    final PlayHistoryDataFragment fragment;

    public AlbumHistoryListener(PlayHistoryDataFragment fragment, int lastPosition) {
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
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // The bean is stored on the fragment before the code check, so it holds even an error
        // reply.
        this.fragment.lastPlayAblumResponeBean = this.fragment.gson.fromJson(json, LastPlayAblumResponeBean.class);
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.lastPlayAblumResponeBean.getCode(), false);
        }
        // Codes 50006, 50016 and 50018 leave the UI untouched. Only 50006 retries, once per
        // fragment while hasTryToAuthQQ is false, by calling setAblumDatas with the same
        // lastPosition and true after one second.
        if (this.fragment.lastPlayAblumResponeBean.getCode() == 50006 || this.fragment.lastPlayAblumResponeBean.getCode() == 50016 || this.fragment.lastPlayAblumResponeBean.getCode() == 50018) {
            if (this.fragment.lastPlayAblumResponeBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                this.fragment.hasTryToAuthQQ = true;
                this.fragment.handler.postDelayed(() -> PlayHistoryDataFragment.setAblumDatas(this.fragment, this.lastPosition, true), 1000);
            }
        } else {
            // Other non-200 codes only stop the animations, leaving the albums already shown in
            // place.
            if (this.fragment.lastPlayAblumResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                PlayHistoryDataFragment.updateAblumUiByData(this.fragment, this.fragment.lastPlayAblumResponeBean, this.lastPosition);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }
    }
}
