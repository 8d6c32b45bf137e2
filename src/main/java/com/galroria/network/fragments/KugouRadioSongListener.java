/*
 * Turns a radio's song-list reply into MusicDataBean entries in PlaylistFragment's musiclist.
 * Codes 50006, 50016 and 50018 end the request after resetting the refresh header, and 50006 can
 * trigger a one-time delayed autoRefresh. Code 200 sets the collect icon, appends the songs and
 * updates the count. There is no page counter, and every outcome, onFailed included, closes
 * load-more with no more data.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.KugouRadioSongResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class KugouRadioSongListener implements ModelListener {
    final PlaylistFragment fragment;

    public KugouRadioSongListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("test", "result:" + result);
        ResopneBean responeBean = this.fragment.gson.fromJson(result, ResopneBean.class);
        MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, responeBean.getCode(), false);
        if (responeBean.getCode() == 50006
                || responeBean.getCode() == 50016
                || responeBean.getCode() == 50018) {
            // Only a 50006 that arrives while hasTryToAuthQQ is false schedules the retry. The
            // lambda checks the refresh layout again because it runs one second later.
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
            KugouRadioSongResultBean resultBean = this.fragment.gson.fromJson(result, KugouRadioSongResultBean.class);
            if (resultBean != null && resultBean.getCode() == 200) {
                // This list uses the star icons for the collected state, where the guess-you-like
                // listener uses heart icons.
                this.fragment.binding.qqCollectImg.setImageResource(this.fragment.mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                if (resultBean.getData().size() != 0) {
                    LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                    MusicDataBean.DataBean musicBean;
                    // Entries are appended to whatever musiclist already holds. For example, 10
                    // existing and 15 returned give a count of 25.
                    for (KugouRadioSongResultBean.DataDTO songBean : resultBean.getData()) {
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
                        // The play URL is filled only when playable is "1". Otherwise it stays
                        // empty, and the unplayable message set below is what the entry carries.
                        musicBean.setPlayUrl(songBean.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songBean.getSong_play_url(), songBean.getSong_play_url_standard(), songBean.getSong_play_url_hq(), songBean.getSong_play_url_sq()) : "");
                        // True only for a non-empty 30-second URL that equals the normal play URL.
                        musicBean.setTrialUrl(!TextUtils.isEmpty(songBean.getTry_30s_url()) && songBean.getTry_30s_url().equals(songBean.getSong_play_url()));
                        musicBean.setUnplayable_msg(songBean.getUnplayable_msg());
                        this.fragment.musiclist.add(musicBean);
                    }
                    this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
                } else {
                    // Even when no songs are returned, the count is rewritten from the current
                    // list size.
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
                }
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
            // Both branches make the same call, so load-more is closed whether or not songs
            // arrived.
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() != 0) {
                this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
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
        // A failure also closes load-more with no more data, whereas the playlist detail listener
        // keeps it open.
        this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
