/*
 * Handles the response to an album-detail request for a PlaylistFragment and appends the songs it
 * contains, one page at a time. onSuccess parses the JSON with the fragment's Gson and maps each
 * song to a MusicDataBean.DataBean. It appends these to the fragment's musiclist, refreshes the
 * adapter and the song count, and then stops the refresh and load-more indicators. It reads and
 * writes the fragment's shared fields currentPage, hasTryToAuthQQ and musiclist directly, so the
 * fragment's binding must exist before any callback arrives.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.beans.KugouAblumDetailResultBean;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

class KugouAlbumDetailListener implements ModelListener {

    /**
     * Owning fragment whose binding, list, adapter, handler and paging counter are used directly
     * by every callback.
     */
    final com.galroria.network.fragments.PlaylistFragment PlaylistFragment;
    public KugouAlbumDetailListener(com.galroria.network.fragments.PlaylistFragment PlaylistFragment) {
        this.PlaylistFragment = PlaylistFragment;
    }
    /**
     * Runs one second after code 50006 through the fragment handler, and only triggers a new
     * refresh when the refresh layout is still present.
     */
    private void autoRefreshIfReady() {
        if(PlaylistFragment.binding.refreshLayout != null) {
            PlaylistFragment.binding.refreshLayout.autoRefresh();
        }
    }
    /**
     * On a failed request, only the indicators are reset; musiclist and currentPage keep their
     * values, so a later load more asks for the same page again.
     */
    @Override
    public void onFailed(String errorMsg) {
        Log.i("test", "RecommendMusicResponeBean.erromsg:" + errorMsg);
        PlaylistFragment.binding.refreshLayout.finishRefresh();
        PlaylistFragment.binding.hearderView.cancelAnimation();
        PlaylistFragment.binding.hearderView.setProgress(0);
        PlaylistFragment.binding.refreshLayout.finishLoadMore();
    }
    @Override
    public void onSuccess(String result) {
            KugouAblumDetailResultBean responeBean = PlaylistFragment.gson.fromJson(result, KugouAblumDetailResultBean.class);
        // authorization errors: only QQ Music (50006) schedules a single retry
        if (responeBean.getCode() == 50006 || responeBean.getCode() == 50016 || responeBean.getCode() == 50018)  {
            // Because the flag is set before the retry is posted, a second 50006 response in the
            // same fragment schedules nothing.
            if (responeBean.getCode() == 50006&&!PlaylistFragment.hasTryToAuthQQ){
                PlaylistFragment.hasTryToAuthQQ = true;
                PlaylistFragment.handler.postDelayed(() -> autoRefreshIfReady(), 1000);
            }
            // Codes 50006, 50016 and 50018 all stop the indicators and return before any song is
            // read, leaving the list untouched.
            PlaylistFragment.binding.refreshLayout.finishRefresh();
            PlaylistFragment.binding.hearderView.cancelAnimation();
            PlaylistFragment.binding.hearderView.setProgress(0);
            PlaylistFragment.binding.refreshLayout.finishLoadMore();
            return;
        }
        if (responeBean.getCode() == 200) {
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            // currentPage advances only when the page holds songs, so an empty page does not move
            // the counter.
            if (responeBean.getData().getSonglist().size() != 0) {
                PlaylistFragment.currentPage++;
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (com.galroria.network.beans.KugouAblumDetailResultBean.DataDTO.SonglistDTO musicbean  : responeBean.getData().getSonglist()) {
                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                    dataBean.setName(musicbean.getSong_name());
                    dataBean.setId(musicbean.getSong_id());
                    dataBean.setArtist(musicbean.getSinger_name());
                    dataBean.setCoverUrl(musicbean.getAlbum_pic_500x500());
                    dataBean.setMusicType(musicbean.getTypeName());
                    dataBean.setFmTypeCode(musicbean.getTypeName());
                    // vip is true only for the exact string "1"; any other value, including "0",
                    // gives false.
                    dataBean.setVip(musicbean.getVip().equals("1"));
                    dataBean.setUploadType("0");
                    dataBean.setUpload_name(musicbean.getAlbum_name());

                    dataBean.setUnload_terrace_type("4");
                    // Songs whose playable field is not "1" get an empty play URL; otherwise
                    // MyToolsUtil.gePlayUrlByLevel picks from the default, standard, hq and sq
                    // URLs.
                    dataBean.setPlayUrl(musicbean.getPlayable().equals("1")?
                            MyToolsUtil.gePlayUrlByLevel(PlaylistFragment.getActivity(), musicbean.getSong_play_url(), musicbean.getSong_play_url_standard(), musicbean.getSong_play_url_hq(), musicbean.getSong_play_url_sq()):"");
                    // The song is marked as a trial when the 30-second URL is non-empty and equals
                    // the main play URL; for example, both set to the same link gives true, and an
                    // empty trial URL gives false.
                    dataBean.setTrialUrl(!TextUtils.isEmpty(musicbean.getTry_30s_url()) && musicbean.getTry_30s_url().equals(musicbean.getSong_play_url()));
                    dataBean.setUnplayable_msg(musicbean.getUnplayable_msg());
                    PlaylistFragment.musiclist.add(dataBean);
                }
                PlaylistFragment.playlistMusicAdapter.notifyDataSetChanged();
                // The count shows the total accumulated so far, not this page: 20 earlier songs
                // plus 10 new ones display 30 followed by the song_num text.
                PlaylistFragment.binding.countTv.setText(PlaylistFragment.musiclist.size() + PlaylistFragment.getResources().getString(R.string.song_num));
            }else {
                // An empty first page still updates the count, so the header shows the current
                // list size instead of stale text.
                if (PlaylistFragment.currentPage ==1){
                    PlaylistFragment.binding.countTv.setText(PlaylistFragment.musiclist.size() + PlaylistFragment.getResources().getString(R.string.song_num));
                }
            }
        }
        PlaylistFragment.binding.refreshLayout.finishRefresh();
        PlaylistFragment.binding.hearderView.cancelAnimation();
        PlaylistFragment.binding.hearderView.setProgress(0);
        // An empty songlist ends paging with no-more-data; a non-empty page, or a response without
        // data, only closes the current load-more so the user can load the next page.
        if (responeBean.getData() == null || responeBean.getData().getSonglist().size() != 0 ) {
            PlaylistFragment.binding.refreshLayout.finishLoadMore();
        } else {
            PlaylistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
