/*
 * Handles the reply to one page of an album's songs for PlaylistFragment. It parses the JSON with
 * the fragment's gson, reacts to the login and binding codes 30003, 50006, 50016 and 50018, and on
 * 200 turns each song into a MusicDataBean.DataBean appended to the fragment's musiclist. After
 * that it resets the pull-to-refresh header and decides whether load-more stays open. It shares
 * currentPage, hasTryToAuthQQ, musiclist and the view binding with the fragment, so the fragment's
 * next page request sees the page number this listener advanced.
 */
package com.galroria.network.fragments;


import com.galroria.network.R;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.beans.KugouAblumDetailResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged album detail listener. Each non-empty page advances currentPage and appends its songs.
 */
class KugouAlbumSongsListener implements ModelListener {
    /**
     * All the state this listener reads and changes belongs to this fragment. The listener keeps
     * none of its own.
     */
    final PlaylistFragment playlistFragment;

    public KugouAlbumSongsListener(PlaylistFragment playlistFragment) {
        this.playlistFragment = playlistFragment;
    }

    /**
     * A static entry that lets code holding the listener start a refresh without reaching the
     * private method.
     */
    public static void invokeAutoRefresh(KugouAlbumSongsListener listener) {
        listener.autoRefreshIfReady();
    }

    private void autoRefreshIfReady() {
        // Auto-refresh is skipped while the binding has no refresh layout. onFailed and onSuccess
        // dereference the same layout without this check.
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
        // Unlike the other two lists, a failure leaves load-more open, so the same page can be
        // requested again.
        playlistFragment.binding.refreshLayout.finishLoadMore();

    }

    @Override
    public void onSuccess(String result) {
        // Gson returns null for an empty string, and getCode() below would then throw before any
        // indicator is reset.
        KugouAblumDetailResultBean responseBean = playlistFragment.gson.fromJson(result,
                KugouAblumDetailResultBean.class);

        // After outTimeLogin the method falls through to the remaining code checks.
        if (responseBean.getCode() == 30003) {
            if (playlistFragment.mainService.mainActivity != null) {
                playlistFragment.mainService.mainActivity.outTimeLogin(false);
            }
        }
        // hasTryToAuthQQ lives on the fragment, so only the first 50006 posts the bind event and
        // the delayed task. Later ones only reset the header and leave load-more as it was.
        if (responseBean.getCode() == 50006) {
            if (!playlistFragment.hasTryToAuthQQ) {
                playlistFragment.hasTryToAuthQQ = true;
                // As a sticky event, bindQQMusic stays in EventBus for subscribers that register
                // after this post.
                EventBus.getDefault().postSticky("bindQQMusic");
                playlistFragment.handler.postDelayed(new DelayedRefreshTask(this, 22), 1000);
            }

            //刷新控件回到初始状态，取消对动画
            playlistFragment.binding.refreshLayout.finishRefresh();
            playlistFragment.binding.hearderView.cancelAnimation();
            playlistFragment.binding.hearderView.setProgress(0);
            return;
        }
        // Codes 50016 and 50018 both close refresh and load-more and return with musiclist
        // unchanged.
        if (responseBean.getCode() == 50016) {
            PlatformFragment.bindWyy(playlistFragment.getActivity());
            playlistFragment.binding.refreshLayout.finishRefresh();
            playlistFragment.binding.hearderView.cancelAnimation();
            playlistFragment.binding.hearderView.setProgress(0);
            playlistFragment.binding.refreshLayout.finishLoadMore();
            return;
        }
        if (responseBean.getCode() == 50018) {
            EventBus.getDefault().postSticky("bindKugou");
            playlistFragment.binding.refreshLayout.finishRefresh();
            playlistFragment.binding.hearderView.cancelAnimation();
            playlistFragment.binding.hearderView.setProgress(0);
            playlistFragment.binding.refreshLayout.finishLoadMore();
            return;
        }

        if (responseBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (responseBean.getData().getSonglist().size() != 0) {
                // The page number only advances when songs arrived, so an empty response does not
                // skip a page.
                playlistFragment.currentPage++;


                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                // Each song becomes a new bean appended after the existing entries. This class
                // never clears musiclist, so two pages of 20 songs leave 40 entries.
                for (KugouAblumDetailResultBean.DataDTO.SonglistDTO dataDTO : responseBean.getData().getSonglist()) {
                    MusicDataBean.DataBean bean = CommonUtilsKt.createDataBean("music");
                    bean.setName(dataDTO.getSong_name());
                    bean.setId(dataDTO.getSong_id());
                    bean.setArtist(dataDTO.getSinger_name());
                    bean.setCoverUrl(dataDTO.getAlbum_pic_500x500());
                    bean.setMusicType(dataDTO.getTypeName());
                    bean.setFmTypeCode(dataDTO.getTypeName());
                    // VIP only when the field is exactly "1". A null vip value throws here.
                    bean.setVip(dataDTO.getVip().equals("1"));
                    bean.setUploadType("0");
                    // Only album results copy the album name into upload_name.
                    bean.setUpload_name(dataDTO.getAlbum_name());
                    bean.setUnload_terrace_type("4");
                    // Only playable songs get a URL, picked by MyToolsUtil from the four quality
                    // variants. Any other value stores "". The unplayable message is copied in
                    // both cases.
                    bean.setPlayUrl(dataDTO.getPlayable().equals("1") ?
                            MyToolsUtil.gePlayUrlByLevel(playlistFragment.getActivity(),
                                    dataDTO.getSong_play_url(),
                                    dataDTO.getSong_play_url_standard(),
                                    dataDTO.getSong_play_url_hq(),
                                    dataDTO.getSong_play_url_sq())
                            : "");
                    bean.setUnplayable_msg(dataDTO.getUnplayable_msg());
                    playlistFragment.musiclist.add(bean);
                }
                playlistFragment.playlistMusicAdapter.notifyDataSetChanged();
                // The count shows musiclist.size(), so it is the total over all pages, for example
                // 40 after two pages of 20 songs.
                CommonUtilsKt.appendStringAndSetText(playlistFragment, R.string.song_num,
                        new StringBuilder().append(playlistFragment.musiclist.size()), playlistFragment.binding.countTv);
            } else {
                // The count is set on an empty response only while currentPage is 1. After that
                // the count from earlier pages stays.
                if (playlistFragment.currentPage == 1) {
                    CommonUtilsKt.appendStringAndSetText(playlistFragment, R.string.song_num,
                            new StringBuilder().append(playlistFragment.musiclist.size()), playlistFragment.binding.countTv);
                }
            }
        }

        // Reached on 200, on 30003 and on any code not handled above.
        playlistFragment.binding.refreshLayout.finishRefresh();
        playlistFragment.binding.hearderView.cancelAnimation();
        playlistFragment.binding.hearderView.setProgress(0);
        // A non-empty page keeps load-more open. An empty page ends it with no more data.
        if (responseBean.getData() == null || responseBean.getData().getSonglist().size() != 0) {
            playlistFragment.binding.refreshLayout.finishLoadMore();
        } else {
            playlistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
