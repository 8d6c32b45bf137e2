/*
 * Receives one page of album detail for PlaylistFragment. On code 200 each songlist entry becomes
 * a MusicDataBean.DataBean appended to musiclist, then the adapter is refreshed, the count text
 * updated and currentPage advanced. Codes 50006, 50016 and 50018 only stop the refresh animation,
 * and 50006 also schedules one autoRefresh a second later, guarded by hasTryToAuthQQ. Every path
 * ends the pull-refresh and header animation, and onFailed also ends load-more.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;

import com.galroria.network.R;
import com.galroria.network.beans.AblumDetailResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class AlbumDetailListener implements ModelListener {
    final PlaylistFragment fragment;

    public AlbumDetailListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The refresh layout is null-checked because this runs one second after the response was
     * handled.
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
        AblumDetailResultBean responeBean = this.fragment.gson.fromJson(json, AblumDetailResultBean.class);
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016 || responeBean.getCode() == 50018) {
            // 50006: refresh once more after a delay
            if (responeBean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
                // The flag is set before posting and is not reset here, so later 50006 replies on
                // this fragment schedule no further refresh.
                this.fragment.hasTryToAuthQQ = true;
                this.fragment.handler.postDelayed(this::refreshIfPresent, 1000);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            // These codes return before the load-more footer is touched, so it is left as it was.
            return;
        }
        if (responeBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (responeBean.getData().getSonglist().size() != 0) {
                if (this.fragment.mainService.playlistType.contains("网易云专辑")) {
                    // Both branches advance currentPage by one for each non-empty page.
                    this.fragment.currentPage++;
                } else {
                    this.fragment.currentPage++;
                }
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (AblumDetailResultBean.DataDTO.SonglistDTO songlistDTO : responeBean.getData().getSonglist()) {
                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                    dataBean.setName(songlistDTO.getSong_name());
                    dataBean.setId(songlistDTO.getSong_id());
                    dataBean.setArtist(songlistDTO.getSinger_name());
                    dataBean.setCoverUrl(songlistDTO.getAlbum_pic_500x500());
                    dataBean.setMusicType(songlistDTO.getTypeName());
                    dataBean.setFmTypeCode(songlistDTO.getTypeName());
                    // vip, collected (taken from hot) and playable count as true only for the
                    // exact string "1".
                    dataBean.setVip(songlistDTO.getVip().equals("1"));
                    dataBean.setUploadType("0");
                    dataBean.setMvId(songlistDTO.getMv_id());
                    dataBean.setUpload_name(songlistDTO.getAlbum_name());
                    // Terrace type is "1" when playlistType contains TYPE_NETWORK_ABLUM, otherwise
                    // "3"; the album's publish time and company name are copied onto every song.
                    dataBean.setUnload_terrace_type(this.fragment.mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ABLUM) ? "1" : "3");
                    dataBean.setUpload_create_time(responeBean.getData().getPublic_time());
                    dataBean.setUpload_create_name(responeBean.getData().getCompany_name());
                    dataBean.setCollected(songlistDTO.getHot().equals("1"));
                    // Playable songs get a URL chosen by gePlayUrlByLevel from the four quality
                    // variants; unplayable ones get an empty URL and keep their unplayable_msg.
                    if (songlistDTO.getPlayable().equals("1")) {
                        dataBean.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(this.fragment.getActivity(), songlistDTO.getSong_play_url(), songlistDTO.getSong_play_url_standard(), songlistDTO.getSong_play_url_hq(), songlistDTO.getSong_play_url_sq()));
                    } else {
                        dataBean.setPlayUrl("");
                    }
                    // A song is marked as a trial only when try_30s_url is non-empty and equal to
                    // song_play_url. If both are "u" the result is true, while an empty trial URL
                    // or a different play URL gives false.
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
                // The count text is the list size followed by the song_num string, so 40 songs
                // give "40" and then that text.
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
            } else if (this.fragment.currentPage == 1) {
                this.fragment.binding.countTv.setText(this.fragment.musiclist.size() + this.fragment.getString(R.string.song_num));
            }
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // An empty songlist switches the footer to no-more-data. Non-200 codes also reach here;
        // without a data body they finish load-more as onFailed does.
        if (responeBean.getData() == null || responeBean.getData().getSonglist().size() != 0) {
            this.fragment.binding.refreshLayout.finishLoadMore();
        } else {
            this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
