package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchPodcastResultBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SearchDataFragment_4 implements ModelListener {
    final SearchDataFragment this$0;
    final int val$lastPosition;

    public SearchDataFragment_4(SearchDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lastPosition = i;
    }

    // Entry point for the delayed retry posted from onSuccess.
    public static void retry(SearchDataFragment_4 listener) {
        listener.retryRequest();
    }

    /**
     * Clears needReGetData before requesting podcasts again from position 0. A second 50006 from
     * this retry then posts no further retry unless the flag is set again elsewhere.
     */
    private void retryRequest() {
        this.this$0.needReGetData = false;
        SearchDataFragment.refreshPodcasts(this.this$0, 0, true);
    }

    @Override
    public void onFailed(String erors) {
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        // Existing podcasts stay on screen after a failure; the empty state is shown only when
        // none are listed.
        LogUtils.e("test", "updatePodcastUiByDataerro:" + erors);
        if (this.this$0.podcastlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.this$0, false);
        }
    }

    @Override
    public void onSuccess(String responecontent) {
        // Stopped before parsing so the indicator ends even if fromJson or getCode throws. Every
        // exit below stops it again.
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        this.this$0.searchPodcastResultBean = (SearchPodcastResultBean) this.this$0.gson.fromJson(responecontent, SearchPodcastResultBean.class);
        if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
            // Runs for every code, including 200, before the branches below. It is skipped when
            // mainService or its mainActivity is null.
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.searchPodcastResultBean.getCode(), false);
        }
        // These four codes end the request without changing the list. 50006 schedules a retry
        // after 1000 ms only while needReGetData is true, and 50017 opens the auth dialog.
        if (this.this$0.searchPodcastResultBean.getCode() == 50006 || this.this$0.searchPodcastResultBean.getCode() == 50016 || this.this$0.searchPodcastResultBean.getCode() == 50018 || this.this$0.searchPodcastResultBean.getCode() == 50017) {
            if (this.this$0.searchPodcastResultBean.getCode() == 50006 && this.this$0.needReGetData) {
                this.this$0.handler.postDelayed(new DeferredActionRunnable(this, 7), 1000);
            } else if (this.this$0.searchPodcastResultBean.getCode() == 50017) {
                SearchDataFragment.showGoAuthDialog(this.this$0);
            }
            this.this$0.binding.refreshLayout.finishRefresh();
            this.this$0.binding.hearderView.cancelAnimation();
            this.this$0.binding.hearderView.setProgress(0.0f);
            return;
        } else if (this.this$0.searchPodcastResultBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            this.this$0.updatePodcastUiByData(this.this$0.searchPodcastResultBean, this.val$lastPosition);
        } else if (this.this$0.podcastlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.this$0, false);
        }
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
    }
}
