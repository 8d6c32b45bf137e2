/*
 * Handles one page of a playlist's songs for PlaylistFragment. onSuccess first parses the reply as
 * ResopneBean to screen codes 50006, 50016 and 50018. Otherwise it parses
 * KugouPlaylistDetailResultBean, appends each song to musiclist and advances currentPage when the
 * page is not empty. Every path resets the refresh header. Load-more stays open after a non-empty
 * page and after a failure, and is closed only by an empty data list.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.KugouPlaylistDetailResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class KugouPlaylistDetailListener implements ModelListener {
    final PlaylistFragment fragment;

    public KugouPlaylistDetailListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("test", "result:" + result);
        ResopneBean responeBean = this.fragment.gson.fromJson(result, ResopneBean.class);
        MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, responeBean.getCode(), false);
        // The three codes share one branch. None of them parses songs, and only 50006 can schedule
        // a retry.
        if (responeBean.getCode() == 50006
                || responeBean.getCode() == 50016
                || responeBean.getCode() == 50018) {
            // The retry is set up only while hasTryToAuthQQ is false. The flag is set, and one
            // second later autoRefresh runs if the refresh layout is still bound.
            if (responeBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                this.fragment.hasTryToAuthQQ = true;
                this.fragment.handler.postDelayed(() -> {
                    if (this.fragment.binding.refreshLayout != null) {
                        this.fragment.binding.refreshLayout.autoRefresh();
                    }
                }, 1000);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
        } else {
            KugouPlaylistDetailResultBean resultBean = this.fragment.gson.fromJson(result, KugouPlaylistDetailResultBean.class);
            if (resultBean != null && resultBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                if (resultBean.getData().size() != 0) {
                    // currentPage rises only when a page contains songs. For example, at 1, a page
                    // of 20 songs makes it 2, while an empty page leaves it at 1.
                    this.fragment.currentPage++;
                    LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                    MusicDataBean.DataBean musicBean;
                    for (KugouPlaylistDetailResultBean.DataDTO songBean : resultBean.getData()) {
                        musicBean = new MusicDataBean.DataBean();
                        musicBean.setType("music");
                        musicBean.setName(songBean.getSong_name());
                        musicBean.setId(songBean.getSong_id());
                        musicBean.setArtist(songBean.getSinger_name());
                        musicBean.setCoverUrl(songBean.getAlbum_pic_500x500());
                        musicBean.setMusicType(songBean.getTypeName());
                        musicBean.setFmTypeCode(songBean.getTypeName());
                        musicBean.setVip(songBean.getVip().equals("1"));
                        musicBean.setUploadType("0");
                        musicBean.setUnload_terrace_type("4");
                        // song_extra_id is copied here; the other Kugou listeners do not copy it.
                        musicBean.setSong_extra_id(songBean.getSong_extra_id());
                        musicBean.setPlayUrl(songBean.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songBean.getSong_play_url(), songBean.getSong_play_url_standard(), songBean.getSong_play_url_hq(), songBean.getSong_play_url_sq()) : "");
                        // A song is marked as trial when its 30-second URL is non-empty and is the
                        // same string as its normal play URL. An empty or different trial URL
                        // gives false.
                        musicBean.setTrialUrl(!TextUtils.isEmpty(songBean.getTry_30s_url()) && songBean.getTry_30s_url().equals(songBean.getSong_play_url()));
                        musicBean.setUnplayable_msg(songBean.getUnplayable_msg());
                        musicBean.setCreateTime("");
                        this.fragment.musiclist.add(musicBean);
                    }
                    this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                    // The text is the size of the whole list so far followed by the song_num
                    // string. For example, two pages of 20 give "40" plus that text.
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
                } else if (this.fragment.currentPage == 1) {
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
                }
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
            // A null bean or null data list keeps load-more open, like a full page. Only an empty
            // data list closes it with no more data.
            if (resultBean == null || resultBean.getData() == null || resultBean.getData().size() != 0) {
                this.fragment.binding.refreshLayout.finishLoadMore();
            } else {
                this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFailed(String erromsg) {
        Log.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0);
        // Uses finishLoadMore rather than the no-more-data variant, so the failed page can be
        // requested again by loading more.
        this.fragment.binding.refreshLayout.finishLoadMore();
    }
}
