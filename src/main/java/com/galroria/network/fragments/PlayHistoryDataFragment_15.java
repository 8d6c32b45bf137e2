package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayArtistResponeBean;
import com.galroria.network.databinding.FragmentPlayHistoryDataBinding;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Handles the artist history response. val$lastPosition is passed on to both the UI update and the
 * retry.
 */
class PlayHistoryDataFragment_15 implements ModelListener {
    final /* synthetic */ int val$lastPosition;
    final /* synthetic */ PlayHistoryDataFragment this$0;

    public PlayHistoryDataFragment_15(PlayHistoryDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lastPosition = i;
    }

    @Override
    public void onFailed(String msg) {
        ((FragmentPlayHistoryDataBinding) this.this$0.binding).refreshLayout.finishRefresh();
        ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.cancelAnimation();
        ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.setProgress(0.0f);
    }

    @Override
    public void onSuccess(String json) {
        // The indicator stops 300 ms later whatever the code is. On the non-error path it is also
        // stopped at once below, and this delayed call repeats it.
        this.this$0.handler.postDelayed(() -> {
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).refreshLayout.finishRefresh();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.cancelAnimation();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.setProgress(0.0f);
        }, 300);
        this.this$0.lastPlayArtistResponeBean = this.this$0.gson.fromJson(json, LastPlayArtistResponeBean.class);
        if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.lastPlayArtistResponeBean.getCode(), false);
        }
        // Codes 50006, 50016 and 50018 leave the artist list unchanged.
        if (this.this$0.lastPlayArtistResponeBean.getCode() == 50006 || this.this$0.lastPlayArtistResponeBean.getCode() == 50016 || this.this$0.lastPlayArtistResponeBean.getCode() == 50018) {
            // hasTryToAuthQQ is shared with the album and song listeners, so among all three only
            // the first 50006 schedules a retry.
            if (this.this$0.lastPlayArtistResponeBean.getCode() == 50006 && !this.this$0.hasTryToAuthQQ) {
                this.this$0.hasTryToAuthQQ = true;
                // The retry runs 1000 ms later on handler and passes true instead of false.
                this.this$0.handler.postDelayed(() -> PlayHistoryDataFragment.setArtistDatas(this.this$0, this.val$lastPosition, true), 1000);
            }
        } else {
            if (this.this$0.lastPlayArtistResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                this.this$0.updateArtistUiByData(this.this$0.lastPlayArtistResponeBean, this.val$lastPosition);
            }
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).refreshLayout.finishRefresh();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.cancelAnimation();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.setProgress(0.0f);
        }
    }
}
