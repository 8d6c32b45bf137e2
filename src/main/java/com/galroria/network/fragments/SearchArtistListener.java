/*
 * Handles the artist search response for SearchDataFragment. onSuccess parses the JSON into
 * searchArtistsResponeBean and reports the code to MainActivity. It then updates the artist list,
 * shows the empty state, schedules a retry after a second or opens the auth dialog. onFailed stops
 * the refresh indicator and may show the empty state. Every path stops the refresh indicator and
 * zeroes the header animation, and onSuccess also repeats that stop 300 ms later.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

/**
 * Callback for the artist search request. lastPosition is handed to updateArtistUiByData only
 * when the response code is 200.
 */
class SearchArtistListener implements ModelListener {
    final SearchDataFragment fragment;
    final int lastPosition;

    public SearchArtistListener(SearchDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lastPosition = lastPosition;
    }

    @Override
    public void onSuccess(String jsonstr) {
        // This delayed stop is posted before parsing, so it still runs if parsing or the update
        // below throws.
        this.fragment.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SearchArtistListener.this.stopRefreshAnimation();
            }
        }, 300);
        LogUtils.e("test", "setArtistsDatas1");
        this.fragment.searchArtistsResponeBean = this.fragment.gson.fromJson(jsonstr, SearchArtistsResponeBean.class);
        LogUtils.e("test", "setArtistsDatas2");
        SearchArtistsResponeBean responeBean = this.fragment.searchArtistsResponeBean;
        // The code is forwarded for every response, 200 included, but only while the service and
        // its activity both exist.
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, responeBean.getCode(), false);
        }
        // Codes other than 50006, 50016, 50017 and 50018 are settled here; those four skip the
        // list update entirely.
        if (responeBean.getCode() != 50006 && responeBean.getCode() != 50016 && responeBean.getCode() != 50018 && responeBean.getCode() != 50017) {
            LogUtils.e("test", "setArtistsDatas4");
            if (responeBean.getCode() == 200) {
                LogUtils.e("test", "setArtistsDatas5");
                this.fragment.updateArtistUiByData(this.fragment.searchArtistsResponeBean, this.lastPosition);
            } else if (this.fragment.artistlist.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.fragment, false);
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
                    SearchArtistListener.this.retrySearch();
                }
            }, 1000);
        } else if (responeBean.getCode() == 50017) {
            SearchDataFragment.showGoAuthDialog(this.fragment);
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }

    private void stopRefreshAnimation() {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }

    /**
     * Clearing needReGetData before the reload means a second 50006 ends the refresh instead of
     * queuing another retry; the reload starts at position 0 with true, not at lastPosition.
     */
    private void retrySearch() {
        this.fragment.needReGetData = false;
        SearchDataFragment.reloadArtists(this.fragment, 0, true);
    }

    @Override
    public void onFailed(String jsonstr) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        if (this.fragment.artistlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, false);
        }
    }
}
