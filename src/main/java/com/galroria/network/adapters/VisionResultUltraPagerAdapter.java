/*
 * Shows AI result items as ViewPager pages, each with a thumbnail and a video view, and plays an
 * item's mp4 in place on request. instantiateItem shows the video view only for .mp4 URLs and
 * registers it in videoViewMap under the item's URL. destroyItem removes that entry, so
 * playVideosAtItem and closeAllVideos reach only pages that are currently instantiated. One static
 * caching proxy serves all instances and is built on the first mp4 playback.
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
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.customViews.TextureVideoView;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisionResultUltraPagerAdapter extends PagerAdapter {
    public List<VisonAiImageResultBean.DataDTO> resultList;
    /**
     * Keyed by item URL. Items that share a URL share one entry, and destroying either page
     * removes it.
     */
    public Map<String, TextureVideoView> videoViewMap = new HashMap<>();

    public ViewGroup mContainer;

    /**
     * Static and shared by all instances; it stays null until the first mp4 is played.
     */
    private static HttpProxyCacheServer proxy;

    public VisionResultUltraPagerAdapter(List<VisonAiImageResultBean.DataDTO> resultList) {
        this.resultList = resultList;
    }
    /**
     * Skips items whose page has no registered video view.
     */
    public void closeAllVideos() {
        if (resultList.size() == 0) {
            return;
        }
        for (int i = 0; i < resultList.size(); i++) {
            TextureVideoView textureVideoView = videoViewMap.get(resultList.get(i).getImg());
            if (textureVideoView != null) {
                textureVideoView.stopPlayback();
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LinearLayout linearLayout = (LinearLayout) object;
        // If the list shrank before this page was destroyed, get(position) throws and is ignored,
        // and the view is still removed.
        try {
            if (videoViewMap.size() != 0) {
                videoViewMap.remove(resultList.get(position).getImg());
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
        // Rebuilds every page on notifyDataSetChanged, so stale pages are not reused.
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

        final VisonAiImageResultBean.DataDTO dataDTO = resultList.get(position);
        final ImageView image = linearLayout.findViewById(R.id.cover);
        final TextureVideoView videoView = linearLayout.findViewById(R.id.video_view);
        // Visible only for a non-null URL ending in .mp4.
        videoView.setVisibility(dataDTO.getImg() != null && dataDTO.getImg().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        videoViewMap.put(dataDTO.getImg(), videoView);

        // The same 260 by 149 thumbnail request is made for image and video URLs.
        Glide.with(container.getContext()).load(MyToolsUtil.getAliyunMp4VideoThumbnail(dataDTO.getImg(), 260, 149)).into(image);

        container.addView(linearLayout);
        LogUtils.e("instantiateItem", "instantiateItem:" + position);

        return linearLayout;
    }

    /**
     * position must index resultList. Nothing happens for an unregistered page or a null URL, and
     * a non-mp4 URL hides the video view.
     */
    public void playVideosAtItem(int position) {
        if (resultList.size() == 0) {
            return;
        }
        TextureVideoView textureVideoView = videoViewMap.get(resultList.get(position).getImg());
        if (textureVideoView != null) {
            final VisonAiImageResultBean.DataDTO dataDTO = resultList.get(position);
            if (dataDTO.getImg() != null) {
                if (dataDTO.getImg().endsWith(".mp4")) {
                    if (proxy == null) {
                        // Uses the application context because the static field can keep the proxy
                        // beyond this view and adapter.
                        proxy = new HttpProxyCacheServer.Builder(textureVideoView.getContext().getApplicationContext())
                                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                                .maxCacheFilesCount(20)
                                .cacheDirectory(new File(UIApplication.instance.getCacheDir(), "swan_video_cache"))
                                .build();
                    }
                    // The local proxy URL streams the remote file through the disk cache.
                    String proxyUrl = proxy.getProxyUrl(dataDTO.getImg());
                    textureVideoView.setVideoURI(Uri.parse(proxyUrl));
                    textureVideoView.setVisibility(View.GONE);
                    // Loops the video by restarting it on completion until stopPlayback.
                    textureVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            restartVideo(mp);
                        }
                    });
                    textureVideoView.start();
                    textureVideoView.setVisibility(View.VISIBLE);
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
     * Rewinds the finished MediaPlayer to 0 and starts it again.
     */
    private static void seekAndStart(MediaPlayer mp) {
        LogUtils.e("setOnCompletionListener");
        mp.seekTo(0);
        mp.start();
    }


}
