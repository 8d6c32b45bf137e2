/*
 * Handles the reply to the artist album-list request for an ArtistDetailFragment, reading and
 * changing only that fragment's fields: its gson, binding, page counter, album list, adapter,
 * handler and retry flag. The JSON is parsed into GetArtistAlbumsResultBean and branched on its
 * code: 50006, 50016 and 50018 each start a platform-binding step and return early, while 30003
 * calls outTimeLogin(false) and then continues into the shared tail. Only code 200 appends albums
 * and advances ablumPage. The tail re-selects the album tab when playAllLayout is GONE and closes
 * the load-more indicator.
 */
package com.galroria.network.fragments;

import android.view.View;


import com.galroria.network.beans.GetArtistAlbumsResultBean;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class ArtistAlbumListListener implements ModelListener {
    /**
     * Fragment whose views and state this callback updates; set once in the constructor.
     */
    final ArtistDetailFragment detail;

    public ArtistAlbumListListener( ArtistDetailFragment fragment) {
        super();
        this.detail = fragment;
    }

    @Override
    public void onSuccess(String data) {
        GetArtistAlbumsResultBean responeBean = this.detail.gson.fromJson(data, GetArtistAlbumsResultBean.class);
        LogUtils.e("test","GetArtistAlbumsResultBean:"+this.detail.gson.toJson(responeBean));
        // After this branch the method does not return, so it still reaches the shared tail below;
        // no albums are appended because the code is not 200.
        if (responeBean.getCode()==30003){
            if (this.detail.binding.playAllLayout.getVisibility() == View.GONE) {
                this.detail.binding.ablumRefreshLayout.finishRefresh();
                this.detail.binding.ablumHearderView.cancelAnimation();
                this.detail.binding.ablumHearderView.setProgress(0);
            }
            if (this.detail.mainService.mainActivity != null) {
                this.detail.mainService.mainActivity.outTimeLogin(false);
            }
        }else if (responeBean.getCode()==50006){
            // The flag is set before posting, so a repeated 50006 reply posts the sticky event and
            // schedules the delayed click only while the flag is still false.
            if (!this.detail.hasTryToAuthQQ){
                this.detail.hasTryToAuthQQ=true;
                EventBus.getDefault().postSticky("bindQQMusic");
                // Re-select the album tab one second later if it is showing
                this.detail.handler.postDelayed(() -> {
                    if (detail.binding.ablumRefreshLayout != null
                            && detail.binding.playAllLayout.getVisibility() == View.GONE) {
                        detail.binding.ablumTitleLayout.performClick();
                    }
                },1000);
            }
            // Stops here if the refresh layout reference is null, which also skips the later view
            // calls.
            if (this.detail.binding.ablumRefreshLayout == null) {
                return;
            }
            if (this.detail.binding.playAllLayout.getVisibility() == View.GONE) {
                this.detail.binding.ablumTitleLayout.performClick();
            }
            return;
        }else if (responeBean.getCode()==50016){
            // Codes 50016 and 50018 return at once, leaving the refresh and load-more indicators
            // untouched.
            PlatformFragment.bindWyy(this.detail.getActivity());
            return;
        }else if (responeBean.getCode()==50018){
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }
        // Only a 200 reply changes the page counter and the album list.
        if (responeBean.getCode() == 200) {
            if (this.detail.mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)) {
                this.detail.ablumPage++;
            } else {
                this.detail.ablumPage++;
            }
            // New albums are appended, never replaced; with 20 albums already shown and 10
            // returned, ablumSize reads 30.
            if (responeBean.getData().getAlbum_list().size() != 0) {
                this.detail.albumListDTOList.addAll(responeBean.getData().getAlbum_list());
                this.detail.artistAblumAdapter.notifyDataSetChanged();
                this.detail.binding.ablumSize.setText(this.detail.albumListDTOList.size() + "");
            } else {
                if (this.detail.ablumPage == 0) {
                    this.detail.binding.ablumSize.setText("0");
                }
            }
        }
        if (this.detail.binding.ablumRefreshLayout == null) {
            return;
        }
        if (this.detail.binding.playAllLayout.getVisibility() == View.GONE) {
            this.detail.binding.ablumTitleLayout.performClick();
        }
        // A page with albums only ends the current load-more, while an empty page marks the list
        // as having no more data so no further page is requested.
        if (responeBean.getData().getAlbum_list().size() != 0) {
            this.detail.binding.ablumRefreshLayout.finishLoadMore();
        } else {
            this.detail.binding.ablumRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailed(String error) {
        // On failure the list is left as it is and only the load-more indicator is closed.
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + error);
        if (this.detail.binding.ablumRefreshLayout == null) {
            return;
        }
        if (this.detail.binding.playAllLayout.getVisibility() == View.GONE) {
            this.detail.binding.ablumTitleLayout.performClick();
        }
        this.detail.binding.ablumRefreshLayout.finishLoadMore();
    }
}
