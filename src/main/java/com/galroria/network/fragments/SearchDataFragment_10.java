package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Callback for the artist search request. val$lastPosition is handed to updateArtistUiByData only
 * when the response code is 200.
 */
class SearchDataFragment_10 implements ModelListener {
    final SearchDataFragment this$0;
    final int val$lastPosition;

    public SearchDataFragment_10(SearchDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lastPosition = i;
    }

    @Override
    public void onSuccess(String jsonstr) {
        // Stops the refresh animation again 300 ms later on the fragment's handler, on top of the
        // immediate stop done in every branch below.
        this.this$0.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SearchDataFragment_10.this.stopRefreshAnimation();
            }
        }, 300);
        LogUtils.e("test", "setArtistsDatas1");
        // The parsed bean is stored on the fragment before any code check, so it is replaced even
        // by error responses.
        this.this$0.searchArtistsResponeBean = this.this$0.gson.fromJson(jsonstr, SearchArtistsResponeBean.class);
        LogUtils.e("test", "setArtistsDatas2");
        SearchArtistsResponeBean responeBean = this.this$0.searchArtistsResponeBean;
        if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
            // Runs for every code, 200 included, but only when both mainService and its
            // mainActivity exist.
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, responeBean.getCode(), false);
        }
        // Codes other than these four take this path. 200 renders the results; any other code
        // shows the empty state only if no artists are already listed.
        if (responeBean.getCode() != 50006 && responeBean.getCode() != 50016 && responeBean.getCode() != 50018 && responeBean.getCode() != 50017) {
            LogUtils.e("test", "setArtistsDatas4");
            if (responeBean.getCode() == 200) {
                LogUtils.e("test", "setArtistsDatas5");
                this.this$0.updateArtistUiByData(this.this$0.searchArtistsResponeBean, this.val$lastPosition);
            } else if (this.this$0.artistlist.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.this$0, false);
            }
            this.this$0.binding.refreshLayout.finishRefresh();
            this.this$0.binding.hearderView.cancelAnimation();
            this.this$0.binding.hearderView.setProgress(0.0f);
            return;
        }
        // Retry the search once after a delay when needReGetData is set
        if (responeBean.getCode() == 50006 && this.this$0.needReGetData) {
            this.this$0.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SearchDataFragment_10.this.retrySearch();
                }
            }, 1000);
        } else if (responeBean.getCode() == 50017) {
            // 50017 opens the auth dialog. 50016 and 50018 only end the refresh animation.
            SearchDataFragment.showGoAuthDialog(this.this$0);
        }
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
    }

    private void stopRefreshAnimation() {
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
    }

    /**
     * needReGetData is cleared before reloading from position 0, so a second 50006 does not
     * schedule another retry.
     */
    private void retrySearch() {
        this.this$0.needReGetData = false;
        SearchDataFragment.reloadArtists(this.this$0, 0, true);
    }

    @Override
    public void onFailed(String jsonstr) {
        this.this$0.binding.refreshLayout.finishRefresh();
        this.this$0.binding.hearderView.cancelAnimation();
        this.this$0.binding.hearderView.setProgress(0.0f);
        // A failure keeps any artists already shown. The empty state appears only when the list is
        // empty.
        if (this.this$0.artistlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.this$0, false);
        }
    }
}
