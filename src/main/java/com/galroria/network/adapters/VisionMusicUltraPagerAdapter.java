/*
 * Shows music result entries as ViewPager pages, each with a cover image and a video view, and
 * plays an entry's mp4 in place on request. instantiateItem shows the video view only for .mp4
 * URLs, registers it in videoViewMap under the entry's URL and loads the cover. destroyItem drops
 * that registration. playVideosAtItem and closeAllVideos act only on pages that are currently
 * registered. The caching proxy belongs to each adapter instance and is built on the first mp4
 * playback.
 */
package com.galroria.network.adapters;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.VisionDataResultBean;
import com.galroria.network.customViews.TextureVideoView;
import io.flutter.adapter.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisionMusicUltraPagerAdapter extends PagerAdapter {
    public List<VisionDataResultBean.DataDTO.ListDTO.IdsDTO> resultList;
    /**
     * Keyed by entry URL. Entries that share a URL share one key, so the last page instantiated
     * wins.
     */
    public Map<String, TextureVideoView> videoViewMap = new HashMap<>();

    public ViewGroup mContainer;

    /**
     * One per adapter instance. Each new adapter builds its own proxy on its first mp4 playback.
     */
    private HttpProxyCacheServer proxy;

    /** Told when the music-platform preview is tapped. */
    public interface OnMusicPlatformPreviewTapListener {
        void onMusicPlatformPreviewTapped();
    }

    public VisionMusicUltraPagerAdapter(List<VisionDataResultBean.DataDTO.ListDTO.IdsDTO> resultList) {
        this.resultList = resultList;
    }
    /**
     * Pages not currently instantiated have no map entry and are skipped.
     */
    public void closeAllVideos() {
        if (resultList.size() == 0) {
            return;
        }
        for (int i = 0; i < resultList.size(); i++) {
            TextureVideoView textureVideoView = videoViewMap.get(resultList.get(i).getImgUrl());
            if (textureVideoView != null) {
                textureVideoView.stopPlayback();
            }
        }
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LinearLayout linearLayout = (LinearLayout) object;
        // A position that no longer fits the list throws here; the exception is swallowed and the
        // view is still removed.
        try {
            if (videoViewMap.size() != 0) {
                videoViewMap.remove(resultList.get(position).getImgUrl());
            }
        } catch (Exception e) {

        }
        container.removeView(linearLayout);
    }

    @Override
    public int getCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        this.mContainer = container;

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_vision_result, null);

        final VisionDataResultBean.DataDTO.ListDTO.IdsDTO dataDTO = resultList.get(position);
        final ImageView image = linearLayout.findViewById(R.id.cover);
        final TextureVideoView videoView = linearLayout.findViewById(R.id.video_view);
        // Visible only for a non-null URL ending in .mp4; other entries show just the cover.
        videoView.setVisibility(dataDTO.getImgUrl() != null && dataDTO.getImgUrl().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        videoViewMap.put(dataDTO.getImgUrl(), videoView);

        String imgUrl = dataDTO.getImgUrl();
        // Only mp4 URLs under this host path get the video snapshot query (260 by 149) appended.
        // All other URLs, including other mp4 URLs, load unchanged.
        if (imgUrl != null && imgUrl.contains("http://vision-media.example/audio/vl/") && dataDTO.getImgUrl().endsWith(".mp4")) {
            imgUrl = imgUrl + "?x-oss-process=video/snapshot,t_4000,f_jpg,w_260,h_149,m_fast";
        }
        // The placeholder shows until the cover loads.
        Glide.with(container.getContext()).load(imgUrl)
                .placeholder(R.drawable.ic_role_logo_df)
                .into(image);

        container.addView(linearLayout);
        LogUtils.e("instantiateItem", "instantiateItem:" + position);

        return linearLayout;
    }

    /**
     * position must index resultList. A non-mp4 URL hides the video view, and a missing map entry
     * or a null URL does nothing.
     */
    public void playVideosAtItem(int position) {
        if (resultList.size() == 0) {
            return;
        }
        TextureVideoView textureVideoView = videoViewMap.get(resultList.get(position).getImgUrl());
        if (textureVideoView != null) {
            final VisionDataResultBean.DataDTO.ListDTO.IdsDTO dataDTO = resultList.get(position);
            if (dataDTO.getImgUrl() != null) {
                if (dataDTO.getImgUrl().endsWith(".mp4")) {
                    if (proxy == null) {
                        // Built from the video view's own context and kept for the life of this
                        // adapter. Files are capped at 20 under the app cache directory.
                        proxy = new HttpProxyCacheServer.Builder(textureVideoView.getContext())
                                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                                .maxCacheFilesCount(20)
                                .cacheDirectory(new File(UIApplication.instance.getCacheDir(), "swan_video_cache"))
                                .build();
                    }
                    String proxyUrl = proxy.getProxyUrl(dataDTO.getImgUrl());
                    textureVideoView.setVideoURI(Uri.parse(proxyUrl));
                    textureVideoView.setVisibility(View.GONE);
                    // The completion callback rewinds and restarts, so playback loops until
                    // stopPlayback.
                    textureVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            restartVideo(mp);
                        }
                    });
                    textureVideoView.start();
                    textureVideoView.setVisibility(View.VISIBLE);

                    LogUtils.e("playVideosAtItem", "playVideosAtItem:position");
                } else {
                    textureVideoView.setVisibility(View.GONE);
                }
            }
        }
    }

    private static void restartVideo(MediaPlayer mp) {
        seekAndStart(mp);
    }

    /**
     * Reuses the finished MediaPlayer, seeking to 0 before starting.
     */
    private static void seekAndStart(MediaPlayer mp) {
        LogUtils.e("setOnCompletionListener");
        mp.seekTo(0);
        mp.start();
    }

}
