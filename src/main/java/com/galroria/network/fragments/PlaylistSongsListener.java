/*
 * Receives pages of a playlist's songs for PlaylistFragment and appends them to its list.
 * onSuccess reads the code from a generic ResopneBean and reports it to
 * MainActivity.handleNetRequestErro. Three codes stop the refresh without data, and 50006 also
 * schedules one delayed retry guarded by the fragment's hasTryToAuthQQ flag. Any other reply is
 * parsed again as PlaylistDetailResultBean. On code 200, each song becomes a
 * MusicDataBean.DataBean in musiclist and currentPage advances. Both callbacks end the refresh and
 * reset the header animation, and the load-more state decides whether paging continues.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.PlaylistDetailResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

/**
 * 加载歌单歌曲
 */
class PlaylistSongsListener implements ModelListener {
    final PlaylistFragment fragment;

    public PlaylistSongsListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    /**
     * Static bridge to autoRefreshLayout, which starts the refresh layout's automatic refresh only
     * when the layout exists.
     */
    public static void autoRefresh(PlaylistSongsListener listener) {
        listener.autoRefreshLayout();
    }

    private void autoRefreshLayout() {
        if (this.fragment.binding.refreshLayout != null) {
            this.fragment.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFailed(String error) {
        // A failure ends both refresh and load-more, so the user can pull or scroll to try again.
        Log.e("test", "RecommendMusicResponeBean.erromsg:" + error);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0);
        this.fragment.binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String result) {
        Log.e("test", "result:" + result);
        // The reply is parsed twice: here as ResopneBean only to read the code, then below as the
        // detailed bean.
        ResopneBean responeBean = this.fragment.gson.fromJson(result, ResopneBean.class);
        MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, responeBean.getCode(), false);
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016 || responeBean.getCode() == 50018) {
            // The retry is posted only for the first 50006. Later ones, and 50016 or 50018, just
            // stop the refresh, and load-more is not finished on this path.
            if (responeBean.getCode() == 50006) {
                if (!this.fragment.hasTryToAuthQQ) {
                    this.fragment.hasTryToAuthQQ = true;
                    //延时重试
                    this.fragment.handler.postDelayed(new AuthRetryTask(this, 24), 1000);
                }
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
        } else {
            PlaylistDetailResultBean tsBean = this.fragment.gson.fromJson(result, PlaylistDetailResultBean.class);
            if (tsBean != null && tsBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                // Example: with currentPage 1 and an empty musiclist, a page of 20 songs moves
                // currentPage to 2. It also sets the count to "20" followed by the song_num text,
                // and each later non-empty page adds to that total.
                if (tsBean.getData().getSonglist().size() != 0) {
                    this.fragment.currentPage = this.fragment.currentPage + 1;
                    LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                    for (PlaylistDetailResultBean.DataDTO.SonglistDTO songlistDTO : tsBean.getData().getSonglist()) {
                        // Every song gets the same upload type and terrace type strings, and its
                        // type name fills both the music type and the FM type code.
                        MusicDataBean.DataBean data = new MusicDataBean.DataBean("music");
                        data.setName(songlistDTO.getSong_name());
                        data.setId(songlistDTO.getSong_id());
                        data.setArtist(songlistDTO.getSinger_name());
                        data.setCoverUrl(songlistDTO.getAlbum_pic_500x500());
                        data.setMusicType(songlistDTO.getTypeName());
                        data.setFmTypeCode(songlistDTO.getTypeName());
                        // Both flags are true only for the exact string "1"; any other value gives
                        // false.
                        data.setVip(songlistDTO.getVip().equals("1"));
                        data.setCollected(songlistDTO.getHot().equals("1"));
                        data.setMvId(songlistDTO.getMv_id());
                        data.setUploadType("0");
                        data.setUnload_terrace_type("1");
                        // Songs not marked playable get an empty play URL. Playable ones get the
                        // URL that MyToolsUtil.gePlayUrlByLevel picks from the four quality
                        // variants.
                        data.setPlayUrl(songlistDTO.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songlistDTO.getSong_play_url(), songlistDTO.getSong_play_url_standard(), songlistDTO.getSong_play_url_hq(), songlistDTO.getSong_play_url_sq()) : "");
                        // The trial flag is set only when the 30-second URL is non-empty and equal
                        // to the main play URL.
                        data.setTrialUrl(!TextUtils.isEmpty(songlistDTO.getTry_30s_url()) && songlistDTO.getTry_30s_url().equals(songlistDTO.getSong_play_url()));
                        data.setUnplayable_msg(songlistDTO.getUnplayable_msg());
                        data.setCreateTime(songlistDTO.getPublic_time());
                        this.fragment.musiclist.add(data);
                    }
                    this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
                } else if (this.fragment.currentPage == 1) {
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
                }
            }
            // These resets run for every non-error reply, including a parsed code other than 200.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
            // A page with songs, or a response without data, finishes load-more so the next page
            // can load; an empty page marks the list as having no more data.
            if (tsBean == null || tsBean.getData() == null || tsBean.getData().getSonglist().size() != 0) {
                this.fragment.binding.refreshLayout.finishLoadMore();
            } else {
                this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
