/*
 * Fills the requesting PlaylistFragment's musiclist from one page of a radar song-list reply and
 * shares currentPage, musiclist and hasTryToAuthQQ with the fragment. It handles codes and maps
 * songs as QQLikeListListener does. Unlike it, this listener sets no playlistId and loads no
 * cover, and it also copies public_time into upload_create_time. Load-more ends with no more data
 * only for a present, non-null, empty song list.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.beans.GetRadarMusicListResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class RadarMusicListListener implements ModelListener {
    final PlaylistFragment fragment;

    public RadarMusicListListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        GetRadarMusicListResultBean responeBean = this.fragment.gson.fromJson(result, GetRadarMusicListResultBean.class);
        if (responeBean.getCode() == 50006
                || responeBean.getCode() == 50016
                || responeBean.getCode() == 50018) {
            // Only the first 50006 seen by this fragment schedules the automatic refresh after
            // 1000 ms, since hasTryToAuthQQ is set and not cleared here.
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
            // Returns before the load-more handling below, so for these three codes only the
            // refresh state is ended.
            return;
        }
        if (responeBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (responeBean.getData().getSonglist().size() != 0) {
                // Grows only when a page has songs, e.g. 1 becomes 2 after a 15-song page.
                this.fragment.currentPage++;
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (GetRadarMusicListResultBean.DataDTO.SonglistDTO songBean : responeBean.getData().getSonglist()) {
                    MusicDataBean.DataBean musicBean = new MusicDataBean.DataBean();
                    musicBean.setType("music");
                    musicBean.setName(songBean.getSong_name());
                    musicBean.setId(songBean.getSong_id());
                    musicBean.setArtist(songBean.getSinger_name());
                    musicBean.setCoverUrl(songBean.getAlbum_pic_500x500());
                    musicBean.setMusicType(songBean.getTypeName());
                    musicBean.setFmTypeCode(songBean.getTypeName());
                    // vip here and collected below are true only for the exact string "1";
                    // collected is taken from the hot field.
                    musicBean.setVip(songBean.getVip().equals("1"));
                    musicBean.setUploadType("0");
                    musicBean.setMvId(songBean.getMv_id());
                    musicBean.setUnload_terrace_type("1");
                    musicBean.setUpload_create_time(songBean.getPublic_time());
                    musicBean.setCollected(songBean.getHot().equals("1"));
                    // Unplayable songs get an empty URL; playable ones get the URL
                    // gePlayUrlByLevel picks from the four variants.
                    musicBean.setPlayUrl(songBean.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songBean.getSong_play_url(), songBean.getSong_play_url_standard(), songBean.getSong_play_url_hq(), songBean.getSong_play_url_sq()) : "");
                    // True only when try_30s_url is non-empty and equals the default
                    // song_play_url, whichever URL was chosen above.
                    musicBean.setTrialUrl(!TextUtils.isEmpty(songBean.getTry_30s_url()) && songBean.getTry_30s_url().equals(songBean.getSong_play_url()));
                    musicBean.setUnplayable_msg(songBean.getUnplayable_msg());
                    musicBean.setCreateTime(songBean.getPublic_time());
                    this.fragment.musiclist.add(musicBean);
                }
                this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
            } else if (this.fragment.currentPage == 1) {
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
            }
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0);
        // A missing data object or null song list is treated like a non-empty page, so load-more
        // stays possible; only an empty list stops paging.
        if (responeBean.getData() == null || responeBean.getData().getSonglist() == null) {
            this.fragment.binding.refreshLayout.finishLoadMore();
        } else if (responeBean.getData().getSonglist().size() != 0) {
            this.fragment.binding.refreshLayout.finishLoadMore();
        } else {
            this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailed(String erromsg) {
        Log.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0);
        // A failure leaves paging open rather than marking no more data.
        this.fragment.binding.refreshLayout.finishLoadMore();
    }
}
