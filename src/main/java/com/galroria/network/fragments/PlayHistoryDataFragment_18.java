package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.galroria.network.databinding.FragmentPlayHistoryDataBinding;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Handles the song history response. Unlike the album and artist listeners, it does not stop the
 * refresh indicator before parsing.
 */
class PlayHistoryDataFragment_18 implements ModelListener {
    final /* synthetic */ int val$lasPostion;
    final /* synthetic */ PlayHistoryDataFragment this$0;

    public PlayHistoryDataFragment_18(PlayHistoryDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lasPostion = i;
    }

    @Override
    public void onFailed(String msg) {
        ((FragmentPlayHistoryDataBinding) this.this$0.binding).refreshLayout.finishRefresh();
        ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.cancelAnimation();
        ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.setProgress(0.0f);
    }

    @Override
    public void onSuccess(String json) {
        // The indicator is still running here, and each branch below decides whether to stop it.
        this.this$0.lastPlayMusicResponeBean = this.this$0.gson.fromJson(json, LastPlayMusicResponeBean.class);
        if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.lastPlayMusicResponeBean.getCode(), false);
        }
        if (this.this$0.lastPlayMusicResponeBean.getCode() == 50006 || this.this$0.lastPlayMusicResponeBean.getCode() == 50016 || this.this$0.lastPlayMusicResponeBean.getCode() == 50018) {
            // hasTryToAuthQQ is shared with the album and artist listeners, so among all three
            // only the first 50006 schedules a retry.
            if (this.this$0.lastPlayMusicResponeBean.getCode() == 50006 && !this.this$0.hasTryToAuthQQ) {
                this.this$0.hasTryToAuthQQ = true;
                this.this$0.handler.postDelayed(() -> PlayHistoryDataFragment.setSongsDatas(this.this$0, this.val$lasPostion, true), 1000);
                // Returns with the indicator still running; the retry's own response stops it 1000
                // ms or more later.
                return;
            }
        } else {
            // Codes other than 200 and the three error codes still stop the indicator.
            if (this.this$0.lastPlayMusicResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                this.this$0.updateMusicUiByData(this.this$0.lastPlayMusicResponeBean, this.val$lasPostion);
            }
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).refreshLayout.finishRefresh();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.cancelAnimation();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.setProgress(0.0f);
            LogUtils.e("test", "finishRefresh()");
            return;
        }
        // Reached for 50016 and 50018, and for 50006 after a retry was already used. All of
        // them stop the indicator.
        if (this.this$0.lastPlayMusicResponeBean.getCode() == 50006 || this.this$0.lastPlayMusicResponeBean.getCode() == 50016 || this.this$0.lastPlayMusicResponeBean.getCode() == 50018) {
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).refreshLayout.finishRefresh();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.cancelAnimation();
            ((FragmentPlayHistoryDataBinding) this.this$0.binding).hearderView.setProgress(0.0f);
        }
    }
}
