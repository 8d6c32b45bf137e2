/*
 * Binds media items that are either .mp4 videos or images, in one of four modes fixed by type. An
 * .mp4 item plays through a disk-caching proxy that is built on the first video bind and then
 * shared. The video loops, and its view is recorded in activeVideoViews under its adapter
 * position. Every item gets a Glide cover, a checkbox icon taken from selectedIds, and controls
 * and click listeners chosen by type. releaseAllVideos stops every recorded view and empties both
 * activeVideoViews and selectedIds.
 */
package com.galroria.network.adapters;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.customViews.TextureVideoView;
import io.flutter.adapter.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * > Class to manage the MV default cover and list
 */

public class VisonAiContentAdapter extends BaseQuickAdapter<VisonAiImageResultBean.DataDTO, BaseViewHolder> {
    // 0 管理 1多选添加 2更换封面 3MV中心
    int type;
    // 维护正在播放的 Video 实例集合
    public Map<Integer, TextureVideoView> activeVideoViews;
    /**
     * Ids that render as checked, tested with contains(item.getId()); callers change it and must
     * rebind rows to update the icons.
     */
    public List<Integer> selectedIds;
    // 共享的视频缓存代理
    private HttpProxyCacheServer proxy;

    /**
     * The mode is fixed for the adapter's lifetime, and both collections start empty.
     */
    public VisonAiContentAdapter(int layoutResId, @Nullable List<VisonAiImageResultBean.DataDTO> data, int type) {
        super(layoutResId, data);
        this.type = type;
        activeVideoViews = new HashMap<>();
        selectedIds = new ArrayList<>();
    }

    /**
     * Stops every view recorded since the last call, then clears the map and also the selection,
     * so a caller that only wants playback stopped loses selectedIds as well.
     */
    public void releaseAllVideos() {
        // 遍历所有缓存的视频实例并执行停止操作
        for (TextureVideoView videoView : activeVideoViews.values()) {
            videoView.stopPlayback(); // 停止视频播放
        }
        // 清空引用映射
        activeVideoViews.clear();
        selectedIds.clear();
    }

    /**
     * Items with a null img skip both media branches, so video_view keeps whatever visibility the
     * recycled holder had, while the cover, checkbox and controls below are still bound.
     */
    @Override
    public void convert(BaseViewHolder helper, VisonAiImageResultBean.DataDTO item) {
        if (item.getImg() != null) {
            if (item.getImg().endsWith(".mp4")) {
                TextureVideoView videoView = helper.getView(R.id.video_view);

                // The proxy is created once and shared by all items, with caps of 1 GB and 20
                // files in swan_video_cache under the app cache dir.
                if (proxy == null) {
                    proxy = new HttpProxyCacheServer.Builder(helper.itemView.getContext())
                            .maxCacheSize(1024 * 1024 * 1024)    // 最多缓存 1GB磁盘空间
                            .maxCacheFilesCount(20)              // 最多缓存 20 个文件
                            .cacheDirectory(new File(UIApplication.instance.getCacheDir(), "swan_video_cache"))
                            .build();
                }

                // The player is given the proxy's local URL rather than the remote one, so the
                // proxy can serve and cache the file.
                videoView.setVideoURI(Uri.parse(proxy.getProxyUrl(item.getImg())));
                // Both views stay hidden while the listeners are wired and the entry is recorded.
                helper.setVisible(R.id.video_view, false);
                helper.setVisible(R.id.progress, false);
                // The spinner is hidden once the first video frame renders; returning false leaves
                // the player's default info handling in place.
                videoView.setOnInfoListener((mp, what, extra) -> {
                    LogUtils.e("setOnInfoListener:" + what);
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        helper.setVisible(R.id.progress, false);
                    }
                    return false;
                });
                // 播放结束后从头循环播放
                videoView.setOnCompletionListener(mediaPlayer -> {
                    LogUtils.e("setOnCompletionListener");
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                });

                // The map is keyed by adapter position. Rebinding at the same position replaces
                // the stored view with the one that plays now.
                activeVideoViews.put(helper.getAdapterPosition(), videoView);

                // Playback starts before the video and spinner are shown, and the spinner stays
                // visible until the rendering-start info arrives.
                videoView.start();
                helper.setVisible(R.id.video_view, true);
                helper.setVisible(R.id.progress, true);
            } else {
                // images
                ((TextureVideoView) helper.getView(R.id.video_view)).stopPlayback();
                helper.setVisible(R.id.video_view, false);
            }
        }

        // The cover loads for every item, videos included, with df_cover shown until Glide
        // delivers a result.
        Glide.with(helper.itemView.getContext())
                .load(item.getImg())
                .placeholder(R.drawable.df_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.cover_img));
        // Multi-select mode uses check icons and every other mode uses single-select icons, but
        // both read the same selectedIds.
        if (type == 1) { // 多选添加
            helper.setImageResource(R.id.checkbox_img, selectedIds.contains(item.getId()) ? R.drawable.ic_ai_check_h : R.drawable.ic_ai_check_df);
        } else {
            helper.setImageResource(R.id.checkbox_img, selectedIds.contains(item.getId()) ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        }

        // Management mode shows the delete button only when isDefault is non-zero, and routes
        // delete and play-control taps to the adapter's child click listener.
        if (type == 0) {
            helper.addOnClickListener(R.id.delete_btn);
            helper.addOnClickListener(R.id.play_ctl_btn);
            helper.setVisible(R.id.delete_btn, item.getIsDefault() != 0);
        } else if (type == 2) { // 更新封面
            helper.setVisible(R.id.delete_btn, false);
            helper.addOnClickListener(R.id.play_ctl_btn);
        } else if (type == 3) { // MV中心
            helper.setVisible(R.id.delete_btn, false);
            helper.setGone(R.id.video_tag, false);
            helper.setGone(R.id.checkbox_img, false);
            helper.setImageResource(R.id.cover_img, R.drawable.qq_video);
        } else if (type == 1) {
            helper.setVisible(R.id.delete_btn, false);
            helper.addOnClickListener(R.id.play_ctl_btn);
        }

        // The final video_tag decision applies in every mode, including the one above, and uses
        // contains rather than endsWith: for "a.mp4?x=1" the tag shows even though the item took
        // the image branch.
        helper.setGone(R.id.video_tag, item.getImg() != null && item.getImg().contains(".mp4"));
    }
}
