/*
 * Handles the reply of a song search for SearchDataFragment. onSuccess parses the JSON into
 * searchSongsResponeBean and routes on its code. Code 30003 calls outTimeLogin(false), 50006 may
 * schedule a single reload, and 50016, 50017 and 50018 stop the refresh and start a bind flow.
 * Otherwise a bean whose isSuccess() holds is passed to updateMusicUiByData. onFailed stops the
 * refresh, shows a toast when songlist is empty, and switches between the empty-state layout and
 * the list.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class SongsSearchListener implements ModelListener {

    public SongsSearchListener(SearchDataFragment searchFragment, int lastPosition) {
        this.searchFragment = searchFragment;
        this.lastPosition = lastPosition;
    }

    SearchDataFragment searchFragment;
    /**
     * Forwarded to updateMusicUiByData; the retry path reloads from position 0 instead.
     */
    int lastPosition;

    @Override
    public void onFailed(String msg) {
        LogUtils.e("test", "searchDatasf:" + msg);
        // The refresh reset and the toast need an attached fragment, because the toast is shown
        // through the activity cast to BaseActivity.
        if (searchFragment.getActivity() != null) {

            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            // The toast appears only when nothing is listed yet; after a failure that follows
            // earlier results, the list stays visible with no toast.
            if (searchFragment.songlist.size() == 0) {
                ((BaseActivity) searchFragment.getActivity()).showCustomToast("没有匹配的搜索结果", 1000, false);
            }
        }

        // Runs even when the fragment is detached: an empty songlist shows the no-data layout and
        // hides the list, and a non-empty one does the reverse.
        searchFragment.binding.noDataLayout.setVisibility(searchFragment.songlist.size() == 0 ? View.VISIBLE : View.GONE);
        searchFragment.binding.recyclerview.setVisibility(searchFragment.songlist.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess(String s) {
        searchFragment.searchSongsResponeBean = searchFragment.gson.fromJson(s, SearchSongsResponeBean.class);
        if (searchFragment.searchSongsResponeBean.getCode() == 30003) {
            if (searchFragment.mainService.mainActivity != null) {
                searchFragment.mainService.mainActivity.outTimeLogin(false);
            }
        } else if (searchFragment.searchSongsResponeBean.getCode() == 50006) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);
            if (searchFragment.needReGetData) {
                EventBus.getDefault().postSticky("bindQQMusic");

                // retry the search once after the bind request
                searchFragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so that a second 50006 from this reload posts no further
                        // retry.
                        searchFragment.needReGetData = false;
                        SearchDataFragment.loadSongsData(searchFragment, 0, true);
                    }
                },1000);
            }
            return;
        } else if (searchFragment.searchSongsResponeBean.getCode() == 50016) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);
            PlatformFragment.bindWyy(searchFragment.getActivity());
            return;
        } else if (searchFragment.searchSongsResponeBean.getCode() == 50016) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            PlatformFragment.bindWyy(searchFragment.getActivity());
            return;
        }else if (searchFragment.searchSongsResponeBean.getCode() == 50017) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            SearchDataFragment.requestPlatformBind(searchFragment);
            return;
        }else if (searchFragment.searchSongsResponeBean.getCode() == 50018) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }

        // Success is judged here by isSuccess(), not by comparing the code to 200 as the artist
        // and FM listeners do.
        if (searchFragment.searchSongsResponeBean.isSuccess()) {
            LogUtils.e("test", "updateMusicUiByData0:" + searchFragment.songlist.size());
            searchFragment.updateMusicUiByData(searchFragment.searchSongsResponeBean, lastPosition);
        }
    }
}
