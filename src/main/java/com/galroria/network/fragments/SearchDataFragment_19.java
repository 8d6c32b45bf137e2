package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SearchDataFragment_19 implements ModelListener {
    final SearchDataFragment this$0;
    final int val$lastPosition;

    public SearchDataFragment_19(SearchDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lastPosition = i;
    }

    // Entry point for the delayed retry posted from onSuccess.
    public static void retry(SearchDataFragment_19 listener) {
        listener.retryRequest();
    }

    private void retryRequest() {
        this.this$0.needReGetData = false;
        SearchDataFragment.refreshPlaylists(this.this$0, 0, true);
    }

    @Override
    public void onFailed(String erors) {
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        if (this.this$0.playlists.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.this$0, false);
        }
    }

    @Override
    public void onSuccess(String responecontent) {
        // The refresh indicator and header animation are stopped first so they end even if parsing
        // throws. They are stopped again on each exit path.
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        try {
            this.this$0.searchPlaylistsResponeBean = (SearchPlaylistsResponeBean) this.this$0.gson.fromJson(responecontent, SearchPlaylistsResponeBean.class);
            if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
                // Runs for every code, including 200, before the branches below. It is skipped
                // when mainService or its mainActivity is null.
                MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.searchPlaylistsResponeBean.getCode(), false);
            }
            // These four codes end the request without touching the list. Only 50006 schedules a
            // retry, after 1000 ms and only while needReGetData is true. Only 50017 opens the auth
            // dialog.
            if (this.this$0.searchPlaylistsResponeBean.getCode() == 50006 || this.this$0.searchPlaylistsResponeBean.getCode() == 50016 || this.this$0.searchPlaylistsResponeBean.getCode() == 50018 || this.this$0.searchPlaylistsResponeBean.getCode() == 50017) {
                if (this.this$0.searchPlaylistsResponeBean.getCode() == 50006 && this.this$0.needReGetData) {
                    this.this$0.handler.postDelayed(new DeferredActionRunnable(this, 6), 1000);
                } else if (this.this$0.searchPlaylistsResponeBean.getCode() == 50017) {
                    SearchDataFragment.showGoAuthDialog(this.this$0);
                }
                this.this$0.binding.refreshLayout.finishRefresh();
                this.this$0.binding.hearderView.cancelAnimation();
                this.this$0.binding.hearderView.setProgress(0.0f);
                return;
            } else if (this.this$0.searchPlaylistsResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                // val$lastPosition is the position captured when this listener was created and is
                // passed on unchanged.
                this.this$0.updatePlaylistUiByData(this.this$0.searchPlaylistsResponeBean, this.val$lastPosition);
            } else if (this.this$0.playlists.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.this$0, false);
            }
        } catch (Exception e) {
            if (this.this$0.playlists.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.this$0, false);
            }
        }
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
    }
}
