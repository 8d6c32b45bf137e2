/*
 * Handles the reply to a podcast search made by SearchDataFragment, reading and writing the
 * fragment's fields directly. Each reply first stops the pull-to-refresh and the header animation.
 * It is then parsed with the fragment's Gson into searchPodcastResultBean and branched on its
 * code. Code 200 hands the bean and lastPosition to updatePodcastUiByData. Code 50006 with
 * needReGetData set schedules one retry a second later, which goes through retry and retryRequest
 * back into refreshPodcasts.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.SearchPodcastResultBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class SearchPodcastListener implements ModelListener {
    final SearchDataFragment fragment;
    /**
     * Position passed on to updatePodcastUiByData on a 200 reply; it is fixed when the listener is
     * created.
     */
    final int lastPosition;

    public SearchPodcastListener(SearchDataFragment fragment, int lastPosition) {
        this.fragment = fragment;
        this.lastPosition = lastPosition;
    }

    // Entry point for the delayed retry posted from onSuccess.
    public static void retry(SearchPodcastListener listener) {
        listener.retryRequest();
    }

    /**
     * Clears needReGetData before refreshing from position 0, so if the retried request again
     * returns 50006 the check in onSuccess fails and no further retry is scheduled.
     */
    private void retryRequest() {
        this.fragment.needReGetData = false;
        SearchDataFragment.refreshPodcasts(this.fragment, 0, true);
    }

    @Override
    public void onFailed(String erors) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        LogUtils.e("test", "updatePodcastUiByDataerro:" + erors);
        // The empty state appears only when no podcasts are listed, so a failed refresh keeps
        // earlier results on screen.
        if (this.fragment.podcastlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, false);
        }
    }

    @Override
    public void onSuccess(String responecontent) {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        this.fragment.searchPodcastResultBean = this.fragment.gson.fromJson(responecontent, SearchPodcastResultBean.class);
        if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
            // Every parsed code goes to MainActivity.handleNetRequestErro when the service and its
            // activity exist; the branches below add fragment-level handling on top.
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.searchPodcastResultBean.getCode(), false);
        }
        if (this.fragment.searchPodcastResultBean.getCode() == 50006 || this.fragment.searchPodcastResultBean.getCode() == 50016 || this.fragment.searchPodcastResultBean.getCode() == 50018 || this.fragment.searchPodcastResultBean.getCode() == 50017) {
            if (this.fragment.searchPodcastResultBean.getCode() == 50006 && this.fragment.needReGetData) {
                this.fragment.handler.postDelayed(new DeferredActionRunnable(this, 7), 1000);
            } else if (this.fragment.searchPodcastResultBean.getCode() == 50017) {
                SearchDataFragment.showGoAuthDialog(this.fragment);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            return;
        } else if (this.fragment.searchPodcastResultBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            this.fragment.updatePodcastUiByData(this.fragment.searchPodcastResultBean, this.lastPosition);
        } else if (this.fragment.podcastlist.size() == 0) {
            SearchDataFragment.showEmptyResultState2(this.fragment, false);
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }
}
