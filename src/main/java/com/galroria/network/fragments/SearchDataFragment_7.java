package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SearchDataFragment_7 implements ModelListener {
    final SearchDataFragment this$0;
    final int val$lastPosition;

    public SearchDataFragment_7(SearchDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lastPosition = i;
    }

    // Entry point for the delayed retry posted from onSuccess.
    public static void retry(SearchDataFragment_7 listener) {
        listener.retryRequest();
    }

    private void retryRequest() {
        // Clears needReGetData before requesting albums again from position 0. A second 50006 from
        // this retry then posts no further retry unless the flag is set again.
        this.this$0.needReGetData = false;
        SearchDataFragment.refreshAlbums(this.this$0, 0, true);
    }

    @Override
    public void onFailed(String erors) {
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        // Loaded albums stay visible after a failure; the empty state is shown only when the list
        // is empty.
        if (this.this$0.ablumlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.this$0, false);
        }
    }

    @Override
    public void onSuccess(String responecontent) {
        // Stopped before parsing so the indicator ends even if parsing throws. Each exit below
        // stops it again.
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        this.this$0.searchAblumsResponeBean = (SearchAblumsResponeBean) this.this$0.gson.fromJson(responecontent, SearchAblumsResponeBean.class);
        if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
            // Runs for every code, including 200, before branching. It is skipped when mainService
            // or its mainActivity is null.
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.searchAblumsResponeBean.getCode(), false);
        }
        // These four codes return without changing the list. 50006 schedules a retry after 1000 ms
        // only while needReGetData is true, and 50017 opens the auth dialog.
        if (this.this$0.searchAblumsResponeBean.getCode() == 50006 || this.this$0.searchAblumsResponeBean.getCode() == 50016 || this.this$0.searchAblumsResponeBean.getCode() == 50018 || this.this$0.searchAblumsResponeBean.getCode() == 50017) {
            if (this.this$0.searchAblumsResponeBean.getCode() == 50006 && this.this$0.needReGetData) {
                this.this$0.handler.postDelayed(new DeferredActionRunnable(this, 8), 1000);
            } else if (this.this$0.searchAblumsResponeBean.getCode() == 50017) {
                SearchDataFragment.showGoAuthDialog(this.this$0);
            }
            this.this$0.binding.refreshLayout.finishRefresh();
            this.this$0.binding.hearderView.cancelAnimation();
            this.this$0.binding.hearderView.setProgress(0.0f);
            return;
        } else if (this.this$0.searchAblumsResponeBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            SearchDataFragment.updateAlbumUi(this.this$0, this.this$0.searchAblumsResponeBean, this.val$lastPosition);
        } else if (this.this$0.ablumlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.this$0, false);
        }
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
    }
}
