/*
 * Handles the FM search response for SearchDataFragment. onSuccess parses the JSON, stores it in
 * searchFmResultBean and forwards its code to MainActivity. It then updates the FM list, shows the
 * empty state, schedules a single retry or opens the auth dialog. onFailed logs the error text and
 * may show the empty state. Unlike the album, artist and playlist listeners, this one requests the
 * empty state with true.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchFmResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Callback for the FM search request. lastPosition goes to updateFmUiByData only when the
 * response code is 200.
 */
class SearchFmListener implements ModelListener {
    final SearchDataFragment fragment;
    final int lastPosition;

    public SearchFmListener(SearchDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lastPosition = lastPosition;
    }

    @Override
    public void onSuccess(String jsonstr) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // The parsed bean is held in a local and also stored on the fragment, which keeps the last
        // response even when it carries an error code.
        SearchFmResponeBean responeBean = this.fragment.gson.fromJson(jsonstr, SearchFmResponeBean.class);
        this.fragment.searchFmResultBean = responeBean;
        // Forwarding happens for every code, 200 included, and is skipped when the service or its
        // activity is missing.
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, responeBean.getCode(), false);
        }
        if (responeBean.getCode() != 50006 && responeBean.getCode() != 50016 && responeBean.getCode() != 50018 && responeBean.getCode() != 50017) {
            if (responeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                this.fragment.updateFmUiByData(responeBean, this.lastPosition);
            } else if (this.fragment.fmlist.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.fragment, true);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            return;
        }
        // Retry the search once after a delay when needReGetData is set
        if (responeBean.getCode() == 50006 && this.fragment.needReGetData) {
            this.fragment.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SearchFmListener.this.retrySearch();
                }
            }, 1000);
        } else if (responeBean.getCode() == 50017) {
            SearchDataFragment.showGoAuthDialog(this.fragment);
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }

    /**
     * needReGetData is cleared before the reload, so a repeated 50006 cannot queue another retry;
     * the reload starts at position 0 with true.
     */
    private void retrySearch() {
        this.fragment.needReGetData = false;
        SearchDataFragment.reloadFms(this.fragment, 0, true);
    }

    @Override
    public void onFailed(String jsonstr) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        LogUtils.e("test", "updatePodcastUiByDataerro:" + jsonstr);
        if (this.fragment.fmlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, true);
        }
    }
}
