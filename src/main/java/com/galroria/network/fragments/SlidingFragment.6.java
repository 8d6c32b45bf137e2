package com.galroria.network.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.EqualizerAdapter;
import com.galroria.network.adapters.PlaylistAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.Equlizer;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.player.MusicPlatformResolver;
import com.galroria.network.utils.MyToolsUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LPPlayMusicList;
import io.flutter.adapter.LPXmlUtil;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {

    Dialog dialog;
    Dialog spotifyDialog;
    PlayList playList;
    LinearLayout platformTabs;
    String selectedPlatformTab;
    View platformTabContainer;
    String lastFinishedMediaUrl = "";
    /**
     * Bound to the main looper, so every tick, guard, timeout and posted dialog task runs on the
     * UI thread.
     */
    private final Handler speakerProgressHandler = new Handler(Looper.getMainLooper());
    private final Object speakerProgressLock = new Object();
    private volatile boolean speakerProgressLoopRunning = false;
    private volatile long lastSpeakerProgressTickAtMs = 0L;
    private volatile boolean speakerProgressGuardEnabled = false;

    /**
     * Synchronized so overlapping calls don't interleave their checks of lastFinishedMediaUrl. In
     * local mode (deviceModeIndex 1) the Bluetooth track is copied into mainService.playingMusic
     * before the cover is resolved.
     */
    private synchronized void setAlbumImage(String imgUrl) {
        if (UIApplication.deviceModeIndex == 1) {
            mainService.playingMusic = UIApplication.playingBluetoothMusic;
        }
        // A missing, empty or "un_known" URL restores the default cover and background. It also
        // clears lastFinishedMediaUrl so the next real URL is loaded again.
        if (imgUrl == null || TextUtils.isEmpty(imgUrl) || imgUrl.equals("un_known")) {
            lastFinishedMediaUrl = "" ;
            mainService.mainActivity.setCoverImg( );
            mainService.mainActivity.setBarBgMask(Color.parseColor("#ffffff"));
            mainService.mainActivity.setBarBgImg( R.drawable.df_bg);
            binding.backgroudLayout.setBackgroundColor(Color.parseColor("#F2F1F6"));
            return;
        }

        // lastFinishedMediaUrl is set only in onResourceReady. A repeated URL is skipped only
        // after a successful load, and a failed URL is retried on the next call.
        if (imgUrl.equals(lastFinishedMediaUrl)) {
            return;
        }
        // Glide.with needs a live activity. A detached fragment keeps whatever cover is currently
        // shown.
        if (getActivity() == null) {
            return;
        }
        Glide.with(getActivity())
                .asBitmap()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .load(imgUrl)
                .centerCrop()
                .into(new CustomTarget<Bitmap>() {
                    // Restores the same defaults as the empty-URL branch but leaves
                    // lastFinishedMediaUrl unchanged.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mainService.mainActivity.setCoverImg( );
                        mainService.mainActivity.setBarBgMask(Color.parseColor("#ffffff"));
                        mainService.mainActivity.setBarBgImg( R.drawable.df_bg);
                        binding.backgroudLayout.setBackgroundColor(Color.parseColor("#F2F1F6"));
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        lastFinishedMediaUrl = imgUrl;
                        mainService.mainActivity.setCoverImgBitmap( resource);
                        mainService.mainActivity.setBarBgMask(Color.parseColor("#ffffff"));
                        mainService.mainActivity.setBarBgImg( R.drawable.df_bg);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    boolean hasSettedCollectedLikeRes;
    /**
     * The header's media source is preferred, then its media type. Returns "" when there is no
     * header.
     */
    private String resolveHeaderPlatform(@Nullable LPPlayMusicList playMusicList) {
        if (playMusicList == null || playMusicList.getHeader() == null) {
            return "";
        }
        String mediaSource = normalizeMusicPlatform(playMusicList.getHeader().getMediaSource());
        if (!TextUtils.isEmpty(mediaSource)) {
            return mediaSource;
        }
        return normalizeMusicPlatform(playMusicList.getHeader().getMediaType());
    }


    private void setupButtonStates(String imgUrl, String musicId, String playlistId, String musicType, boolean isCollected) {
        hasSettedCollectedLikeRes = isCollected;
    }

    private void setButtonsAlphaAndEnabled(float alpha, boolean enabled) {
    }

    @Nullable
    private MusicDataBean.DataBean resolveLocalSpeakerPlaybackMusic() {
        // The Bluetooth track wins over the adapter's current track. Returns null if the service,
        // activity or adapter is absent.
        if (UIApplication.playingBluetoothMusic != null) {
            return UIApplication.playingBluetoothMusic;
        }
        if (mainService == null
                || mainService.mainActivity == null
                || mainService.mainActivity.blePlayMusicAdapter == null) {
            return null;
        }
        return mainService.mainActivity.blePlayMusicAdapter.currentMusic();
    }

    /**
     * Order of precedence is the realtime platform, then the item's own type, then the header
     * platform, then a guess from the track URL. A null item or no match gives "未知".
     */
    private String resolvePlaylistItemPlatform(@Nullable LPPlayItem item, @Nullable String headerPlatform, @Nullable String currentRealPlatform) {
        if (item == null) {
            return "未知";
        }
        String normalizedCurrentRealPlatform = normalizeMusicPlatform(currentRealPlatform);
        if (!TextUtils.isEmpty(normalizedCurrentRealPlatform)) {
            return normalizedCurrentRealPlatform;
        }
        String normalizedMusicType = normalizeMusicPlatform(item.getMusicType());
        if (!TextUtils.isEmpty(normalizedMusicType)) {
            return normalizedMusicType;
        }
        if (!TextUtils.isEmpty(headerPlatform)) {
            return headerPlatform;
        }
        String inferredPlatform = normalizeMusicPlatform(LPXmlUtil.guessMusicTypeFromUrl(item.getTrackUrl()));
        if (!TextUtils.isEmpty(inferredPlatform)) {
            return inferredPlatform;
        }
        return "未知";
    }

    private String resolveRealtimePlayingPlatform() {
        if (UIApplication.deviceModeIndex == 1) {
            return MusicPlatformResolver.resolveFromMusic(resolveLocalSpeakerPlaybackMusic());
        }
        SWDevice currentDevice = UIApplication.getCurrentDevice();
        // In network mode the device's media info comes first. The service's playing track is used
        // only when that yields an empty platform.
        String resolvedPlatform = currentDevice == null ? "" : MusicPlatformResolver.resolveFromMusic(currentDevice.getMediaInfo());
        if (TextUtils.isEmpty(resolvedPlatform) && mainService != null && mainService.playingMusic != null) {
            resolvedPlatform = MusicPlatformResolver.resolveFromMusic(mainService.playingMusic);
        }
        return resolvedPlatform;
    }

    /**
     * Always posts, even from the main thread, so the task runs after the current message
     * finishes.
     */
    private void runPlaylistDialogTaskOnMainThread(@NonNull Runnable runnable) {
        speakerProgressHandler.post(runnable);
    }

    // Static entry points used by the listener classes of this package
    public static void dispatchCreateViewMapEvent(SlidingFragment fragment, Map map) {
        fragment.handleCreateViewMapEvent(map);
    }

    public static void openPlaylistDialog(SlidingFragment fragment, PlayList playList) {
        fragment.showPlaylistDialog(playList);
    }

    private void scheduleNextSpeakerProgressGuard() {
        // Once stopSpeakerProgressGuard clears the flag, a guard that is running can no longer
        // reschedule itself.
        if (!speakerProgressGuardEnabled) {
            return;
        }
        // Removing first keeps at most one guard pending, so it fires every 2000 ms rather than
        // piling up.
        speakerProgressHandler.removeCallbacks(speakerProgressGuardRunnable);
        speakerProgressHandler.postDelayed(speakerProgressGuardRunnable, 2000L);
    }

    private void scheduleNextSpeakerProgressTick() {
        speakerProgressHandler.removeCallbacks(speakerProgressRunnable);
        speakerProgressHandler.postDelayed(speakerProgressRunnable, 1000L);
    }

    /**
     * Replaces any pending timeout and records which dialog session started it. showPlaylistDialog
     * increments the session token on every open.
     */
    private void schedulePlaylistDialogReloadTimeout(int sessionToken) {
        clearPlaylistDialogReloadTimeout();
        playlistDialogReloadTimeoutSessionToken = sessionToken;
        speakerProgressHandler.postDelayed(playlistDialogReloadTimeoutRunnable, 4000L);
    }

    private void scrollPlaylistDialogToRawIndex(int rawIndex) {
        if (playlistRecyclerView == null || playList == null || playList.trackList == null) {
            return;
        }
        // Raw indices address the full trackList, while the list shows only the selected platform.
        // A negative filtered index is ignored and no scroll happens.
        int filteredIndex = getFilteredIndexByRawIndex(rawIndex);
        if (filteredIndex >= 0) {
            playlistRecyclerView.scrollToPosition(filteredIndex);
        }
    }

    /**
     * A null new track never replaces anything, and a null current track always does. URLs decide
     * only when both are non-empty: "a" vs "a" gives false, "a" vs "b" gives true. If either URL
     * is empty, the media is replaced.
     */
    private boolean shouldReplaceExternalCastMedia(@Nullable MusicDataBean.DataBean currentMusic,
            @Nullable MusicDataBean.DataBean newMusic) {
        if (newMusic == null) {
            return false;
        }
        if (currentMusic == null) {
            return true;
        }
        String currentPlayUrl = currentMusic.getPlayUrl();
        String newPlayUrl = newMusic.getPlayUrl();
        if (!TextUtils.isEmpty(currentPlayUrl) && !TextUtils.isEmpty(newPlayUrl)) {
            return !currentPlayUrl.equals(newPlayUrl);
        }
        return true;
    }

    // The progress loop only runs while playing locally and the main activity is alive
    private boolean shouldRunSpeakerProgressLoop() {
        return UIApplication.deviceModeIndex == 1
                && mainService != null
                && mainService.mainActivity != null
                && !mainService.mainActivity.isDestroyed();
    }

    private void startSpeakerProgressGuard() {
        // The flag must be set before posting, because scheduleNextSpeakerProgressGuard returns
        // early while it is false.
        speakerProgressGuardEnabled = true;
        speakerProgressHandler.removeCallbacks(speakerProgressGuardRunnable);
        speakerProgressHandler.post(speakerProgressGuardRunnable);
    }

    private void startSpeakerProgressLoopIfNeeded(String reason) {
        if (!shouldRunSpeakerProgressLoop()) {
            return;
        }
        // Check-and-set under the lock lets only one caller start the loop. Later callers return
        // until stopSpeakerProgressLoop clears the flag.
        synchronized (speakerProgressLock) {
            if (speakerProgressLoopRunning) {
                return;
            }
            speakerProgressLoopRunning = true;
        }
        // The tick time is stamped before the first tick is posted. The remove-then-post keeps a
        // single tick queued.
        lastSpeakerProgressTickAtMs = System.currentTimeMillis();
        speakerProgressHandler.removeCallbacks(speakerProgressRunnable);
        speakerProgressHandler.post(speakerProgressRunnable);
        Log.d("SlidingFragment", "startSpeakerProgressLoopIfNeeded: " + reason);
    }

    private void stopSpeakerProgressGuard() {
        speakerProgressGuardEnabled = false;
        speakerProgressHandler.removeCallbacks(speakerProgressGuardRunnable);
    }

    private void stopSpeakerProgressLoop(String reason) {
        synchronized (speakerProgressLock) {
            speakerProgressLoopRunning = false;
        }
        speakerProgressHandler.removeCallbacks(speakerProgressRunnable);
        Log.d("SlidingFragment", "stopSpeakerProgressLoop: " + reason);
    }

    private void switchPlaylistDialogToCurrentTrackPlatform(int rawIndex) {
        // Out-of-range or null entries leave the tab alone. The tab is restyled only when the
        // track's platform is known and differs from the selected one.
        if (playList == null || playList.trackList == null || rawIndex < 0 || rawIndex >= playList.trackList.size()) {
            return;
        }
        LPPlayItem item = playList.trackList.get(rawIndex);
        if (item == null) {
            return;
        }
        String platform = normalizeMusicPlatform(item.getMusicType());
        if (!TextUtils.isEmpty(platform) && !TextUtils.equals(selectedPlatformTab, platform)) {
            selectedPlatformTab = platform;
            updatePlatformTabStyle();
        }
    }

    private void showSelectTerraceTypeDialog(List<MusicDataBean.DataBean> musicList) {
        // The terrace, playlist and EQ dialogs share the single `dialog` field, so only one of
        // them can be open at a time. Any open one blocks this call.
        if (dialog != null) {
            return;
        }

        RecyclerView recyclerView;
        //创建对象,引入布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<String> badges = new ArrayList<>();
        // Only the first track's type picks the badge, so musicList must be non-empty and that
        // type non-null. The list holds one or two entries, with "SWAN" always last. The click
        // listener receives the same list, so badge order matters.
        if (musicList.get(0).getMusicType().equals("QQ音乐")) {
            badges.add(getString(R.string.qq_music));
        } else if (musicList.get(0).getMusicType().equals("网易云音乐")) {
            badges.add(getString(R.string.neteasy_music));
        } else if (musicList.get(0).getMusicType().equals("酷狗音乐")) {
            badges.add(getString(R.string.kugou_music));
        }
        badges.add("SWAN");

        BaseQuickAdapter<String, BaseViewHolder> adapter = new SelectTerraceAdapter(R.layout.terrace_item, badges);
        adapter.setOnItemClickListener(new TerraceItemClickListener(this, musicList, badges, 6));

        recyclerView.setAdapter(adapter);

        dialog = new Dialog(getActivity());
        //将布局加载到dialog中
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.create();
        dialog.setOnDismissListener(new SlidingDismissListener(this, 1));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);

    }
    PlaylistAdapter playlistAdapter;
    TextView countTv;
    private void showPlaylistDialog(PlayList playList) {

        if (dialog != null) {
            return;
        }

        RecyclerView recyclerView;
        //创建对象,引入布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_play_list, null);
        dialog = new Dialog(getActivity());
        //将布局加载到dialog中
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.create();
        view.findViewById(R.id.close_btn).setOnClickListener(new SlidingFragmentClickListener(this, 3));
        // The queue is stored before its platforms are tagged and aligned with the realtime
        // platform, so the adapter and tabs see the resolved types.
        this.playList = playList;
        applyMusicTypeForQueue(playList, null);
        alignRealtimePlayingPlatformForQueue(this.playList);
        countTv = view.findViewById(R.id.count_tv);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        playlistRecyclerView = recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        platformTabContainer = view.findViewById(R.id.platform_tab_container);
        platformTabs = view.findViewById(R.id.platform_tabs);
        // Cleared before the tabs are rebuilt so each opening starts with no platform filter
        // carried over. The session token marks this opening as a new session.
        selectedPlatformTab = "";
        playlistDialogSessionToken++;
        // The adapter gets a copy to filter. The full list is passed separately so raw indices
        // keep pointing into the untouched trackList.
        playlistAdapter = new PlaylistAdapter(mainService, getActivity(), R.layout.playlist_list_item, new ArrayList<>(this.playList.trackList));
        playlistAdapter.setFullTrackList(this.playList.trackList);
        // The current index is set before tabs and filter are applied, so the first filtered pass
        // can locate the playing track.
        playlistAdapter.currentIndex = getRawCurrentIndex();
        recyclerView.setAdapter(playlistAdapter);
        buildPlatformTabs();
        applyPlaylistFilter(true);
        playlistAdapter.setOnItemClickListener(new PlaylistItemClickListener(this));
        playlistAdapter.setOnItemChildClickListener(new PlaylistItemClickListener(this));
        dialog.setOnDismissListener(new SlidingDismissListener(this, 0));

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // Sizing is applied after show, once the dialog window exists.
        updatePlaylistDialogWindowSize();
    }

    RecyclerView playlistRecyclerView;
    private int playlistDialogSessionToken;
    private int playlistDialogReloadTimeoutSessionToken;
    private final Runnable playlistDialogReloadTimeoutRunnable;
    private void showSpotifyDialog(boolean isLogin) {
        // Kept in its own field, so this dialog can open even while `dialog` is showing.
        if (spotifyDialog != null) {
            return;
        }
        //创建对象,引入布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_spotify, null);
        spotifyDialog = new Dialog(getActivity());
        //将布局加载到dialog中
        spotifyDialog.setContentView(view);
        spotifyDialog.setCancelable(true);
        spotifyDialog.create();

        view.findViewById(R.id.close_btn).setOnClickListener(new SlidingFragmentClickListener(this, 2));

        TextView actionTv = view.findViewById(R.id.action_tv);
        String openAppBtnName = MyToolsUtil.isZh(getActivity()) ? "打开软件" : "Open Spotify";
        String payAccountBtnName = MyToolsUtil.isZh(getActivity()) ? "免费下载" : "Get Spotify Free";
        // isLogin chooses between the open-app and download labels and is passed on to the click
        // handler. Every text is picked by MyToolsUtil.isZh.
        actionTv.setText(isLogin ? openAppBtnName : payAccountBtnName);

        TextView titleTv = view.findViewById(R.id.title_tv);
        String beLoginAccountTitleName = MyToolsUtil.isZh(getActivity()) ? "准备播放一些音乐" : "Ready to play some music?";
        titleTv.setText(beLoginAccountTitleName);

        TextView subTitleTv = view.findViewById(R.id.sub_title_tv);
        String beLoginAccountSubTitleName = MyToolsUtil.isZh(getActivity()) ? "使用 Spotify 应用程序作为遥控器在扬声器或电视上收听" : "Listen on your speakers or TV, using the Spotify app\nas a remote.";
        subTitleTv.setText(beLoginAccountSubTitleName);

        actionTv.setOnClickListener(new SpotifyActionClickListener(this, isLogin, 1));
        spotifyDialog.setOnDismissListener(new SlidingDismissListener(this, 4));

        spotifyDialog.setCanceledOnTouchOutside(true);
        spotifyDialog.setCancelable(true);
        spotifyDialog.show();
        Window dialogWindow = spotifyDialog.getWindow();
        dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void showEqDialog() {
        // The equalizer is attached at priority 0 to the local player's audio session. It is
        // created and enabled before the open-dialog check below.
        Equalizer equalizer =  new Equalizer(0,mainService.mainActivity.blePlayMusicAdapter.getAudioSessionId());
        equalizer.setEnabled(true);//设置均衡控制是否起作用
        List<Equlizer> eq_list = new ArrayList<>();
        short bands = equalizer.getNumberOfBands();//获取均衡控制频带数
        for(short i = 0;i<bands;i++){
            Equlizer equlizer = new Equlizer();
            // Each band stores the shared level range and its current gain, in millibels as
            // reported by Equalizer.
            equlizer.setMaxValue(equalizer.getBandLevelRange()[1]);
            equlizer.setMinValue(equalizer.getBandLevelRange()[0]);
            equlizer.setPosition(i);
            equlizer.setValue(equalizer.getBandLevel(i));//获得给定频段的当前增益
            eq_list.add(equlizer);
        }
        RecyclerView recyclerView;

        // With zero bands no dialog is shown.
        if (bands != 0){
            if (dialog != null) {
                return;
            }

            //创建对象,引入布局
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_set_eq, null);
            dialog = new Dialog(getActivity());
            //将布局加载到dialog中
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.create();
            view.findViewById(R.id.close_btn).setOnClickListener(new SlidingFragmentClickListener(this, 1));

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            EqualizerAdapter equalizerAdapter = new EqualizerAdapter(getActivity(), R.layout.eq_list_item,eq_list,equalizer);
            recyclerView.setAdapter(equalizerAdapter);

            dialog.setOnDismissListener(new SlidingDismissListener(this, 3));

            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Fixed height of 480 dp converted to pixels. Width fills the screen.
            lp.height = SmartUtil.dp2px(480f);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);

        }

    }

}
