/*
 * Plays a music queue through a Media3 ExoPlayer and keeps PlayerManager, the media session and a
 * foreground notification in step with it. Track changes go through startPlayback, which streams
 * via a local caching proxy and arms a prepare timeout; player callbacks then end in onPlayerReady
 * or in handleTrackPrepareFailure, which leaves a retry for playOrPause. Play URLs past their time
 * limit are fetched again from the song-info API first, with the stored URL as fallback. Each seek
 * opens a session whose token and flags decide whether a later ENDED, error or stalled position
 * moves to the next track, and a one-second poll pushes progress and triggers trial auto-skips.
 */
package com.galroria.network.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.SongInfoResultBean;
import com.galroria.network.customViews.LyricView;
import com.galroria.network.customViews.MediaButtonIntentService;
import com.galroria.network.networks.ApiService;
import com.galroria.network.player.HVVipPlaybackHint;
import com.galroria.network.player.PlayStatus;
import com.galroria.network.player.PlaybackLyricReloadCoordinator;
import com.galroria.network.player.PlayerManager;
import com.galroria.network.player.TrialPlaybackBounds;
import com.galroria.network.utils.MediaSessionManager;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.PermissionExplainDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor creates the ExoPlayer and requests audio focus; release() frees the player, the
 * cache proxy and the focus, after which player is null and every method with a null check on it
 * returns early.
 */
@OptIn(markerClass = UnstableApi.class)
public class MainActivityBlePlayMusicAdapter {

    /**
     * Phase 2 of the seek stall check only runs for forward jumps of at least this size; a seek
     * from 10 000 to 13 000 ms (3 000 ms) is never skipped for stalling unless the player has
     * already reported an error.
     */
    private static final int SEEK_FORWARD_JUMP_MIN_MS = 5_000;
    /**
     * After the first 2 s wait the position must be within this distance of the target for the
     * check to go on: target 90 000 with current 91 100 gives 1 100 and passes, while current 92
     * 000 gives 2 000 and ends the check.
     */
    private static final int SEEK_STALL_TOLERANCE_MS = 1_200;
    /**
     * In phase 2 the position counts as stuck if it moved at most this much during the second 2 s
     * wait; normal playback would move about 2 000 ms, so 91 100 followed by 91 400 (300 ms)
     * counts as stuck.
     */
    private static final int SEEK_PHASE2_NO_PROGRESS_MS = 500;
    /**
     * Delay before each of the two stall-check phases, so a stall can be declared no sooner than 4
     * s after seedTo.
     */
    private static final long SEEK_STALL_CHECK_DELAY_MS = 2_000L;
    /**
     * How long after a seek made during playback the UI keeps reporting PLAYING even though the
     * player says it is paused or buffering.
     */
    private static final long SEEK_UI_PLAYING_PROTECT_WINDOW_MS = 2_500L;
    /**
     * Window after lastSeekTimeMs in which ENDED, player errors and stall checks are treated as
     * effects of that seek by handleCompletion and tryAutoNextFromSeekCallback.
     */
    private static final long SEEK_COMPLETION_GRACE_WINDOW_MS = 5_000L;
    /**
     * Extra prepare-timeout windows granted while the player is still buffering; with a 15 s
     * window a prepare can run up to 15 × (1 + 3) = 60 s before it is reported as failed.
     */
    private static final int PREPARE_TIMEOUT_MAX_EXTEND_COUNT = 3;
    private static final long PREPARE_TIMEOUT_WINDOW_MS = 15_000L;
    /**
     * Tick interval of the prepare CountDownTimer; onTick is empty, so only the end of each 15 s
     * window has an effect.
     */
    private static final long PREPARE_TIMEOUT_TICK_MS = 1_000L;
    /** 体验播放裁切时长（1分钟）：用进度兜底切歌的阈值。 */
    private static final int BLUETOOTH_TRIAL_AUTO_SKIP_THRESHOLD_MS = 60_000;

    MainService mainService;
    MainActivity mainActivity;
    /**
     * Set to null by release(); isPlaying, getCurrentSeed, getTotalSeed and seedTo check for null
     * and return false, 0 or nothing instead.
     */
    public ExoPlayer player;
    /**
     * Set to true each time the focus listener pauses playback because audio focus was lost.
     */
    public boolean changedAudioFocus = false;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    /**
     * Marks an error for the current track: set by onPlayerError and handleTrackPrepareFailure,
     * cleared when a prepare starts or succeeds, when a seek session begins, and when
     * handleCompletion lets the queue advance. handleCompletion ignores an ENDED that follows an
     * error unless playback was near the end or a seek just happened.
     */
    public boolean iserrored = false;
    /**
     * True from beginTrackPrepare until READY, an error, ENDED or the timeout; while it is true
     * playOrPause only shows the loading toast, and READY runs the one-time onPlayerReady work.
     */
    public boolean isPreparing = false;
    /**
     * How many times CodownTimeout has re-armed itself for the current prepare; reset to 0 by
     * beginTrackPrepare.
     */
    private int prepareTimeoutExtendCount = 0;
    /**
     * The playback queue; entries are kept unique by id through addUniMusicToMusicList, and it is
     * saved to shared preferences as JSON after each successful prepare and each removal.
     */
    public List<MusicDataBean.DataBean> musicList = new ArrayList<>();
    /**
     * Position in musicList of the current track; loaded from the saved "lastMusicIndex" in the
     * constructor, where -1 means nothing was saved.
     */
    public int musicIndex = 0;
    /**
     * "list" steps through the queue with wrap-around, "single" replays the same track on
     * automatic advance, and "range" picks a random index; any other value leaves musicIndex
     * unchanged in nextMusic and preMusic.
     */
    public String loopMode = "list";
    /**
     * Created on first use in setNotification and released and set to null by cancelNotification,
     * so it can be null between those points.
     */
    public MediaSessionManager mediaSessionManager;
    /**
     * Track whose "startplay" record was sent; the next "play" record uses it with the elapsed
     * seconds and then clears it, so each start is closed at most once.
     */
    public MusicDataBean.DataBean oldMusicBean = null;
    boolean isplayingmusic = false;
    /**
     * Wall-clock time of the last "startplay" record; elapsed seconds = (now − startPlayTime) /
     * 1000, e.g. 95 400 ms gives 95.
     */
    long startPlayTime = 0;
    /**
     * Prepare timeout; cancelled and set to null by cancelTrackPrepareTimeout and replaced each
     * time CodownTimeout runs.
     */
    CountDownTimer countDownTimer;
    MusicDataBean.DataBean musicDataBean = null;
    /**
     * Parsed lyric lines for the current track; set to null when a lyric request starts, when a
     * lyric is missing and on prepare failure, so getCurrentLyric returns "" during those gaps.
     */
    LyricView.LyricInfo mLyricInfo;
    /**
     * The most recently built notification builder; a cover download that finishes after a newer
     * builder exists is dropped instead of overwriting the newer notification.
     */
    private NotificationCompat.Builder latestNotificationBuilder;
    
    // 音频缓存代理，用于优化起步阶段缓冲
    private HttpProxyCacheServer musicCacheProxy;
    /**
     * Time of the last seedTo call; compared with lastPauseRequestTimeMs to tell a pause made
     * after a seek from one made before it.
     */
    private long lastSeekTimeMs = 0L;

    /**
     * Runs the delayed seek stall checks on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented for every scheduled stall check and by invalidatePendingSeekChecks; a pending
     * check that finds a different value than the one it captured does nothing, so only the newest
     * seek is checked.
     */
    private int seekCheckToken = 0;
    /**
     * Session id and per-session event counter, used only in the seek log lines.
     */
    private int seekSessionId = 0;
    private int seekCallbackSequence = 0;
    private int currentSeekTargetMs = -1;
    private int currentSeekBeforePositionMs = -1;
    private long currentSeekStartedAtMs = 0L;
    /**
     * Set when ENDED or an error arrives during a seek session; logged context only in the shown
     * code.
     */
    private boolean seekAnyCallbackObserved = false;
    /**
     * Once ENDED, an error or an auto-next has been seen for the current seek session, pending
     * stall checks stop without acting.
     */
    private boolean seekTerminalCallbackObserved = false;
    /**
     * Ensures one seek session triggers at most one automatic track change;
     * invalidatePendingSeekChecks also sets it so a pause or route fallback blocks any later
     * seek-driven advance.
     */
    private boolean seekAutoNextConsumed = false;
    /**
     * Time of the last pause requested by the user, a focus loss or a route fallback; a value
     * later than lastSeekTimeMs suppresses seek-driven auto-next.
     */
    private long lastPauseRequestTimeMs = 0L;
    /**
     * Seek UI protection state written by beginSeekUiProtection and cleared by
     * clearSeekUiProtection or when the window expires in shouldKeepPlayingStateForUi.
     */
    private boolean seekUiProtecting = false;
    private boolean wasPlayingBeforeSeek = false;
    private long seekUiProtectUntilMs = 0L;
    /**
     * Arguments of the last startPlayback call, kept so refreshUrlAndRetry can restart the same
     * track with the same options and so onPlayerReady knows whether to pause, stamp all URLs and
     * which notification source to pass.
     */
    private boolean pendingPauseAfterReady = false;
    private int pendingCompletionFrom = 0;
    private boolean pendingSetAllUrlPlayTime = false;
    private int pendingNotificationFrom = 0;
    /**
     * True after a prepare failure until the next prepare starts; late READY or ENDED callbacks
     * are ignored while it is set, and playOrPause uses it to retry the track.
     */
    private boolean hasPendingPrepareFailure = false;
    /**
     * Limits a prepare to one URL refresh: once set, a further player error during prepare goes
     * straight to the failure path.
     */
    private boolean prepareUrlRefreshAttempted = false;
    /**
     * Carries the refresh attempt across beginTrackPrepare, which resets the flags: error,
     * refresh, startPlayback, then beginTrackPrepare reads true here, so a second error on the
     * fresh URL fails instead of refreshing again.
     */
    private boolean carryPrepareRefreshAttemptIntoNextPrepare = false;

    // 蓝牙播放进度轮询过程中用于动态更新notfication 进度
    private final Handler progressPollHandler = new Handler(Looper.getMainLooper());
    /**
     * Prevents posting the poll runnable twice; stopProgressPolling clears it and removes the
     * pending post.
     */
    private boolean progressPolling = false;
    /**
     * "id#index" of the trial track already auto-skipped by progress, so the poll fires nextMusic
     * at most once per track; startPlayback resets it to "".
     */
    @NonNull
    private String trialAutoSkipConsumedTrackKey = "";
    /**
     * Runs once per second while polling: pushes position and duration to PlayerManager, refreshes
     * the media session state and lyric metadata, and may skip a trial track.
     */
    private final Runnable progressPollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!progressPolling) return;
            // Stops polling for good once the activity is gone or the player is released; a later
            // start call begins it again.
            if (mainActivity == null || mainActivity.isDestroyed() || player == null) {
                stopProgressPolling();
                return;
            }
            // Polling only serves device mode 1, the Bluetooth mode as the notification code
            // labels it; in any other mode it stops itself.
            if (UIApplication.deviceModeIndex != 1) {
                stopProgressPolling();
                return;
            }
            try {
                PlayerManager pm = PlayerManager.getInstance();
                int cur = (int) getCurrentSeed();
                int tot = (int) getTotalSeed();
                // Runs before the progress update, so a trial track past 60 s moves on in the same
                // tick.
                maybeAutoSkipTrialTrackByProgress(cur);
                pm.updateProgress(cur, tot);
                if (mediaSessionManager != null) {
                    mediaSessionManager.updatePlaybackState();
                    updateMetaData(getCurrentLyric());
                }

            } catch (Exception e) {
                // Exceptions are logged and the loop still reposts itself, so one failed tick does
                // not stop progress updates.
                LogUtils.e("blePlayMusic", "progressPoll failed: " + e.getMessage());
            }
            // Reposts itself only on this path; the early returns above end the loop.
            progressPollHandler.postDelayed(this, 1_000L);
        }
    };

    /**
     * Wires the player listener, the audio-focus listener and the saved queue position; the player
     * is created here, so any method that needs it works only after construction and before
     * release().
     */
    public MainActivityBlePlayMusicAdapter(MainActivity mainActivity, MainService mainService) {
        this.mainActivity = mainActivity;
        this.mainService = mainService;

        // Playback starts once 1.5 s are buffered and resumes after a stall once 2 s are buffered,
        // with the buffer kept between 3 and 30 s.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                // 缓冲区大小配置
                .setBufferDurationsMs(
                    3000,      // 最小缓冲时间3秒
                30000,      // 最大缓冲时间30秒
                1500,       // 开始播放前的缓冲时间1.5秒
                2000        // 重新缓冲后恢复播放前的缓冲时间2秒
                )
                .build();
        // Passing false for handleAudioFocus leaves focus to the AudioManager listener below;
        // WAKE_MODE_LOCAL keeps the CPU awake while playing.
        player = new ExoPlayer.Builder(mainActivity)
                .setLoadControl(loadControl)
                .setWakeMode(C.WAKE_MODE_LOCAL)
                .setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(), false)
                .build();

                
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Mirrors the playing flag in a static field of MainService for code outside this
                // class.
                MainService.isPlayingBluetooth = isPlaying;
                if (isPlaying) {
                    clearSeekUiProtection();
                    PlayerManager.getInstance().updatePlayStatus(PlayStatus.PLAYING);
                    startProgressPolling();
                } else {
                    // A seek started during playback briefly drops isPlaying; keeping PLAYING here
                    // stops the play button from flickering for up to 2.5 s.
                    if (shouldKeepPlayingStateForUi()) {
                        PlayerManager.getInstance().updatePlayStatus(PlayStatus.PLAYING);
                        startProgressPolling();
                    } else {
                        boolean isBuffering = player != null
                            && player.getPlaybackState() == Player.STATE_BUFFERING;
                        if (isBuffering) {
                            PlayerManager.getInstance().updatePlayStatus(PlayStatus.TRANSITIONING);
                            startProgressPolling();
                        } else {
                            boolean ended = player != null
                                    && player.getPlaybackState() == Player.STATE_ENDED;
                            if (ended) {
                                clearSeekUiProtection();
                                PlayerManager.getInstance().updatePlayStatus(PlayStatus.STOPPED);
                            } else {
                                clearSeekUiProtection();
                                PlayerManager.getInstance().updatePlayStatus(PlayStatus.PAUSED);
                            }
                            stopProgressPolling();
                        }
                    }
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // READY is the success signal of a prepare, but it also arrives after seeks and
                // rebuffering, hence the checks below.
                if (playbackState == Player.STATE_READY) {
                    // A READY that arrives after the timeout or an error already failed the
                    // prepare would otherwise restart the success path for a track the UI shows as
                    // failed.
                    if (hasPendingPrepareFailure) {
                        LogUtils.e("blePlayMusic", "ignore late STATE_READY after prepare failure");
                        return;
                    }
                    // Only the first READY after startPlayback runs onPlayerReady, so a seek that
                    // reaches READY again does not send another "startplay" record.
                    if (isPreparing) {
                        finishTrackPrepareSuccess();
                        onPlayerReady();
                    }
                    if (shouldKeepPlayingStateForUi()) {
                        PlayerManager.getInstance().updatePlayStatus(PlayStatus.PLAYING);
                        startProgressPolling();
                    }
                    clearSeekUiProtection();
                } else if (playbackState == Player.STATE_ENDED) {
                    // ENDED before READY means the stream ended with nothing played, so it is
                    // handled as a failed prepare instead of a finished track.
                    if(isPreparing){
                            logPrepareLifecycle(
                                    "prepare-ended-during-start",
                                    "state=ENDED during prepare, pendingFrom=" + pendingCompletionFrom);
                            handleTrackPrepareFailure("state-ended-during-prepare", true);
                    }else if (hasPendingPrepareFailure) {
                        logPrepareLifecycle(
                                "prepare-failed-late-ended",
                                "ignore late ENDED after prepare failure, pendingFrom=" + pendingCompletionFrom);
                    }else {
                        // A normal end counts as the terminal callback of the current seek
                        // session, so pending stall checks stop before the queue advances.
                        clearSeekUiProtection();
                        // Treat ENDED as terminal callback for current seek session.
                        seekAnyCallbackObserved = true;
                        seekTerminalCallbackObserved = true;
                        logPrepareLifecycle("normal-ended", "pendingFrom=" + pendingCompletionFrom);
                        logSeekSessionEvent("STATE_ENDED", "pendingFrom=" + pendingCompletionFrom);
                        // Inside the seek window the seek path decides whether to advance; if it
                        // advances, handleCompletion must not run a second time.
                        if (tryAutoNextFromSeekCallback("STATE_ENDED", pendingCompletionFrom)) {
                            return;
                        }
                        // The seek session already advanced the queue, so this ENDED belongs to
                        // the track that was left and is dropped.
                        if (seekAutoNextConsumed && isInRecentSeekWindow()) {
                            LogUtils.e("blePlayMusic", "STATE_ENDED ignored: seek auto-next already consumed");
                            iserrored = false;
                            return;
                        }
                        handleCompletion(pendingCompletionFrom);
                    }
                } else if (playbackState == Player.STATE_BUFFERING) {
                    // Buffering right after a seek made during playback still shows PLAYING; other
                    // buffering shows TRANSITIONING, and polling keeps the progress bar moving.
                    if (shouldKeepPlayingStateForUi()) {
                        PlayerManager.getInstance().updatePlayStatus(PlayStatus.PLAYING);
                    } else {
                        PlayerManager.getInstance().updatePlayStatus(PlayStatus.TRANSITIONING);
                    }
                    startProgressPolling();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                LogUtils.e("blePlayMusic", "onPlayerError: " + error.getMessage());
                iserrored = true;
                if (isPreparing) {
                    logPrepareLifecycle(
                            "prepare-error-or-timeout",
                            "source=onPlayerError, code=" + error.errorCode + ", msg=" + error.getMessage());
                    isPreparing = false;
                    cancelTrackPrepareTimeout();
                    // Refreshes when the URL has passed its time limit or the error looks like a
                    // bad source, e.g. a 403 message, and no refresh was tried for this prepare
                    // yet.
                    if (shouldRefreshCurrentTrackAfterPrepareError(error)) {
                        prepareUrlRefreshAttempted = true;
                        carryPrepareRefreshAttemptIntoNextPrepare = true;
                        // refreshUrlAndRetry replays startPlayback with the stored pending
                        // arguments, so the retry keeps the same pause and notification options.
                        refreshUrlAndRetry();
                        return;
                    }
                    handleTrackPrepareFailure("onPlayerError:code=" + error.errorCode + ", msg=" + error.getMessage(), true);
                } else {
                    // An error during normal playback has no prepare to fail; it closes the seek
                    // session and may advance the queue if a seek happened in the last 5 s.
                    mainActivity.hideLoadingDialog();
                    seekAnyCallbackObserved = true;
                    seekTerminalCallbackObserved = true;
                    logSeekSessionEvent("onPlayerError", error.getMessage());
                    if (isInRecentSeekWindow()) {
                        tryAutoNextFromSeekCallback("onPlayerError", pendingCompletionFrom);
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
                PlayerManager.getInstance().updateProgressImmediate((int) getCurrentSeed(), (int) getTotalSeed());
                if (mediaSessionManager != null) {
                    mediaSessionManager.updatePlaybackState();
                }
            }

        });

        audioManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);
        // The first branch handles LOSS_TRANSIENT and every code not listed (the default label
        // shares it); GAIN does nothing, and LOSS and LOSS_TRANSIENT_CAN_DUCK use the last branch.
        // Each loss posts "AUDIOFOCUS_LOSS" on EventBus.
        audioFocusChangeListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                default:
                    KeyguardManager keyguardManager = (KeyguardManager) mainActivity.getSystemService(Activity.KEYGUARD_SERVICE);

                    // Playback is only paused when the keyguard is not restricting input; on the
                    // lock screen the track keeps playing, though the loss event is still posted.
                    if (!keyguardManager.inKeyguardRestrictedInputMode() && player != null && player.isPlaying()) {
                        changedAudioFocus = true;
                        // Records the pause time so a seek just before the focus loss does not
                        // auto-advance.
                        lastPauseRequestTimeMs = System.currentTimeMillis();
                        clearSeekUiProtection();
                        player.pause();
                        updateNotification(false, false, 4);
                    }
                    EventBus.getDefault().post("AUDIOFOCUS_LOSS");

                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (player != null && player.isPlaying()) {
                        keyguardManager = (KeyguardManager) mainActivity.getSystemService(Activity.KEYGUARD_SERVICE);
                        if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                            changedAudioFocus = true;
                            lastPauseRequestTimeMs = System.currentTimeMillis();
                            clearSeekUiProtection();
                            player.pause();
                            updateNotification(false, false, 3);
                        }

                    }
                    EventBus.getDefault().post("AUDIOFOCUS_LOSS");


                    break;
            }
        };

        // Focus is requested once when the adapter is created and again in onPlayerReady and when
        // playOrPause resumes.
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);


        // The local variable shadows the field; -1 means no saved index, which
        // clearMusicListAndStop and deleteMusicByIndex write when the queue empties.
        int musicIndex = mainActivity.sharedPreferences.getInt("lastMusicIndex", -1);
        if (musicIndex != -1) {
            this.musicIndex = musicIndex;
        }
    }

    /**
     * Runs once per successful prepare, right after finishTrackPrepareSuccess, and only when a
     * Bluetooth or local device is present and musicIndex is valid.
     */
    private void onPlayerReady() {
        if (!UIApplication.hasBluetoothOrLocalDevice()) {
            return;
        }
        if (musicList.size() == 0 || musicIndex >= musicList.size())
            return;
        //首次接入url需要把全部的url播放的时间记录
        //因为可能是中间插入 搜索和再播单歌曲的 需要补充标记
        if (pendingSetAllUrlPlayTime) {
            // Set by playMusics: every queued URL is stamped as fresh now, so shouldRefreshPlayUrl
            // measures their age from the start of this playlist.
            for (MusicDataBean.DataBean musicDataBean : musicList) {
                musicDataBean.setUrlPlayTime(System.currentTimeMillis());
            }
            pendingSetAllUrlPlayTime = false;
        }

        // Sends the "startplay" record, which also stores oldMusicBean and startPlayTime and
        // requests the lyric for this track.
        playRecord("startplay", musicList.get(musicIndex).isPodcast() ? "dj" : "song",
                musicList.get(musicIndex).getId(), musicList.get(musicIndex).getAlg(),
                0, "", musicList.get(musicIndex).getUnload_terrace_type(), "", "");

        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // Set for "change track without playing": the player prepared with playWhenReady true and
        // is paused only now that it is ready.
        if (pendingPauseAfterReady) {
            clearSeekUiProtection();
            player.pause();
        }

        ((BaseActivity) mainActivity).sharedPreferences.edit()
                .putString("lastMusicList", new Gson().toJson(musicList))
                .putInt("lastUseId", mainService.userInfoResponeBean.getData().getId())
                .putInt("lastMusicIndex", musicIndex)
                .apply();
        // Posts the current track and refresh events for other screens; the track and update
        // events are sticky, so screens that register later still receive them.
        mainActivity.runOnUiThread(() -> {
            EventBus.getDefault().postSticky(musicList.get(musicIndex));
            EventBus.getDefault().postSticky("update_bluetooth_list");
            EventBus.getDefault().postSticky("update_bluetooth_media");
            EventBus.getDefault().post("refreshPlaylistFragmentPos");
        });
        updateNotification(true, false, pendingNotificationFrom);
        // The next track's URL is fetched after the current one is ready, so the fetch does not
        // compete with the current prepare.
        preloadNextSongUrl();

    }

    /**
     * 预缓存下一首歌曲的URL（随开随停，不需要长期预加载）
     */
    private void preloadNextSongUrl() {
        // 只有当播放列表有多首歌时才预加载
        if (musicList.size() <= 1) {
            return;
        }

        // 计算下一首歌曲的索引
        int nextIndex = 0;
        // Picks the track that nextMusic would play: in "list" mode index 4 of 5 wraps to 0;
        // "single" fetches the current track again; "range" is random, so nothing is fetched.
        if (loopMode.equals("list")) {
            // 列表循环
            nextIndex = musicIndex == musicList.size() - 1 ? 0 : musicIndex + 1;
        } else if (loopMode.equals("single")) {
            // 单曲循环，预加载当前歌曲
            nextIndex = musicIndex;
        } else {
            // 随机播放或其他模式，不预加载
            return;
        }

        // 确保索引有效
        if (nextIndex < musicList.size()) {
            MusicDataBean.DataBean nextMusic = musicList.get(nextIndex);

            // 只有在需要刷新时才预加载
            if (shouldRefreshPlayUrl(nextMusic)) {
                // 异步预加载，随开随停
                UIApplication application = (UIApplication) mainActivity.getApplication();
                // The response only updates the queued bean in place; nothing plays, and failures
                // are ignored so the current track is not affected.
                UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                                .getSongInfo(nextMusic.getId(), nextMusic.getUnload_terrace_type()),
                        new ModelListener() {
                            @Override
                            public void onFailed(String errormsg) {
                                // 预加载失败不要影响当前播放
                            }

                            @Override
                            public void onSuccess(String result) {
                                // Writing a fresh URL and urlPlayTime into the bean lets nextMusic
                                // skip its own refresh when it reaches this track.
                                SongInfoResultBean songInfoResultBean = new Gson().fromJson(result, SongInfoResultBean.class);
                                if (songInfoResultBean.isSuccess() && songInfoResultBean.getData() != null && !songInfoResultBean.getData().isEmpty()) {
                                    applySongInfoDtoToBean(nextMusic, songInfoResultBean.getData().get(0));
                                    LogUtils.e("blePlayMusic", "pre-refreshed next song URL");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fetches the current track's song info once after a prepare error; success restarts playback
     * with the stored options, and any failure ends in handleTrackPrepareFailure with a toast.
     */
    private void refreshUrlAndRetry() {
        if (musicList.size() == 0 || musicIndex < 0 || musicIndex >= musicList.size()) {
            handleTrackPrepareFailure("refreshUrlAndRetry-invalid-index", true);
            return;
        }
        UIApplication application = (UIApplication) mainActivity.getApplication();
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                        .getSongInfo(musicList.get(musicIndex).getId(), musicList.get(musicIndex).getUnload_terrace_type()),
                new ModelListener() {
                    @Override
                    public void onFailed(String erromsg) {
                        LogUtils.e("test", "erromsg:" + erromsg);
                        handleTrackPrepareFailure("refreshUrlAndRetry-onFailed:" + erromsg, true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e("test", "result:" + result);
                        SongInfoResultBean songInfoResultBean = new Gson().fromJson(result, SongInfoResultBean.class);
                        // Response code 30003 triggers mainActivity.outTimeLogin(false); the
                        // success check below still runs for the same response.
                        if (songInfoResultBean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        }
                        if (songInfoResultBean.isSuccess() && songInfoResultBean.getData() != null && !songInfoResultBean.getData().isEmpty()) {
                            applySongInfoDtoToBean(musicList.get(musicIndex), songInfoResultBean.getData().get(0));
                            // Reads musicIndex at response time, so the refreshed bean is the one
                            // current when the answer arrives.
                            startPlayback(pendingPauseAfterReady, pendingCompletionFrom, pendingSetAllUrlPlayTime, pendingNotificationFrom);
                        } else {
                            handleTrackPrepareFailure("refreshUrlAndRetry-response-not-success code=" + songInfoResultBean.getCode(), true);
                        }
                    }
                });
    }

    /**
     * 设置通知
     */
    private void setNotification(boolean forseIsPlaying, boolean onlyUpdateMediaInfo, int from) {
        // Collects title, artist, cover and playing state from the source of the current mode,
        // updates the media session metadata, and unless onlyUpdateMediaInfo is true builds and
        // shows the foreground notification; every failure is logged rather than thrown.
        try {
            // 1. 提前获取外设状态和当前音乐信息
            SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
            // Mode 0 reads the selected external device's media info; mode 1 reads the track this
            // adapter is playing; any other mode leaves the empty bean below.
            MusicDataBean.DataBean musicDataBean =null;
            // 0: 外设模式  1: 蓝牙模式
            if(UIApplication.deviceModeIndex==0) {
                musicDataBean = swDevice!=null?swDevice.getMediaInfo():null;
            } else if (UIApplication.deviceModeIndex==1) {
                musicDataBean =  UIApplication.playingBluetoothMusic;
            }
            // An empty bean gives the getters below an object to read, so the default title and
            // artist strings are shown.
            if(musicDataBean==null){
                musicDataBean = new MusicDataBean.DataBean();
            }
            String coverUrl = musicDataBean.getCoverUrl();
            String artist = !TextUtils.isEmpty(musicDataBean.getArtist()) ?musicDataBean.getArtist() :"未知艺术家";
            String title = !TextUtils.isEmpty(musicDataBean.getName()) ? musicDataBean.getName() : "未知歌曲";

            // 2. 创建通知渠道（高版本API要求）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createHighPriorityNotificationChannel("music_playback_channel");
            }
            // 3. 判断播放状态（外设模式使用外设状态）
            boolean isPlaying = false;

            // In device mode the playing state comes from the device's reported status "play";
            // otherwise forseIsPlaying overrides the player.
            if (UIApplication.deviceModeIndex==0) {
                isPlaying = swDevice != null
                        && swDevice.getPlayStatusBean() != null
                        && "play".equals(swDevice.getPlayStatusBean().getStatus());}
            else{
                if(forseIsPlaying){
                    isPlaying = true;
                }else {
                    if(player!=null)
                    isPlaying = player.isPlaying();
                }
            }
            LogUtils.e("notification", "setNotification1:" + from);
            // The media session is created on the first notification, which is also the first
            // point it is used.
            if (mediaSessionManager == null) {
                mediaSessionManager = new MediaSessionManager(mainActivity, mainActivity.handler, player, mainService);

            }
            mediaSessionManager.updateMetaData(musicDataBean,"");
            LogUtils.e("notification", "setNotification:" + from);


            if (!onlyUpdateMediaInfo) {
                // 4. 构建通知内容
                String channelId = "music_playback_channel";
                NotificationCompat.Builder builder = buildStandardMediaNotification(
                    channelId,
                    title,
                    artist,
                    coverUrl,
                    isPlaying
                );
                
                // 5. 显示通知
                NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                showNotification(builder, notificationManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("Notification", "通知构建失败：" + e.getMessage());
        }
    }

    /**
     * 构建标准媒体通知：上一首 / 播放暂停 / 下一首
     */
    private NotificationCompat.Builder buildStandardMediaNotification(String channelId, String title, String artist,
                                                                      String coverUrl, boolean isPlaying) {
        // Compact view indices 0, 1, 2 refer to the three actions added below in the order
        // previous, play/pause, next.
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        if (mediaSessionManager != null && mediaSessionManager.getMediaSession() != null) {
            mediaStyle.setMediaSession(mediaSessionManager.getMediaSession());
        }
        mediaStyle.setShowActionsInCompactView(0, 1, 2);
        // The default cover is shown first; a downloaded cover replaces it later through
        // loadCoverForNotification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mainActivity, channelId)
                .setSmallIcon(R.drawable.ic_media_notification_icon)
                .setContentTitle(title)
                .setContentText(artist)
                .setLargeIcon(getDefaultCoverBitmap())
                .setStyle(mediaStyle)
                .setOngoing(false)
                .setShowWhen(false)
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(createContentIntent());
        // Each button sends its own action string with its own request code (1, 3, 2) to
        // MediaButtonIntentService, so each PendingIntent stays separate.
        builder.addAction(createAction(R.drawable.icon_music_last, "上一首", "play_pre", 1));
        builder.addAction(createAction(isPlaying ? R.drawable.ic_music_pause : R.drawable.ic_music_playiing,
                isPlaying ? "暂停" : "播放", "play_pause", 3));
        builder.addAction(createAction(R.drawable.icon_music_next, "下一首", "play_next", 2));
        // 网络封面异步加载完成后再刷新通知
        latestNotificationBuilder = builder;
        loadCoverForNotification(builder, coverUrl);
        return builder;
    }

    /**
     * 网络封面异步加载（仅处理网络图片）
     */
    private void loadCoverForNotification(NotificationCompat.Builder builder, String coverUrl) {
        // Without a cover URL the default cover already set stays in place.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }

        // 网络封面加载
        new Thread(() -> {
            // The download and decoding run on a new background thread; a stream that does not
            // decode to a bitmap leaves the notification as it is.
            try (InputStream coverStream = new URL(coverUrl).openStream()) {
                Bitmap coverBitmap = BitmapFactory.decodeStream(coverStream);
                if (coverBitmap != null) {
                    Bitmap roundedBitmap = getRoundedCornerBitmap(coverBitmap);
                    mainActivity.runOnUiThread(() -> {
                        // Checked on the UI thread: if a newer notification was built meanwhile,
                        // this cover belongs to an older track and is dropped.
                        if (builder != latestNotificationBuilder) {
                            return;
                        }
                        builder.setLargeIcon(roundedBitmap);
                        updateNotification(builder);
                    });
                }
            } catch (Exception e) {
                LogUtils.e("Notification", "封面加载失败: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Splits the LRC text by line and passes each line with the next one as lookahead to
     * LyricView.analyzeLyric; the last line gets "" as its lookahead. The result replaces
     * mLyricInfo only after all lines are parsed.
     */
    private void setupLyricResource(String lrcText,String tlyric) {
        String[] lines = lrcText.split("\n");
        LyricView.LyricInfo lyricInfo = new LyricView.LyricInfo();
        lyricInfo.songLines = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            String content = lines[i];
            String nextLine = i < lines.length -1 ? lines[i+1] : "";
            LyricView.analyzeLyric(lyricInfo, content,nextLine);
        }
        mLyricInfo = lyricInfo;
    }

    private Bitmap getRoundedCornerBitmap(Bitmap input) {
        return input;
    }

    // API 26+ 通知通道
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createHighPriorityNotificationChannel(String channelId) {
        // The channel is created only when missing; later calls find it and do nothing.
        NotificationManager notificationManager =
                (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "音乐播放器（后台音乐播放控制）",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("后台音乐播放控制");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(false);     // 禁用震动
            // A single zero-length pattern together with enableVibration(false) keeps the channel
            // silent on vibration.
            channel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(channel);
        }
    }

    private PendingIntent createContentIntent() {
        Intent intent = new Intent(mainActivity, MainActivity.class);
        // 若MainActivity已在栈中，清除其上的页面并复用实例
        intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        // Tapping the notification brings MainActivity to the front; FLAG_IMMUTABLE meets the
        // Android 12+ rule that a PendingIntent declares its mutability.
        return PendingIntent.getActivity(
                mainActivity,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    private NotificationCompat.Action createAction(int iconRes, String title, String action, int requestCode) {
        PendingIntent pendingIntent = createPendingIntent(action, requestCode);
        return new NotificationCompat.Action(iconRes, title, pendingIntent);
    }

    private PendingIntent createPendingIntent(String action, int requestCode) {
        // MediaButtonIntentService receives the action string ("play_pre", "play_pause" or
        // "play_next") and handles the button.
        Intent intent = new Intent(mainActivity, MediaButtonIntentService.class);
        intent.setAction(action);
        return PendingIntent.getService(
                mainActivity,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * 用已构建好的通知刷新显示
     */
    private void updateNotification(NotificationCompat.Builder builder) {
        // Used when a late cover download re-shows an already built notification.
        NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);

        showNotification(builder, notificationManager);

    }

    @SuppressLint({"ForegroundServiceType", "WrongConstant"})
    private void showNotification(NotificationCompat.Builder builder, NotificationManager notificationManager) {
        LogUtils.e("test", "showNotificationddd");

        // The ongoing and no-clear flags are set on the built notification, so the user cannot
        // swipe it away whatever the builder set.
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        try {
            // 1. 先启动前台服务（API 26+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // MainService is started as a foreground service before startForeground, so the
                // service exists to take the notification.
                Intent serviceIntent = new Intent(mainActivity, MainService.class);
                mainActivity.startForegroundService(serviceIntent);
            }

            // Without a service reference the notification is posted with id 11 and no foreground
            // state.
            if (mainService == null) {
                notificationManager.notify(11, notification);
                return;
            }
            // 2. 显示通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From Android 14 the media-playback type is passed explicitly; the catch below
                // falls back to a plain notification with the same id 11 if promotion fails.
                mainService.startForeground(11, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                mainService.startForeground(11, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("test", "启动前台服务失败：" + e.getMessage());
            // 降级处理：显示普通通知
            notificationManager.notify(11, notification);
        }
    }

    /**
     * Stops the poll and the timeout before releasing the player so no pending callback touches a
     * released player; the cache proxy is shut down and would be created again by
     * getMusicCacheProxy.
     */
    public void release() {
        stopProgressPolling();
        cancelTrackPrepareTimeout();
        isPreparing = false;
        hasPendingPrepareFailure = false;
        prepareUrlRefreshAttempted = false;
        carryPrepareRefreshAttemptIntoNextPrepare = false;
        if (player != null) {
            player.release();
        }
        player = null;
        
        // 释放代理服务器
        if (musicCacheProxy != null) {
            musicCacheProxy.shutdown();
            musicCacheProxy = null;
        }
        if(audioManager!=null)
            audioManager.abandonAudioFocus(audioFocusChangeListener);

    }

    /**
     * Re-requests focus with the same listener, so focus losses keep reaching the listener set up
     * in the constructor.
     */
    public void requestAudioFocus() {
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusChangeListener);
        }
    }

    /**
     * Appends only if no queued track has the same id; with [A, B], adding another B leaves the
     * list unchanged and keeps the first B.
     */
    public void addUniMusicToMusicList(MusicDataBean.DataBean musicDataBean) {
        boolean ifUn = true;
        for (MusicDataBean.DataBean existing : musicList) {
            if (existing.getId().equals(musicDataBean.getId())) {
                ifUn = false;
            }
        }
        if (ifUn) {
            musicList.add(musicDataBean);
        }
    }

    /**
     * Resets every prepare flag, empties the queue, saves the empty list with "lastMusicIndex" -1,
     * and stops the player.
     */
    public void clearMusicListAndStop() {
        stopProgressPolling();
        isPreparing = false;
        hasPendingPrepareFailure = false;
        prepareUrlRefreshAttempted = false;
        carryPrepareRefreshAttemptIntoNextPrepare = false;
        cancelTrackPrepareTimeout();
        musicList.clear();
        ((BaseActivity) mainActivity).sharedPreferences.edit()
                .putString("lastMusicList", new Gson().toJson(musicList))
                .putInt("lastUseId", mainService.userInfoResponeBean.getData().getId())
                .apply();
        player.stop();
        player.clearMediaItems();
        UIApplication.playingBluetoothMusic = null;
        ((BaseActivity) mainActivity).sharedPreferences.edit()
                .putInt("lastMusicIndex", -1)
                .apply();
    }

    /**
     * After removing a track the same position is played again: in "list" mode the index is
     * decremented before nextMusic increments it. Deleting B from [A, B, C] at index 1 gives [A,
     * C], index 0, then 1, so C plays. Other modes clamp the index and let nextMusic choose.
     */
    public void deleteMusicByIndex(int index) {
        musicList.remove(index);
        ((BaseActivity) mainActivity).sharedPreferences.edit()
                .putString("lastMusicList", new Gson().toJson(musicList))
                .putInt("lastUseId", mainService.userInfoResponeBean.getData().getId())
                .apply();
        // An empty queue stops everything and writes -1 as the saved index, the value the
        // constructor treats as nothing saved.
        if (musicList.size() == 0) {
            stopProgressPolling();
            isPreparing = false;
            hasPendingPrepareFailure = false;
            prepareUrlRefreshAttempted = false;
            carryPrepareRefreshAttemptIntoNextPrepare = false;
            cancelTrackPrepareTimeout();
            player.stop();
            player.clearMediaItems();
            UIApplication.playingBluetoothMusic = null;

            ((BaseActivity) mainActivity).sharedPreferences.edit()
                    .putInt("lastMusicIndex", -1)
                    .apply();
        } else {
            if (loopMode.equals("list")) {
                musicIndex = musicIndex - 1;
            } else if (musicIndex >= musicList.size()) {
                musicIndex = musicList.size() - 1;
            }
            nextMusic(false, 4);
        }
    }

    /**
     * 开始播放当前已就绪的 musicList[musicIndex]
     *
     * @param pauseImmediately 为 true 时，播放器 ready 后立即暂停，用于"换歌但不自动播放"场景
     * @param completionFrom   传递给 handleCompletion() 用于调试的 from 值
     */
    private void startPlayback(boolean pauseImmediately, int completionFrom,
                               boolean setAllUrlPlayTime, int notificationFrom) {
        // Stops the current track, stores the options in the pending fields, starts the prepare
        // timeout and hands the proxied URL to the player; READY then runs onPlayerReady. Returns
        // without doing anything if the player is released or musicIndex is out of range.
        if (player == null || musicList.size() == 0 || musicIndex < 0 || musicIndex >= musicList.size())
            return;
        // A new track may be trial-limited again, so the once-per-track skip marker is cleared.
        trialAutoSkipConsumedTrackKey = "";
        if (player.isPlaying()) player.stop();
        player.clearMediaItems();
        pendingPauseAfterReady = pauseImmediately;
        pendingCompletionFrom = completionFrom;
        pendingSetAllUrlPlayTime = setAllUrlPlayTime;
        pendingNotificationFrom = notificationFrom;
        // The prepare starts before the URL check, so an empty URL goes through the same failure
        // path as a player error, without a toast.
        beginTrackPrepare(false);

        String playUrl = getProxiedUrl(musicList.get(musicIndex).getPlayUrl());
        if (TextUtils.isEmpty(playUrl)) {
            handleTrackPrepareFailure("startPlayback-empty-url", false);
            return;
        }
        UIApplication.playingBluetoothMusic = musicList.get(musicIndex);
        PlayerManager.getInstance().updateCurrentMusic(UIApplication.playingBluetoothMusic);
        PlayerManager.getInstance().updatePlayStatus(PlayStatus.TRANSITIONING);
        player.setMediaItem(MediaItem.fromUri(playUrl));
        // playWhenReady is always true; the "start paused" case pauses in onPlayerReady once the
        // track is ready.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /**
     * Closes the current play record, moves musicIndex by loop mode, then plays the new track
     * directly or after fetching a fresh URL. ifExoplayErrored is true on automatic advance and
     * marks the record end as "playend".
     */
    public synchronized void nextMusic(boolean ifExoplayErrored, int completionFrom) {
        if (player == null || musicList.size() == 0 || musicIndex >= musicList.size()) return;
        if (oldMusicBean != null) {
            playRecord("play", oldMusicBean.isPodcast() ? "dj" : "song",
                    oldMusicBean.getId(), oldMusicBean.getAlg(), (System.currentTimeMillis() - startPlayTime) / 1000,
                    ifExoplayErrored ? "playend" : "ui", oldMusicBean.getUnload_terrace_type(), "", "");
        }

        if (loopMode.equals("list")) {
            // Wraps at the end: with 5 tracks, index 4 becomes 0.
            musicIndex = musicIndex == musicList.size() - 1 ? 0 : musicIndex + 1;
        } else if (loopMode.equals("range")) {
            // The random pick can return the same index, so the same track may play again.
            musicIndex = getRandomMusicIndex();
        } else if (loopMode.equals("single")) {
            // In "single" mode an automatic advance keeps the index and replays the track, while a
            // user skip moves on like "list".
            if (ifExoplayErrored) {

            } else {
                musicIndex = musicIndex == musicList.size() - 1 ? 0 : musicIndex + 1;

            }

        }

        // 2. 检查URL是否有效并决定播放方式
        MusicDataBean.DataBean currentMusic = musicList.get(musicIndex);
        // On success playMusicByIndex runs; its play record is not sent again because the "play"
        // record above already cleared oldMusicBean.
        if (shouldRefreshPlayUrl(currentMusic)) {
            // URL可能过期或不存在，异步获取
            UIApplication application = (UIApplication) mainActivity.getApplication();
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                            .getSongInfo(musicList.get(musicIndex).getId(), musicList.get(musicIndex).getUnload_terrace_type()),
                    new ModelListener() {
                        @Override
                        public void onFailed(String erromsg) {
                            LogUtils.e("test", "erromsg:" + erromsg);
                            // A failed refresh still plays the track with its stored URL, stamped
                            // as fresh so it is not refreshed again at once.
                            fallbackStartPlaybackWithExistingUrl(
                                    musicIndex,
                                    false,
                                    1,
                                    false,
                                    8,
                                    "nextMusic-refresh-onFailed:" + erromsg
                            );
                        }

                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e("test", "result:" + result);
                            SongInfoResultBean songInfoResultBean = new Gson().fromJson(result, SongInfoResultBean.class);
                            if (songInfoResultBean.getCode() == 30003) {
                                if (mainService.mainActivity != null) {
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                            }
                            if (songInfoResultBean.isSuccess() && songInfoResultBean.getData() != null && !songInfoResultBean.getData().isEmpty()) {
                                applySongInfoDtoToBean(musicList.get(musicIndex), songInfoResultBean.getData().get(0));
                                playMusicByIndex(musicIndex, false);
                            } else {
                                LogUtils.e("blePlayMusic", "nextMusic refresh response invalid, fallback old url. code=" + songInfoResultBean.getCode());
                                fallbackStartPlaybackWithExistingUrl(
                                        musicIndex,
                                        false,
                                        1,
                                        false,
                                        8,
                                        "nextMusic-refresh-response-not-success code=" + songInfoResultBean.getCode()
                                );
                            }
                        }
                    });
        } else {
            // URL有效，直接播放
            startPlayback(false, 1, false, 8);
        }
    }

    /**
     * Returns musicList.get(musicIndex) for a non-empty queue, so musicIndex must be in range when
     * the queue has tracks.
     */
    public MusicDataBean.DataBean currentMusic() {
        if (musicList.size() != 0)
            return musicList.get(musicIndex);
        return null;
    }

    /**
     * 蓝牙扫描链路失败等场景下的语义化暂停：
     * 不需要用户点击，直接执行 pause 并同步 UI/通知状态。
     */
    public void pauseForBluetoothRouteFallback(@NonNull String reason) {
        // Pauses without user input and updates every observer to PAUSED with the current
        // position; the seek session is invalidated first so a pending stall check cannot advance
        // the queue after this pause.
        LogUtils.e("blePlayMusic", "pauseForBluetoothRouteFallback reason=" + reason);
        lastPauseRequestTimeMs = System.currentTimeMillis();
        // 主动失效 seek 会话，防止后续 seek 回调误 auto-next。
        invalidatePendingSeekChecks("bluetooth-route-fallback:" + reason);
        clearSeekUiProtection();
        stopProgressPolling();
        if (player != null) {
            player.pause();
        }
        isplayingmusic = false;
        if (musicIndex >= 0 && musicIndex < musicList.size()) {
            UIApplication.playingBluetoothMusic = musicList.get(musicIndex);
            PlayerManager.getInstance().updateCurrentMusic(UIApplication.playingBluetoothMusic);
        }
        PlayerManager.getInstance().updatePlayStatus(PlayStatus.PAUSED);
        // getDuration reports a negative C.TIME_UNSET while unknown, so both values are clamped to
        // 0 and capped at Integer.MAX_VALUE before the int cast.
        long pos = Math.max(0L, getCurrentSeed());
        long dur = Math.max(0L, getTotalSeed());
        PlayerManager.getInstance().updateProgressImmediate(
                (int) Math.min(pos, Integer.MAX_VALUE),
                (int) Math.min(dur, Integer.MAX_VALUE)
        );
        updateNotification(false, false, 13);
    }

    /**
     * 播放指定位置的的歌曲
     */

    public void playMusicByIndex(int index, boolean pauseAfterStart) {
        // Closes the current play record, then plays the track at index; a URL past its time limit
        // is fetched first and the method calls itself with the fresh URL, which now takes the
        // direct path.
        Log.e("DBG_2ce9cf", "[post-fix][H-C][playMusicByIndex] index=" + index + " pauseAfterStart=" + pauseAfterStart + " musicListSize=" + musicList.size() + " playerNull=" + (player == null));
        if (player == null || musicList.size() == 0 || index >= musicList.size()) return;
        if (oldMusicBean != null) {
            playRecord("play", oldMusicBean.isPodcast() ? "dj" : "song",
                    oldMusicBean.getId(), oldMusicBean.getAlg(), (System.currentTimeMillis() - startPlayTime) / 1000,
                    "ui", oldMusicBean.getUnload_terrace_type(), "", "");
        }
        MusicDataBean.DataBean currentMusic = musicList.get(index);
        if (shouldRefreshPlayUrl(currentMusic)) {
            // 播放URL过期，异步获取新URL后播放
            UIApplication application = (UIApplication) mainActivity.getApplication();
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                            .getSongInfo(musicList.get(index).getId(), musicList.get(index).getUnload_terrace_type()),
                    new ModelListener() {
                        @Override
                        public void onFailed(String erromsg) {
                            LogUtils.e("test", "erromsg:" + erromsg);
                            fallbackStartPlaybackWithExistingUrl(
                                    index,
                                    pauseAfterStart,
                                    5,
                                    false,
                                    7,
                                    "playMusicByIndex-refresh-onFailed:" + erromsg
                            );
                        }

                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e("test", "result:" + result);
                            SongInfoResultBean songInfoResultBean = new Gson().fromJson(result, SongInfoResultBean.class);
                            if (songInfoResultBean.getCode() == 30003) {
                                if (mainService.mainActivity != null) {
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                            }
                            if (songInfoResultBean.isSuccess() && songInfoResultBean.getData() != null && !songInfoResultBean.getData().isEmpty()) {
                                applySongInfoDtoToBean(musicList.get(index), songInfoResultBean.getData().get(0));
                                playMusicByIndex(index, pauseAfterStart);
                            } else {
                                LogUtils.e("blePlayMusic", "playMusicByIndex refresh response invalid, fallback old url. code=" + songInfoResultBean.getCode());
                                fallbackStartPlaybackWithExistingUrl(
                                        index,
                                        pauseAfterStart,
                                        5,
                                        false,
                                        7,
                                        "playMusicByIndex-refresh-response-not-success code=" + songInfoResultBean.getCode()
                                );
                            }
                        }
                    });

            return;
        }
        // musicIndex changes only here, on the direct path; during the refresh the old index stays
        // current.
        musicIndex = index;
        startPlayback(pauseAfterStart, 5, false, 7);


    }

    /**
     * Mirror of nextMusic moving backwards, with "range" picking a random index, and without the
     * fallback choice of notification and completion sources.
     */
    public void preMusic(boolean ifExoplayErrored) {
        if (player == null || musicList.size() == 0 || musicIndex >= musicList.size()) return;
        if (oldMusicBean != null) {
            playRecord("play", oldMusicBean.isPodcast() ? "dj" : "song",
                    oldMusicBean.getId(), oldMusicBean.getAlg(), (System.currentTimeMillis() - startPlayTime) / 1000,
                    "ui", oldMusicBean.getUnload_terrace_type(), "", "");
        }

        if (loopMode.equals("list")) {
            // Wraps at the start: index 0 with 5 tracks becomes 4.
            musicIndex = musicIndex == 0 ? musicList.size() - 1 : musicIndex - 1;
        } else if (loopMode.equals("range")) {
            musicIndex = getRandomMusicIndex();
        } else if (loopMode.equals("single")) {
            // In "single" mode an error keeps the index, otherwise it steps back like "list".
            musicIndex = ifExoplayErrored ? musicIndex : (musicIndex == 0 ? musicList.size() - 1 : musicIndex - 1);
        }

        // 2. 检查URL是否有效并决定播放方式
        MusicDataBean.DataBean currentMusic = musicList.get(musicIndex);
        if (shouldRefreshPlayUrl(currentMusic)) {
            // URL可能过期或不存在，异步获取
            UIApplication application = (UIApplication) mainActivity.getApplication();
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                            .getSongInfo(musicList.get(musicIndex).getId(), musicList.get(musicIndex).getUnload_terrace_type()),
                    new ModelListener() {
                        @Override
                        public void onFailed(String erromsg) {
                            LogUtils.e("test", "erromsg:" + erromsg);
                            fallbackStartPlaybackWithExistingUrl(
                                    musicIndex,
                                    false,
                                    6,
                                    false,
                                    9,
                                    "preMusic-refresh-onFailed:" + erromsg
                            );
                        }

                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e("test", "result:" + result);
                            SongInfoResultBean songInfoResultBean = new Gson().fromJson(result, SongInfoResultBean.class);
                            if (songInfoResultBean.getCode() == 30003) {
                                if (mainService.mainActivity != null) {
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                            }
                            if (songInfoResultBean.isSuccess() && songInfoResultBean.getData() != null && !songInfoResultBean.getData().isEmpty()) {
                                applySongInfoDtoToBean(musicList.get(musicIndex), songInfoResultBean.getData().get(0));
                                playMusicByIndex(musicIndex, false);
                            } else {
                                LogUtils.e("blePlayMusic", "preMusic refresh response invalid, fallback old url. code=" + songInfoResultBean.getCode());
                                fallbackStartPlaybackWithExistingUrl(
                                        musicIndex,
                                        false,
                                        6,
                                        false,
                                        9,
                                        "preMusic-refresh-response-not-success code=" + songInfoResultBean.getCode()
                                );
                            }
                        }
                    });
        } else {
            // URL有效，直接播放
            startPlayback(false, 6, false, 9);
        }
    }

    //播放所有歌曲
    public void playMusics() {
        // Starts the queue from index 0 with setAllUrlPlayTime true, so onPlayerReady stamps every
        // queued URL once playback begins; exceptions are caught and printed.
        if (player != null) {
            try {
                if (oldMusicBean != null) {
                    playRecord("play", oldMusicBean.isPodcast() ? "dj" : "song",
                            oldMusicBean.getId(), oldMusicBean.getAlg(), (System.currentTimeMillis() - startPlayTime) / 1000,
                            "ui", oldMusicBean.getUnload_terrace_type(), "", "");
                }
                musicIndex = 0;
                // 如果列表里的歌曲URL已失效，先拉取最新URL再开始播放
                if (musicList.size() > 0 && shouldRefreshPlayUrl(musicList.get(musicIndex))) {
                    UIApplication application = (UIApplication) mainActivity.getApplication();
                    UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                                    .getSongInfo(musicList.get(musicIndex).getId(), musicList.get(musicIndex).getUnload_terrace_type()),
                            new ModelListener() {
                                @Override
                                public void onFailed(String erromsg) {
                                    LogUtils.e("test", "playMusics refresh first erromsg:" + erromsg);
                                    fallbackStartPlaybackWithExistingUrl(
                                            0,
                                            false,
                                            3,
                                            true,
                                            5,
                                            "playMusics-refresh-first-onFailed:" + erromsg
                                    );
                                }

                                @Override
                                public void onSuccess(String result) {
                                    LogUtils.e("test", "playMusics refresh first result:" + result);
                                    SongInfoResultBean songInfoResultBean = new Gson().fromJson(result, SongInfoResultBean.class);
                                    if (songInfoResultBean.getCode() == 30003) {
                                        if (mainService.mainActivity != null) {
                                            mainService.mainActivity.outTimeLogin(false);
                                        }
                                    }
                                    if (songInfoResultBean.isSuccess() && songInfoResultBean.getData() != null && !songInfoResultBean.getData().isEmpty()) {
                                        applySongInfoDtoToBean(musicList.get(musicIndex), songInfoResultBean.getData().get(0));
                                        startPlayback(false, 3, true, 5);
                                    } else {
                                        LogUtils.e("blePlayMusic", "playMusics refresh first response invalid, fallback old url. code=" + songInfoResultBean.getCode());
                                        fallbackStartPlaybackWithExistingUrl(
                                                0,
                                                false,
                                                3,
                                                true,
                                                5,
                                                "playMusics-refresh-first-response-not-success code=" + songInfoResultBean.getCode()
                                        );
                                    }
                                }
                            });
                } else {
                    startPlayback(false, 3, true, 5);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the queue with one track whose URL is stamped as fresh, so playMusics plays it
     * without a refresh.
     */
    public void playOneMusics(boolean isRecommend, MusicDataBean.DataBean musicBean) {
        musicList.clear();
        musicIndex = 0;
        musicBean.setUrlPlayTime(System.currentTimeMillis());
        addUniMusicToMusicList(musicBean);
        playMusics();

    }

    /**
     * Clears the queue, keeps only tracks with a play URL, and plays the tapped track at its new
     * position. From [A without URL, B, C] with index 2 the queue becomes [B, C] and C plays at
     * index 1.
     */
    public void playMusicsWithIndex(List<MusicDataBean.DataBean> dataBeans, int index) {
        musicList.clear();
        // The queue is already cleared here, so null or empty input leaves an empty queue without
        // a toast.
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        MusicDataBean.DataBean clickedBean = null;
        if (index >= 0 && index < dataBeans.size()) {
            clickedBean = dataBeans.get(index);
        }
        // A tapped track without a URL aborts the whole call with a toast, even if other tracks
        // are playable.
        if (clickedBean == null || TextUtils.isEmpty(clickedBean.getPlayUrl())) {
            mainActivity.showToast(mainActivity.getString(R.string.no_play_data));
            return;
        }
        int targetIndexAfterMerge = 0;
        boolean targetFound = false;
        // 剔除无 playUrl 的脏数据，避免因单条数据残缺导致整批播放失败。
        for (int i = 0; i < dataBeans.size(); i++) {
            MusicDataBean.DataBean bean = dataBeans.get(i);
            if (bean == null || TextUtils.isEmpty(bean.getPlayUrl())) {
                continue;
            }
            bean.setUrlPlayTime(System.currentTimeMillis());
            addUniMusicToMusicList(bean);
            if (i == index) {
                // Duplicate ids merge into one entry, so the position is looked up by id instead
                // of counting added items.
                for (int j = 0; j < musicList.size(); j++) {
                    if (musicList.get(j).getId().equals(bean.getId())) {
                        targetIndexAfterMerge = j;
                        break;
                    }
                }
                targetFound = true;
            }
        }
        if (musicList.isEmpty()) {
            mainActivity.showToast(mainActivity.getString(R.string.no_play_data));
            return;
        }
        if (!targetFound) {
            mainActivity.showToast(mainActivity.getString(R.string.no_play_data));
            return;
        }
        playMusicByIndex(targetIndexAfterMerge, false);

    }

    /**
     * 冷启动时恢复缓存的播放列表（只恢复当前曲目信息，不开始播放）
     */
    public boolean restoreCachedPlaylistForColdStart(@NonNull List<MusicDataBean.DataBean> cachedList, int index) {
        // Rebuilds the queue from the cache and publishes the current track to PlayerManager
        // without touching the player; returns false when no cached track has a play URL.
        if (cachedList.isEmpty()) {
            return false;
        }
        musicList.clear();
        for (MusicDataBean.DataBean bean : cachedList) {
            if (bean != null && !TextUtils.isEmpty(bean.getPlayUrl())) {
                addUniMusicToMusicList(bean);
            }
        }
        if (musicList.isEmpty()) {
            return false;
        }
        // An out-of-range saved index falls back to the first track instead of failing the
        // restore.
        if (index < 0 || index >= musicList.size()) {
            index = 0;
        }
        musicIndex = index;
        MusicDataBean.DataBean current = musicList.get(index);
        UIApplication.playingBluetoothMusic = current;
        PlayerManager.getInstance().updateCurrentMusic(current);
        Log.e("DBG_2ce9cf", "[cold-start][restoreCachedPlaylistForColdStart] size=" + musicList.size()
                + " index=" + musicIndex + " id=" + current.getId());
        return true;
    }

    /**
     * Uniform over all indices, including the current one.
     */
    private int getRandomMusicIndex() {
        if (musicList == null || musicList.isEmpty()) {
            return 0;
        }
        return new Random().nextInt(musicList.size());
    }

    // 获取默认封面（Bitmap版）
    private Bitmap getDefaultCoverBitmap() {
        // 从drawable加载默认封面图片
        Bitmap original = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.swan_df_cover);
        return getRoundedCornerBitmap(original);
    }

    /**
     * True while the player plays or while a seek made during playback is still inside its 2.5 s
     * protection window.
     */
    public boolean isPlayingForUi() {
        return isPlaying() || shouldKeepPlayingStateForUi();
    }

    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    /**
     * Decides whether an end advances the queue: a pause after a recent seek keeps the position,
     * an error that was neither near the end nor right after a seek keeps the track, anything else
     * calls nextMusic(true, from). An error 30 s into a 200 s track with no seek does not advance.
     */
    private void handleCompletion(int from) {
        boolean nearEnd = isPlaybackNearEnd();
        boolean recentSeek = (System.currentTimeMillis() - lastSeekTimeMs) < SEEK_COMPLETION_GRACE_WINDOW_MS;
        // 仅在“seek 后短时间内收到 pause”时抑制误 auto-next，避免影响正常完播流程。
        boolean suppressPauseAfterSeek = recentSeek && lastPauseRequestTimeMs > lastSeekTimeMs;
        LogUtils.e("blePlayMusic", "onCompletion from=" + from
                + ", iserrored=" + iserrored
                + ", nearEnd=" + nearEnd
                + ", recentSeek=" + recentSeek);

        if (suppressPauseAfterSeek) {
            LogUtils.e("blePlayMusic", "suppress auto-next in handleCompletion: pause-after-seek");
            iserrored = false;
            return;
        }

        if (iserrored && !nearEnd && !recentSeek) {
            return;
        }
        iserrored = false;
        nextMusic(true, from);
    }

    /**
     * Advances at most once per seek session and only within 5 s of the seek, unless a pause came
     * after the seek; returns true only when it called handleCompletion.
     */
    private boolean tryAutoNextFromSeekCallback(String event, int from) {
        if (!isInRecentSeekWindow()) {
            return false;
        }
        if (shouldSuppressSeekAutoNextForPause()) {
            logSeekSessionEvent(event, "suppress auto-next: pause-after-seek");
            return false;
        }
        if (seekAutoNextConsumed) {
            logSeekSessionEvent(event, "skip auto-next: already consumed");
            return false;
        }

        seekAutoNextConsumed = true;
        seekTerminalCallbackObserved = true;
        // Clears the progress bar before the track change so the old position is not shown for the
        // next track.
        PlayerManager.getInstance().updateProgress(0, 0);

        logSeekSessionEvent(event, "auto-next decision");
        handleCompletion(from);
        return true;
    }

    private boolean isInRecentSeekWindow() {
        return (System.currentTimeMillis() - lastSeekTimeMs) < SEEK_COMPLETION_GRACE_WINDOW_MS;
    }

    /**
     * Bumping the token stops every scheduled stall check; marking the session consumed blocks
     * ENDED and error callbacks from advancing until the next seedTo.
     */
    private void invalidatePendingSeekChecks(String reason) {
        seekCheckToken++;
        seekAutoNextConsumed = true;
        LogUtils.e("blePlayMusic", "seek-session invalidate pending checks, reason=" + reason + ", seekId=" + seekSessionId);
    }

    /**
     * Near the end means within 1.5 s of the duration: 198 600 ms of 200 000 ms is near, 198 400
     * ms is not; an unknown or zero duration never counts.
     */
    private boolean isPlaybackNearEnd() {
        if (player == null) {
            return false;
        }
        try {
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            if (duration <= 0L) {
                return false;
            }
            return position >= Math.max(0L, duration - 1500L);
        } catch (IllegalStateException e) {
            LogUtils.e("blePlayMusic", "read playback position failed:" + e.getMessage());
            return false;
        }
    }

    /**
     * Position in ms, or 0 once the player is released.
     */
    public long getCurrentSeed() {
        if (player == null) {
            return 0L;
        }
        return player.getCurrentPosition();
    }

    /**
     * Duration in ms; it is C.TIME_UNSET (negative) until known, and 0 once released.
     */
    public long getTotalSeed() {
        if (player == null) {
            return 0L;
        }
        return player.getDuration();
    }

    /**
     * Clamps the target to at least 0 and to the limit TrialPlaybackBounds sets for the current
     * track, then opens a seek session and schedules the stall check. The playing state is read
     * before seekTo, because the seek itself may flip isPlaying to false.
     */
    public void seedTo(int seed) {
        if (player == null) {
            return;
        }
        int target = Math.max(0, seed);
        MusicDataBean.DataBean track = null;
        if (musicIndex >= 0 && musicIndex < musicList.size()) {
            track = musicList.get(musicIndex);
        }
        int clamped = TrialPlaybackBounds.clampSeekPositionMs(target,
                track == null ? UIApplication.playingBluetoothMusic : track);
        // The position before the seek lets the stall check tell a forward jump of at least 5 s
        // from a short or backward one.
        int before = getSafeCurrentPosition();
        beginSeekUiProtection(player.isPlaying());
        lastSeekTimeMs = System.currentTimeMillis();
        beginSeekSession(clamped, before);
        player.seekTo(clamped);
        scheduleSeekStallCheck(clamped, before);
        // seek 后立即刷新一次会话快照，保证 ready 前的广播/通知显示不出现 0 进度。
        if (mediaSessionManager != null) {
            mediaSessionManager.updatePlaybackState();
        }
    }

    /**
     * Two-phase check on the main looper: after 2 s a recorded error advances at once; otherwise a
     * forward jump of at least 5 s that sits within 1.2 s of the target is checked again 2 s
     * later, and if the position moved at most 500 ms the queue advances. Each phase first checks
     * that the token is current and the session is open.
     */
    private void scheduleSeekStallCheck(int targetMs, int beforeMs) {
        final int token = ++seekCheckToken;

        mainHandler.postDelayed(() -> {
            if (token != seekCheckToken || player == null || seekAutoNextConsumed || seekTerminalCallbackObserved) {
                return;
            }
            // 若 seek 后已收到 pause，则认为用户期望停在当前位置，不做 stall 自动切歌。
            if (!iserrored && lastPauseRequestTimeMs > lastSeekTimeMs) {
                return;
            }

            // 阶段1：高确定性条件直接兜底
            if (iserrored) {
                LogUtils.e("blePlayMusic",
                        "seek stall detected (phase1 error), auto next. target="
                                + targetMs + ", before=" + beforeMs + ", iserrored=true");
                tryAutoNextFromSeekCallback("stall-fallback", 10);
                return;
            }

            // 阶段1：仅对向前跳转达到 SEEK_FORWARD_JUMP_MIN_MS、且当前位置已在 targetMs 附近的情况继续观察
            if ((targetMs - beforeMs) < SEEK_FORWARD_JUMP_MIN_MS) {
                return;
            }
            // Not being near the target after 2 s means the seek did not land as requested, which
            // this check does not treat as a stall.
            int nowMs = getSafeCurrentPosition();
            if (Math.abs(nowMs - targetMs) > SEEK_STALL_TOLERANCE_MS) {
                return;
            }

            // 阶段2：再2秒确认进度是否仍停在同一位置。
            int phase1StallMs = nowMs;
            mainHandler.postDelayed(() -> {
                if (token != seekCheckToken || player == null || seekAutoNextConsumed || seekTerminalCallbackObserved) {
                    return;
                }
                // 收到了 pause，说明用户主动点了暂停，不切歌。
                if (!iserrored && lastPauseRequestTimeMs > lastSeekTimeMs) {
                    return;
                }

                int nowMs2 = getSafeCurrentPosition();
                boolean noProgress = Math.abs(nowMs2 - phase1StallMs) <= SEEK_PHASE2_NO_PROGRESS_MS;
                // An error reported between the phases advances even if the position moved.
                if (!iserrored && !noProgress) {
                    return;
                }
                LogUtils.e("blePlayMusic",
                        "seek stall detected (phase2), auto next. target=" + targetMs
                                + ", before=" + beforeMs + ", phase1=" + phase1StallMs
                                + ", phase2=" + nowMs2 + ", iserrored=" + iserrored);
                tryAutoNextFromSeekCallback("stall-fallback", 10);
            }, SEEK_STALL_CHECK_DELAY_MS);
        }, SEEK_STALL_CHECK_DELAY_MS);
    }

    /**
     * Starts a fresh session: clears the consumed and terminal flags and iserrored, so callbacks
     * from the new seek can advance the queue again.
     */
    private void beginSeekSession(int targetMs, int beforeMs) {
        seekSessionId++;
        seekCallbackSequence = 0;
        seekAutoNextConsumed = false;
        seekAnyCallbackObserved = false;
        seekTerminalCallbackObserved = false;
        iserrored = false;
        currentSeekTargetMs = targetMs;
        currentSeekBeforePositionMs = beforeMs;
        currentSeekStartedAtMs = System.currentTimeMillis();
        LogUtils.e("blePlayMusic", "seek-session begin id=" + seekSessionId
                + ", targetMs=" + targetMs
                + ", beforeMs=" + beforeMs);
    }

    /**
     * Protection only applies to seeks made while playing; a paused seek leaves the UI showing
     * paused.
     */
    private void beginSeekUiProtection(boolean wasPlaying) {
        wasPlayingBeforeSeek = wasPlaying;
        seekUiProtecting = wasPlaying;
        if (wasPlaying) {
            seekUiProtectUntilMs = System.currentTimeMillis() + SEEK_UI_PLAYING_PROTECT_WINDOW_MS;
        } else {
            seekUiProtectUntilMs = 0L;
        }
    }

    private void clearSeekUiProtection() {
        seekUiProtecting = false;
        wasPlayingBeforeSeek = false;
        seekUiProtectUntilMs = 0L;
    }

    /**
     * Expiry is checked lazily: the first call after the 2.5 s window clears the protection and
     * returns false.
     */
    public boolean shouldKeepPlayingStateForUi() {
        if (!seekUiProtecting || !wasPlayingBeforeSeek) {
            return false;
        }
        if (System.currentTimeMillis() > seekUiProtectUntilMs) {
            clearSeekUiProtection();
            return false;
        }
        return true;
    }

    /**
     * True when a pause came after the last seek and that seek is less than 5 s old.
     */
    private boolean shouldSuppressSeekAutoNextForPause() {
        return isInRecentSeekWindow() && lastPauseRequestTimeMs > lastSeekTimeMs;
    }

    /**
     * Converts the position to int with Math.toIntExact; a released player gives 0.
     */
    private int getSafeCurrentPosition() {
        if (player == null) {
            return 0;
        }
        try {
            return Math.toIntExact(player.getCurrentPosition());
        } catch (IllegalStateException e) {
            LogUtils.e("blePlayMusic", "read current position failed:" + e.getMessage());
            return 0;
        }
    }

    /**
     * Numbers events within the current seek session for the log.
     */
    private void logSeekSessionEvent(String event, String detail) {
        seekCallbackSequence++;
        LogUtils.e("blePlayMusic", "seek-session event id=" + seekSessionId
                + ", seq=" + seekCallbackSequence
                + ", event=" + event
                + ", detail=" + detail
                + ", targetMs=" + currentSeekTargetMs
                + ", beforeMs=" + currentSeekBeforePositionMs
                + ", currentMs=" + getSafeCurrentPosition());
    }

    /**
     * 体验播放（trial）在播到1分钟后按进度兜底切歌，同一曲目只触发一次。
     */
    private void maybeAutoSkipTrialTrackByProgress(int currentPositionMs) {
        // Only positions strictly past 60 000 ms count, so 60 000 does not skip and 60 001 does; a
        // non-trial track clears the marker so a later trial track can skip.
        if (currentPositionMs <= BLUETOOTH_TRIAL_AUTO_SKIP_THRESHOLD_MS) {
            return;
        }
        MusicDataBean.DataBean track = null;
        if (musicIndex >= 0 && musicIndex < musicList.size()) {
            track = musicList.get(musicIndex);
        }
        if (track == null) {
            track = UIApplication.playingBluetoothMusic;
        }
        boolean trial = HVVipPlaybackHint.isTrialLimitedForMusic(track);
        if (!trial) {
            trialAutoSkipConsumedTrackKey = "";
            return;
        }
        // The key combines id and queue index, so the same trial track at another position can
        // skip again; a track without an id uses "unknown".
        String trackId = track == null || TextUtils.isEmpty(track.getId()) ? "unknown" : track.getId();
        String key = trackId + "#" + musicIndex;
        if (TextUtils.equals(key, trialAutoSkipConsumedTrackKey)) {
            return;
        }
        trialAutoSkipConsumedTrackKey = key;
        LogUtils.e("blePlayMusic", "trial auto-skip by progress > 60s, key=" + key + ", positionMs=" + currentPositionMs);
        // Passed as an automatic advance, so in "single" mode the same track restarts rather than
        // the next one.
        nextMusic(true, 12);
    }

    /**
     * At most one refresh per prepare, and only when a current track exists whose URL has passed
     * its time limit or whose error looks like a bad source.
     */
    private boolean shouldRefreshCurrentTrackAfterPrepareError(@NonNull PlaybackException error) {
        if (prepareUrlRefreshAttempted) {
            return false;
        }
        MusicDataBean.DataBean current = currentMusic();
        if (current == null) {
            return false;
        }
        return shouldRefreshPlayUrl(current) || isLikelySourceUrlError(error);
    }

    /**
     * Source-like errors are the listed HTTP, file and parsing codes, or a message containing 403,
     * 404, 410, "invalid response", "content type" or "source error" in any case.
     */
    private boolean isLikelySourceUrlError(@NonNull PlaybackException error) {
        int code = error.errorCode;
        if (code == PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE
                || code == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
                || code == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
                || code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
                || code == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED
                || code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
                || code == PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED) {
            return true;
        }
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        String lower = message.toLowerCase();
        return lower.contains("403")
                || lower.contains("404")
                || lower.contains("410")
                || lower.contains("invalid response")
                || lower.contains("content type")
                || lower.contains("source error");
    }

    /**
     * Clears every prepare flag and the timeout, so a later player error is handled as a playback
     * error, not a prepare error.
     */
    private void finishTrackPrepareSuccess() {
        isPreparing = false;
        iserrored = false;
        hasPendingPrepareFailure = false;
        prepareUrlRefreshAttempted = false;
        carryPrepareRefreshAttemptIntoNextPrepare = false;
        cancelTrackPrepareTimeout();
        mainActivity.hideLoadingDialog();
    }

    /**
     * Every prepare starts with a fresh timeout and cleared error flags; the one-refresh limit is
     * kept only when a refresh led to this prepare. startPlayback passes false, so no loading
     * dialog is shown from there.
     */
    private void beginTrackPrepare(boolean showLoadingDialog) {
        boolean refreshAttempted = carryPrepareRefreshAttemptIntoNextPrepare;
        carryPrepareRefreshAttemptIntoNextPrepare = false;
        iserrored = false;
        isPreparing = true;
        prepareTimeoutExtendCount = 0;
        hasPendingPrepareFailure = false;
        prepareUrlRefreshAttempted = refreshAttempted;
        logPrepareLifecycle("prepare-start", "showLoadingDialog=" + showLoadingDialog
                + ", carryRefreshAttempt=" + refreshAttempted);
        if (showLoadingDialog) {
            mainActivity.showLoadingDialog(mainActivity.getString(R.string.loading_song));
        }
        CodownTimeout();
    }

    /**
     * Single end point for a failed prepare: stops the timeout, the poll and seek protection,
     * drops the lyric, pauses, and shows the track as PAUSED with progress 0.
     * hasPendingPrepareFailure stays set, so the next playOrPause retries this track.
     */
    private void handleTrackPrepareFailure(@NonNull String source, boolean showToast) {
        isPreparing = false;
        iserrored = true;
        hasPendingPrepareFailure = true;
        prepareUrlRefreshAttempted = false;
        carryPrepareRefreshAttemptIntoNextPrepare = false;
        cancelTrackPrepareTimeout();
        mainActivity.hideLoadingDialog();
        clearSeekUiProtection();
        stopProgressPolling();
        // 先废弃进行中的歌词请求，避免旧请求晚返回覆盖提示。
        PlaybackLyricReloadCoordinator.getInstance().abandonInFlightRequest("prepare-failure:" + source);
        // 准备失败直接清理当前歌词，避免旧歌词残留造成误导。
        mLyricInfo = null;
        // The lyric is dropped here and the pending request abandoned, so a late lyric answer
        // cannot show text for a track that failed.
        PlayerManager.getInstance().updateLyric(null, null);
        if (player != null) {
            player.pause();
        }
        if (musicIndex >= 0 && musicIndex < musicList.size()) {
            UIApplication.playingBluetoothMusic = musicList.get(musicIndex);
            PlayerManager.getInstance().updateCurrentMusic(UIApplication.playingBluetoothMusic);
        }
        PlayerManager.getInstance().updatePlayStatus(PlayStatus.PAUSED);
        PlayerManager.getInstance().updateProgress(0, 0);
        updateNotification(false, false, 11);
        LogUtils.e("blePlayMusic", "prepare failure reason=" + source + ", musicIndex=" + musicIndex);
        if (showToast) {
            mainActivity.showToast(mainActivity.getString(R.string.play_music_retry_tip));
        }
    }

    /**
     * Safe to call with no timer running.
     */
    private void cancelTrackPrepareTimeout() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A retry needs a recorded failure and a current track still in the queue.
     */
    private boolean canRetryCurrentTrackAfterPrepareFailure() {
        return hasPendingPrepareFailure
                && musicIndex >= 0
                && musicIndex < musicList.size();
    }

    private void retryCurrentTrackAfterPrepareFailure() {
        if (!canRetryCurrentTrackAfterPrepareFailure()) {
            return;
        }
        // Goes through playMusicByIndex, so a URL past its time limit is fetched again before the
        // retry.
        playMusicByIndex(musicIndex, false);
    }

    /**
     * 在刷新失败时兜底恢复原流程：继续使用当前本地已有的 playUrl。
     */
    private void fallbackStartPlaybackWithExistingUrl(
            int targetIndex,
            boolean pauseImmediately,
            int completionFrom,
            boolean setAllUrlPlayTime,
            int notificationFrom,
            @NonNull String reason
    ) {
        // Plays the stored URL when a refresh failed; without a valid index or URL this ends in
        // the failure path with a toast.
        if (targetIndex < 0 || targetIndex >= musicList.size()) {
            handleTrackPrepareFailure("refresh-fallback-invalid-index:" + reason, true);
            return;
        }
        MusicDataBean.DataBean bean = musicList.get(targetIndex);
        if (bean == null || TextUtils.isEmpty(bean.getPlayUrl())) {
            handleTrackPrepareFailure("refresh-fallback-empty-url:" + reason, true);
            return;
        }
        // 兜底路径给 URL 一个新的时间戳，以免立即再次走刷新分支。
        bean.setUrlPlayTime(System.currentTimeMillis());
        musicIndex = targetIndex;
        logPrepareLifecycle("prepare-refresh-fallback-start",
                "index=" + targetIndex + ", reason=" + reason);
        startPlayback(pauseImmediately, completionFrom, setAllUrlPlayTime, notificationFrom);
    }

    /**
     * Starts a new 15 s prepare timeout, cancelling any running one. When it expires during a
     * prepare it re-arms while the player is buffering, up to three times, and otherwise fails the
     * prepare with a toast.
     */
    public void CodownTimeout() {
        cancelTrackPrepareTimeout();
        countDownTimer = new CountDownTimer(PREPARE_TIMEOUT_WINDOW_MS, PREPARE_TIMEOUT_TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A finished prepare has cleared isPreparing, so a timer that was not cancelled in
                // time does nothing.
                if (isPreparing) {
                    // 仅在“确实还在缓冲”时延长超时；避免 ENDED/IDLE 卡住却长期拖延提示。
                    boolean stillBuffering = player != null
                            && player.getPlaybackState() == Player.STATE_BUFFERING;
                    if (stillBuffering && prepareTimeoutExtendCount < PREPARE_TIMEOUT_MAX_EXTEND_COUNT) {
                        prepareTimeoutExtendCount++;
                        logPrepareLifecycle("prepare-timeout-extend",
                                "extendCount=" + prepareTimeoutExtendCount
                                        + ", max=" + PREPARE_TIMEOUT_MAX_EXTEND_COUNT);
                        CodownTimeout();
                        return;
                    }
                    logPrepareLifecycle("prepare-error-or-timeout", "source=prepare-timeout");
                    handleTrackPrepareFailure("prepare-timeout", true);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Logs the prepare state with the current track id, falling back to the playing track and then
     * to "unknown".
     */
    private void logPrepareLifecycle(@NonNull String event, @NonNull String detail) {
        MusicDataBean.DataBean current = null;
        if (musicIndex >= 0 && musicIndex < musicList.size()) {
            current = musicList.get(musicIndex);
        }
        if (current == null) {
            current = UIApplication.playingBluetoothMusic;
        }
        String songId = current == null || TextUtils.isEmpty(current.getId()) ? "unknown" : current.getId();
        LogUtils.e("blePlayMusic", "prepare-lifecycle event=" + event
                + ", detail=" + detail
                + ", musicIndex=" + musicIndex
                + ", songId=" + songId
                + ", isPreparing=" + isPreparing
                + ", hasPendingPrepareFailure=" + hasPendingPrepareFailure);
    }

    /**
     * Builds a play-log request and sends it as JSON. "startplay" stores startPlayTime and
     * oldMusicBean and then requests the lyric; "play" adds the seconds played and how it ended,
     * and clears oldMusicBean.
     */
    public void playRecord(
            String action, String type, String id, String alg, long time, String end,
            String unload_terrace_type, String hostSound, String sonSound) {
        // Tracks whose alg is "local" return before any state changes, so no start is recorded for
        // them and no lyric is requested here.
        if (TextUtils.equals("local", alg)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action);
        //音质等级
        params.put("bitrate", MyToolsUtil.gePlayUrlevel(mainActivity));
        params.put("file", "4");
        //电台节目传dj
        params.put("type", type);
        if (action.equals("startplay")) {
            startPlayTime = System.currentTimeMillis();
            // Reads the bean at musicIndex, so "startplay" must be sent while musicIndex points at
            // the track being started.
            oldMusicBean = musicList.get(musicIndex);
        }
        params.put("startLogTime", startPlayTime);
        params.put("id", id);
        params.put("alg", alg);
        if (action.equals("play")) {
            params.put("time", "" + time);
            params.put("end", end);
            oldMusicBean = null;
        }
        params.put("terraceType", unload_terrace_type);
        if (!hostSound.equals("")) {
            params.put("hostSound", hostSound);
            params.put("sonSound", sonSound);
        }
        // With a Bluetooth device known, the first device's name replaces hostSound; without
        // BLUETOOTH_CONNECT permission the request is not sent, though a "startplay" has already
        // stored its start time.
        if (UIApplication.bluetoothDeviceList.size() != 0) {

            boolean isAuth = ContextCompat.checkSelfPermission(
                    mainActivity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;

            // 未授权则直接返回，不上报
            if (!isAuth) {
                return;
            }

            params.put("hostSound", UIApplication.bluetoothDeviceList.get(0).getName());
        }


        LogUtils.e("test", "startPlayTime:" + startPlayTime + " playRecord:" + mainActivity.gson.toJson(params));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                        .playRecord(RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                mainActivity.gson.toJson(params)
                        ))
                ,
                new ModelListener() {
                    @Override
                    public void onFailed(String erromsg) {
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response code is passed to MainActivity.handleNetRequestErro; a
                        // failed request is ignored.
                        ResopneBean resopneBean = mainActivity.gson.fromJson(result, ResopneBean.class);
                        //处理请求出现的错误
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                    }
                }
        );

        if (action.equals("startplay") && UIApplication.instance != null) {
            requestCurrentTrackLyric(true, true, "playRecord-startplay");
        }
    }

    public void requestCurrentTrackLyric(boolean scrollToStart, boolean force, @NonNull String reason) {
        requestCurrentTrackLyric(scrollToStart, force, reason, null);
    }

    /**
     * Resolves the track to load, delegates to PlaybackLyricReloadCoordinator and mirrors each
     * callback to the optional external callback after updating mLyricInfo.
     */
    public void requestCurrentTrackLyric(
            boolean scrollToStart,
            boolean force,
            @NonNull String reason,
            @Nullable PlaybackLyricReloadCoordinator.LyricLoadCallback externalCallback
    ) {
        MusicDataBean.DataBean currentSong = resolveCurrentLyricTrack();
        if (currentSong == null) {
            LogUtils.e("blePlayMusic", "requestCurrentTrackLyric skip, currentTrack is null, reason=" + reason);
            return;
        }
        PlaybackLyricReloadCoordinator.getInstance().requestLocalPlaybackLyric(
                mainActivity,
                currentSong,
                scrollToStart,
                force,
                reason,
                new PlaybackLyricReloadCoordinator.LyricLoadCallback() {
                    @Override
                    public void onRequestStarted() {
                        // Cleared as soon as a request starts, so getCurrentLyric returns ""
                        // rather than the previous track's line.
                        mLyricInfo = null;
                        if (externalCallback != null) {
                            externalCallback.onRequestStarted();
                        }
                    }

                    @Override
                    public void onLyricLoaded(@NonNull String lyric, @NonNull String tlyric) {
                        setupLyricResource(lyric, tlyric);
                        if (externalCallback != null) {
                            externalCallback.onLyricLoaded(lyric, tlyric);
                        }
                    }

                    @Override
                    public void onLyricMissing(@NonNull String message) {
                        mLyricInfo = null;
                        if (externalCallback != null) {
                            externalCallback.onLyricMissing(message);
                        }
                    }

                    @Override
                    public void onRequestFailed(@NonNull String reason) {
                        LogUtils.e("blePlayMusic", "requestCurrentTrackLyric failed, reason=" + reason);
                        if (externalCallback != null) {
                            externalCallback.onRequestFailed(reason);
                        }
                    }
                }
        );
    }

    @Nullable
    private MusicDataBean.DataBean resolveCurrentLyricTrack() {
        // Prefers the globally published playing track, falling back to the queue entry at
        // musicIndex.
        MusicDataBean.DataBean currentSong = UIApplication.playingBluetoothMusic;
        if (currentSong != null) {
            return currentSong;
        }
        if (musicIndex >= 0 && musicIndex < musicList.size()) {
            return musicList.get(musicIndex);
        }
        return null;
    }

    /**
     * Pushes the current lyric line into the media session metadata; does nothing until the
     * session and a playing track exist.
     */
    public void updateMetaData(String lyric) {
        LogUtils.e("notification", "updateMetaData："+lyric+" mediaSessionManager:"+(mediaSessionManager!=null)+" musicDataBean:"+(UIApplication.playingBluetoothMusic!=null));
        if(mediaSessionManager!=null) {
            if (UIApplication.playingBluetoothMusic != null)
                mediaSessionManager.updateMetaData(UIApplication.playingBluetoothMusic, lyric);
        }
    }

    /**
     * 更新通知
     */
    public void updateNotification(boolean forseIsPlaying, boolean onlyUpdateMediaInfo,int from) {
        // On Android 13+ the notification runs only after the notification permission check
        // passes; a denial only queries the do-not-ask state and shows nothing. Older versions
        // build the notification directly.
        LogUtils.e("notification", "updateNotification:" + from);

        // 使用带权限名称说明的权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionExplainDialog.checkAndRequestWithPermissionName(
                    mainActivity,
                    new IPermission[]{PermissionLists.getPostNotificationsPermission()},
                    R.string.permission_name_notification,    // 权限名称
                    R.string.permission_usage_notification,   // 使用目的
                    new OnPermissionCallback() {
                        @Override
                        public void onResult(@NonNull List<IPermission> allGrantedPermissions, @NonNull List<IPermission> deniedPermissions) {
                            if (!deniedPermissions.isEmpty()) {
                                XXPermissions.isDoNotAskAgainPermissions(mainActivity, deniedPermissions);
                                return;
                            }
                            // 权限获取成功后执行通知逻辑
                            setNotification(forseIsPlaying,onlyUpdateMediaInfo,from);
                        }
                    }
            );
        } else {
            setNotification(forseIsPlaying,onlyUpdateMediaInfo,from);
        }

    }

    /**
     * Created lazily with a 512 MiB, 100-file cache in the app cache directory.
     */
    private HttpProxyCacheServer getMusicCacheProxy() {
        if (musicCacheProxy == null) {
            musicCacheProxy = new HttpProxyCacheServer.Builder(mainActivity)
                    .maxCacheSize(512 * 1024 * 1024L)
                    .maxCacheFilesCount(100)
                    .cacheDirectory(new File(mainActivity.getCacheDir(), "swan_music_cache"))
                    .build();
        }
        return musicCacheProxy;
    }

    /**
     * Copies the URL for the chosen quality into the bean and stamps urlPlayTime; the trial length
     * is kept only for trial URLs with a positive length, so 30 000 on a full URL is stored as 0.
     */
    private void applySongInfoDtoToBean(
            @NonNull MusicDataBean.DataBean target,
            @NonNull SongInfoResultBean.DataDTO dataDTO
    ) {
        // 按音质等级提取播放 URL。
        target.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(
                mainActivity,
                dataDTO.getSong_play_url(),
                dataDTO.getSong_play_url_standard(),
                dataDTO.getSong_play_url_hq(),
                dataDTO.getSong_play_url_sq()
        ));
        boolean isTrialUrl = isTrialPlaybackUrlFromSongInfo(dataDTO);
        target.setTrialUrl(isTrialUrl);
        int rawTrialPlayableMs = TrialPlaybackBounds.parseLengthFromSongInfoDto(dataDTO);
        target.setTrialPlayableLengthMs(
                isTrialUrl && rawTrialPlayableMs > 0 ? rawTrialPlayableMs : 0);
        target.setUrlPlayTime(System.currentTimeMillis());
    }

    /**
     * A track is trial-only when the 30-second URL is non-empty and equals the main play URL.
     */
    private static boolean isTrialPlaybackUrlFromSongInfo(@Nullable SongInfoResultBean.DataDTO d) {
        if (d == null) {
            return false;
        }
        String try30 = d.getTry_30s_url();
        String full = d.getSong_play_url();
        return !TextUtils.isEmpty(try30) && TextUtils.equals(try30, full);
    }

    /**
     * Returns a URL served by the local caching proxy; an empty URL or a proxy failure returns the
     * original URL.
     */
    private String getProxiedUrl(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }
        try {
            return getMusicCacheProxy().getProxyUrl(originalUrl);
        } catch (Exception e) {
            LogUtils.e("blePlayMusic", "proxy url failed: " + e.getMessage());
            return originalUrl;
        }
    }

    /**
     * 是否需要刷新播放 URL：无有效 unload_terrace_type 时不刷新；有值时按 urlPlayTime 时效判定。
     */
    private boolean shouldRefreshPlayUrl(MusicDataBean.DataBean musicBean) {
        // No refresh for a missing, empty, "null" or non-numeric terrace type; a numeric type and
        // the bean's urlPlayTime go to MyToolsUtil.isUrlTimeOut.
        if (musicBean == null) return false;
        String terraceType = musicBean.getUnload_terrace_type();
        if (TextUtils.isEmpty(terraceType) || "null".equalsIgnoreCase(terraceType)) {
            return false;
        }
        try {
            int type = Integer.parseInt(terraceType);
            return MyToolsUtil.isUrlTimeOut(musicBean.getUrlPlayTime(), type);
        } catch (NumberFormatException e) {
            LogUtils.e("blePlayMusic", "invalid unload_terrace_type:" + terraceType);
            return false;
        }
    }

    /**
     * Calling it again while polling does nothing; the first tick runs as soon as the main looper
     * gets to it.
     */
    public void startProgressPolling() {
        if (progressPolling) return;
        progressPolling = true;
        progressPollHandler.post(progressPollRunnable);
    }

    public void stopProgressPolling() {
        progressPolling = false;
        progressPollHandler.removeCallbacks(progressPollRunnable);
    }

    /**
     * Resets all prepare and seek state; the player is stopped, the play record closed with
     * "interrupt" and the notification removed only if it was playing.
     */
    public void stop() {
        isPreparing = false;
        hasPendingPrepareFailure = false;
        prepareUrlRefreshAttempted = false;
        carryPrepareRefreshAttemptIntoNextPrepare = false;
        cancelTrackPrepareTimeout();
        clearSeekUiProtection();
        stopProgressPolling();
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                if (oldMusicBean != null) {
                    playRecord("play", oldMusicBean.isPodcast() ? "dj" : "song", oldMusicBean.getId(), oldMusicBean.getAlg(), (System.currentTimeMillis() - startPlayTime) / 1000, "interrupt", oldMusicBean.getUnload_terrace_type(), "", "");
                }
                cancelNotification();
            }

        }

    }

    /**
     * Releases the media session and removes the foreground notification; the next setNotification
     * creates a new session.
     */
    public void cancelNotification() {

        if (mediaSessionManager != null) {
            mediaSessionManager.release();
        }
        mediaSessionManager = null;
        if (mainService != null) {
            mainService.stopForeground(true);
        }

        LogUtils.e("mainmusicadapter", "cancelNotification");
    }

    /**
     * Checks run in order: a prepare in progress only shows a toast, a failed prepare retries the
     * track, a paused player resumes, and a playing player pauses. Each path that reaches the end
     * refreshes the notification.
     */
    public void playOrPause() {
        int playerState = player != null ? player.getPlaybackState() : -1;
        boolean playerIsPlaying = player != null && player.isPlaying();
        Log.e("DBG_2ce9cf", "[post-fix][H-A][playOrPause] playerIsPlaying=" + playerIsPlaying
                + " musicListSize=" + musicList.size() + " musicIndex=" + musicIndex
                + " listEmpty=" + musicList.isEmpty()
                + " hasDevice=" + UIApplication.hasBluetoothOrLocalDevice()
                + " playerState=" + playerState
                + " playingBluetoothMusicNull=" + (UIApplication.playingBluetoothMusic == null));
        if (isPreparing) {
            mainActivity.showToast(mainActivity.getString(R.string.loading_song));
            return;
        }
        if (canRetryCurrentTrackAfterPrepareFailure()) {
            retryCurrentTrackAfterPrepareFailure();
            return;
        }
        if (!player.isPlaying()) {
            // ====== 双保险：Player 处于 IDLE/ENDED 时，强制重新 prepare 当前歌曲，避免点击播放无反应 ======
            if (!UIApplication.hasBluetoothOrLocalDevice() || musicList.isEmpty()) {
                return;
            }
            if (musicIndex < 0 || musicIndex >= musicList.size()) {
                return;
            }
            clearSeekUiProtection();
            int state = player != null ? player.getPlaybackState() : Player.STATE_IDLE;
            // An idle or ended player has no media to resume, so play() would do nothing; the
            // track is prepared again instead.
            if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
                Log.e("blePlayMusic", "[playOrPause] player in IDLE/ENDED, re-prepare current track. state=" + state + " musicIndex=" + musicIndex);
                startPlayback(false, 3, false, 7);
                return;
            }
            // ========================================================

            player.play();
            // Resuming sends a new "startplay" record.
            playRecord("startplay", musicList.get(musicIndex).isPodcast() ? "dj" : "song",
                    musicList.get(musicIndex).getId(), musicList.get(musicIndex).getAlg(), 0, "",
                    musicList.get(musicIndex).getUnload_terrace_type(), "", "");
            isplayingmusic = true;
            audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            lastPauseRequestTimeMs = System.currentTimeMillis();
            // 用户主动暂停也要失效 seek 会话，确保后续完播/异常不会二次自动切歌。
            invalidatePendingSeekChecks("manual-pause");
            clearSeekUiProtection();
            player.pause();
            isplayingmusic = false;
        }

        updateNotification(false,false,6);
    }

    /**
     * 0 once the player is released.
     */
    public int getAudioSessionId() {
        if (player == null) return 0;
        return player.getAudioSessionId();
    }

    /**
     * Returns the last line whose start is at or before the position, or the first line before
     * playback reaches it. Lines at 0, 5 000 and 9 000 with position 6 000 give the second line;
     * null lines are skipped.
     */
    public String getCurrentLyric() {
        if (player == null || mLyricInfo == null || mLyricInfo.songLines == null || mLyricInfo.songLines.size() == 0) {
            return "";
        }
        long position = player.getCurrentPosition();
        String lyric = "";
        for (int i = 0; i < mLyricInfo.songLines.size(); i++) {
            LyricView.LineInfo lineInfo = mLyricInfo.songLines.get(i);
            if (lineInfo == null) {
                continue;
            }
            if (position < lineInfo.start) {
                if (i == 0) {
                    return lineInfo.content;
                }
                return lyric;
            } else {
                lyric = lineInfo.content;
            }
        }
        if (TextUtils.isEmpty(lyric)) {
            return "";
        }
        return lyric;
    }

}
