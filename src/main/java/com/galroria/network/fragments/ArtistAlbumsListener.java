/*
 * Handles the server reply to an artist-album page request sent by
 * ArtistDetailFragment.refreshData(1), appending albums to the fragment's shared albumListDTOList
 * and advancing its ablumPage counter. It works only through the fragment's package-visible fields
 * and binding. The album refresh indicator is stopped indirectly: when playAllLayout is GONE,
 * meaning the album tab is showing, a click on ablumTitleLayout re-runs showAlbumTab, which
 * finishes the refresh and resets the header animation. A 50006 code schedules a delayed
 * AuthRetryTask, at most once while the fragment's hasTryToAuthQQ flag is false, and that task
 * calls performAlbumTabClick.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.GetArtistAlbumsResultBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class ArtistAlbumsListener implements ModelListener {

    public ArtistAlbumsListener(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }

    final ArtistDetailFragment fragment;

    /**
     * Called by AuthRetryTask one second after a 50006 reply; it only re-shows the album tab and
     * sends no new request.
     */
    void performAlbumTabClick() {
        if (fragment.binding.ablumRefreshLayout != null
                && fragment.binding.playAllLayout.getVisibility() == View.GONE) {
            fragment.binding.ablumTitleLayout.performClick();
        }
    }

    @Override
    public void onFailed(String erromsg) {
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
        if (fragment.binding.ablumRefreshLayout != null) {
            if (fragment.binding.playAllLayout.getVisibility() == View.GONE) {
                fragment.binding.ablumTitleLayout.performClick();
            }
            // Runs whichever tab is showing, so a failed load-more still releases the footer.
            fragment.binding.ablumRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(String data) {
        GetArtistAlbumsResultBean responeBean = fragment.gson.fromJson(data, GetArtistAlbumsResultBean.class);
        LogUtils.e("test", "GetArtistAlbumsResultBean:" + fragment.gson.toJson(responeBean));
        if (fragment.mainService != null && fragment.mainService.mainActivity != null) {
            MainActivity.handleNetRequestErro(fragment.mainService.mainActivity, responeBean.getCode(), false);
        }
        // These codes leave albumListDTOList and ablumPage unchanged, and the load-more footer is
        // not finished on this path.
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016 || responeBean.getCode() == 50018) {
            if (responeBean.getCode() == 50006) {
                if (!fragment.hasTryToAuthQQ) {
                    fragment.hasTryToAuthQQ = true;
                    fragment.handler.postDelayed(new ArtistDetailFragment.AuthRetryTask(this), 1000);
                }
            }
            if (fragment.binding.ablumRefreshLayout != null &&
                    responeBean.getCode() == 50006) {
                if (fragment.binding.playAllLayout.getVisibility() == View.GONE) {
                    fragment.binding.ablumTitleLayout.performClick();
                }
            }
        } else {
            if (responeBean.getCode() == 200) {
                // ablumPage advances by one on every 200 reply for any artist type, so the next
                // load-more asks for the following page.
                if (fragment.mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)) {
                    fragment.ablumPage++;
                } else {
                    fragment.ablumPage++;
                }
                if (responeBean.getData().getAlbum_list().size() != 0) {
                    fragment.albumListDTOList.addAll(responeBean.getData().getAlbum_list());
                    fragment.artistAblumAdapter.notifyDataSetChanged();
                    // Shows the running total, not the size of this page: two pages of 30 albums
                    // show 60.
                    fragment.binding.ablumSize.setText(fragment.albumListDTOList.size() + "");
                } else {
                    if (fragment.ablumPage == 0) {
                        fragment.binding.ablumSize.setText(0 + "");
                    }
                }
            }
            if (fragment.binding.ablumRefreshLayout != null) {
                if (fragment.binding.playAllLayout.getVisibility() == View.GONE) {
                    fragment.binding.ablumTitleLayout.performClick();
                }
                // An empty page switches the footer to its no-more-data state; a non-empty page
                // only ends the current load-more.
                if (responeBean.getData().getAlbum_list().size() != 0) {
                    fragment.binding.ablumRefreshLayout.finishLoadMore();
                } else {
                    fragment.binding.ablumRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
