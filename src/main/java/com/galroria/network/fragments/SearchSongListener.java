/*
 * Turns the reply of a song search into updates on SearchDataFragment. A reply is parsed into
 * searchSongsResponeBean, and its code first goes to MainActivity.handleNetRequestErro. Codes
 * 50006, 50016, 50017 and 50018 stop the refresh animation and may schedule a retry or show the
 * auth dialog. A successful bean goes to updateMusicUiByData, and anything else stops the
 * animation and shows the empty state if no songs are listed. A failed request stops the
 * animation, may show a toast, and then updates the result state.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Callback for the song search request. lasPostion is passed to updateMusicUiByData on
 * success.
 */
class SearchSongListener implements ModelListener {
    final SearchDataFragment fragment;
    final int lasPostion;

    public SearchSongListener(SearchDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lasPostion = lastPosition;
    }

    @Override
    public void onSuccess(String jsonstr) {
        this.fragment.searchSongsResponeBean = this.fragment.gson.fromJson(jsonstr, SearchSongsResponeBean.class);
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.searchSongsResponeBean.getCode(), false);
        }
        if (this.fragment.searchSongsResponeBean.getCode() == 50006 || this.fragment.searchSongsResponeBean.getCode() == 50016 || this.fragment.searchSongsResponeBean.getCode() == 50018 || this.fragment.searchSongsResponeBean.getCode() == 50017) {
            // Retry the search once after a delay when needReGetData is set
            if (this.fragment.searchSongsResponeBean.getCode() == 50006 && this.fragment.needReGetData) {
                this.fragment.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SearchSongListener.this.retrySearch();
                    }
                }, 1000);
            } else if (this.fragment.searchSongsResponeBean.getCode() == 50017) {
                SearchDataFragment.showGoAuthDialog(this.fragment);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        } else if (this.fragment.searchSongsResponeBean.isSuccess()) {
            LogUtils.e("test", "updateMusicUiByData0:" + this.fragment.songlist.size());
            this.fragment.updateMusicUiByData(this.fragment.searchSongsResponeBean, this.lasPostion);
        } else {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            if (this.fragment.songlist.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.fragment, false);
            }
        }
    }

    /**
     * Clears needReGetData before reloading from position 0, so a second 50006 reply finds the
     * flag false and schedules no further retry.
     */
    private void retrySearch() {
        this.fragment.needReGetData = false;
        SearchDataFragment.reloadSongs(this.fragment, 0, true);
    }

    @Override
    public void onFailed(String jsonstr) {
        LogUtils.e("test", "searchDatasf:" + jsonstr);
        // The UI steps need an attached activity, which is also cast to BaseActivity for the
        // toast; the toast appears only when no songs are listed.
        if (this.fragment.getActivity() != null) {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            if (this.fragment.songlist.size() == 0) {
                ((BaseActivity) this.fragment.getActivity()).showCustomToast("没有匹配的搜索结果", 1000, false);
            }
        }
        // Runs even when the fragment is detached and passes true whenever earlier songs remain;
        // for example, 3 listed songs keep the result state on after a failure.
        SearchDataFragment.updateResultState(this.fragment, this.fragment.songlist.size() > 0);
    }
}
