/*
 * Handles the response to a guess-you-like request for a PlaylistFragment, fills its song list and
 * sets the playlist header artwork. onSuccess follows a fixed order. The generic code goes to
 * MainActivity and may route to a binding step and an early return. Otherwise the JSON is parsed
 * into KugouYourLikeResultBean, and songs from a 200 response are appended to musiclist. The first
 * song's cover is then loaded with Glide into coverImg, and a scaled, blurred copy becomes the
 * maskLayout background. If the list is still empty, the kugou_may_like_bg drawable goes through
 * the same crop and blur path. Load-more always ends with no-more-data.
 */
package com.galroria.network.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.KugouYourLikeResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import org.greenrobot.eventbus.EventBus;

class KugouYourLikeListener implements ModelListener {

    /**
     * Owning fragment whose binding, Gson, handler, mainService and musiclist are accessed
     * directly from these callbacks and from the Glide targets.
     */
    final com.galroria.network.fragments.PlaylistFragment PlaylistFragment;
    public KugouYourLikeListener(com.galroria.network.fragments.PlaylistFragment PlaylistFragment) {
        this.PlaylistFragment = PlaylistFragment;
    }
    /**
     * Posted with a one-second delay from the 50006 branch, and refreshes only if the refresh
     * layout is still present.
     */
    private void autoRefreshIfReady() {
        if(PlaylistFragment.binding.refreshLayout != null) {
            PlaylistFragment.binding.refreshLayout.autoRefresh();
        }
    }
    /**
     * After a failure the footer is closed with no-more-data and the song list is left as it was.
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
        // Every code, including 200, is passed to MainActivity before the binding branches are
        // checked.
        MainActivity.handleNetRequestErro(PlaylistFragment.mainService.mainActivity, bean.getCode(), false);
        // QQ Music authorization required: ask for binding once, then refresh again
        if (bean.getCode() == 50006) {
            if (!PlaylistFragment.hasTryToAuthQQ) {
                PlaylistFragment.hasTryToAuthQQ = true;
                // The sticky post keeps "bindQQMusic" available to a subscriber that registers
                // later; the refresh one second later runs at most once because hasTryToAuthQQ is
                // set first.
                EventBus.getDefault().postSticky("bindQQMusic");
                PlaylistFragment.handler.postDelayed(() -> autoRefreshIfReady(), 1000);
            }
            PlaylistFragment.binding.refreshLayout.finishRefresh();
            PlaylistFragment.binding.hearderView.cancelAnimation();
            PlaylistFragment.binding.hearderView.setProgress(0);
            return;
        }else if (bean.getCode() == 50016) {
            // Code 50016 calls PlatformFragment.bindWyy and returns, so no songs or artwork are
            // processed.
            com.galroria.network.fragments.PlatformFragment.bindWyy(PlaylistFragment.getActivity());
            return;
        }else if(bean.getCode() == 50018){

            // Code 50018 posts the sticky "bindKugou" event and returns before the specific bean
            // is parsed.
            EventBus.getDefault().postSticky("bindKugou");
            return;
        }
        // The JSON is parsed again into the specific bean; the generic parse above only supplied
        // the code.
        KugouYourLikeResultBean responeBean = PlaylistFragment.gson.fromJson(result, KugouYourLikeResultBean.class);
        if (responeBean != null &&responeBean.getCode() == 200) {
            // The collect star is updated from mainService.isPlaylistCollected on each 200
            // response.
            PlaylistFragment.binding.qqCollectImg.setImageResource(PlaylistFragment.mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);
            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
            if (responeBean.getData().size() != 0) {
                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                for (KugouYourLikeResultBean.DataDTO musicbean  : responeBean.getData()) {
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
                    // Trial flag: true only when the 30-second URL is non-empty and equals the
                    // main play URL.
                    dataBean.setTrialUrl(!TextUtils.isEmpty(musicbean.getTry_30s_url()) && musicbean.getTry_30s_url().equals(musicbean.getSong_play_url()));
                    dataBean.setUnplayable_msg(musicbean.getUnplayable_msg());
                    PlaylistFragment.musiclist.add(dataBean);
                }
                // The cover comes from musiclist.get(0), the first song of the whole list, which
                // is non-empty here because this response just added songs. Glide decodes it
                // center-cropped at 400 by 400 and shows kugou_may_like_bg while loading or on
                // error.
                Glide.with(PlaylistFragment.getActivity())
                        .asBitmap()
                        .load(PlaylistFragment.musiclist.get(0).getCoverUrl())
                        .centerCrop()
                        .override(400, 400)
                        .placeholder(R.drawable.kugou_may_like_bg)
                        .error(R.drawable.kugou_may_like_bg)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // coverImg gets the unblurred bitmap; only the mask background
                                // below uses the blurred copy.
                                PlaylistFragment.binding.coverImg.setImageBitmap(resource);
                                 // The loaded bitmap is scaled to 350 by 350 with
                                 // BitmapUtil.conversionBitmap, then passed to fastblur2 with the
                                 // key "kugou_may_like_bg" and the value 50.
                                 Bitmap targetBitmap_350_350 = BitmapUtil.fastblur2("kugou_may_like_bg", BitmapUtil.conversionBitmap(resource, 350, 350), 50);
                                 PlaylistFragment.binding.maskLayout.setBackground(new BitmapDrawable(UIApplication.instance.getResources(), targetBitmap_350_350));
                            }
                        });
                // The adapter is notified right after the Glide request starts, without waiting
                // for the image, so the rows appear before the artwork.
                PlaylistFragment.playlistMusicAdapter.notifyDataSetChanged();
                PlaylistFragment.binding.countTv.setText(PlaylistFragment.musiclist.size() + PlaylistFragment.getResources().getString(R.string.song_num));
            }else {
                // An empty data list still refreshes the count from the current musiclist size.
                PlaylistFragment.binding.countTv.setText(PlaylistFragment.musiclist.size() + PlaylistFragment.getResources().getString(R.string.song_num));
            }
            // Checked after both branches, so this runs only when the list holds no songs at all,
            // not merely when this response was empty.
            if (PlaylistFragment.musiclist.size() == 0){
                // Without a cover URL, the bundled drawable goes through the same crop, scale and
                // blur steps, so the header and mask still get matching artwork.
                Glide.with(PlaylistFragment.getActivity())
                        .asBitmap()
                        .load(R.drawable.kugou_may_like_bg)
                        .centerCrop()
                        .override(400, 400)
                        .error(R.drawable.kugou_may_like_bg)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Same as the cover path: unblurred image in coverImg, blurred 350
                                // by 350 copy as the maskLayout background.
                                PlaylistFragment.binding.coverImg.setImageBitmap(resource);
                                Bitmap targetBitmap_350_350 = BitmapUtil.fastblur2("kugou_may_like_bg", BitmapUtil.conversionBitmap(resource, 350, 350), 50);
                                PlaylistFragment.binding.maskLayout.setBackground(new BitmapDrawable(UIApplication.instance.getResources(), targetBitmap_350_350));
                            }
                        });
            }
        }
        // The indicators are stopped for every 200 or other non-binding code, whether or not songs
        // were added.
        PlaylistFragment.binding.refreshLayout.finishRefresh();
        PlaylistFragment.binding.hearderView.cancelAnimation();
        PlaylistFragment.binding.hearderView.setProgress(0);
        // Both branches close load-more with no-more-data, so this list is never extended by a
        // later load-more after a response reaches here.
        if (responeBean != null && responeBean.getData() != null && responeBean.getData().size() != 0 ) {
            PlaylistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            PlaylistFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }
}
