/*
 * Handles the playlist search response for SearchDataFragment. onSuccess parses the JSON into
 * searchPlaylistsResponeBean inside a try block and forwards its code to MainActivity. It then
 * retries, shows the auth dialog, updates the playlists or shows the empty state. Any exception in
 * that block falls back to the empty state when no playlists are listed. Both callbacks stop the
 * refresh indicator and reset the header animation to progress 0.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SearchPlaylistListener implements ModelListener {
    final SearchDataFragment fragment;
    final int lastPosition;

    public SearchPlaylistListener(SearchDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lastPosition = lastPosition;
    }

    // Entry point for the delayed retry posted from onSuccess.
    public static void retry(SearchPlaylistListener listener) {
        listener.retryRequest();
    }

    /**
     * Clearing needReGetData first means a second 50006 only ends the refresh instead of posting
     * another retry; the reload restarts at position 0 with true.
     */
    private void retryRequest() {
        this.fragment.needReGetData = false;
        SearchDataFragment.refreshPlaylists(this.fragment, 0, true);
    }

    @Override
    public void onFailed(String erors) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // Earlier playlists stay visible after a failure; the empty state is shown only for an
        // empty list.
        if (this.fragment.playlists.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, false);
        }
    }

    @Override
    public void onSuccess(String responecontent) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // If fromJson throws, searchPlaylistsResponeBean keeps the previous response and control
        // goes straight to the catch block.
        try {
            this.fragment.searchPlaylistsResponeBean = this.fragment.gson.fromJson(responecontent, SearchPlaylistsResponeBean.class);
            if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
                MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.searchPlaylistsResponeBean.getCode(), false);
            }
            // Codes 50006, 50016, 50017 and 50018 return inside the try, so the finishing calls
            // after the catch do not run for them; they run their own copy first.
            if (this.fragment.searchPlaylistsResponeBean.getCode() == 50006 || this.fragment.searchPlaylistsResponeBean.getCode() == 50016 || this.fragment.searchPlaylistsResponeBean.getCode() == 50018 || this.fragment.searchPlaylistsResponeBean.getCode() == 50017) {
                if (this.fragment.searchPlaylistsResponeBean.getCode() == 50006 && this.fragment.needReGetData) {
                    // The retry is posted on the fragment's handler to run 1000 ms later, and only
                    // while needReGetData is still true.
                    this.fragment.handler.postDelayed(new DeferredActionRunnable(this, 6), 1000);
                } else if (this.fragment.searchPlaylistsResponeBean.getCode() == 50017) {
                    SearchDataFragment.showGoAuthDialog(this.fragment);
                }
                this.fragment.binding.refreshLayout.finishRefresh();
                this.fragment.binding.hearderView.cancelAnimation();
                this.fragment.binding.hearderView.setProgress(0.0f);
                return;
            } else if (this.fragment.searchPlaylistsResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                // lastPosition is the position captured when this listener was created and is
                // passed on unchanged.
                this.fragment.updatePlaylistUiByData(this.fragment.searchPlaylistsResponeBean, this.lastPosition);
            } else if (this.fragment.playlists.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.fragment, false);
            }
        } catch (Exception e) {
            if (this.fragment.playlists.size() == 0) {
                SearchDataFragment.showEmptyResultState2(this.fragment, false);
            }
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }
}
