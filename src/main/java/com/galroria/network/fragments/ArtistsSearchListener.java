/*
 * Handles the reply of an artist search for SearchDataFragment: onSuccess parses the JSON string
 * with the fragment's Gson into searchArtistsResponeBean, then branches on the response code to
 * log out, request a platform bind, retry, or render results through updateArtistUiByData. Both
 * callbacks stop the pull-to-refresh state by calling finishRefresh, cancelling the header
 * animation and setting its progress to 0. The handler, needReGetData, the binding and the stored
 * bean all belong to the fragment passed in.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.SearchArtistsResponeBean;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class ArtistsSearchListener implements ModelListener {

    public ArtistsSearchListener(SearchDataFragment searchDataFragment, int lastPosition) {
        this.searchFragment = searchDataFragment;
        this.lastPosition = lastPosition;
    }

    SearchDataFragment  searchFragment;
    /**
     * Passed unchanged to updateArtistUiByData on code 200; the retry path ignores it and reloads
     * from position 0.
     */
    int lastPosition;

    @Override
    public void onFailed(String msg) {
        searchFragment.binding.refreshLayout.finishRefresh();
        searchFragment.binding.hearderView.cancelAnimation();
        searchFragment.binding.hearderView.setProgress(0);
    }

    @Override
    public void onSuccess(String s) {
        // Queued before any branch runs, so the refresh indicator is still reset 300 ms later on
        // the 50006 and 50018 paths, which return without resetting it themselves.
        searchFragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchFragment.binding.refreshLayout.finishRefresh();
                searchFragment.binding.hearderView.cancelAnimation();
                searchFragment.binding.hearderView.setProgress(0);
            }
        },300);

        LogUtils.e("test", "setArtistsDatas1");
        // The parsed bean replaces the fragment's stored one before the code is checked, so an
        // error reply also overwrites it.
        searchFragment.searchArtistsResponeBean = searchFragment.gson.fromJson(s, SearchArtistsResponeBean.class);
        LogUtils.e("test", "setArtistsDatas2");

        // Code 30003 calls outTimeLogin(false) only when the main activity is set, then falls
        // through to the final reset, since 30003 is not 200.
        if (searchFragment.searchArtistsResponeBean.getCode() == 30003) {
            if (searchFragment.mainService.mainActivity != null) {
                searchFragment.mainService.mainActivity.outTimeLogin(false);
            }
        } else if (searchFragment.searchArtistsResponeBean.getCode() == 50006) {
            if (searchFragment.needReGetData) {
                EventBus.getDefault().postSticky("bindQQMusic");

                // retry the search once after the bind request
                searchFragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag before reloading limits this to one retry: a second
                        // 50006 from the reload schedules nothing while the flag stays false.
                        searchFragment.needReGetData = false;
                        SearchDataFragment.loadArtistsData(searchFragment, 0, true);
                    }
                },1000);

            }
            return;
        } else if (searchFragment.searchArtistsResponeBean.getCode() == 50016) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            PlatformFragment.bindWyy(searchFragment.getActivity());
            return;
        } else if (searchFragment.searchArtistsResponeBean.getCode() == 50018) {
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }else if (searchFragment.searchArtistsResponeBean.getCode() == 50017) {
            searchFragment.binding.refreshLayout.finishRefresh();
            searchFragment.binding.hearderView.cancelAnimation();
            searchFragment.binding.hearderView.setProgress(0);

            SearchDataFragment.requestPlatformBind(searchFragment);
            return;
        }

        LogUtils.e("test", "setArtistsDatas4");
        if (searchFragment.searchArtistsResponeBean.getCode() == 200) {
            LogUtils.e("test", "setArtistsDatas5");
            searchFragment.updateArtistUiByData(searchFragment.searchArtistsResponeBean, lastPosition);
        }
        searchFragment.binding.refreshLayout.finishRefresh();
        searchFragment.binding.hearderView.cancelAnimation();
        searchFragment.binding.hearderView.setProgress(0);
    }
}
