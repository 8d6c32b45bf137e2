/*
 * Handles the album search response for SearchDataFragment. Both callbacks stop the refresh
 * indicator and reset the header animation. onSuccess parses the JSON into searchAblumsResponeBean
 * and reports its code to MainActivity. It then schedules a retry, shows the auth dialog, updates
 * the albums or shows the empty state. A retry clears needReGetData before reloading, so a
 * repeated 50006 queues no further retry unless the flag is set again.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SearchAlbumListener implements ModelListener {
    final SearchDataFragment fragment;
    /**
     * Position recorded when the request was made; only a 200 response passes it on.
     */
    final int lastPosition;

    public SearchAlbumListener(SearchDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lastPosition = lastPosition;
    }

    // Entry point for the delayed retry posted from onSuccess.
    public static void retry(SearchAlbumListener listener) {
        listener.retryRequest();
    }

    /**
     * Reloads from position 0 with true, ignoring lastPosition.
     */
    private void retryRequest() {
        this.fragment.needReGetData = false;
        SearchDataFragment.refreshAlbums(this.fragment, 0, true);
    }

    @Override
    public void onFailed(String erors) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // A failed request keeps earlier albums on screen; the empty state appears only when the
        // album list is empty.
        if (this.fragment.ablumlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, false);
        }
    }

    @Override
    public void onSuccess(String responecontent) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        this.fragment.searchAblumsResponeBean = this.fragment.gson.fromJson(responecontent, SearchAblumsResponeBean.class);
        // Every code, 200 included, is forwarded, but only while the service and its activity both
        // exist.
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.searchAblumsResponeBean.getCode(), false);
        }
        // Codes 50006, 50016, 50017 and 50018 return here without touching the album list.
        if (this.fragment.searchAblumsResponeBean.getCode() == 50006 || this.fragment.searchAblumsResponeBean.getCode() == 50016 || this.fragment.searchAblumsResponeBean.getCode() == 50018 || this.fragment.searchAblumsResponeBean.getCode() == 50017) {
            if (this.fragment.searchAblumsResponeBean.getCode() == 50006 && this.fragment.needReGetData) {
                // The retry runs on the fragment's handler after 1000 ms; without needReGetData a
                // 50006 just ends the refresh.
                this.fragment.handler.postDelayed(new DeferredActionRunnable(this, 8), 1000);
            } else if (this.fragment.searchAblumsResponeBean.getCode() == 50017) {
                SearchDataFragment.showGoAuthDialog(this.fragment);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            return;
        } else if (this.fragment.searchAblumsResponeBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            SearchDataFragment.updateAlbumUi(this.fragment, this.fragment.searchAblumsResponeBean, this.lastPosition);
        } else if (this.fragment.ablumlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, false);
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }
}
