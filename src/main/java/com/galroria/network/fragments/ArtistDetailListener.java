/*
 * Turns a paged artist song-list response into rows for PlaylistFragment's list, and settles the
 * pull-to-refresh and load-more state of its refresh layout. onSuccess first reads only the status
 * code. A 200 response is parsed a second time, into either the Kugou-shaped bean or the general
 * artist bean, depending on the fragment's mainService.playlistType. Each song is appended to the
 * shared fragment.musiclist before the adapter is told to redraw. The fragment's currentPage,
 * hasTryToAuthQQ flag, gson, handler and binding are used directly without checks, so the binding
 * must exist when any callback arrives.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;

import com.galroria.network.R;
import com.galroria.network.beans.ArtistDetailResultBean;
import com.galroria.network.beans.KugouArtistDetailResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class ArtistDetailListener implements ModelListener {
    /**
     * Owning fragment; the callbacks change its musiclist, currentPage and hasTryToAuthQQ directly
     * instead of keeping state of their own.
     */
    final PlaylistFragment fragment;

    public ArtistDetailListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This runs after a delay, so the refresh layout may be gone by then; the null check skips it
     * in that case, and otherwise autoRefresh triggers the layout's refresh as if the user had
     * pulled down.
     */
    private void refreshIfPresent() {
        if (this.fragment.binding.refreshLayout != null) {
            this.fragment.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFailed(String erromsg) {
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        this.fragment.binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String json) {
        ResopneBean responeBean = this.fragment.gson.fromJson(json, ResopneBean.class);
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016 || responeBean.getCode() == 50018) {
            // 50006: refresh once more after a delay
            if (responeBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                this.fragment.hasTryToAuthQQ = true;
                this.fragment.handler.postDelayed(this::refreshIfPresent, 1000);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            return;
        }
        if (responeBean.getCode() == 200) {
            // currentPage goes up by one on every 200 response, whatever the playlist type, so the
            // checks below see the value after the increment.
            if (this.fragment.mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)) {
                this.fragment.currentPage++;
            } else {
                this.fragment.currentPage++;
            }
            // Kugou results are checked first and return early; every other playlist type falls
            // through to the ArtistDetailResultBean mapping below.
            if (this.fragment.mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)) {
                KugouArtistDetailResultBean kugouArtistDetailResultBean = this.fragment.gson.fromJson(json, KugouArtistDetailResultBean.class);
                if (kugouArtistDetailResultBean.getData().getSonglist().size() != 0) {
                    LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                    for (com.galroria.network.beans.KugouArtistDetailResultBean.DataDTO.SonglistDTO songlistDTO : kugouArtistDetailResultBean.getData().getSonglist()) {
                        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                        dataBean.setName(songlistDTO.getSong_name());
                        dataBean.setId(songlistDTO.getSong_id());
                        dataBean.setArtist(songlistDTO.getSinger_name());
                        dataBean.setCoverUrl(kugouArtistDetailResultBean.getData().getSinger_pic());
                        dataBean.setMusicType(songlistDTO.getTypeName());
                        dataBean.setFmTypeCode(songlistDTO.getTypeName());
                        // vip and playable arrive as strings; only the exact value "1" counts as
                        // true.
                        dataBean.setVip(songlistDTO.getVip().equals("1"));
                        dataBean.setUploadType("0");
                        dataBean.setUnload_terrace_type("4");
                        if (songlistDTO.getPlayable().equals("1")) {
                            // gePlayUrlByLevel chooses one of the four URLs; a song that is not
                            // playable gets an empty play URL instead.
                            dataBean.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songlistDTO.getSong_play_url(), songlistDTO.getSong_play_url_standard(), songlistDTO.getSong_play_url_hq(), songlistDTO.getSong_play_url_sq()));
                        } else {
                            dataBean.setPlayUrl("");
                        }
                        // A song counts as a trial only when a non-empty try_30s_url equals its
                        // song_play_url; an empty try URL, or one that differs, gives false.
                        if (TextUtils.isEmpty(songlistDTO.getTry_30s_url()) || !songlistDTO.getTry_30s_url().equals(songlistDTO.getSong_play_url())) {
                            dataBean.setTrialUrl(false);
                        } else {
                            dataBean.setTrialUrl(true);
                        }
                        // Rows are appended and never cleared here, so musiclist grows across
                        // pages and the count shows the running total.
                        this.fragment.musiclist.add(dataBean);
                    }
                    this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
                } else if (this.fragment.currentPage == 1) {
                    this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
                }
                this.fragment.binding.refreshLayout.finishRefresh();
                this.fragment.binding.hearderView.cancelAnimation();
                this.fragment.binding.hearderView.setProgress(0.0f);
                // An empty page marks the list as finished, so load-more offers no further pages;
                // a non-empty page only ends the current load-more.
                if (kugouArtistDetailResultBean.getData().getSonglist().size() != 0) {
                    this.fragment.binding.refreshLayout.finishLoadMore();
                    return;
                } else {
                    this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
            }
            ArtistDetailResultBean artistDetailResultBean = this.fragment.gson.fromJson(json, ArtistDetailResultBean.class);
            if (artistDetailResultBean.getData().getSonglist().size() != 0) {
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (com.galroria.network.beans.ArtistDetailResultBean.DataDTO.SonglistDTO songlistDTO : artistDetailResultBean.getData().getSonglist()) {
                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                    dataBean.setName(songlistDTO.getSong_name());
                    dataBean.setId(songlistDTO.getSong_id());
                    dataBean.setArtist(songlistDTO.getSinger_name());
                    dataBean.setCoverUrl(artistDetailResultBean.getData().getSinger_pic());
                    dataBean.setMusicType(songlistDTO.getTypeName());
                    dataBean.setFmTypeCode(songlistDTO.getTypeName());
                    dataBean.setVip(songlistDTO.getVip().equals("1"));
                    // Unlike the Kugou mapping, this one also carries the MV id, a collected flag
                    // taken from hot == "1", the unplayable message and the publish time.
                    dataBean.setMvId(songlistDTO.getMv_id());
                    dataBean.setCollected(songlistDTO.getHot().equals("1"));
                    dataBean.setUploadType("0");
                    // Terrace type is "1" when playlistType contains TYPE_NETWORK_ARTIST and "3"
                    // otherwise, while the Kugou rows above always get "4".
                    dataBean.setUnload_terrace_type(this.fragment.mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? "1" : "3");
                    if (songlistDTO.getPlayable().equals("1")) {
                        dataBean.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songlistDTO.getSong_play_url(), songlistDTO.getSong_play_url_standard(), songlistDTO.getSong_play_url_hq(), songlistDTO.getSong_play_url_sq()));
                    } else {
                        dataBean.setPlayUrl("");
                    }
                    if (TextUtils.isEmpty(songlistDTO.getTry_30s_url()) || !songlistDTO.getTry_30s_url().equals(songlistDTO.getSong_play_url())) {
                        dataBean.setTrialUrl(false);
                    } else {
                        dataBean.setTrialUrl(true);
                    }
                    dataBean.setUnplayable_msg(songlistDTO.getUnplayable_msg());
                    dataBean.setCreateTime(songlistDTO.getPublic_time());
                    this.fragment.musiclist.add(dataBean);
                }
                this.fragment.playlistMusicAdapter.notifyDataSetChanged();
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
            } else if (this.fragment.currentPage == 1) {
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            if (artistDetailResultBean.getData().getSonglist().size() != 0) {
                this.fragment.binding.refreshLayout.finishLoadMore();
            } else {
                this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // Any other status code adds no rows and leaves currentPage alone; it only stops the
        // indicators.
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        this.fragment.binding.refreshLayout.finishLoadMore();
    }
}
