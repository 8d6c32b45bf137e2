/*
 * Handles the "guess you like" reply for PlaylistFragment. The JSON is parsed twice: first as
 * ResopneBean to route account-binding codes, then as KugouYourLikeResultBean to turn each song
 * into a MusicDataBean entry. Entries are appended to the fragment's shared musiclist, then the
 * adapter and count text are refreshed. One of the two cover targets then paints the header
 * through Glide. All state lives on the fragment: binding, gson, handler, musiclist and the
 * hasTryToAuthQQ flag.
 */
package com.galroria.network.fragments;


import com.bumptech.glide.Glide;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.beans.KugouYourLikeResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class KugouGuessYouLikeListener implements ModelListener {
    final PlaylistFragment playlistFragment;

    public KugouGuessYouLikeListener(PlaylistFragment playlistFragment) {
        this.playlistFragment = playlistFragment;
    }

    /**
     * Static wrapper that lets a caller holding only the listener reference start the private
     * refresh.
     */
    public static void invokeAutoRefresh(KugouGuessYouLikeListener listener) {
        listener.autoRefreshIfReady();
    }

    private void autoRefreshIfReady() {
        // Refreshes only while the binding still holds a refresh layout; otherwise the call does
        // nothing.
        if (playlistFragment.binding.refreshLayout != null) {
            playlistFragment.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFailed(String errormsg) {
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + errormsg);

        // A failure stops the header animation, resets it to progress 0 and closes load-more with
        // no more data.
        playlistFragment.binding.refreshLayout.finishRefresh();
        playlistFragment.binding.hearderView.cancelAnimation();
        playlistFragment.binding.hearderView.setProgress(0);
        playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.e("test", "result:" + result);
        ResopneBean responeBean = playlistFragment.gson.fromJson(result, ResopneBean.class);
        // handleNetRequestErro sees every code first, with false as its last argument. The checks
        // below then decide whether to go on.
        MainActivity.handleNetRequestErro(playlistFragment.mainService.mainActivity, responeBean.getCode(), false);
        // For 50006 with hasTryToAuthQQ still false, the flag is set, a sticky "bindQQMusic" event
        // is posted and DelayedRefreshTask is scheduled one second later. While the flag stays
        // set, later 50006 replies only reset the header. In both cases the method returns before
        // any songs are parsed.
        if (responeBean.getCode() == 50006) {
            if (!playlistFragment.hasTryToAuthQQ) {
                playlistFragment.hasTryToAuthQQ = true;
                EventBus.getDefault().postSticky("bindQQMusic");
                playlistFragment.handler.postDelayed(new DelayedRefreshTask(this, 21), 1000);
            }

            //刷新控件回到初始状态，取消对动画
            playlistFragment.binding.refreshLayout.finishRefresh();
            playlistFragment.binding.hearderView.cancelAnimation();
            playlistFragment.binding.hearderView.setProgress(0);
            return;
        }
        // 50016 and 50018 each start a binding step (bindWyy, or a sticky "bindKugou" event) and
        // return without touching the list.
        if (responeBean.getCode() == 50016) {
            PlatformFragment.bindWyy(playlistFragment.getActivity());
            return;
        }
        if (responeBean.getCode() == 50018) {
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }


        // The same JSON is parsed again as the song result, and its own getCode must be 200 for
        // the list to be filled.
        KugouYourLikeResultBean yourLikeBean =
                playlistFragment.gson.fromJson(result, KugouYourLikeResultBean.class);
        if (yourLikeBean != null &&
                yourLikeBean.getCode() == 200) {
            // The icon reflects mainService.isPlaylistCollected at the moment this reply is
            // handled.
            if (playlistFragment.mainService.isPlaylistCollected) {
                playlistFragment.binding.qqCollectImg.setImageResource(R.drawable.icon_heart_h);
            } else {
                playlistFragment.binding.qqCollectImg.setImageResource(R.drawable.ic_heart_black);
            }
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (yourLikeBean.getData().size() != 0) {
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                // Songs are appended to musiclist, which is not cleared here. For example, 3
                // entries already listed plus 5 returned give a count of 8.
                for (KugouYourLikeResultBean.DataDTO dataDTO : yourLikeBean.getData()) {
                    MusicDataBean.DataBean bean = CommonUtilsKt.createDataBean("music");
                    bean.setName(dataDTO.getSong_name());
                    bean.setId(dataDTO.getSong_id());
                    bean.setArtist(dataDTO.getSinger_name());
                    bean.setCoverUrl(dataDTO.getAlbum_pic_500x500());
                    bean.setMusicType(dataDTO.getTypeName());
                    bean.setFmTypeCode(dataDTO.getTypeName());
                    bean.setVip(dataDTO.getVip().equals("1"));
                    bean.setUploadType("0");
                    bean.setUnload_terrace_type("4");
                    // A song whose playable field is not "1" gets an empty play URL and keeps only
                    // its unplayable message. Otherwise gePlayUrlByLevel receives all four quality
                    // URLs.
                    bean.setPlayUrl(dataDTO.getPlayable().equals("1")
                            ? MyToolsUtil.gePlayUrlByLevel(playlistFragment.getActivity(),
                                    dataDTO.getSong_play_url(),
                                    dataDTO.getSong_play_url_standard(),
                                    dataDTO.getSong_play_url_hq(),
                                    dataDTO.getSong_play_url_sq())
                            : "");
                    bean.setUnplayable_msg(dataDTO.getUnplayable_msg());
                    playlistFragment.musiclist.add(bean);
                }

                // The cover comes from the first entry of musiclist, which is a song from this
                // reply only if the list was empty beforehand. The placeholder and error images
                // are the local kugou_may_like_bg drawable.
                Glide.with(playlistFragment.getActivity())
                        .asBitmap()
                        .load(playlistFragment.musiclist.get(0).getCoverUrl())//图片地址
                        .centerCrop()
                        .override(400, 400)
                        .placeholder(R.drawable.kugou_may_like_bg)
                        .error(R.drawable.kugou_may_like_bg)
                        .into(new KugouGuessYouLikeCoverTarget(this));

                // The adapter is notified once after the loop, so it redraws the whole batch a
                // single time.
                playlistFragment.playlistMusicAdapter.notifyDataSetChanged();
                CommonUtilsKt.appendStringAndSetText(playlistFragment, R.string.song_num,
                        new StringBuilder().append(playlistFragment.musiclist.size()), playlistFragment.binding.countTv);
            } else {
                CommonUtilsKt.appendStringAndSetText(playlistFragment, R.string.song_num,
                        new StringBuilder().append(playlistFragment.musiclist.size()), playlistFragment.binding.countTv);
            }

            // With no entries at all, the local drawable goes through the fallback target, so the
            // header still gets a cover and a background.
            if (playlistFragment.musiclist.size() == 0) {
                Glide.with(playlistFragment.getActivity()).asBitmap()
                        .load(R.drawable.kugou_may_like_bg)//图片地址
                        .centerCrop()
                        .override(400, 400)
                        .error(R.drawable.kugou_may_like_bg)
                        .into(new KugouGuessYouLikeFallbackCoverTarget(this));
            }

        }
        // This reset runs after the code-200 work and also for any other code that got past the
        // checks above.
        playlistFragment.binding.refreshLayout.finishRefresh();
        playlistFragment.binding.hearderView.cancelAnimation();
        playlistFragment.binding.hearderView.setProgress(0);
        // Both branches make the same call, so load-more is closed with no more data after every
        // parsed reply.
        if (yourLikeBean.getData() != null && yourLikeBean.getData().size() != 0) {
            playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
