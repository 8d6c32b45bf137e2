/*
 * Fills the song list of PlaylistFragment from a Kugou daily recommendation reply. The reply text
 * is parsed twice with the fragment's Gson. The first parse, as ResopneBean, checks codes 50006,
 * 50016 and 50018, which stop processing and start a binding step. The second, as
 * KugouEveryDayResultBean, turns each entry into a MusicDataBean row in musiclist. Load-more is
 * closed with no more data both on failure and after any reply that reaches the end.
 */
package com.galroria.network.fragments;


import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.beans.KugouEveryDayResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class KugouDailyRecommendListener implements ModelListener {
    final PlaylistFragment playlistFragment;

    public KugouDailyRecommendListener(PlaylistFragment playlistFragment) {
        this.playlistFragment = playlistFragment;
    }

    /**
     * Static entry to autoRefreshIfReady; it takes the listener so that code outside the class can
     * trigger it.
     */
    public static void invokeAutoRefresh(KugouDailyRecommendListener listener) {
        listener.autoRefreshIfReady();
    }

    private void autoRefreshIfReady() {
        // autoRefresh starts the refresh header. When the binding has no refreshLayout, nothing
        // happens.
        if (playlistFragment.binding.refreshLayout != null) {
            playlistFragment.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFailed(String errormsg) {
        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + errormsg);

        playlistFragment.binding.refreshLayout.finishRefresh();
        playlistFragment.binding.hearderView.cancelAnimation();
        playlistFragment.binding.hearderView.setProgress(0);

        // Load-more is closed with no more data even on failure, so the footer offers no further
        // page.
        playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.e("test", "result:" + result);
        ResopneBean responeBean = playlistFragment.gson.fromJson(result, ResopneBean.class);
        // This runs for every code, including 200, before the checks below.
        MainActivity.handleNetRequestErro(playlistFragment.mainService.mainActivity, responeBean.getCode(), false);
        if (responeBean.getCode() == 50006) {
            // Only the first 50006 posts the sticky "bindQQMusic" event and a DelayedRefreshTask
            // 1000 ms later. Later 50006 replies only reset the header, since this class never
            // clears hasTryToAuthQQ.
            if (!playlistFragment.hasTryToAuthQQ) {
                playlistFragment.hasTryToAuthQQ = true;
                EventBus.getDefault().postSticky("bindQQMusic");
                playlistFragment.handler.postDelayed(new DelayedRefreshTask(this, 20), 1000);
            }

            //刷新控件回到初始状态，取消对动画
            playlistFragment.binding.refreshLayout.finishRefresh();
            playlistFragment.binding.hearderView.cancelAnimation();
            playlistFragment.binding.hearderView.setProgress(0);
            return;
        }
        if (responeBean.getCode() == 50016) {
            // 50016 and 50018 return at once, so the refresh header is not stopped on these two
            // paths.
            PlatformFragment.bindWyy(playlistFragment.getActivity());
            return;
        }
        if (responeBean.getCode() == 50018) {
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }


        // Second parse of the same text. A code other than 200 skips the list update but still
        // reaches the header reset below.
        KugouEveryDayResultBean everyDayBean = playlistFragment.gson.fromJson(result, KugouEveryDayResultBean.class);
        if (everyDayBean != null && everyDayBean.getCode() == 200) {
            // The heart icon follows mainService.isPlaylistCollected as read when the reply
            // arrives.
            if (playlistFragment.mainService.isPlaylistCollected) {
                playlistFragment.binding.qqCollectImg.setImageResource(R.drawable.icon_heart_h);
            } else {
                playlistFragment.binding.qqCollectImg.setImageResource(R.drawable.ic_heart_black);
            }
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (everyDayBean.getData().size() != 0) {
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (KugouEveryDayResultBean.DataDTO dataDTO : everyDayBean.getData()) {
                    MusicDataBean.DataBean bean = CommonUtilsKt.createDataBean("music");
                    bean.setName(dataDTO.getSong_name());
                    bean.setId(dataDTO.getSong_id());
                    bean.setArtist(dataDTO.getSinger_name());
                    bean.setCoverUrl(dataDTO.getAlbum_pic_500x500());
                    bean.setMusicType(dataDTO.getTypeName());
                    bean.setFmTypeCode(dataDTO.getTypeName());
                    // vip and playable count as true only for the exact string "1". Example: "0"
                    // or "true" both count as false.
                    bean.setVip(dataDTO.getVip().equals("1"));
                    // Every row from this reply gets uploadType "0" and unload_terrace_type "4".
                    bean.setUploadType("0");
                    bean.setUnload_terrace_type("4");
                    // For playable songs, MyToolsUtil.gePlayUrlByLevel chooses from the four URLs
                    // passed. Otherwise playUrl is "", and unplayable_msg is copied on the next
                    // line.
                    bean.setPlayUrl(dataDTO.getPlayable().equals("1")
                            ? MyToolsUtil.gePlayUrlByLevel(playlistFragment.getActivity(),
                                    dataDTO.getSong_play_url(),
                                    dataDTO.getSong_play_url_standard(),
                                    dataDTO.getSong_play_url_hq(),
                                    dataDTO.getSong_play_url_sq())
                            : "");
                    bean.setUnplayable_msg(dataDTO.getUnplayable_msg());
                    // Rows are appended without clearing musiclist, so the count counts earlier
                    // rows too. Example: 20 existing rows plus 30 new ones shows 50.
                    playlistFragment.musiclist.add(bean);
                }
                playlistFragment.playlistMusicAdapter.notifyDataSetChanged();
                CommonUtilsKt.appendStringAndSetText(playlistFragment, R.string.song_num,
                        new StringBuilder().append(playlistFragment.musiclist.size()), playlistFragment.binding.countTv);
            } else {
                CommonUtilsKt.appendStringAndSetText(playlistFragment, R.string.song_num,
                        new StringBuilder().append(playlistFragment.musiclist.size()), playlistFragment.binding.countTv);
            }
        }
        playlistFragment.binding.refreshLayout.finishRefresh();
        playlistFragment.binding.hearderView.cancelAnimation();
        playlistFragment.binding.hearderView.setProgress(0);
        // Both branches call finishLoadMoreWithNoMoreData, so the footer ends the same way whether
        // or not data came back.
        if (everyDayBean.getData() != null && everyDayBean.getData().size() != 0) {
            playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
