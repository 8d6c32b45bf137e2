package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Callback for the song search request. val$lasPostion is passed to updateMusicUiByData on
 * success.
 */
class SearchDataFragment_13 implements ModelListener {
    final SearchDataFragment this$0;
    final int val$lasPostion;

    public SearchDataFragment_13(SearchDataFragment this$0, int i) {
        this.this$0 = this$0;
        this.val$lasPostion = i;
    }

    @Override
    public void onSuccess(String jsonstr) {
        this.this$0.searchSongsResponeBean = this.this$0.gson.fromJson(jsonstr, SearchSongsResponeBean.class);
        if (!(this.this$0.mainService == null || this.this$0.mainService.mainActivity == null)) {
            // Called for every code, but only when mainService and its mainActivity both exist.
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.searchSongsResponeBean.getCode(), false);
        }
        // For these four codes, this callback only ends the refresh animation, apart from the
        // 50006 retry and the 50017 auth dialog.
        if (this.this$0.searchSongsResponeBean.getCode() == 50006 || this.this$0.searchSongsResponeBean.getCode() == 50016 || this.this$0.searchSongsResponeBean.getCode() == 50018 || this.this$0.searchSongsResponeBean.getCode() == 50017) {
            // Retry the search once after a delay when needReGetData is set
            if (this.this$0.searchSongsResponeBean.getCode() == 50006 && this.this$0.needReGetData) {
                this.this$0.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SearchDataFragment_13.this.retrySearch();
                    }
                }, 1000);
            } else if (this.this$0.searchSongsResponeBean.getCode() == 50017) {
                SearchDataFragment.showGoAuthDialog(this.this$0);
            }
            this.this$0.binding.refreshLayout.finishRefresh();
            this.this$0.binding.hearderView.cancelAnimation();
            this.this$0.binding.hearderView.setProgress(0.0f);
        } else if (this.this$0.searchSongsResponeBean.isSuccess()) {
            // Success here is decided by isSuccess() rather than by comparing with 200. This
            // branch does not stop the refresh animation itself.
            LogUtils.e("test", "updateMusicUiByData0:" + this.this$0.songlist.size());
            this.this$0.updateMusicUiByData(this.this$0.searchSongsResponeBean, this.val$lasPostion);
        } else {
            this.this$0.binding.refreshLayout.finishRefresh();
            this.this$0.binding.hearderView.cancelAnimation();
            this.this$0.binding.hearderView.setProgress(0.0f);
            if (this.this$0.songlist.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.this$0, false);
            }
        }
    }

    /**
     * Clearing needReGetData first limits a 50006 response to one delayed reload from position 0.
     */
    private void retrySearch() {
        this.this$0.needReGetData = false;
        SearchDataFragment.reloadSongs(this.this$0, 0, true);
    }

    @Override
    public void onFailed(String jsonstr) {
        LogUtils.e("test", "searchDatasf:" + jsonstr);
        // Views are touched only while the fragment has an activity. The toast appears only when
        // no songs are listed.
        if (this.this$0.getActivity() != null) {
            this.this$0.binding.refreshLayout.finishRefresh();
            this.this$0.binding.hearderView.cancelAnimation();
            this.this$0.binding.hearderView.setProgress(0.0f);
            if (this.this$0.songlist.size() == 0) {
                BaseActivity baseActivity = (BaseActivity) this.this$0.getActivity();
                baseActivity.showCustomToast("没有匹配的搜索结果", 1000, false);
            }
        }
        // Runs even without an activity, passing true when songs are already listed.
        SearchDataFragment.updateResultState(this.this$0, this.this$0.songlist.size() > 0);
    }
}
