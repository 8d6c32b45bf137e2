/*
 * Receives the FM search reply for SearchDataFragment. onSuccess first stops the refresh
 * indicator, then parses the JSON into a SearchFmResponeBean kept as searchFmResultBean, and
 * routes by response code. Code 30003 logs out through the main activity, and 50006 may schedule
 * one reload. Codes 50016, 50017 and 50018 start a platform bind flow, and 200 hands the data to
 * updateFmUiByData. onFailed only stops the refresh indicator and logs the message.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.SearchFmResponeBean;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class FmSearchListener implements ModelListener {

    public FmSearchListener(SearchDataFragment searchFragment, int lastPosition) {
        this.searchFragment = searchFragment;
        this.lastPosition = lastPosition;
    }

    SearchDataFragment searchFragment;
    /**
     * Forwarded to updateFmUiByData on code 200; the retry below reloads from position 0 instead.
     */
    int lastPosition;

    @Override
    public void onFailed(String msg) {
        searchFragment.binding.refreshLayout.finishRefresh();
        searchFragment.binding.hearderView.cancelAnimation();
        searchFragment.binding.hearderView.setProgress(0);
        LogUtils.e("test", "updatePodcastUiByDataerro:" + msg);

    }

    @Override
    public void onSuccess(String s) {
        // Reset before parsing, so every reply path, including the early returns, ends with the
        // indicator stopped.
        searchFragment.binding.refreshLayout.finishRefresh();
        searchFragment.binding.hearderView.cancelAnimation();
        searchFragment.binding.hearderView.setProgress(0);

        SearchFmResponeBean responeBean = searchFragment.gson.fromJson(s, SearchFmResponeBean.class);
        // Stored before the code check, so an error reply also replaces the previously kept
        // result.
        searchFragment.searchFmResultBean = responeBean;

        if (responeBean.getCode() == 30003) {
            if (searchFragment.mainService.mainActivity != null) {
                searchFragment.mainService.mainActivity.outTimeLogin(false);
            }
        } else if (responeBean.getCode() == 50006) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            if (searchFragment.needReGetData) {
                EventBus.getDefault().postSticky("bindQQMusic");
                // retry the search once after the bind request
                searchFragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before reloading so that a second 50006 from this reload
                        // schedules no further retry unless the flag is set true again.
                        searchFragment.needReGetData = false;
                        SearchDataFragment.loadFmData(searchFragment, 0, true);
                    }
                }, 1000);
            }
            return;
        } else if (responeBean.getCode() == 50016) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            PlatformFragment.bindWyy(searchFragment.getActivity());
            return;
        } else if (responeBean.getCode() == 50018) {
            // Unlike the 50016 and 50017 branches, this one only posts a sticky string event and
            // calls nothing on the fragment.
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }else if (responeBean.getCode() == 50017) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            SearchDataFragment.requestPlatformBind(searchFragment);
            return;
        }

        if (responeBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            searchFragment.updateFmUiByData(responeBean, lastPosition);
        }
        searchFragment.binding.refreshLayout.finishRefresh();
        searchFragment.binding.hearderView.cancelAnimation();
        searchFragment.binding.hearderView.setProgress(0);
    }
}
