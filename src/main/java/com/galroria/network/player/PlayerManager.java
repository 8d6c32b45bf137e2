/*
 * Holds one in-memory copy of playback state (track, progress, status, loop mode, volume, route
 * and bottom-bar/full-screen flags) and pushes it to a PlayerMethodChannelAdapter as a map on the
 * main looper. Update methods change fields and then call syncStateToFlutter, which skips
 * unchanged or too-frequent unforced pushes; progress goes through a separate
 * ProgressSyncThrottler. Control methods route by UIApplication.deviceModeIndex to the selected
 * SWDevice (MQTT or FlutterPlayControlAdapter) or the activity's BLE adapter, unless the track
 * selects AppleMusicSdkAdapter. Recent confirmations mask contradicting device reports, and seek
 * tracking skips to the next track when a seek stalls.
 */
package com.galroria.network.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;
import com.galroria.network.databinding.ActivityMainBinding;
import com.galroria.network.fragments.SlidingFragment;

import io.flutter.adapter.AppleMusicSdkAdapter;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Native player state source of truth.
 */
public class PlayerManager {

    private static final String TAG = "PlayerManager";

    /**
     * Double-checked locking in getInstance; volatile makes the fully constructed instance visible
     * to threads that skip the synchronized block.
     */
    private static volatile PlayerManager instance;

    /**
     * The singleton always gets a main-looper Handler, so every posted state push, UI callback and
     * watchdog runs on the UI thread.
     */
    private PlayerManager() {
        this(new Handler(Looper.getMainLooper()));
    }

    /**
     * Null only for instances from createForTest; then state pushes call the adapter synchronously
     * and progress dispatch is dropped.
     */
    @Nullable
    private final Handler mainHandler;
    private PlayerMethodChannelAdapter channelAdapter;
    /**
     * Posted as a plain String on the default EventBus each time a different non-null track takes
     * over, so subscribers can move their playlist highlight.
     */
    private static final String EVENT_REFRESH_PLAYLIST_POS = "refreshPlaylistFragmentPos";
    private PlayerActionListener actionListener;
    private MainService mainService;

    private PlayMode playMode = PlayMode.WIFI;
    private PlayStatus playStatus = PlayStatus.STOPPED;
    private LoopMode loopMode = LoopMode.LIST;
    /**
     * Track reported through updateCurrentMusic or applyRouteState; capabilities and SDK routing
     * read this field, while the published song fields may come from mainService.playingMusic
     * instead (see resolveEffectiveMusicForUi).
     */
    private MusicDataBean.DataBean currentMusic;
    private int currentPosition = 0;
    private int totalDuration = 0;
    /**
     * Kept within 0..100 by updateVolume.
     */
    private int volume = 50;
    /**
     * isVip and isCollected only reach the state map when there is no effective music; otherwise
     * the bean's own flags are published.
     */
    private boolean isCollected = false;
    private boolean isVip = false;

    private String deviceName = "";
    /**
     * Raw request; the published showBottomBar is forced false while isFullScreen is true.
     */
    private boolean showBottomBar = false;
    private boolean isBottomBarExpanded = false;
    private boolean isFullScreen = false;
    private boolean isAICompact = false;
    private boolean isAIPage = false;

    /**
     * Lyric text and line are cleared on every track change and left out of the state map when
     * empty or null.
     */
    private String lrcText;
    private Integer lrcCurrentLine;

    /**
     * Default open source; restored when full screen closes or when setFullScreenOpenSource gets
     * an empty value.
     */
    public static final String FULL_SCREEN_OPEN_SOURCE_PROGRAMMATIC = "programmatic";
    /** 用户点击 Flutter 底栏歌名/封面打开全屏 */
    public static final String FULL_SCREEN_OPEN_SOURCE_SONG_TAP = "song_tap";
    /** 用户点击底栏其他区域打开全屏扩展层 */
    public static final String FULL_SCREEN_OPEN_SOURCE_BOTTOM_BAR = "bottom_bar";

    private String fullScreenOpenSource = FULL_SCREEN_OPEN_SOURCE_PROGRAMMATIC;
    /**
     * Time of the last state push; an unforced push within STATE_SYNC_INTERVAL_MS of it is dropped
     * rather than deferred.
     */
    private long lastStateSyncMs = 0L;
    private static final long STATE_SYNC_INTERVAL_MS = 500L;

    /**
     * Set by confirmLoopMode/confirmStatus after a command succeeds; for 5000 ms (loop) or 2000 ms
     * (status) afterwards, device reports that contradict them are ignored.
     */
    LoopMode lastConfirmedLoopMode;
    long lastConfirmedLoopModeAt = 0L;
    PlayStatus lastConfirmedStatus;
    long lastConfirmedStatusAt = 0L;

    /**
     * Seek watchdog state for device mode 1; both positions are -1 when no watchdog is pending,
     * and cancelSeekWatchdog restores that.
     */
    private int lastSeekTargetMs = -1;
    private int seekStartPositionMs = -1;
    private Runnable seekWatchdogRunnable;
    private static final long SEEK_WATCHDOG_DELAY_MS = 3000L;
    private static final int SEEK_WATCHDOG_TOLERANCE_MS = 500;
    private static final long PROGRESS_SYNC_INTERVAL_MS = 1000L;
    /**
     * Sent as the first key so the receiving side can tell which map layout it gets.
     */
    private static final int SCHEMA_VERSION = 1;
    /**
     * Seek context for device mode 0: set by seek, read by updateProgress and
     * shouldAutoNextFromWifiStatus, cleared on track change, skip or timeout;
     * hasAutoNextForCurrentSeek limits auto-skip to one per seek.
     */
    private boolean hasPendingWifiSeekContext = false;
    private boolean hasAutoNextForCurrentSeek = false;
    private int pendingWifiSeekTargetMs = -1;
    private int pendingWifiSeekStartMs = -1;
    private long pendingWifiSeekAtMs = 0L;
    private long lastWifiAutoNextAtMs = 0L;
    /**
     * A stop or error status arriving later than this after the seek no longer counts and clears
     * the context; auto-skips are also spaced by at least WIFI_AUTO_NEXT_COOLDOWN_MS.
     */
    private static final long WIFI_SEEK_STATUS_WINDOW_MS = 8000L;
    private static final long WIFI_AUTO_NEXT_COOLDOWN_MS = 2500L;
    /**
     * Copy of the last pushed map; unforced syncs whose new map equals it are skipped.
     */
    private Map<String, Object> lastStateSnapshot;

    /**
     * Paces updateProgress dispatches to at most one per PROGRESS_SYNC_INTERVAL_MS using the
     * scheduler built in the constructor.
     */
    @NonNull
    private final ProgressSyncThrottler progressSyncThrottler;

    private Runnable flutterReadyCallback;
    /**
     * volatile so a flag set by onFlutterBottomBarReady on one thread is seen by
     * isFlutterBottomBarReady on another.
     */
    private volatile boolean flutterBottomBarReady = false;

    /**
     * Notified through the main handler after onFlutterBottomBarReady has already pushed a forced
     * state sync.
     */
    public interface FlutterReadyListener {
        void onFlutterBottomBarReady();
    }

    private FlutterReadyListener flutterReadyListener;

    // Marks direct playback source change (service/device/local).
    public void updateCurrentMusic(@Nullable MusicDataBean.DataBean musicBean) {
        // Runs on the incoming bean before it is stored and before its isVip and isCollected flags
        // are read below.
        FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(musicBean);
        MusicDataBean.DataBean oldMusic = currentMusic;
        // A change is decided by id, then by play URL; going from null to a track or back also
        // counts as a change.
        boolean trackChanged = isTrackChanged(oldMusic, musicBean);
        currentMusic = musicBean;
        // Runs after currentMusic is replaced and checks the current playMode, so clearing only
        // happens in WiFi mode with a null track.
        clearStaleWifiServiceMusicWhenCurrentIsEmpty(musicBean);
        // Lyrics and any pending WiFi seek belonged to the previous track, so they must not carry
        // over to the new one.
        if (trackChanged) {
            lrcText = null;
            lrcCurrentLine = null;
            clearWifiSeekContext();
        }
        if (musicBean != null) {
            isVip = musicBean.isVip();
            isCollected = musicBean.isCollected();
        } else {
            isVip = false;
            isCollected = false;
            currentPosition = 0;
            totalDuration = 0;
            playStatus = PlayStatus.STOPPED;
            lastConfirmedStatus = null;
            lrcText = null;
            lrcCurrentLine = null;
            clearWifiSeekContext();
        }
        // Forced on a track change or clear, bypassing dedupe and the 500 ms gap; a refresh of the
        // same track may be skipped or dropped.
        syncStateToFlutter(trackChanged || musicBean == null);

        // Only a different non-null track triggers the playlist refresh event; clearing the track
        // posts nothing.
        if (trackChanged && musicBean != null) {
            EventBus.getDefault().post(EVENT_REFRESH_PLAYLIST_POS);
        }
    }

    /**
     * Like updateCurrentMusic but also sets mode and device name and always forces the push; a
     * null playMode keeps the current mode, and the mode is applied before the stale-service check
     * so switching to WIFI with no track clears service music.
     */
    public void applyRouteState(@Nullable PlayMode playMode,
                                @Nullable String deviceName,
                                @Nullable MusicDataBean.DataBean musicBean) {
        FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(musicBean);
        if (playMode != null) {
            this.playMode = playMode;
        }
        // Null device name is stored as "", which buildStateMap then publishes as "Speaker".
        this.deviceName = deviceName == null ? "" : deviceName;
        MusicDataBean.DataBean oldMusic = currentMusic;
        boolean trackChanged = isTrackChanged(oldMusic, musicBean);
        currentMusic = musicBean;
        clearStaleWifiServiceMusicWhenCurrentIsEmpty(musicBean);

        if (trackChanged) {
            lrcText = null;
            lrcCurrentLine = null;
            clearWifiSeekContext();
            if (musicBean != null) {
                EventBus.getDefault().post(EVENT_REFRESH_PLAYLIST_POS);
            }
        }

        if (musicBean != null) {
            isVip = musicBean.isVip();
            isCollected = musicBean.isCollected();
        } else {
            isVip = false;
            isCollected = false;
            currentPosition = 0;
            totalDuration = 0;
            playStatus = PlayStatus.STOPPED;
            lastConfirmedStatus = null;
            lrcText = null;
            lrcCurrentLine = null;
            clearWifiSeekContext();
        }
        syncStateToFlutter(true);
    }

    /**
     * True when mode, device name (null treated as "") and track all match; tracks compare by id,
     * then play URL, then name plus artist, so two beans with no id or URL but the same name and
     * artist match.
     */
    public boolean matchesRouteState(@Nullable PlaybackRouteSnapshot snapshot) {
        if (snapshot == null) return false;
        if (playMode != snapshot.playMode) return false;
        String currentName = deviceName == null ? "" : deviceName;
        String snapshotName = snapshot.deviceDisplayName != null ? snapshot.deviceDisplayName : "";
        if (!TextUtils.equals(currentName, snapshotName)) return false;
        return isSameMusic(currentMusic, snapshot.currentMusic);
    }

    /**
     * Without this, resolveEffectiveMusicForUi would fall back to the service's previous track in
     * WiFi mode after the manager's track was cleared.
     */
    private void clearStaleWifiServiceMusicWhenCurrentIsEmpty(@Nullable MusicDataBean.DataBean musicBean) {
        if (musicBean == null && playMode == PlayMode.WIFI && mainService != null) {
            mainService.playingMusic = null;
        }
    }

    public void updateProgress(int currentPosition, int totalDuration) {
        // Position before this update, needed to tell whether progress jumped forward for the
        // watchdog check.
        int lastKnownPosition = this.currentPosition;
        // Clamped values are stored, so a negative position or zero duration becomes position 0.
        int[] sanitized = sanitizeProgress(currentPosition, totalDuration);
        this.currentPosition = sanitized[0];
        this.totalDuration = sanitized[1];
        // Mode 0 only: the seek context survives only while position is within 500 ms of the
        // target and not more than 500 ms past the start. Example: seek from 60000 to 10000,
        // report 10200 keeps it; seek from 10000 to 60000, report 60300 clears it because it is
        // past 10500.
        if (hasPendingWifiSeekContext && UIApplication.deviceModeIndex == 0) {
            boolean missedTarget = pendingWifiSeekTargetMs >= 0
                    && Math.abs(this.currentPosition - pendingWifiSeekTargetMs) > SEEK_WATCHDOG_TOLERANCE_MS;
            boolean didNotAdvance = pendingWifiSeekStartMs >= 0
                    && this.currentPosition > pendingWifiSeekStartMs + SEEK_WATCHDOG_TOLERANCE_MS;
            if (missedTarget || didNotAdvance) {
                clearWifiSeekContext();
            }
        }
        // Runs after the fields update so the watchdog sees the new position.
        cancelSeekWatchdogIfProgressRecovered(lastKnownPosition, this.currentPosition);
        // Fields are updated first, so the state map and getters see the latest values even when
        // the throttler delays or skips the dispatch.
        progressSyncThrottler.requestSync(this.currentPosition, this.totalDuration, this::dispatchProgressToFlutter);
    }

    /**
     * Bypasses the throttler's pacing and skips the seek-context and watchdog checks that
     * updateProgress runs; markImmediateSync is called before the direct dispatch.
     */
    public void updateProgressImmediate(int currentPosition, int totalDuration) {
        int[] sanitized = sanitizeProgress(currentPosition, totalDuration);
        this.currentPosition = sanitized[0];
        this.totalDuration = sanitized[1];
        progressSyncThrottler.markImmediateSync();
        dispatchProgressToFlutter(this.currentPosition, this.totalDuration);
    }

    public void updatePlayStatus(@Nullable PlayStatus playStatus) {
        // Null is ignored; this method applies no confirmation filter, so callers with device
        // reports check shouldIgnoreStatus first.
        if (null == playStatus) return;
        this.playStatus = playStatus;
        syncStateToFlutter(false);
    }

    public void updatePlayStatusFromTick(@Nullable String statusName) {
        PlayStatus status = parsePlayStatus(statusName);
        // Tick reports go through the confirmation filter, so a stale play/pause flip shortly
        // after a confirmed command is discarded.
        if (shouldIgnoreStatus(status)) return;
        updatePlayStatus(status);
    }

    /**
     * Case-insensitive; "load" counts as TRANSITIONING and any other value, including null or
     * "stop", yields STOPPED.
     */
    public static PlayStatus parsePlayStatus(@Nullable String status) {
        if ("play".equalsIgnoreCase(status) || "playing".equalsIgnoreCase(status)) {
            return PlayStatus.PLAYING;
        } else if ("pause".equalsIgnoreCase(status) || "paused".equalsIgnoreCase(status)) {
            return PlayStatus.PAUSED;
        } else if ("transitioning".equalsIgnoreCase(status) || "load".equalsIgnoreCase(status)) {
            return PlayStatus.TRANSITIONING;
        }
        return PlayStatus.STOPPED;
    }

    public void updateFromPlayStatusBean(@Nullable PlayStatusBean statusBean) {
        if (null != statusBean) {
            // Trimmed and lowercased once so the auto-next check compares exact lowercase strings.
            String rawStatus = normalizeStatusValue(statusBean.getStatus());
            // Checked first: when it fires, this bean's progress, status and loop are not applied,
            // since the track is being skipped.
            if (shouldAutoNextFromWifiStatus(rawStatus)) {
                Log.i(TAG, "WiFi auto-next by status=" + rawStatus
                        + ", curpos=" + statusBean.getCurpos()
                        + ", totlen=" + statusBean.getTotlen());
                triggerWifiAutoNext();
                return;
            }

            // If parsing fails partway, values parsed before the failure stay. Example: curpos
            // "12000" and totlen "abc" give position 12000 and duration 0, which sanitizeProgress
            // turns into 0 and 0.
            int position = 0;
            int duration = 0;
            try {
                position = null == statusBean.getCurpos() ? 0 : Integer.parseInt(statusBean.getCurpos());
                duration = null == statusBean.getTotlen() ? 0 : Integer.parseInt(statusBean.getTotlen());
            } catch (Exception e) {
            }
            // Progress is applied before the status filter, so it still updates when the status is
            // ignored.
            updateProgress(position, duration);

            PlayStatus status = parsePlayStatus(rawStatus);
            // An ignored status also skips the loop update from the same bean.
            if (shouldIgnoreStatus(status)) return;
            updatePlayStatus(status);
            // Only a recognised loop value is applied; a missing or unknown one keeps the current
            // mode instead of resetting to LIST.
            LoopMode confirmedLoop = parseLoopModeOrNull(statusBean.getLoop());
            if (confirmedLoop != null) updateLoopMode(confirmedLoop);
        }
    }

    public void updateLoopMode(@Nullable LoopMode loopMode) {
        if (null == loopMode) return;
        // Device loop reports that disagree with a command confirmed in the last 5 seconds are
        // dropped.
        if (shouldIgnoreLoopMode(loopMode)) return;
        this.loopMode = loopMode;
        syncStateToFlutter(false);
    }

    public void updatePlayMode(@Nullable PlayMode playMode) {
        if (null == playMode) return;
        this.playMode = playMode;
        syncStateToFlutter(false);
    }

    public void updateVolume(int volume) {
        // Example: 150 is stored as 100 and -5 as 0.
        this.volume = Math.max(0, Math.min(volume, 100));
        syncStateToFlutter(false);
    }

    /**
     * Forced so a favorite toggle shows at once even within the 500 ms gap.
     */
    public void updateCollected(boolean isCollected) {
        this.isCollected = isCollected;
        syncStateToFlutter(true);
    }

    public void updateDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
        syncStateToFlutter(false);
    }

    public void updateBottomBarVisibility(boolean show) {
        showBottomBar = show;
        syncStateToFlutter(true);
    }

    public void updateBottomBarExpanded(boolean expanded) {
        isBottomBarExpanded = expanded;
        syncStateToFlutter(false);
    }

    /**
     * Closing full screen resets the open source so a later programmatic open is not reported with
     * the old user source.
     */
    public void updateFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (!isFullScreen) {
            fullScreenOpenSource = FULL_SCREEN_OPEN_SOURCE_PROGRAMMATIC;
        }
        syncStateToFlutter(true);
    }

    /** 切换全屏前设置来源；关闭全屏时 {@link #updateFullScreen(boolean)} 会重置为 programmatic */
    public void setFullScreenOpenSource(@Nullable String source) {
        if (TextUtils.isEmpty(source)) {
            fullScreenOpenSource = FULL_SCREEN_OPEN_SOURCE_PROGRAMMATIC;
        } else {
            fullScreenOpenSource = source;
        }
    }

    public String getFullScreenOpenSource() {
        return fullScreenOpenSource;
    }

    public void updateAICompact(boolean isAICompact) {
        this.isAICompact = isAICompact;
        syncStateToFlutter(true);
    }

    public void updateAIPage(boolean isAIPage) {
        this.isAIPage = isAIPage;
        syncStateToFlutter(true);
    }

    /**
     * Unforced, so lyric line updates closer than 500 ms to the last push are dropped.
     */
    public void updateLyric(@Nullable String lrcText, @Nullable Integer currentLine) {
        this.lrcText = lrcText;
        this.lrcCurrentLine = currentLine;
        syncStateToFlutter(false);
    }

    /**
     * Applies the flag to both the sliding fragment and the binding's sliding layout; runs inline
     * on the main thread, otherwise posts, and the task re-checks service and activity because
     * they can be gone by the time it runs.
     */
    public void setSlideCloseEnabled(boolean enabled) {
        if (mainService == null || mainService.mainActivity == null) return;
        Runnable task = () -> {
            if (mainService == null) return;
            MainActivity activity = mainService.mainActivity;
            if (activity == null) return;
            SlidingFragment slidingFragment = activity.slidingFragment;
            if (slidingFragment != null) {
                slidingFragment.setSlideCloseEnabled(enabled);
            }
            // The binding is cast to ActivityMainBinding before its sliding layout is checked.
            ViewDataBinding binding = mainService.mainActivity.binding;
            if (binding != null
                    && ((ActivityMainBinding) binding).flutterPlayerSlidingLayout != null) {
                ((ActivityMainBinding) binding).flutterPlayerSlidingLayout.setSlideCloseEnabled(enabled);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Same pattern as setSlideCloseEnabled, locking the fragment's slide intercept and the
     * layout's child touch intercept.
     */
    public void setSlideInterceptLocked(boolean locked) {
        if (mainService == null || mainService.mainActivity == null) return;
        Runnable task = () -> {
            if (mainService == null) return;
            MainActivity activity = mainService.mainActivity;
            if (activity == null) return;
            SlidingFragment slidingFragment = activity.slidingFragment;
            if (slidingFragment != null) {
                slidingFragment.setSlideInterceptLocked(locked);
            }
            ViewDataBinding binding = mainService.mainActivity.binding;
            if (binding != null
                    && ((ActivityMainBinding) binding).flutterPlayerSlidingLayout != null) {
                ((ActivityMainBinding) binding).flutterPlayerSlidingLayout.setChildTouchInterceptLocked(locked);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void setMainService(@Nullable MainService mainService) {
        // The same service, even null, is also handed to FavoritePlaybackStateStore, which the
        // favorite lookups in this class rely on.
        this.mainService = mainService;
        FavoritePlaybackStateStore.getInstance().init(mainService);
    }

    public void setActionListener(@Nullable PlayerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setChannelAdapter(@Nullable PlayerMethodChannelAdapter channelAdapter) {
        this.channelAdapter = channelAdapter;
    }

    public void setFlutterReadyListener(FlutterReadyListener flutterReadyListener) {
        this.flutterReadyListener = flutterReadyListener;
    }

    /**
     * Marks the bar ready, forces a full state push so it starts with current data, then notifies
     * the listener on the main handler, reading the listener when the task runs.
     */
    public void onFlutterBottomBarReady() {
        flutterBottomBarReady = true;
        syncStateToFlutter(true);
        if (flutterReadyListener != null) {
            mainHandler.post(() -> {
                FlutterReadyListener listener = flutterReadyListener;
                if (listener != null) {
                    listener.onFlutterBottomBarReady();
                }
            });
        }
    }

    public boolean isFlutterBottomBarReady() {
        return flutterBottomBarReady;
    }

    /**
     * Only clears the flag; nothing is pushed or notified.
     */
    public void resetFlutterBottomBarReady() {
        flutterBottomBarReady = false;
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Instance with no handler: state maps reach the adapter synchronously on the caller's thread,
     * progress dispatch and delayed throttled syncs are skipped.
     */
    public static PlayerManager createForTest() {
        return new PlayerManager(null);
    }

    /**
     * No-op until an adapter is set. Unforced calls skip an unchanged map and are dropped within
     * 500 ms of the last push. Example: unforced pushes at t=0 and t=300 with different maps; only
     * the first is sent until another call at or after t=500.
     */
    private void syncStateToFlutter(boolean force) {
        if (channelAdapter == null) return;
        long now = System.currentTimeMillis();
        Map<String, Object> currentState = buildStateMap();
        if (!force && lastStateSnapshot != null && lastStateSnapshot.equals(currentState)) return;
        if (force || (now - lastStateSyncMs) >= STATE_SYNC_INTERVAL_MS) {
            lastStateSyncMs = now;
            // The snapshot is a copy, while the posted map is the one built here.
            lastStateSnapshot = new HashMap<>(currentState);
            if (mainHandler != null) {
                mainHandler.post(() -> {
                    // Reads the adapter when the task runs, so a push queued before the adapter is
                    // cleared is not delivered.
                    PlayerMethodChannelAdapter adapter = channelAdapter;
                    if (adapter != null) {
                        adapter.updatePlayerState(currentState);
                    }
                });
            } else {
                channelAdapter.updatePlayerState(currentState);
            }
        }
    }

    public void forceSyncToFlutter() {
        syncStateToFlutter(true);
    }

    /**
     * Builds a fresh map each call, with the same effective-music choice as a push.
     */
    public Map<String, Object> getCurrentStateMap() {
        return buildStateMap();
    }

    @Nullable
    public MusicDataBean.DataBean getCurrentMusic() {
        return currentMusic;
    }

    public LoopMode getLoopModeForTest() {
        return loopMode;
    }

    @Nullable
    public String getLyricText() {
        return lrcText;
    }

    @NonNull
    public PlayMode getPlayMode() {
        return playMode;
    }

    public boolean isAICompact() {
        return isAICompact;
    }

    public boolean isBottomBarExpanded() {
        return isBottomBarExpanded;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Nullable
    public MusicDataBean.DataBean resolveEffectiveMusicForUiForTest() {
        return resolveEffectiveMusicForUi();
    }

    @Nullable
    public String resolveVipHudMessageForCurrentPlaying(@Nullable Context context) {
        return resolveVipHudMessageForMusic(context, resolveEffectiveMusicForUi());
    }

    @Nullable
    public String resolveVipHudMessageForMusic(@Nullable Context context, @Nullable MusicDataBean.DataBean musicBean) {
        // Null when context or track is missing, or when the hint kind is 0.
        if (context == null || musicBean == null) return null;
        int hintKind = HVVipPlaybackHint.hintKindForMusic(musicBean);
        if (hintKind == 0) return null;
        return HVVipPlaybackHint.localizedMessage(context, hintKind);
    }

    private Map<String, Object> buildStateMap() {
        Map<String, Object> state = new HashMap<>();
        MusicDataBean.DataBean effectiveMusic = resolveEffectiveMusicForUi();
        // Runs on the effective track before its isCollected flag is read below.
        FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(effectiveMusic);
        boolean effectiveShowBottomBar = !isFullScreen && showBottomBar;
        state.put("schemaVersion", SCHEMA_VERSION);
        state.put("songName", effectiveMusic != null ? safe(effectiveMusic.getName()) : "");
        state.put("artistName", effectiveMusic != null ? safe(effectiveMusic.getArtist()) : "");
        state.put("coverUrl", effectiveMusic != null ? safe(effectiveMusic.getCoverUrl()) : "");
        state.put("musicType", resolveMusicType(effectiveMusic));
        state.put("dataType", effectiveMusic != null ? safe(effectiveMusic.getDataType()) : "music");
        state.put("playMode", playMode == PlayMode.BLUETOOTH ? "bluetooth" : "wifi");
        // Enum names are lowercased, e.g. PLAYING becomes "playing" and RANDOM becomes "random".
        state.put("playStatus", playStatus.name().toLowerCase(Locale.ROOT));
        state.put("loopMode", loopMode.name().toLowerCase(Locale.ROOT));
        // Fields are already sanitized on update, but direct writes in the watchdog and auto-next
        // paths also pass through here.
        int[] safeProgress = sanitizeProgress(currentPosition, totalDuration);
        state.put("currentPosition", safeProgress[0]);
        state.put("totalDuration", safeProgress[1]);
        state.put("isTrialUrl", effectiveMusic != null && effectiveMusic.isTrialUrl());
        state.put("volume", volume);
        state.put("isVip", effectiveMusic != null ? effectiveMusic.isVip() : isVip);
        String vipHint = "";
        // The hint needs the activity as context; without it an empty string is sent.
        if (mainService != null && mainService.mainActivity != null) {
            String line = HVVipPlaybackHint.localizedHintLineForMusic(effectiveMusic, mainService.mainActivity);
            if (line != null) {
                vipHint = line;
            }
        }
        state.put("vipPlaybackHintText", vipHint);
        state.put("isCollected", effectiveMusic != null ? effectiveMusic.isCollected() : isCollected);
        // An empty name is published as "Speaker".
        state.put("deviceName", TextUtils.isEmpty(deviceName) ? "Speaker" : deviceName);
        state.put("showBottomBar", effectiveShowBottomBar);
        state.put("isBottomBarExpanded", isBottomBarExpanded);
        state.put("isFullScreen", isFullScreen);
        state.put("fullScreenOpenSource", fullScreenOpenSource);
        state.put("isAICompact", isAICompact);
        state.put("isAIPage", isAIPage);
        if (!TextUtils.isEmpty(lrcText)) {
            state.put("lrcText", lrcText);
        }
        if (lrcCurrentLine != null) {
            state.put("lrcCurrentLine", lrcCurrentLine);
        }
        // Capabilities are computed from currentMusic, not from the effective track used for the
        // song fields above.
        state.put("capabilities", buildCapabilitiesMap());
        return state;
    }

    /**
     * Chooses the track the UI shows. No manager track: the service track in WiFi mode, else null.
     * No service track: the manager track. Both present: in WiFi mode a different service track
     * wins. Example: manager id "a", service id "b", WiFi mode, returns "b".
     */
    @Nullable
    private MusicDataBean.DataBean resolveEffectiveMusicForUi() {
        MusicDataBean.DataBean wifiServiceMusic = mainService != null ? mainService.playingMusic : null;
        MusicDataBean.DataBean manager = currentMusic;
        if (manager == null) {
            return playMode == PlayMode.WIFI ? wifiServiceMusic : null;
        }
        if (wifiServiceMusic == null) {
            return manager;
        }
        if (playMode == PlayMode.WIFI && isTrackChanged(manager, wifiServiceMusic)) {
            return wifiServiceMusic;
        }
        return currentMusic;
    }

    /**
     * Both null is no change, one null is a change. With both ids non-empty the ids decide;
     * otherwise play URLs decide. Example: ids "" and "x" with the same URL "u1" count as the same
     * track.
     */
    private boolean isTrackChanged(@Nullable MusicDataBean.DataBean oldMusic,
                                   @Nullable MusicDataBean.DataBean newMusic) {
        if (oldMusic == null && newMusic == null) return false;
        if (oldMusic == null || newMusic == null) return true;

        String oldId = safe(oldMusic.getId());
        String newId = safe(newMusic.getId());
        if (!TextUtils.isEmpty(oldId) && !TextUtils.isEmpty(newId)) {
            return !TextUtils.equals(oldId, newId);
        }

        String oldUrl = safe(oldMusic.getPlayUrl());
        String newUrl = safe(newMusic.getPlayUrl());
        return !TextUtils.equals(oldUrl, newUrl);
    }

    /**
     * Stricter fallback than isTrackChanged: ids, then play URLs only when both are non-empty,
     * then name and artist together.
     */
    private boolean isSameMusic(@Nullable MusicDataBean.DataBean left,
                                @Nullable MusicDataBean.DataBean right) {
        if (left == right) return true;
        if (left == null || right == null) return false;

        String leftId = safe(left.getId());
        String rightId = safe(right.getId());
        if (!TextUtils.isEmpty(leftId) && !TextUtils.isEmpty(rightId)) {
            return TextUtils.equals(leftId, rightId);
        }

        String leftUrl = safe(left.getPlayUrl());
        String rightUrl = safe(right.getPlayUrl());
        if (!TextUtils.isEmpty(leftUrl) && !TextUtils.isEmpty(rightUrl)) {
            return TextUtils.equals(leftUrl, rightUrl);
        }

        return TextUtils.equals(safe(left.getName()), safe(right.getName()))
                && TextUtils.equals(safe(left.getArtist()), safe(right.getArtist()));
    }

    /**
     * A non-empty musicType is returned unchanged; otherwise a service label is derived from
     * substrings of the lowercased mediaType in the order shown, and data type "fm" gives "fm".
     * Example: mediaType "QPlay" gives the first label; no match returns "".
     */
    private String resolveMusicType(@Nullable MusicDataBean.DataBean musicBean) {
        if (musicBean == null) return "";
        String musicType = safe(musicBean.getMusicType());
        String mediaType = safe(musicBean.getMediaType());
        if (TextUtils.isEmpty(musicType)) {
            String lowerMedia = mediaType.toLowerCase();
            if (lowerMedia.contains("qplay") || lowerMedia.contains("qq")) {
                return "QQ音乐";
            } else if (lowerMedia.contains("kugou") || lowerMedia.contains("kg")) {
                return "酷狗音乐";
            } else if (lowerMedia.contains("netease") || lowerMedia.contains("wyy")) {
                return "网易云音乐";
            } else if ("fm".equalsIgnoreCase(musicBean.getDataType())) {
                return "fm";
            }
        }
        return musicType;
    }

    private String safe(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * @return {@code [currentPosition, totalDuration]} with non-negative values; position is 0 when duration is 0.
     */
    public static int[] sanitizeProgress(int position, int duration) {
        // Example: (-5, 0) gives [0, 0]; (500, -1) gives [0, 0]; (3000, 200000) is unchanged.
        int d = Math.max(duration, 0);
        int p = Math.max(position, 0);
        return new int[]{d > 0 ? p : 0, d};
    }

    /**
     * @return null when statusName is missing or not recognized; does not reset existing LoopMode.
     */
    @Nullable
    public static LoopMode parseLoopModeOrNull(@Nullable String statusName) {
        // Input is trimmed, so " 3 " gives LIST; "7" or "" gives null.
        if (statusName == null) return null;
        String n = statusName.trim();
        if (n.length() == 0) return null;
        if ("1".equals(n) || "single".equalsIgnoreCase(n)) return LoopMode.SINGLE;
        if ("2".equals(n) || "random".equalsIgnoreCase(n) || "range".equalsIgnoreCase(n)) {
            return LoopMode.RANDOM;
        }
        if ("0".equals(n) || "3".equals(n) || "4".equals(n) || "list".equalsIgnoreCase(n)) {
            return LoopMode.LIST;
        }
        return null;
    }

    /**
     * @return {@link LoopMode#LIST} when {@code statusName} is null, blank, or unknown. For optional updates use
     * {@link #parseLoopModeOrNull(String)}.
     */
    public static LoopMode parseLoopMode(@Nullable String statusName) {
        // No trimming here, so " 1" and "7" both fall through to LIST.
        if ("1".equals(statusName) || "single".equalsIgnoreCase(statusName)) return LoopMode.SINGLE;
        if ("2".equals(statusName) || "random".equalsIgnoreCase(statusName) || "range".equalsIgnoreCase(statusName)) {
            return LoopMode.RANDOM;
        }
        return LoopMode.LIST;
    }

    public static PlayMode parsePlayMode(int playMode) {
        // Only 1 maps to BLUETOOTH; any other value maps to WIFI.
        return playMode == 1 ? PlayMode.BLUETOOTH : PlayMode.WIFI;
    }

    /** 蓝牙模式不请求设备音量；与控制中心 {@code capabilities.canVolume} 一致。 */
    public static boolean shouldEnableDeviceVolumeCapability(@Nullable PlayMode playMode) {
        return playMode != PlayMode.BLUETOOTH;
    }

    private Map<String, Object> buildCapabilitiesMap() {
        Map<String, Object> capabilities = new HashMap<>();
        // Play/pause needs a track with a name, and every control below also needs a play URL.
        boolean canPlayPause = currentMusic != null && !TextUtils.isEmpty(currentMusic.getName());
        String playUrl = currentMusic != null ? currentMusic.getPlayUrl() : null;
        String mediaType = currentMusic != null ? currentMusic.getMediaType() : null;
        String musicType = currentMusic != null ? currentMusic.getMusicType() : null;
        String dataType = currentMusic != null ? currentMusic.getDataType() : null;
        boolean hasPlayableSource = canPlayPause && !TextUtils.isEmpty(playUrl);
        boolean isFmData = "fm".equalsIgnoreCase(dataType);
        boolean isPodcastData = "podcast".equalsIgnoreCase(dataType);
        // Cast playback is recognised by this mediaType label and disables seek, skip, loop, list,
        // add and like.
        boolean isCastPlayback = "投屏播放".equalsIgnoreCase(mediaType);
        // Add and like are offered only for these musicType labels and not for fm, cast or podcast
        // items.
        boolean supportsLike = "网易云音乐".equals(musicType)
                || "酷狗音乐".equals(musicType)
                || "QQ音乐".equals(musicType)
                || "Apple Music".equalsIgnoreCase(musicType)
                || "Spotify".equalsIgnoreCase(musicType);

        capabilities.put("canPlayPause", hasPlayableSource);
        capabilities.put("canSeek", hasPlayableSource && !isFmData && !isCastPlayback);
        capabilities.put("canNext", hasPlayableSource && !isFmData && !isCastPlayback);
        capabilities.put("canPrevious", hasPlayableSource && !isFmData && !isCastPlayback);
        capabilities.put("canLoop", hasPlayableSource && !isFmData && !isCastPlayback);
        capabilities.put("canList", hasPlayableSource && !isFmData && !isCastPlayback);
        capabilities.put("canAdd", hasPlayableSource
                && !isFmData
                && !isCastPlayback
                && !isPodcastData
                && supportsLike);
        capabilities.put("canLike", hasPlayableSource
                && !isFmData
                && !isCastPlayback
                && !isPodcastData
                && supportsLike);
        capabilities.put("canVolume", shouldEnableDeviceVolumeCapability(playMode));
        // The device picker is offered whenever the local speaker route is not active; drop is
        // always offered.
        capabilities.put("canDevice", !UIApplication.isCurrentLocalSpeakerRouteActive());
        capabilities.put("canDrop", true);
        return capabilities;
    }

    /**
     * Each click dispatch forwards to the action listener and does nothing while none is set.
     */
    public void dispatchCoverClick() {
        if (actionListener != null) actionListener.onCoverClick();
    }

    /**
     * Always posted to the main handler, re-checking service and activity when the task runs.
     */
    public void dispatchBarTap() {
        if (mainService == null || mainService.mainActivity == null) return;
        mainHandler.post(() -> {
            if (mainService != null && mainService.mainActivity != null) {
                mainService.mainActivity.onFlutterBottomBarTap();
            }
        });
    }

    public void dispatchBarToggleExpand(boolean expanded) {
        // Expanded state is stored and synced even when no activity is attached to receive the
        // callback.
        updateBottomBarExpanded(expanded);
        if (mainService == null || mainService.mainActivity == null) return;
        mainHandler.post(() -> {
            if (mainService != null && mainService.mainActivity != null) {
                mainService.mainActivity.onFlutterBottomBarExpandChanged(expanded);
            }
        });
    }

    public void dispatchAddClick() {
        if (actionListener != null) actionListener.onAddClick();
    }

    public void dispatchLikeClick() {
        if (actionListener != null) actionListener.onLikeClick();
    }

    public void dispatchDeviceClick() {
        if (actionListener != null) actionListener.onDeviceClick();
    }

    public void dispatchDropClick() {
        if (actionListener != null) actionListener.onDropClick();
    }

    public void dispatchVolumeClick() {
        if (actionListener != null) actionListener.onVolumeClick();
    }

    public void dispatchListClick() {
        if (actionListener != null) actionListener.onListClick();
    }

    /**
     * A track whose musicType selects the SDK is toggled there. Mode 0 decides from the device's
     * cached status: exactly "play" pauses, anything else plays; nothing happens without a device
     * or status bean. Local status changes only after the device reports success.
     */
    public void togglePlayPause() {
        if (isAppleMusicActive()) {
            AppleMusicSdkAdapter.getInstance().togglePlayPause();
            return;
        }

        if (UIApplication.deviceModeIndex == 0) {
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (device != null && device.getPlayStatusBean() != null) {
                if ("play".equals(device.getPlayStatusBean().getStatus())) {
                    pause(device, device.getPlayStatusBean());
                } else {
                    play(device, device.getPlayStatusBean());
                }
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            if (mainService != null && mainService.mainActivity != null) {
                MainActivityBlePlayMusicAdapter blePlayMusicAdapter = mainService.mainActivity.blePlayMusicAdapter;
                if (blePlayMusicAdapter != null) {
                    blePlayMusicAdapter.playOrPause();
                }
            }
        }
    }

    public void previous() {
        // Watchdog and seek context are cleared first so a pending seek cannot trigger another
        // skip after this one.
        cancelSeekWatchdog();
        clearWifiSeekContext();
        if (isAppleMusicActive()) {
            AppleMusicSdkAdapter.getInstance().skipPrevious();
            return;
        }

        if (UIApplication.deviceModeIndex == 0) {
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (device != null) {
                // MQTT devices receive a control message; others go through
                // FlutterPlayControlAdapter.
                if (device.isMqttMode()) {
                    SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(device.getUuid(), "control", "Previous", null);
                } else {
                    getControlAdapter().previous(null);
                }
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            if (mainService != null && mainService.mainActivity != null) {
                mainService.mainActivity.blePlayMusicAdapter.preMusic(false);
            }
        }
    }

    /**
     * Mirrors previous(), clearing seek tracking first so the watchdog and auto-next paths can
     * call it without re-triggering.
     */
    public void next() {
        cancelSeekWatchdog();
        clearWifiSeekContext();
        if (isAppleMusicActive()) {
            AppleMusicSdkAdapter.getInstance().skipNext();
            return;
        }

        if (UIApplication.deviceModeIndex == 0) {
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (device != null) {
                if (device.isMqttMode()) {
                    SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(device.getUuid(), "control", "Next", null);
                } else {
                    getControlAdapter().next(null);
                }
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            if (mainService != null && mainService.mainActivity != null) {
                mainService.mainActivity.blePlayMusicAdapter.nextMusic(false, 7);
            }
        }
    }

    public void seek(int positionMs) {
        if (isAppleMusicActive()) {
            // The SDK receives the raw position; the clamp below applies only to device routes.
            AppleMusicSdkAdapter.getInstance().seekTo(positionMs);
            return;
        }

        final int safePosition = Math.max(0, positionMs);
        if (UIApplication.deviceModeIndex == 0) {
            // The seek context is marked before the device lookup, so it is set even when no
            // device is selected.
            markWifiSeekContext(safePosition);
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (device != null) {
                if (device.isMqttMode()) {
                    try {
                        // MQTT devices are sent Play first, and Seek with the formatted target
                        // time only after Play reports "success".
                        SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(
                            device.getUuid(), "control", "Play",
                            new SWDeviceManager.MqttCallBackListener() {
                                @Override
                                public void onRespone(String data) {
                                    super.onRespone(data);
                                    if ("success".equals(data)) {
                                        JsonObject target = new JsonObject();
                                        target.addProperty("Target", UtilsWrapper.formatSeekTime(safePosition));
                                        SWDeviceManager.getInstance().publishMessageToDeviceWithData(
                                                device.getUuid(), "control", "Seek", target, null);
                                    }
                                }
                            }
                        );
                    } catch (Exception e) {
                    }
                } else {
                    getControlAdapter().seekOnDevice(device, safePosition, null);
                }
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            if (mainService != null && mainService.mainActivity != null) {
                // Mode 1 uses the watchdog instead of the WiFi seek context, so the context is
                // cleared and a watchdog armed for the target.
                mainService.mainActivity.blePlayMusicAdapter.seedTo(safePosition);
                clearWifiSeekContext();
                startSeekWatchdog(safePosition);
            }
        }
    }

    /**
     * Replaces any pending watchdog. After 3 s, unless paused, it skips when the position is
     * within 500 ms of the target or not more than 500 ms past the start. Example: target 90000,
     * start 30000: position 90200 or 30200 skips, 93000 does not.
     */
    private void startSeekWatchdog(int targetMs) {
        cancelSeekWatchdog();
        lastSeekTargetMs = Math.max(0, targetMs);
        seekStartPositionMs = Math.max(0, currentPosition);
        seekWatchdogRunnable = () -> {
            seekWatchdogRunnable = null;
            if (playStatus == PlayStatus.PAUSED) return;
            boolean nearTarget = Math.abs(currentPosition - lastSeekTargetMs) <= SEEK_WATCHDOG_TOLERANCE_MS;
            boolean notAdvancedPastStart = currentPosition <= seekStartPositionMs + SEEK_WATCHDOG_TOLERANCE_MS;
            if (!nearTarget && !notAdvancedPastStart) return;
            // Progress is zeroed and pushed before skipping so the UI does not keep showing the
            // stalled position.
            currentPosition = 0;
            totalDuration = 0;
            syncStateToFlutter(true);
            next();
        };
        mainHandler.postDelayed(seekWatchdogRunnable, SEEK_WATCHDOG_DELAY_MS);
    }

    /**
     * Cancels when the new position is more than 500 ms from the target or jumped more than 500 ms
     * over the previous one. Example: target 90000, previous 90000: 90400 keeps the watchdog,
     * 91000 cancels it.
     */
    private void cancelSeekWatchdogIfProgressRecovered(int previousPosition, int currentPosition) {
        if (seekWatchdogRunnable == null || lastSeekTargetMs < 0) return;
        boolean awayFromTarget = Math.abs(currentPosition - lastSeekTargetMs) > SEEK_WATCHDOG_TOLERANCE_MS;
        boolean advanced = currentPosition > previousPosition + SEEK_WATCHDOG_TOLERANCE_MS;
        if (awayFromTarget || advanced) {
            cancelSeekWatchdog();
        }
    }

    private void cancelSeekWatchdog() {
        if (seekWatchdogRunnable != null) {
            mainHandler.removeCallbacks(seekWatchdogRunnable);
            seekWatchdogRunnable = null;
        }
        // Target and start are reset even when no runnable was pending, so the recovered check
        // above stays inactive.
        lastSeekTargetMs = -1;
        seekStartPositionMs = -1;
    }

    /**
     * Records target, start position and time, and re-arms the one-auto-skip-per-seek flag.
     */
    private void markWifiSeekContext(int targetMs) {
        hasPendingWifiSeekContext = true;
        hasAutoNextForCurrentSeek = false;
        pendingWifiSeekTargetMs = Math.max(0, targetMs);
        pendingWifiSeekStartMs = Math.max(0, currentPosition);
        pendingWifiSeekAtMs = System.currentTimeMillis();
    }

    private void clearWifiSeekContext() {
        hasPendingWifiSeekContext = false;
        hasAutoNextForCurrentSeek = false;
        pendingWifiSeekTargetMs = -1;
        pendingWifiSeekStartMs = -1;
        pendingWifiSeekAtMs = 0L;
    }

    private String normalizeStatusValue(@Nullable String statusName) {
        if (null == statusName) return "";
        return statusName.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * True only in mode 0, within 8 s of the seek, outside the 2.5 s cooldown, and for a stop or
     * error status. Stop also needs the position near the target or not past the start; error
     * always qualifies. Example: seek from 40000 to 120000, "stopped" at 2 s with position 40100
     * returns true.
     */
    private boolean shouldAutoNextFromWifiStatus(@Nullable String normalizedStatus) {
        if (!hasPendingWifiSeekContext || hasAutoNextForCurrentSeek) return false;
        if (UIApplication.deviceModeIndex != 0) return false;

        long now = System.currentTimeMillis();
        if (now - pendingWifiSeekAtMs > WIFI_SEEK_STATUS_WINDOW_MS) {
            clearWifiSeekContext();
            return false;
        }
        if (now - lastWifiAutoNextAtMs < WIFI_AUTO_NEXT_COOLDOWN_MS) {
            return false;
        }

        if (TextUtils.isEmpty(normalizedStatus)) return false;
        // Playing, paused and loading statuses mean the device is still working on the seek, so
        // they never trigger a skip.
        if ("play".equals(normalizedStatus)
                || "playing".equals(normalizedStatus)
                || "pause".equals(normalizedStatus)
                || "paused".equals(normalizedStatus)
                || "load".equals(normalizedStatus)
                || "loading".equals(normalizedStatus)
                || "transitioning".equals(normalizedStatus)) {
            return false;
        }

        boolean stopStatus = "stop".equals(normalizedStatus) || "stopped".equals(normalizedStatus);
        boolean errorStatus = "error".equals(normalizedStatus)
                || "error_occurred".equals(normalizedStatus)
                || "no_media_present".equals(normalizedStatus);
        // Any other status, such as an unlisted idle value, leaves the context in place.
        if (!stopStatus && !errorStatus) {
            return false;
        }

        boolean nearTarget = pendingWifiSeekTargetMs >= 0
                && Math.abs(currentPosition - pendingWifiSeekTargetMs) <= SEEK_WATCHDOG_TOLERANCE_MS;
        boolean notAdvancedPastStart = pendingWifiSeekStartMs >= 0
                && currentPosition <= pendingWifiSeekStartMs + SEEK_WATCHDOG_TOLERANCE_MS;
        return nearTarget || notAdvancedPastStart || errorStatus;
    }

    private void triggerWifiAutoNext() {
        // Flag and time are set before next(), which then clears the seek context anyway; the
        // cooldown time survives that.
        hasAutoNextForCurrentSeek = true;
        lastWifiAutoNextAtMs = System.currentTimeMillis();
        cancelSeekWatchdog();
        currentPosition = 0;
        totalDuration = 0;
        syncStateToFlutter(true);
        next();
    }

    /**
     * Only mode 0 sends the value to the device, and unclamped; local volume is clamped and
     * updated in every mode.
     */
    public void setVolume(int volume) {
        if (UIApplication.deviceModeIndex == 0) {
            getControlAdapter().setVolume(volume, null);
        }
        updateVolume(volume);
    }

    /**
     * A track that selects the SDK toggles repeat there. Mode 0 cycles the device loop 0 to 1 to 2
     * to 0, treating any other value as 0; mode 1 cycles the BLE adapter's loop string and leaves
     * local state unchanged.
     */
    public void toggleLoopMode() {
        if (isAppleMusicActive()) {
            AppleMusicSdkAdapter.getInstance().toggleRepeatMode();
            return;
        }

        if (UIApplication.deviceModeIndex == 0) {
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (device != null && device.getPlayStatusBean() != null) {
                int curLoop;
                try {
                    curLoop = Integer.parseInt(device.getPlayStatusBean().getLoop());
                } catch (Exception ex) {
                    // An unreadable device loop falls back to the code of the local loop mode.
                    curLoop = toLpLoopMode(loopMode);
                }

                int targetLoop;
                if (curLoop == 0) targetLoop = 1;
                else if (curLoop == 1) targetLoop = 2;
                else targetLoop = 0;
                // Local state is confirmed before the command is sent, so device reports
                // disagreeing within 5 seconds are ignored while the change lands.
                applyConfirmedWifiLoopMode(device, targetLoop);

                if (device.isMqttMode()) {
                    JsonObject loopModeJson = new JsonObject();
                    loopModeJson.addProperty("LoopMode", targetLoop);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(device.getUuid(), "control", "SetQueueLoopMode", loopModeJson, null);
                } else {
                    getControlAdapter().setPlayMode(targetLoop, null);
                }
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            if (mainService != null && mainService.mainActivity != null) {
                String loopStatus = mainService.mainActivity.blePlayMusicAdapter.loopMode;
                // Mode 1 cycle: range to list, single to range, anything else to single.
                if ("range".equals(loopStatus)) {
                    mainService.mainActivity.blePlayMusicAdapter.loopMode = "list";
                } else if ("single".equals(loopStatus)) {
                    mainService.mainActivity.blePlayMusicAdapter.loopMode = "range";
                } else {
                    mainService.mainActivity.blePlayMusicAdapter.loopMode = "single";
                }
            }
        }
    }

    private FlutterPlayControlAdapter getControlAdapter() {
        return FlutterPlayControlAdapter.getInstance();
    }

    private boolean isAppleMusicActive() {
        // Compares the track's musicType case-insensitively, so a missing track or type never
        // selects the SDK.
        if (currentMusic == null) return false;
        return "Apple Music".equalsIgnoreCase(safe(currentMusic.getMusicType()));
    }

    private boolean isPlayable() {
        if (currentMusic == null) return false;
        return !TextUtils.isEmpty(currentMusic.getPlayUrl());
    }

    /**
     * On success the cached status bean, local status and confirmation are all updated, so the
     * next toggle and status filter agree; a failure changes nothing.
     */
    private void pause(SWDevice device, PlayStatusBean statusBean) {
        if (device.isMqttMode()) {
            SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(
                device.getUuid(), "control", "Pause",
                new SWDeviceManager.MqttCallBackListener() {
                    @Override
                    public void onRespone(String data) {
                        super.onRespone(data);
                        if ("success".equals(data)) {
                            statusBean.setStatus("pause");
                            updatePlayStatus(PlayStatus.PAUSED);
                            confirmStatus(PlayStatus.PAUSED);
                        }
                    }
                }
            );
        } else {
            getControlAdapter().pause(new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object result) {
                    statusBean.setStatus("pause");
                    updatePlayStatus(PlayStatus.PAUSED);
                    confirmStatus(PlayStatus.PAUSED);
                }

                @Override
                public void fail(Object message) {
                }
            });
        }
    }

    /**
     * Mirror of pause with "play" and PLAYING.
     */
    private void play(SWDevice device, PlayStatusBean statusBean) {
        if (device.isMqttMode()) {
            SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(
                device.getUuid(), "control", "Play",
                new SWDeviceManager.MqttCallBackListener() {
                    @Override
                    public void onRespone(String data) {
                        super.onRespone(data);
                        if ("success".equals(data)) {
                            statusBean.setStatus("play");
                            updatePlayStatus(PlayStatus.PLAYING);
                            confirmStatus(PlayStatus.PLAYING);
                        }
                    }
                }
            );
        } else {
            getControlAdapter().play(new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object result) {
                    statusBean.setStatus("play");
                    updatePlayStatus(PlayStatus.PLAYING);
                    confirmStatus(PlayStatus.PLAYING);
                }

                @Override
                public void fail(Object message) {
                }
            });
        }
    }

    public void confirmLoopMode(LoopMode mode) {
        lastConfirmedLoopMode = mode;
        lastConfirmedLoopModeAt = System.currentTimeMillis();
    }

    public void confirmStatus(PlayStatus status) {
        lastConfirmedStatus = status;
        lastConfirmedStatusAt = System.currentTimeMillis();
    }

    /**
     * Example: SINGLE confirmed at t=0; a LIST report at 1 s is ignored, at 6 s it is accepted and
     * the confirmation is cleared.
     */
    public boolean shouldIgnoreLoopMode(LoopMode mode) {
        if (lastConfirmedLoopMode == null) return false;
        if (System.currentTimeMillis() - lastConfirmedLoopModeAt > 5000) {
            lastConfirmedLoopMode = null;
            return false;
        }
        return mode != lastConfirmedLoopMode;
    }

    /**
     * Within 2 seconds only a flip between PLAYING and PAUSED is ignored; STOPPED and
     * TRANSITIONING always pass, and an expired confirmation is cleared.
     */
    public boolean shouldIgnoreStatus(PlayStatus status) {
        if (lastConfirmedStatus == null) return false;
        if (System.currentTimeMillis() - lastConfirmedStatusAt > 2000) {
            lastConfirmedStatus = null;
            return false;
        }
        if (status == lastConfirmedStatus) return false;
        if (lastConfirmedStatus == PlayStatus.PAUSED && status == PlayStatus.PLAYING) return true;
        if (lastConfirmedStatus == PlayStatus.PLAYING && status == PlayStatus.PAUSED) return true;
        return false;
    }

    private void applyConfirmedWifiLoopMode(@NonNull SWDevice device, int loopModeValue) {
        // Uses parseLoopMode, so 0 is LIST, 1 SINGLE, 2 RANDOM.
        LoopMode mode = parseLoopMode(String.valueOf(loopModeValue));
        PlayStatusBean statusBean = device.getPlayStatusBean();
        if (statusBean != null) {
            // Written into the cached bean so the next toggle reads the new value instead of the
            // old device report.
            statusBean.setLoop(String.valueOf(loopModeValue));
        }
        confirmLoopMode(mode);
        // Passes shouldIgnoreLoopMode because the mode was just confirmed; the extra forced sync
        // pushes even within the 500 ms gap.
        updateLoopMode(mode);
        syncStateToFlutter(true);
    }

    /**
     * Inverse of parseLoopMode; LIST and null both give 0.
     */
    private static int toLpLoopMode(@Nullable LoopMode mode) {
        if (mode == LoopMode.SINGLE) return 1;
        if (mode == LoopMode.RANDOM) return 2;
        return 0;
    }

    private void dispatchProgressToFlutter(int position, int duration) {
        // Unlike state pushes, progress is dropped when there is no handler, as in createForTest
        // instances.
        if (channelAdapter == null || mainHandler == null) return;
        mainHandler.post(() -> {
            PlayerMethodChannelAdapter adapter = channelAdapter;
            if (adapter != null) {
                adapter.updateProgress(position, duration);
            }
        });
    }

    private PlayerManager(@Nullable Handler mainHandler) {
        this.mainHandler = mainHandler;
        // The throttler reads wall-clock time; without a handler its delayed syncs are never
        // scheduled or removed.
        this.progressSyncThrottler = new ProgressSyncThrottler(PROGRESS_SYNC_INTERVAL_MS, new ProgressSyncThrottler.Scheduler() {
            @Override
            public long nowMs() {
                return System.currentTimeMillis();
            }

            @Override
            public void postDelayed(@NonNull Runnable runnable, long delayMs) {
                if (mainHandler != null) {
                    mainHandler.postDelayed(runnable, delayMs);
                }
            }

            @Override
            public void removeCallbacks(@NonNull Runnable runnable) {
                if (mainHandler != null) {
                    mainHandler.removeCallbacks(runnable);
                }
            }
        });
    }
}
