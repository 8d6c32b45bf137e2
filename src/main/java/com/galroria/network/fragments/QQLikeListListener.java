/*
 * Turns one page of a liked-songs reply into rows of the PlaylistFragment that requested it. On
 * code 200 each song becomes a MusicDataBean.DataBean appended to musiclist. Then currentPage
 * advances, the adapter and song count refresh, and a cover loads through QQLikeCoverTarget, or
 * through QQLikeFallbackCoverTarget when the list is empty. Codes 50006, 50016 and 50018 only stop
 * the refresh header, and the first 50006 schedules one automatic refresh. The fragment shares
 * musiclist, currentPage, hasTryToAuthQQ and mainService.playlistId with this listener.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.galroria.network.R;
import com.galroria.network.beans.QQLikeListResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class QQLikeListListener implements ModelListener {
    final PlaylistFragment fragment;

    public QQLikeListListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        QQLikeListResultBean responeBean = this.fragment.gson.fromJson(result, QQLikeListResultBean.class);
        if (responeBean.getCode() == 50006
                || responeBean.getCode() == 50016
                || responeBean.getCode() == 50018) {
            // The flag is set before posting and never cleared here, so only the first 50006 per
            // fragment triggers the refresh 1000 ms later. refreshLayout is checked for null when
            // that delayed task runs.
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
            // Returning here skips the load-more calls below, so for these codes only the refresh
            // state is ended.
            return;
        }
        if (responeBean.getCode() == 200) {
            MusicDataBean.DataBean musicBean;
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            // Set on every 200 reply, even one whose song list is empty.
            this.fragment.mainService.playlistId = responeBean.getData().getDiss_id();
            if (responeBean.getData().getSonglist().size() != 0) {
                // Advances only for a non-empty page; e.g. at currentPage 1 a reply with 20 songs
                // moves it to 2 and grows musiclist by 20.
                this.fragment.currentPage++;
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (QQLikeListResultBean.DataDTO.SonglistDTO songBean : responeBean.getData().getSonglist()) {
                    musicBean = new MusicDataBean.DataBean();
                    musicBean.setType("music");
                    musicBean.setName(songBean.getSong_name());
                    musicBean.setId(songBean.getSong_id());
                    musicBean.setArtist(songBean.getSinger_name());
                    musicBean.setCoverUrl(songBean.getAlbum_pic_500x500());
                    musicBean.setMusicType(songBean.getTypeName());
                    musicBean.setFmTypeCode(songBean.getTypeName());
                    musicBean.setVip(songBean.getVip().equals("1"));
                    musicBean.setMvId(songBean.getMv_id());
                    musicBean.setCollected(songBean.getHot().equals("1"));
                    musicBean.setUploadType("0");
                    musicBean.setUnload_terrace_type("1");
                    // Empty when playable is not "1"; otherwise gePlayUrlByLevel picks among the
                    // default, standard, hq and sq URLs.
                    musicBean.setPlayUrl(songBean.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songBean.getSong_play_url(), songBean.getSong_play_url_standard(), songBean.getSong_play_url_hq(), songBean.getSong_play_url_sq()) : "");
                    // Compares against the default song_play_url, not the URL chosen above; e.g.
                    // both equal to the same non-empty string gives true, an empty trial URL gives
                    // false.
                    boolean isTrialUrl = !TextUtils.isEmpty(songBean.getTry_30s_url()) && songBean.getTry_30s_url().equals(songBean.getSong_play_url());
                    musicBean.setTrialUrl(isTrialUrl);
                    musicBean.setUnplayable_msg(songBean.getUnplayable_msg());
                    musicBean.setCreateTime(songBean.getPublic_time());
                    this.fragment.musiclist.add(musicBean);
                }
                // Index 0 is the first song of the whole accumulated list, so after page 2 arrives
                // the cover still comes from page 1's first song.
                Glide.with(this.fragment.getActivity()).asBitmap().load(this.fragment.musiclist.get(0).getCoverUrl()).centerCrop().override(400, 400).placeholder(R.drawable.df_my_favor).error(R.drawable.df_my_favor).into(new QQLikeCoverTarget(this));
                this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
            } else if (this.fragment.currentPage == 1) {
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getResources().getString(R.string.song_num));
            }
            if (this.fragment.musiclist.size() == 0) {
                Glide.with(this.fragment.getActivity()).asBitmap().load(Integer.valueOf(R.drawable.df_my_favor)).centerCrop().override(400, 400).error(R.drawable.df_my_favor).into(new QQLikeFallbackCoverTarget(this));
            }
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0);
        // This runs for every code outside the three above, so a present getData() must carry a
        // non-null song list even when the code is not 200. An empty list ends paging; no data
        // finishes load-more as onFailed does.
        if (responeBean.getData() == null || responeBean.getData().getSonglist().size() != 0) {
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
        // Ends load-more without marking no more data, so paging can be tried again.
        this.fragment.binding.refreshLayout.finishLoadMore();
    }
}
