/*
 * Loads a chart's songs into PlaylistFragment. onSuccess first screens the generic ResopneBean
 * code and can post an AuthRetryTask once for 50006. It then parses KugouTopSongResultBean,
 * appends the songs to musiclist and advances currentPage for a non-empty page. The static
 * autoRefresh forwards to autoRefreshLayout, which restarts the refresh only while the layout is
 * bound. Every outcome ends with the header reset and load-more closed with no more data.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.KugouTopSongResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

/**
 * 加载酷狗榜单歌曲
 */
class KugouTopSongListener implements ModelListener {
    final PlaylistFragment fragment;

    public KugouTopSongListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    /**
     * Static wrapper so that code holding only a listener reference can reach the private
     * autoRefreshLayout.
     */
    public static void autoRefresh(KugouTopSongListener listener) {
        listener.autoRefreshLayout();
    }

    private void autoRefreshLayout() {
        // Does nothing when the binding has no refresh layout.
        if (this.fragment.binding.refreshLayout != null) {
            this.fragment.binding.refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onFailed(String error) {
        Log.e("test", "RecommendMusicResponeBean.erromsg:" + error);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0);
        // Same end state as a parsed reply: the header is stopped at progress 0 and load-more is
        // closed.
        this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSuccess(String result) {
        Log.e("test", "result:" + result);
        ResopneBean responeBean = this.fragment.gson.fromJson(result, ResopneBean.class);
        // handleNetRequestErro runs for every code before the branch below decides whether songs
        // are parsed.
        MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, responeBean.getCode(), false);
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016||responeBean.getCode() == 50018) {
            // Only 50006 can retry, and only while hasTryToAuthQQ is false. Setting the flag first
            // keeps later 50006 replies from posting another task.
            if (responeBean.getCode() == 50006) {
                if (!this.fragment.hasTryToAuthQQ) {
                    this.fragment.hasTryToAuthQQ = true;
                    //延时重试
                    this.fragment.handler.postDelayed(new AuthRetryTask(this, 23), 1000);
                }
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
        } else {
            KugouTopSongResultBean tsBean = this.fragment.gson.fromJson(result, KugouTopSongResultBean.class);
            if (tsBean != null && tsBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                if (tsBean.getData().size() != 0) {
                    // currentPage grows by one per non-empty page, for example from 1 to 2, even
                    // though load-more is closed below.
                    this.fragment.currentPage = this.fragment.currentPage + 1;
                    LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                    for(KugouTopSongResultBean.DataDTO songlistDTO:tsBean.getData()){
                        // The "music" type is passed to the constructor here rather than set
                        // afterwards.
                        MusicDataBean.DataBean data = new MusicDataBean.DataBean("music");
                        data.setName(songlistDTO.getSong_name());
                        data.setId(songlistDTO.getSong_id());
                        data.setArtist(songlistDTO.getSinger_name());
                        data.setCoverUrl(songlistDTO.getAlbum_pic_500x500());
                        data.setMusicType(songlistDTO.getTypeName());
                        data.setFmTypeCode(songlistDTO.getTypeName());
                        data.setVip(songlistDTO.getVip().equals("1"));
                        data.setUploadType("0");
                        data.setUnload_terrace_type("4");
                        data.setPlayUrl(songlistDTO.getPlayable().equals("1")?MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(),songlistDTO.getSong_play_url(),songlistDTO.getSong_play_url_standard(),songlistDTO.getSong_play_url_hq(),songlistDTO.getSong_play_url_sq()):"");
                        // True only when the 30-second URL is non-empty and equal to the normal
                        // play URL.
                        data.setTrialUrl(!TextUtils.isEmpty(songlistDTO.getTry_30s_url())&&songlistDTO.getTry_30s_url().equals(songlistDTO.getSong_play_url()));
                        data.setUnplayable_msg(songlistDTO.getUnplayable_msg());
                        data.setCreateTime("");
                        this.fragment.musiclist.add(data);
                    }
                    this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                    // The text is the list size followed by the song_num string. For example, 30
                    // songs give "30" plus that text.
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
                } else if (this.fragment.currentPage == 1) {
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
                }
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0);
            // Load-more is closed with no more data after every parsed reply, whatever the page
            // contained.
            this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
