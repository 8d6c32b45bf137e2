/*
 * Handles the server reply to an artist-song page request sent by
 * ArtistDetailFragment.refreshData(0), turning each returned song into a MusicDataBean.DataBean
 * appended to the fragment's shared musiclist. The fragment's currentPage decides whether the
 * artist cover is loaded, which happens only for page 0. After this listener increments
 * currentPage, the same counter also tells whether an empty reply means an artist with no songs.
 * Every reply path that completes stops the pull-to-refresh header and the load-more footer. A
 * 50006 code schedules a delayed AuthRetryTask while hasTryToAuthQQ is false, and that task calls
 * autoRefresh to restart the song list from page 0.
 */
package com.galroria.network.fragments;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ArtistDetailResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class ArtistSongsListener implements ModelListener {

    public ArtistSongsListener(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }

    final ArtistDetailFragment fragment;

    /**
     * Triggering the refresh layout runs the fragment's onRefresh listener, which resets
     * currentPage to 0 and requests the first song page again.
     */
    void autoRefresh() {
        if (fragment.binding.refreshLayout != null){
            fragment.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFailed(String erromsg) {
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
        // A failure leaves musiclist and currentPage as they were, so the next load-more asks for
        // the same page.
        fragment.binding.refreshLayout.finishRefresh();
        fragment.binding.hearderView.cancelAnimation();
        fragment.binding.hearderView.setProgress(0);
        fragment.binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String data) {
        LogUtils.e("test", "mainService.data1:" + data);
        ArtistDetailResultBean responeBean = fragment.gson.fromJson(data, ArtistDetailResultBean.class);
        // MainActivity's error handling sees every code before the branches below, but only when
        // both the service and its activity are set.
        if (fragment.mainService != null && fragment.mainService.mainActivity != null) {
            MainActivity.handleNetRequestErro(fragment.mainService.mainActivity, responeBean.getCode(), false);
        }
        // On these codes the list and currentPage stay unchanged and the refresh and load-more
        // indicators are stopped. Only 50006 schedules the single retry.
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016 || responeBean.getCode() == 50018) {
            if (responeBean.getCode() == 50006) {
                if (!fragment.hasTryToAuthQQ) {
                    fragment.hasTryToAuthQQ = true;
                    fragment.handler.postDelayed(new ArtistDetailFragment.AuthRetryTask(this), 1000);
                }
            }
            fragment.binding.refreshLayout.finishRefresh();
            fragment.binding.hearderView.cancelAnimation();
            fragment.binding.hearderView.setProgress(0);
            fragment.binding.refreshLayout.finishLoadMore();
        } else {
            if (responeBean.getCode() == 200) {
                /**
                 * 歌手封面
                 */
                if (fragment.currentPage == 0) {
                    // The artist cover is taken from the first page only; each song below still
                    // gets the singer picture of its own page as its cover URL.
                    fragment.mainService.artistCoverUrl = responeBean.getData().getSinger_pic();
                    LogUtils.e("test", "mainService.data:" + fragment.gson.toJson(responeBean.getData()));
                    if (!TextUtils.isEmpty(fragment.mainService.artistCoverUrl)) {
                        // Glide loads the cover as a bitmap, uses the default cover as placeholder
                        // and on error, and puts the ready bitmap straight into coverImg.
                        Glide.with(fragment.mainService).asBitmap().load(fragment.mainService.artistCoverUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).centerCrop().error(R.drawable.swan_df_cover).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                fragment.binding.coverImg.setImageBitmap(resource);
                            }
                        });
                    }
                }
                // Incremented before the song list is read, so a 200 reply moves on to the next
                // page even when it is empty.
                fragment.currentPage++;
                if (responeBean.getData().getSonglist().size() != 0) {
                    LogUtils.e("test", "responeBean.size() :" + responeBean.getData().getSonglist().size());
                    for (ArtistDetailResultBean.DataDTO.SonglistDTO musicList : responeBean.getData().getSonglist()) {
                        MusicDataBean.DataBean music = new MusicDataBean.DataBean();
                        music.setType("music");
                        music.setName(musicList.getSong_name());
                        music.setId(musicList.getSong_id());
                        music.setArtist(musicList.getSinger_name());
                        music.setCoverUrl(responeBean.getData().getSinger_pic());
                        music.setMusicType(musicList.getTypeName());
                        music.setFmTypeCode(musicList.getTypeName());
                        // vip and collected are true only for the exact string "1"; the collected
                        // flag is taken from the hot field.
                        music.setVip("1".equals(musicList.getVip()));
                        music.setCollected("1".equals(musicList.getHot()));
                        music.setUploadType("0");
                        // The platform code is 1 for TYPE_NETWORK_ARTIST, 3 for
                        // TYPE_NETWORK_ARTIST_WYY and 4 for anything else, checked in that order;
                        // the fragment's click handlers use the same mapping.
                        music.setUnload_terrace_type(fragment.mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? "1" : fragment.mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY) ? "3" : "4");
                        // The fragment's click handlers treat an empty play URL as unplayable, so
                        // songs not marked playable keep this empty string.
                        String playUrl = "";
                        if (musicList.getPlayable().equals("1")){
                            // MyToolsUtil.gePlayUrlByLevel receives the song's four play URLs and
                            // returns the one stored.
                            playUrl = MyToolsUtil.gePlayUrlByLevel(fragment.getActivity(),musicList.getSong_play_url(),musicList.getSong_play_url_standard(),musicList.getSong_play_url_hq(),musicList.getSong_play_url_sq());

                        }
                        music.setPlayUrl(playUrl);
                        // A song counts as a trial when its 30-second URL is present and identical
                        // to its main play URL.
                        boolean isTrail = !TextUtils.isEmpty(musicList.getTry_30s_url())
                                && musicList.getTry_30s_url().equals(musicList.getSong_play_url());
                        music.setTrialUrl(isTrail);
                        music.setUnplayable_msg(musicList.getUnplayable_msg());
                        music.setCreateTime(musicList.getPublic_time());
                        fragment.musiclist.add(music);
                    }
                    fragment.playlistMusicAdapter.notifyDataSetChanged();
                    fragment.binding.songSize.setText(fragment.musiclist.size() + "");
                    fragment.binding.countTv.setText(fragment.musiclist.size() + fragment.getString(R.string.song_num));

                } else {
                    // currentPage was just incremented, so a value of 1 means the first page came
                    // back empty and both counters show zero.
                    if (fragment.currentPage == 1) {
                        fragment.binding.countTv.setText(0 + fragment.getString(R.string.song_num));
                        fragment.binding.songSize.setText(0 + "");
                    }
                }
            }
            fragment.binding.refreshLayout.finishRefresh();
            fragment.binding.hearderView.cancelAnimation();
            fragment.binding.hearderView.setProgress(0);
            // An empty song page switches the footer to its no-more-data state.
            if (responeBean.getData() == null || responeBean.getData().getSonglist().size() != 0) {
                fragment.binding.refreshLayout.finishLoadMore();
            } else {
                fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


    }
}
