/*
 * Shows a list of content items as ViewPager pages, one inflated card per item, and plays an
 * item's video inside its card on request. instantiateItem builds each card (thumbnail, video tag,
 * delete button, check icon) and records its video view in videoViewMap under the item's URL.
 * destroyItem removes that entry, so playVideosAtItem and closeAllVideos reach only pages the
 * pager currently holds. Cover taps, long presses and delete taps go to optional listeners set by
 * the caller. One HTTP caching proxy is shared by all instances and is built on the first mp4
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
import androidx.cardview.widget.CardView;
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

public class VisionContentUltraPagerAdapter extends PagerAdapter {
    /**
     * Kept by reference, not copied. getCount reads its size on every call, so a caller changes
     * the list and then calls notifyDataSetChanged.
     */
    public List<VisonAiImageResultBean.DataDTO> contentList;
    /**
     * Video views of live pages, keyed by item URL. Two items with the same URL share one key: the
     * page instantiated later replaces the earlier entry, and destroying either page removes that
     * entry.
     */
    public Map<String, TextureVideoView> videoViewMap = new HashMap<>();

    public ViewGroup mContainer;

    /**
     * Static, so every instance of this adapter uses the same proxy. It stays null until the first
     * mp4 is played.
     */
    private static HttpProxyCacheServer cacheProxy;

    public VisionContentUltraPagerAdapter(List<VisonAiImageResultBean.DataDTO> contentList) {
        this.contentList = contentList;
    }
    /**
     * Items whose page is not instantiated have no map entry, so they are skipped.
     */
    public void closeAllVideos() {
        if (contentList.size() == 0) {
            return;
        }
        for (int i = 0; i < contentList.size(); i++) {
            TextureVideoView textureVideoView = videoViewMap.get(contentList.get(i).getImg());
            if (textureVideoView != null) {
                textureVideoView.stopPlayback();
            }
        }
    }

    /**
     * If the list has shrunk since this page was built, get(position) throws and the exception is
     * swallowed. The view is still removed from the container.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LinearLayout linearLayout = (LinearLayout) object;

        try {
            if (videoViewMap.size() != 0) {
                videoViewMap.remove(contentList.get(position).getImg());
            }
        } catch (Exception e) {

        }
        container.removeView(linearLayout);
    }

    @Override
    public int getCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged. This
     * also refreshes the positions captured by the click lambdas.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        this.mContainer = container;

        // Inflated with no parent, so the root's layout_ attributes are not applied. The pager
        // attaches the view with addView below.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_vision_content, null);

        final VisonAiImageResultBean.DataDTO dataDTO = contentList.get(position);
        final ImageView image = linearLayout.findViewById(R.id.cover_img);
        final ImageView checkImg = linearLayout.findViewById(R.id.checkbox_img);
        final CardView videoTag = linearLayout.findViewById(R.id.video_tag);
        final CardView deleteBtn = linearLayout.findViewById(R.id.delete_btn);
        final TextureVideoView videoView = linearLayout.findViewById(R.id.video_view);
        // Registered right away so that playVideosAtItem can later find this page's video view by
        // URL.
        videoViewMap.put(dataDTO.getImg(), videoView);

        Glide.with(linearLayout.getContext()).load(MyToolsUtil.getAliyunMp4VideoThumbnail(dataDTO.getImg(), 260, 149)).into(image);
        videoTag.setVisibility(dataDTO.getImg() != null && dataDTO.getImg().endsWith(".mp4") ? View.VISIBLE : View.GONE);

        // The delete button shows only when the type is Numberman and isDefault is nonzero. For
        // example, isDefault 0 hides it.
        if (dataDTO.getType().equals("Numberman") && dataDTO.getIsDefault() != 0) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }

        // tonality and lyric items use the check-style icons, and every other type uses the
        // single-select icons. isSelected picks the highlighted icon in either set.
        if (dataDTO.getType().equals("tonality") || dataDTO.getType().equals("lyric")) {
            int res = dataDTO.isSelected() ? R.drawable.ic_ai_check_h : R.drawable.ic_ai_check_df;
            checkImg.setImageResource(res);
        } else {
            int res = dataDTO.isSelected() ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect;
            checkImg.setImageResource(res);
        }

        image.setOnClickListener(v -> dispatchItemClick(position, v));

        // The listener receives the cover image as its view.
        image.setOnLongClickListener(v -> dispatchItemLongClick(position, image, v));
        deleteBtn.setOnClickListener(v -> dispatchDeleteClick(position, v));

        container.addView(linearLayout);

        return linearLayout;
    }

    //--------------事件------------------
    OnItemLongClickListener onItemLongClickListener;
    OnDeleteBtnClickListener onDeleteBtnClickListener;
    public interface OnItemLongClickListener {
        void OnItemLongClick(int position, View view);
    }

    /**
     * Returns true even when no listener is set. The long press is always consumed, so no click
     * follows it.
     */
    private boolean dispatchItemLongClick(int position, ImageView image, View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.OnItemLongClick(position, image);
        }
        return true;
    }
    public void seOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnDeleteBtnClickListener {
        void OnDeleteBtnClick(int position);
    }

    /**
     * Forwards only the position. contentList is left unchanged, so any removal is up to the
     * listener.
     */
    private void dispatchDeleteClick(int position, View view) {
        if (onDeleteBtnClickListener != null) {
            onDeleteBtnClickListener.OnDeleteBtnClick(position);
        }
    }
    public void setOnDeleteBtnClickListener(OnDeleteBtnClickListener listener) {
        this.onDeleteBtnClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private void dispatchItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(position);
        }
    }

    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Starts looping playback for the page at position if its video view is registered. A URL not
     * ending in .mp4 hides the video view, and a null URL leaves it as it is. position must be a
     * valid index into contentList.
     */
    public void playVideosAtItem(int position) {
        if (contentList.size() == 0) {
            return;
        }
        TextureVideoView textureVideoView = videoViewMap.get(contentList.get(position).getImg());
        if (textureVideoView != null) {
            final VisonAiImageResultBean.DataDTO dataDTO = contentList.get(position);
            if (dataDTO.getImg() != null) {
                if (dataDTO.getImg().endsWith(".mp4")) {
                    if (cacheProxy == null) {
                        // Uses the application context because the static field keeps the proxy
                        // beyond any one view. Cached files go under the app cache directory, with
                        // at most 20 files.
                        cacheProxy = new HttpProxyCacheServer.Builder(textureVideoView.getContext().getApplicationContext())
                                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                                .maxCacheFilesCount(20)
                                .cacheDirectory(new File(UIApplication.instance.getCacheDir(), "swan_video_cache"))
                                .build();
                    }
                    HttpProxyCacheServer proxy = cacheProxy;
                    // The proxy returns a local URL that streams the remote file through its disk
                    // cache.
                    String proxyUrl = proxy.getProxyUrl(dataDTO.getImg());
                    textureVideoView.setVideoURI(Uri.parse(proxyUrl));
                    textureVideoView.setVisibility(View.GONE);
                    // On completion the player rewinds and starts again, so the video loops until
                    // stopPlayback is called, for example by closeAllVideos.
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
     * Restarts the same MediaPlayer from 0 without preparing it again.
     */
    private static void seekAndStart(MediaPlayer mp) {
        LogUtils.e("setOnCompletionListener");
        mp.seekTo(0);
        mp.start();
    }





}
