/*
 * Handles the reply to the artist song-list request: it parses the JSON into
 * ArtistDetailResultBean, branches on its code, and for code 200 turns each song into a
 * MusicDataBean.DataBean appended to the fragment's musiclist. On the first page it also stores
 * the singer picture URL on mainService and has Glide load it into an ArtistCoverTarget. Every
 * path ends by stopping the pull-to-refresh header and closing the load-more indicator; where code
 * 50006 returns early, only the refresh header is stopped. All state it touches (gson, binding,
 * currentPage, musiclist, adapter, handler, retry flag) belongs to the ArtistDetailFragment given
 * to the constructor.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galroria.network.R;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.beans.ArtistDetailResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class ArtistMusicListListener implements ModelListener {
    final ArtistDetailFragment detail;

    public ArtistMusicListListener(ArtistDetailFragment fragment) {
        super();
        this.detail = fragment;
    }

    @Override
    public void onSuccess(String data) {
        LogUtils.e("test", "mainService.data1:" + data);
        ArtistDetailResultBean responeBean = this.detail.gson.fromJson(data, ArtistDetailResultBean.class);
        // Code 30003 does not return, so the shared tail still runs; because the code is not 200,
        // it ends with finishLoadMore rather than the no-more-data state.
        if (responeBean.getCode()==30003){
            if (this.detail.mainService.mainActivity != null) {
                this.detail.mainService.mainActivity.outTimeLogin(false);
            }
        }else if (responeBean.getCode()==50006){
            // Checking and setting the flag first means only one autoRefresh is scheduled, however
            // many 50006 replies arrive while it is true.
            if (!this.detail.hasTryToAuthQQ){
                this.detail.hasTryToAuthQQ=true;
                EventBus.getDefault().postSticky("bindQQMusic");
                // Reload the song list one second later
                this.detail.handler.postDelayed(() -> {
                    if (detail.binding.refreshLayout != null) {
                        detail.binding.refreshLayout.autoRefresh();
                    }
                },1000);
            }
            this.detail.binding.refreshLayout.finishRefresh();
            this.detail.binding.hearderView.cancelAnimation();
            this.detail.binding.hearderView.setProgress(0);
            return;
        }else if (responeBean.getCode()==50016){
            // Codes 50016 and 50018 finish the refresh and load-more indicators before
            // returning.
            PlatformFragment.bindWyy(this.detail.getActivity());
            this.detail.binding.refreshLayout.finishRefresh();
            this.detail.binding.hearderView.cancelAnimation();
            this.detail.binding.hearderView.setProgress(0);
            this.detail.binding.refreshLayout.finishLoadMore();
            return;
        }else if (responeBean.getCode()==50018){
            EventBus.getDefault().postSticky("bindKugou");
            this.detail.binding.refreshLayout.finishRefresh();
            this.detail.binding.hearderView.cancelAnimation();
            this.detail.binding.hearderView.setProgress(0);
            this.detail.binding.refreshLayout.finishLoadMore();
            return;
        }
        if (responeBean.getCode() == 200) {
            // currentPage is 0 only before the first successful page, so the cover is fetched once
            // per list.
            if (this.detail.currentPage == 0) {//获取歌单封面
                this.detail.mainService.artistCoverUrl = responeBean.getData().getSinger_pic();
                LogUtils.e("test","mainService.data:"+this.detail.gson.toJson(responeBean.getData()));
                // An empty or null URL skips the Glide load, and the cover view keeps whatever it
                // already shows.
                if (!TextUtils.isEmpty(this.detail.mainService.artistCoverUrl)) {
                    Glide.with(this.detail.mainService)
                            .asBitmap()
                            .load(this.detail.mainService.artistCoverUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.swan_df_cover)
                            .centerCrop()
                            .error(R.drawable.swan_df_cover)
                            .into(new ArtistCoverTarget(this));
                }
            }
            // The counter is raised before the songs are checked, so after the first 200 reply it
            // is 1; that is why an empty first page is detected further down with currentPage ==
            // 1.
            this.detail.currentPage++;
            if (responeBean.getData().getSonglist().size() != 0) {
                LogUtils.e("test", "responeBean.size() :" + responeBean.getData().getSonglist().size());
                for (ArtistDetailResultBean.DataDTO.SonglistDTO item : responeBean.getData().getSonglist()) {
                    MusicDataBean.DataBean responeData = CommonUtilsKt.createDataBean("music");
                    responeData.setName(item.getSong_name());
                    responeData.setId(item.getSong_id());
                    responeData.setArtist(item.getSinger_name());
                    // Every song on the page uses the singer picture as its cover.
                    responeData.setCoverUrl(responeBean.getData().getSinger_pic());
                    responeData.setMusicType(item.getTypeName());
                    responeData.setFmTypeCode(item.getTypeName());
                    // Only the exact string "1" gives true; any other value, null included, gives
                    // false for both vip and collected.
                    responeData.setVip("1".equals(item.getVip()));
                    responeData.setCollected("1".equals(item.getHot()));

                    responeData.setUploadType("0");//上传听歌足迹
                    // The first match wins: TYPE_NETWORK_ARTIST gives "1", otherwise
                    // TYPE_NETWORK_ARTIST_WYY gives "3", and any other type gives "4".
                    responeData.setUnload_terrace_type(this.detail.mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)?"1":this.detail.mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)?"3":"4");
                    // Playable songs get a URL picked by MyToolsUtil.gePlayUrlByLevel from the
                    // default, standard, hq and sq variants; other songs get an empty URL, and
                    // their reason is kept in unplayable_msg.
                    responeData.setPlayUrl(item.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(this.detail.getActivity(), item.getSong_play_url(),item.getSong_play_url_standard(),item.getSong_play_url_hq(),item.getSong_play_url_sq()) : "");
                    responeData.setUnplayable_msg(item.getUnplayable_msg());
                    responeData.setCreateTime(item.getPublic_time());

                    this.detail.musiclist.add(responeData);
                }
                this.detail.playlistMusicAdapter.notifyDataSetChanged();
                // Both counters show the total list size, not the page size; 20 songs plus 15 new
                // ones reads 35.
                this.detail.binding.songSize.setText(this.detail.musiclist.size() + "");
                this.detail.binding.countTv.setText(this.detail.musiclist.size() + this.detail.getString(R.string.song_num));
            } else {
                // Zero is written only when the very first page is empty, so an empty later page
                // leaves the earlier counts.
                if (this.detail.currentPage == 1) {
                    this.detail.binding.countTv.setText("0" + this.detail.getString(R.string.song_num));
                    this.detail.binding.songSize.setText("0");
                }
            }
        }
        this.detail.binding.refreshLayout.finishRefresh();
        this.detail.binding.hearderView.cancelAnimation();
        this.detail.binding.hearderView.setProgress(0);
        // Any non-200 reply, or a 200 reply with songs, only ends the current load-more; a 200
        // reply with an empty song list marks the end, so no further page is requested.
        if (responeBean.getCode() != 200 || responeBean.getData().getSonglist().size() != 0) {
            this.detail.binding.refreshLayout.finishLoadMore();
        } else {
            this.detail.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailed(String error) {
        // On failure the list and counters are left as they are, and both indicators are stopped
        // so the user can try again.
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + error);
        this.detail.binding.refreshLayout.finishRefresh();
        this.detail.binding.hearderView.cancelAnimation();
        this.detail.binding.hearderView.setProgress(0);
        this.detail.binding.refreshLayout.finishLoadMore();
    }
}
