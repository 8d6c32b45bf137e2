/*
 * Handles the response to a daily-recommendation request for a PlaylistFragment and fills its song
 * list from a single response, with no paging. onSuccess first reads the generic code from the
 * JSON and passes it to MainActivity.handleNetRequestErro. Codes 50006, 50016 and 50018 lead to a
 * binding step and an early return. Any other code is parsed again into KugouEveryDayResultBean,
 * and on code 200 each entry is mapped to a MusicDataBean.DataBean and appended to the fragment's
 * musiclist. Every load-more that ends here is closed with no-more-data.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.KugouEveryDayResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import org.greenrobot.eventbus.EventBus;

class KugouEveryDayListener implements ModelListener {

    /**
     * Owning fragment whose binding, Gson, handler, mainService and musiclist are accessed
     * directly.
     */
    final com.galroria.network.fragments.PlaylistFragment PlaylistFragment;
    public KugouEveryDayListener(com.galroria.network.fragments.PlaylistFragment PlaylistFragment) {
        this.PlaylistFragment = PlaylistFragment;
    }
    /**
     * Called one second after the 50006 branch posts it, and refreshes only while the refresh
     * layout is still present.
     */
    private void autoRefreshIfReady() {
        if(PlaylistFragment.binding.refreshLayout != null) {
            PlaylistFragment.binding.refreshLayout.autoRefresh();
        }
    }
    /**
     * A failure ends load-more with no-more-data, so the footer will not ask for another page
     * after an error.
     */
    @Override
    public void onFailed(String errorMsg) {
        Log.i("test", "RecommendMusicResponeBean.erromsg:" + errorMsg);
        PlaylistFragment.binding.refreshLayout.finishRefresh();
        PlaylistFragment.binding.hearderView.cancelAnimation();
        PlaylistFragment.binding.hearderView.setProgress(0);
        PlaylistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
    @Override
    public void onSuccess(String result) {
        Log.i("test", "result:" + result);
        ResopneBean bean = PlaylistFragment.gson.fromJson(result, ResopneBean.class);
        // The generic code is handed to MainActivity before any branching, so it sees every code,
        // including 200 and the binding codes below.
        MainActivity.handleNetRequestErro(PlaylistFragment.mainService.mainActivity, bean.getCode(), false);
        // QQ Music authorization required: ask for binding once, then refresh again
        if (bean.getCode() == 50006) {
            if (!PlaylistFragment.hasTryToAuthQQ) {
                PlaylistFragment.hasTryToAuthQQ = true;
                // The sticky post keeps the "bindQQMusic" event available to an EventBus
                // subscriber that registers after this call.
                EventBus.getDefault().postSticky("bindQQMusic");
                PlaylistFragment.handler.postDelayed(() -> autoRefreshIfReady(), 1000);
            }
            PlaylistFragment.binding.refreshLayout.finishRefresh();
            PlaylistFragment.binding.hearderView.cancelAnimation();
            PlaylistFragment.binding.hearderView.setProgress(0);
            return;
        }else if (bean.getCode() == 50016) {
            // Code 50016 calls PlatformFragment.bindWyy with the hosting activity and returns
            // without reading songs.
            com.galroria.network.fragments.PlatformFragment.bindWyy(PlaylistFragment.getActivity());
            return;
        }else if(bean.getCode() == 50018){

            // Code 50018 posts the sticky "bindKugou" event and returns, leaving the list as it
            // was.
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }
        // The same JSON is parsed a second time into the specific bean, because the generic bean
        // only serves to read the code.
        KugouEveryDayResultBean responeBean = PlaylistFragment.gson.fromJson(result, KugouEveryDayResultBean.class);
        if (responeBean != null &&responeBean.getCode() == 200) {
            // The collect star reflects mainService.isPlaylistCollected each time a 200 response
            // arrives.
            PlaylistFragment.binding.qqCollectImg.setImageResource(PlaylistFragment.mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (responeBean.getData().size() != 0) {
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (KugouEveryDayResultBean.DataDTO musicbean  : responeBean.getData()) {
                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                    dataBean.setName(musicbean.getSong_name());
                    dataBean.setId(musicbean.getSong_id());
                    dataBean.setArtist(musicbean.getSinger_name());
                    dataBean.setCoverUrl(musicbean.getAlbum_pic_500x500());
                    dataBean.setMusicType(musicbean.getTypeName());
                    dataBean.setFmTypeCode(musicbean.getTypeName());
                    dataBean.setVip(musicbean.getVip().equals("1"));
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type("4");
                    dataBean.setPlayUrl(musicbean.getPlayable().equals("1")?
                            MyToolsUtil.gePlayUrlByLevel(PlaylistFragment.getActivity(), musicbean.getSong_play_url(), musicbean.getSong_play_url_standard(), musicbean.getSong_play_url_hq(), musicbean.getSong_play_url_sq()):"");
                    // Trial flag is true only when the 30-second URL is non-empty and identical to
                    // the main play URL.
                    dataBean.setTrialUrl(!TextUtils.isEmpty(musicbean.getTry_30s_url()) && musicbean.getTry_30s_url().equals(musicbean.getSong_play_url()));
                    dataBean.setUnplayable_msg(musicbean.getUnplayable_msg());
                    PlaylistFragment.musiclist.add(dataBean);
                }
                PlaylistFragment.playlistMusicAdapter.notifyDataSetChanged();
                PlaylistFragment.binding.countTv.setText(PlaylistFragment.musiclist.size() + PlaylistFragment.getResources().getString(R.string.song_num));
            }else {
                // With an empty data list, the count is still refreshed from the existing
                // musiclist size.
                PlaylistFragment.binding.countTv.setText(PlaylistFragment.musiclist.size() + PlaylistFragment.getResources().getString(R.string.song_num));
            }
        }
        PlaylistFragment.binding.refreshLayout.finishRefresh();
        PlaylistFragment.binding.hearderView.cancelAnimation();
        PlaylistFragment.binding.hearderView.setProgress(0);
        // Both branches call finishLoadMoreWithNoMoreData, so after any response that reaches this
        // point the footer reports no more data, whatever the list size.
        if (responeBean != null && responeBean.getData() != null && responeBean.getData().size() != 0 ) {
            PlaylistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            PlaylistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }
}
