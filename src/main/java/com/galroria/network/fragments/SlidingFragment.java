package com.galroria.network.fragments;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.PlaylistAdapter;
import com.pelbevia.android.cling.entity.DeviceInfoBean;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.player.PlayerManager;
import com.galroria.network.utils.RecentPlayUploadHelper;
import com.galroria.network.utils.RecentPlayUploadManager;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LPPlayMusicList;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    private static final String EVENT_REFRESH_PLAYLIST_POS = "refreshPlaylistFragmentPos";
    private static final String TAG = "SlidingFragment";
    private static final long SPEAKER_PROGRESS_INTERVAL_MS = 1000L;
    private static final long SPEAKER_PROGRESS_GUARD_INTERVAL_MS = 2000L;
    private static final long SPEAKER_PROGRESS_STALE_TIMEOUT_MS = 3500L;
    private static final long PLAYLIST_DIALOG_RELOAD_TIMEOUT_MS = 4000L;

    RecyclerView playlistRecyclerView;
    PlaylistAdapter playlistAdapter;
    TextView countTv;
    View platformTabContainer;
    LinearLayout platformTabs;
    String selectedPlatformTab;
    boolean removeTracksIsNext;
    Dialog spotifyDialog;
    PlayList playList;
    public AlertDialog openLocationDialog;
    AlertDialog showLocationDialog;
    int deletingPosion;
    private Handler mHandler;
    /**
     * Bound to the main looper, so ticks run on the UI thread, where they update views.
     */
    private final Handler speakerProgressHandler = new Handler(Looper.getMainLooper());
    private final Object speakerProgressLock = new Object();
    /**
     * These flags are volatile because the guard reads them without taking the lock.
     */
    private volatile boolean speakerProgressLoopRunning = false;
    private volatile long lastSpeakerProgressTickAtMs = 0L;
    private volatile boolean speakerProgressGuardEnabled = false;
    int needHideAskConnectDialog = 0;

    private final PlayerManager playerManager = PlayerManager.getInstance();
    /**
     * This set is synchronized so it can be shared across threads.
     */
    private final Set<String> firmwareUpdateNotifiedDeviceUuids =
            Collections.synchronizedSet(new HashSet<String>());
    String lastFinishedMediaUrl = "";
    String lastSelectedDeviceUuid = "";
    String lastMediaUrl = "";
    private String lastUploadedMediaUrl = "";
    long lastGetSelectedMediaInfoTiming = 0L;
    private long clicktime = 0L;

    private final Runnable speakerProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // When not eligible, the loop clears its running flag and ends without rescheduling.
            // From then on, only the guard can start it again.
            if (!shouldRunSpeakerProgress()) {
                synchronized (speakerProgressLock) {
                    speakerProgressLoopRunning = false;
                }
                return;
            }

            synchronized (speakerProgressLock) {
                speakerProgressLoopRunning = true;
            }
            // The guard reads this timestamp to find a stalled loop. Ticks are 1000 ms apart, and
            // the stale limit of 3500 ms allows about three missed ticks.
            lastSpeakerProgressTickAtMs = System.currentTimeMillis();

            // With no Bluetooth device and no active local speaker route, the sliding bar is
            // hidden and the Bluetooth adapter stopped. The tick is still rescheduled below.
            if (UIApplication.bluetoothDeviceList.size() == 0
                    && !UIApplication.isCurrentLocalSpeakerRouteActive()) {
                if (mainService != null && mainService.mainActivity != null) {
                    mainService.mainActivity.closeSliding(5);
                    mainService.mainActivity.hideSlidingBar(10);
                    if (mainService.mainActivity.blePlayMusicAdapter != null) {
                        mainService.mainActivity.blePlayMusicAdapter.stop();
                    }
                }
                EventBus.getDefault().postSticky("update_bluetooth_list");
            } else {
                if (mainService != null && mainService.mainActivity != null) {
                    mainService.mainActivity.showSlidingBar(15);
                    mainService.setUpdateBluetoothList(true);
                    if (mainService.mainActivity.blePlayMusicAdapter != null) {
                        mainService.mainActivity.blePlayMusicAdapter.updateMetaData(
                                mainService.mainActivity.blePlayMusicAdapter.getCurrentLyric()
                        );
                    }
                }

                syncPlayerState();

                if (playerManager != null && mainService != null && mainService.mainActivity != null
                        && mainService.mainActivity.blePlayMusicAdapter != null) {
                    // Position and duration are cast to int, which truncates any fractional part.
                    playerManager.updateProgress(
                            (int) mainService.mainActivity.blePlayMusicAdapter.getCurrentSeed(),
                            (int) mainService.mainActivity.blePlayMusicAdapter.getTotalSeed());
                }

                // upload
                if (UIApplication.playingBluetoothMusic != null) {
                    // Upload only when the current item resolves to an identifier other than the
                    // last one uploaded, so each item is sent once rather than once per tick.
                    if (RecentPlayUploadHelper.shouldUpload(
                            UIApplication.playingBluetoothMusic,
                            UIApplication.deviceModeIndex,
                            lastUploadedMediaUrl)) {
                        LogUtils.e("test", "speakerProgressRunnable upload: " + RecentPlayUploadHelper.resolveUploadIdentifier(UIApplication.playingBluetoothMusic, UIApplication.deviceModeIndex) + " lastUploadedMediaUrl:" + lastUploadedMediaUrl);
                        if (RecentPlayUploadManager.tryUpload(mainService, UIApplication.playingBluetoothMusic)) {
                            // The identifier is recorded only after a successful upload, so a
                            // failed upload is tried again on the next tick, about one second
                            // later.
                            lastUploadedMediaUrl = RecentPlayUploadHelper.resolveUploadIdentifier(
                                    UIApplication.playingBluetoothMusic,
                                    UIApplication.deviceModeIndex);
                        }
                    }
                }
            }
            // Both branches reach this line, so the loop keeps running until the eligibility check
            // at the top fails.
            scheduleSpeakerProgressTick();
        }
    };

    private final Runnable speakerProgressGuardRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing this flag ends the guard chain, because the method returns before it
            // reschedules itself.
            if (!speakerProgressGuardEnabled) {
                return;
            }

            // Stop the loop but keep the guard scheduled, so it can restart the loop once the
            // conditions allow it again.
            if (!shouldRunSpeakerProgress()) {
                stopSpeakerProgressLoopFor("guard-stop-not-eligible");
                scheduleSpeakerProgressGuard();
                return;
            }

            long now = System.currentTimeMillis();
            long age = now - lastSpeakerProgressTickAtMs;
            // The guard restarts the loop when it has stopped itself or has gone quiet. For
            // example, with the last tick at 10000 ms and now at 13600 ms, the age is 3600, which
            // is over 3500, so the loop restarts.
            if (!speakerProgressLoopRunning || age > SPEAKER_PROGRESS_STALE_TIMEOUT_MS) {
                stopSpeakerProgressLoopFor("guard-restart-stale");
                restartSpeakerProgressLoop();
            }

            scheduleSpeakerProgressGuard();
        }
    };
    public boolean isLoading = false;
    public boolean isLoadFailed = false;

    public boolean notAfterPull = true;
    long startLoadingTime = 0L;
    long lastUpdateTiming = 0L;
    long lastUupdate_mediaTiming = 0L;
    public static final String UPDATE_MEDIA = "update_media";
    public static final String UPDATE_DROP_UP = "update_drop_up";
    public static final String UPDATE_DROP_DOWN = "update_drop_down";
    public static final String UPDATE_BLUETOOTH_MEDIA = "update_bluetooth_media";
    boolean hasBindSlots = false;
    boolean hasTryToAuthQQ = false;
    boolean canSetLoop = true;
    public static final int PLAY_ACTION = 161;
    public static final int PAUSE_ACTION = 162;
    public static final int STOP_ACTION = 163;
    public static final int TRANSITIONING_ACTION = 164;
    public static final int ERROR_ACTION = 165;
    public static final int GET_POSITION_INFO_ACTION = 165;
    public static final int REFRESH_LIST_VIEW = 166;
    public static final int REFRESH_TIME_VIEW = 167;
    public static final int REFRESH_MEDIA_VIEW = 168;

    int setLPPlayMode = 0;

    /**
     * Matches an optionally negative integer between LastPlayIndex tags, in any letter case and
     * with any whitespace inside the tags. For example, "<lastplayindex> 3 </lastplayindex>"
     * captures "3" in group 1.
     */
    private static final java.util.regex.Pattern CURRENT_QUEUE_LAST_PLAY_INDEX_PATTERN =
            java.util.regex.Pattern.compile(
                    "<\\s*LastPlayIndex\\s*>\\s*(-?\\d+)\\s*<\\s*/\\s*LastPlayIndex\\s*>",
                    java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * Same form as the pattern above for the Index tag.
     */
    private static final java.util.regex.Pattern CURRENT_QUEUE_INDEX_PATTERN =
            java.util.regex.Pattern.compile(
                    "<\\s*Index\\s*>\\s*(-?\\d+)\\s*<\\s*/\\s*Index\\s*>",
                    java.util.regex.Pattern.CASE_INSENSITIVE);

    final String appPackageName = "com.spotify.music";
    final String referrer = "adjust_campaign=PACKAGE_NAME&adjust_tracker=ndjczk&utm_source=adjust_preinstall";

    Map<String, Boolean> likemap = new HashMap<>();
    String song_extra_id = "";

    boolean hasSettedCollectedLikeRes = false;

    Dialog dialog = null;

    FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();

    private boolean isPlaylistDialogRefreshInFlight = false;
    private boolean hasPendingPlaylistDialogRefresh = false;

    private int playlistDialogSessionToken = 0;
    /**
     * -1 marks that no reload timeout is armed. It never equals the first session token, which
     * starts at 0.
     */
    private int playlistDialogReloadTimeoutSessionToken = -1;
    private final Runnable playlistDialogReloadTimeoutRunnable = () -> onPlaylistDialogReloadTimeout();

    final List<LPPlayItem> filteredTrackList = new ArrayList<>();
    int fmPlayedTime = 0;
    boolean isRunFmTask = false;

    // Counts seconds of FM playback while the FM task is running
    Runnable fmrunnable = new Runnable() {
        @Override
        public void run() {
            SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
            int deviceModeIndex = UIApplication.deviceModeIndex;
            // Mode 0 counts only while the selected device reports "play". Mode 1 counts only
            // while the Bluetooth adapter is playing. Any other mode neither counts nor reposts,
            // which ends the chain.
            if (deviceModeIndex == 0) {
                if (mainService != null) {
                    MusicDataBean.DataBean playingMusic = mainService.playingMusic;
                    if (playingMusic != null && playingMusic.getDataType().equals("fm") && selectedDevice != null
                            && selectedDevice.getPlayStatusBean() != null
                            && selectedDevice.getPlayStatusBean().getStatus() != null
                            && selectedDevice.getPlayStatusBean().getStatus().equals("play")) {
                        fmPlayedTime++;
                    }
                }
                // The task reposts itself every 1000 ms only while isRunFmTask is set, so
                // fmPlayedTime counts roughly in seconds. Clearing the flag ends the chain after
                // the current run.
                if (isRunFmTask) {
                    handler.postDelayed(fmrunnable, 1000L);
                }
            } else if (deviceModeIndex == 1) {
                if (mainService != null) {
                    MusicDataBean.DataBean playingBluetoothMusic = UIApplication.playingBluetoothMusic;
                    if (playingBluetoothMusic != null && playingBluetoothMusic.getDataType().equals("fm")
                            && mainService.mainActivity.blePlayMusicAdapter.isPlaying()) {
                        fmPlayedTime++;
                    }
                }
                if (isRunFmTask) {
                    handler.postDelayed(fmrunnable, 1000L);
                }
            }
        }
    };

    public SlidingFragment() {
        super();
    }

    private void addDeviceAfterSlave(SWDevice lpDevice) {
        // Without mainService nothing is requested, and onSlaveDeviceInfoLoaded is never called.
        if (mainService != null) {
            SWDeviceUtils.getDeviceInfo(lpDevice.isMqttMode(), lpDevice.getUuid(), lpDevice.getIp(),
                    new SWDeviceUtils.GetDeviceInfoCallback() {
                @Override
                public void onFailure(String s) {
                    LogUtils.e("connectToWiFigetDeviceInfo", "deviceInfo failed:" + s);
                    // A failed lookup still completes the flow, with a null bean.
                    onSlaveDeviceInfoLoaded(lpDevice, null);
                }

                @Override
                public void onResponse(DeviceInfoBean bean) {
                    LogUtils.e("connectToWiFigetDeviceInfo", "deviceInfoBean:" + gson.toJson(bean));
                    // The netstat check runs one second later. onSlaveDeviceInfoLoaded below runs
                    // first, without waiting for it.
                    mainService.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat() != null
                                    && lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat().equals("2")) {
                                EventBus.getDefault().postSticky("finishDeviceNetworkSettingActivity");
                            }
                        }
                    }, 1000L);
                    onSlaveDeviceInfoLoaded(lpDevice, bean);
                }
            });
        }
    }

    /**
     * Overrides only the current item's type with the realtime platform. An empty platform or an
     * out-of-range index leaves the queue unchanged.
     */
    private void alignRealtimePlayingPlatformForQueue(@Nullable PlayList list) {
        if (list != null) {
            List<LPPlayItem> trackList = list.trackList;
            if (trackList != null && !trackList.isEmpty()) {
                String platform = resolveRealtimePlayingPlatform();
                if (!TextUtils.isEmpty(platform)) {
                    int currentRawIndex = resolveCurrentRawIndexForQueue(list);
                    if (currentRawIndex >= 0 && currentRawIndex < list.trackList.size()) {
                        LPPlayItem item = list.trackList.get(currentRawIndex);
                        if (item != null) {
                            item.setMusicType(platform);
                        }
                    }
                }
            }
        }
    }

    private void applyLoadedPlaylistToOpenDialog(@Nullable PlayList playList) {
        // The playlist is applied only while the adapter exists. Otherwise the stored playList is
        // left as it was.
        if (playList != null && playList.trackList != null && playlistAdapter != null) {
            this.playList = playList;
            applyMusicTypeForQueue(playList, null);
            // This runs after the per-item pass so its override of the current item is not
            // overwritten. It locates the current item from the queue itself.
            alignRealtimePlayingPlatformForQueue(this.playList);
            // Tabs and the filter are built after the full list is set on the adapter.
            playlistAdapter.setFullTrackList(this.playList.trackList);
            buildPlatformTabs();
            applyPlaylistFilter(false);
        }
    }

    private void applyMusicTypeForQueue(PlayList list, @Nullable LPPlayMusicList musicList) {
        if (list != null) {
            List<LPPlayItem> trackList = list.trackList;
            // An empty or null track list leaves the queue untouched. musicList may be null.
            if (trackList != null && trackList.size() != 0) {
                String headerPlatform = resolveHeaderPlatform(musicList);
                String realtimePlatform = resolveRealtimePlayingPlatform();
                int rawCurrentIndex = getRawCurrentIndex();
                for (int i = 0; i < list.trackList.size(); i++) {
                    LPPlayItem item = list.trackList.get(i);
                    if (item != null) {
                        // Only the currently playing item takes the realtime platform
                        item.setMusicType(resolvePlaylistItemPlatform(item, headerPlatform,
                                i == rawCurrentIndex ? realtimePlatform : ""));
                    }
                }
            }
        }
    }
}
