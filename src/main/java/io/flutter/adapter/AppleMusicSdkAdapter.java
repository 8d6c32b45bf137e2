/*
 * Wraps the Apple Music SDK as a process-wide singleton that first runs user sign-in and then
 * drives playback. authenticate stores the developer token, the caller's callback and the
 * application context, then launches the sign-in screen. The host must pass the matching result
 * into onActivityResult, which reads the music user token, reports it and calls initPlayer.
 * initPlayer builds one MediaPlayerController on its own HandlerThread, and each playback method
 * afterwards checks that controller for null, doing nothing or returning 0/false until it exists.
 * release tears down the controller and the thread, so initPlayer can run again with the stored
 * tokens.
 */
package io.flutter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.apple.android.music.playback.controller.MediaPlayerController;
import com.apple.android.music.playback.controller.MediaPlayerControllerFactory;
import com.apple.android.music.playback.model.MediaPlayerException;
import com.apple.android.music.playback.model.PlayerQueueItem;
import com.apple.android.music.playback.queue.CatalogPlaybackQueueItemProvider;
import com.apple.android.music.playback.queue.PlaybackQueueItemProvider;
import com.apple.android.sdk.authentication.AuthenticationFactory;
import com.apple.android.sdk.authentication.AuthenticationManager;
import com.apple.android.sdk.authentication.TokenProvider;
import com.apple.android.sdk.authentication.TokenResult;

import java.util.List;

/**
 * Apple Music SDK 适配器
 *
 * <p>返回模式（认证结果回调模式）：
 *   调用 authenticate() 时传入 SdkCallback 接口实例，Apple 认证完成后通过该接口返回结果
 *
 * <p>onActivityResult 转发要求：
 *   宿主 Activity 须覆写 onActivityResult，并调用：
 *   <pre>AppleMusicSdkAdapter.getInstance().onActivityResult(requestCode, resultCode, data);</pre>
 *
 * <p>认证完成后在独立 HandlerThread 初始化播放器
 */
public class AppleMusicSdkAdapter {

    private static final String TAG = "AppleMusicSdkAdapter";
    private static final boolean ENABLE_FLUTTER_STATE_SYNC = false;

    /** 标识认证结果回调的请求码 */
    public static final int REQUEST_CODE = 1338;

    // 加载 Apple Music SDK 所需的原生库
    static {
        // Runs once when the class is first initialized, before getInstance can return. Both
        // JavaCPP byte properties are set before any native library loads, and c++_shared is
        // loaded before appleMusicSDK.
        try {
            System.setProperty("org.bytedeco.javacpp.maxphysicalbytes", "0");
            System.setProperty("org.bytedeco.javacpp.maxbytes", "0");
            System.loadLibrary("c++_shared");
            System.loadLibrary("appleMusicSDK");
        } catch (Exception | UnsatisfiedLinkError e) {
            // A load failure is only logged, so the class still initializes and getInstance still
            // returns an instance; the caller gets no exception here.
            Log.e(TAG, "原生库加载失败，Apple Music SDK 将无法工作: " + Log.getStackTraceString(e));
        }
    }

    /** 回调接口 */
    public interface SdkCallback {
        /**
         * In the sign-in flow, data is the music user token as a String. Both methods run
         * synchronously on whatever thread calls authenticate or onActivityResult.
         */
        void onSuccess(Object data);
        void onFail(String message);
    }

    // ==================== 单例 ===================
    private static volatile AppleMusicSdkAdapter instance;

    private AppleMusicSdkAdapter() {}

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance. The second check inside the lock stops two threads from each creating one.
     */
    public static AppleMusicSdkAdapter getInstance() {
        if (instance == null) {
            synchronized (AppleMusicSdkAdapter.class) {
                if (instance == null) {
                    instance = new AppleMusicSdkAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Null until initPlayer succeeds, and null again after release. Every playback method tests
     * this field, so it also serves as the ready flag.
     */
    private MediaPlayerController playerController;
    private AuthenticationManager authManager;

    /**
     * Its looper backs playerHandler. A new thread is created by each initPlayer run that gets
     * past its checks, and releasePlayerThread quits it.
     */
    private HandlerThread playerHandlerThread;
    private Handler playerHandler;

    /**
     * Overwritten at the start of each authenticate call. musicUserToken is set only by a
     * successful result in onActivityResult, and initPlayer needs both tokens to be non-empty.
     */
    private String  developerToken;
    private String  musicUserToken;
    /**
     * Only one pending callback is held. A second authenticate call replaces the first, which is
     * then never called. The field is cleared after every handled result.
     */
    private SdkCallback pendingAuthCallback; // 暂存认证回调

    // 当前播放的歌曲基础信息
    private AppleMusicTrackInfo currentTrackInfo;
    /**
     * Application context taken from the launching Activity, so the singleton keeps no Activity
     * reference. onActivityResult passes it to initPlayer.
     */
    private Context appContext;

    /** 当前播放歌曲的基础信息 */
    public static class AppleMusicTrackInfo {
        /**
         * Immutable once built: all four fields are final, and getCurrentTrackInfo hands this same
         * object to callers.
         */
        public final String title;
        public final String artistName;
        public final String artworkUrl;
        public final String catalogId;  // 用作 MusicDataBean.DataBean 的 id

        public AppleMusicTrackInfo(@NonNull String title, @NonNull String artistName,
                                   @NonNull String artworkUrl, @NonNull String catalogId) {
            this.title      = title;
            this.artistName = artistName;
            this.artworkUrl = artworkUrl;
            this.catalogId  = catalogId;
        }
    }


    /**
     * 由宿主 Activity 转发开启认证
     *
     * @param activity      宿主 Activity
     * @param developerToken Apple Developer Token
     * @param callback      认证完成后的回调，成功时 data 为 music-user-token（String）
     */
    public void authenticate(@NonNull Activity activity,
                             @NonNull String developerToken,
                             @Nullable SdkCallback callback) {
        // These fields are stored before the screen launches because the result arrives later
        // through onActivityResult, which reads authManager, pendingAuthCallback and appContext.
        this.developerToken       = developerToken;
        this.pendingAuthCallback  = callback;
        this.appContext           = activity.getApplicationContext();

        try {
            // A new AuthenticationManager is made on each call and kept, because onActivityResult
            // decodes the returned Intent with it.
            authManager = AuthenticationFactory.createAuthenticationManager(activity);
            Intent intent = authManager.createIntentBuilder(developerToken)
                    .setHideStartScreen(false)
                    .setStartScreenMessage("连接 Apple Music 以启用播放功能")
                    .build();
            // REQUEST_CODE is the value onActivityResult checks before it claims the result.
            activity.startActivityForResult(intent, REQUEST_CODE);
            Log.d(TAG, "authenticate: Apple Music 认证界面已启动");
        } catch (Exception e) {
            Log.e(TAG, "authenticate 失败: " + e.getMessage());
            // The callback is cleared before onFail runs, so a later stray REQUEST_CODE result
            // cannot report to it a second time.
            pendingAuthCallback = null;
            if (callback != null) callback.onFail("认证启动失败: " + e.getMessage());
        }
    }

    /**
     * 由 Fragment 开启认证，结果回到该 Fragment 所在的 Activity
     *
     * @param fragment      发起认证的 Fragment
     * @param developerToken Apple Developer Token
     * @param callback      认证完成后的回调，成功时 data 为 music-user-token（String）
     */
    public void authenticate(@NonNull Fragment fragment,
                             @NonNull String developerToken,
                             @Nullable SdkCallback callback) {
        // A detached Fragment has no Activity to build the manager or context from. The call fails
        // at once and leaves the stored token, callback and context untouched.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            if (callback != null) callback.onFail("当前页面未附着 Activity");
            return;
        }
        this.developerToken       = developerToken;
        this.pendingAuthCallback  = callback;
        this.appContext           = activity.getApplicationContext();

        try {
            authManager = AuthenticationFactory.createAuthenticationManager(activity);
            Intent intent = authManager.createIntentBuilder(developerToken)
                    .setHideStartScreen(false)
                    .setStartScreenMessage("连接 Apple Music 以启用播放功能")
                    .build();
            // Started from the Fragment rather than the Activity. The REQUEST_CODE result must
            // still reach onActivityResult on this class for the flow to finish.
            fragment.startActivityForResult(intent, REQUEST_CODE);
            Log.d(TAG, "authenticate(fragment): Apple Music 认证界面已启动");
        } catch (Exception e) {
            Log.e(TAG, "authenticate(fragment) 失败: " + e.getMessage());
            pendingAuthCallback = null;
            if (callback != null) callback.onFail("认证启动失败: " + e.getMessage());
        }
    }

    /**
     * 关键步骤：由宿主 Activity 转发认证结果
     * 宿主 Activity 需在 onActivityResult 中调用此方法
     *
     * @return true 表示该结果已被处理，false 表示非 Apple 认证请求码
     */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other request code returns false, so the host can route that result to its own
        // handling.
        if (requestCode != REQUEST_CODE) return false;

        // Reached when a REQUEST_CODE result arrives with no earlier authenticate call. Any
        // pending callback gets onFail, and the method still returns true.
        if (authManager == null) {
            Log.e(TAG, "onActivityResult: authManager 为 null，请先调用 authenticate()");
            if (pendingAuthCallback != null) {
                pendingAuthCallback.onFail("认证管理器未初始化");
            }
            pendingAuthCallback = null;
            return true;
        }

        try {
            // An exception thrown while decoding or reading the result lands in the catch below.
            // That catch reports onFail, clears the callback and still returns true.
            TokenResult tokenResult = authManager.handleTokenResult(data);

            if (tokenResult.isError()) {
                String errorMsg = "认证失败: " + tokenResult.getError();
                Log.e(TAG, errorMsg);
                if (pendingAuthCallback != null) pendingAuthCallback.onFail(errorMsg);
                pendingAuthCallback = null;
                return true;
            }

            // Stored for initPlayer. A later successful sign-in overwrites it.
            musicUserToken = tokenResult.getMusicUserToken();
            Log.d(TAG, "Apple Music 认证成功，musicUserToken 已获取");

            // 认证成功，通知调用方
            if (pendingAuthCallback != null) {
                // This runs before initPlayer. On a first sign-in, isPlayerReady is still false
                // inside onSuccess, so a playSong call made there finds no controller and is only
                // logged.
                pendingAuthCallback.onSuccess(musicUserToken);
            }

            // 初始化播放器
            if (appContext != null) {
                // If a controller already exists, initPlayer returns early. In that case the new
                // token does not reach the player until release is called and the player is
                // initialized again.
                initPlayer(appContext);
            } else {
                Log.e(TAG, "onActivityResult: appContext 为空，无法初始化播放器");
            }

            // pendingAuthCallback is cleared after use, so a repeated result with REQUEST_CODE
            // does not reach it again.
            pendingAuthCallback = null;
            return true;

        } catch (Exception e) {
            Log.e(TAG, "onActivityResult 处理失败: " + e.getMessage());
            if (pendingAuthCallback != null) {
                pendingAuthCallback.onFail("处理认证结果失败: " + e.getMessage());
            }
            pendingAuthCallback = null;
            return true;
        }
    }

    // ===================== 播放器初始化 =====================

    /**
     * 在独立线程初始化 MediaPlayerController
     * 认证成功后自动调用，也可手动调用（需先完成认证）
     */
    public void initPlayer(@NonNull Context context) {
        // Example: calling this before any successful sign-in leaves musicUserToken null, so the
        // method logs and returns without creating a thread or a controller.
        if (TextUtils.isEmpty(developerToken) || TextUtils.isEmpty(musicUserToken)) {
            Log.e(TAG, "initPlayer: developerToken 或 musicUserToken 为空，无法初始化播放器");
            return;
        }
        // Makes repeat calls harmless: the first controller and its thread are kept.
        if (playerController != null) {
            Log.d(TAG, "initPlayer: 播放器已初始化，跳过");
            return;
        }

        try {
            // A dedicated background-priority thread supplies the looper that backs playerHandler,
            // which is handed to the factory below. Work posted through that handler therefore
            // runs off the calling thread.
            playerHandlerThread = new HandlerThread(
                    "AppleMusic:PlayerHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
            playerHandlerThread.start();
            playerHandler = new Handler(playerHandlerThread.getLooper());

            // 通过匿名类包装 token（TokenProvider 为 interface）
            final String finalDeveloperToken = developerToken;
            final String finalMusicUserToken  = musicUserToken;

            TokenProvider tokenProvider = new TokenProvider() {
                @Override
                public String getDeveloperToken() { return finalDeveloperToken; }

                @Override
                public String getUserToken() { return finalMusicUserToken; }
            };

            // Uses the application context, so the controller holds no Activity.
            playerController = MediaPlayerControllerFactory.createLocalController(
                    context.getApplicationContext(),
                    playerHandler,
                    tokenProvider
            );

            // 注册播放器监听
            playerController.addListener(createPlayerListener());
            Log.d(TAG, "Apple Music 播放器初始化成功");

        } catch (Exception e) {
            Log.e(TAG, "initPlayer 失败: " + e.getMessage());
            // Quits the thread started above, so a later initPlayer call creates its own new
            // thread.
            releasePlayerThread();
        }
    }

    /** 获取当前播放的歌曲基础信息（title/artist/artworkUrl/catalogId）
     * 未播放时返回 null */
    @Nullable
    public AppleMusicTrackInfo getCurrentTrackInfo() { return currentTrackInfo; }

    /** 创建并返回播放器监听器 */
    private MediaPlayerController.Listener createPlayerListener() {
        // Every callback here has an empty body, so the controller's events are received but
        // change no state in this class.
        return new MediaPlayerController.Listener() {
            @Override public void onCurrentItemChanged(@NonNull MediaPlayerController ctrl, @Nullable PlayerQueueItem prev, @Nullable PlayerQueueItem cur) {
            }
            @Override public void onPlaybackStateChanged(@NonNull MediaPlayerController ctrl, int oldState, int newState) {
            }
            @Override public void onPlaybackStateUpdated(@NonNull MediaPlayerController ctrl) {  }
            @Override public void onPlaybackQueueChanged(@NonNull MediaPlayerController ctrl, @NonNull List<PlayerQueueItem> queueItems) { }
            @Override public void onPlaybackRepeatModeChanged(@NonNull MediaPlayerController ctrl, int repeatMode) { }
            @Override public void onPlaybackShuffleModeChanged(@NonNull MediaPlayerController ctrl, int shuffleMode) { }
            @Override public void onBufferingStateChanged(@NonNull MediaPlayerController ctrl, boolean isBuffering) { }
            @Override public void onPlaybackError(@NonNull MediaPlayerController ctrl, @NonNull MediaPlayerException e) { }
            @Override public void onItemEnded(@NonNull MediaPlayerController ctrl, @NonNull PlayerQueueItem item, long endPositionInMs) { }
            @Override public void onMetadataUpdated(@NonNull MediaPlayerController ctrl, @NonNull PlayerQueueItem item) {  }
            @Override public void onPlaybackQueueItemsAdded(@NonNull MediaPlayerController ctrl, int index, int count, int all) { }
            @Override public void onPlayerStateRestored(@NonNull MediaPlayerController ctrl) { }
        };
    }

    // ===================== 播放控制 =====================

    /**
     * 根据歌曲 ID 播放单曲
     */
    public void playSong(@NonNull String songId) {
        if (playerController == null) {
            Log.e(TAG, "playSong: 播放器未初始化");
            return;
        }
        // Builds a catalog queue from the single songId and passes it to prepare with the flag set
        // to true.
        PlaybackQueueItemProvider provider = new CatalogPlaybackQueueItemProvider.Builder()
                .items(1, songId)
                .build();
        playerController.prepare(provider, true);
    }

    /**
     * 播放专辑或歌单
     *
     * @param albumOrPlaylistId 专辑或歌单 ID
     * @param containerType     容器类型
     */
    public void play(@NonNull String albumOrPlaylistId, int containerType) {
        if (playerController == null) {
            Log.e(TAG, "play: 播放器未初始化，请先完成 Apple Music 认证");
            return;
        }
        // containerType goes to the builder unchecked, so it must be a value the SDK builder
        // accepts.
        PlaybackQueueItemProvider provider = new CatalogPlaybackQueueItemProvider.Builder()
                .containers(containerType, albumOrPlaylistId)
                .build();
        playerController.prepare(provider, true);
    }

    /**
     * These controls quietly do nothing before initPlayer succeeds or after release; unlike
     * playSong and play, they log nothing.
     */
    public void pause()  { if (playerController != null) playerController.pause(); }

    public void resume() { if (playerController != null) playerController.play();  }

    public void stop()   { if (playerController != null) playerController.stop();  }

    public void skipNext()     { if (playerController != null) playerController.skipToNextItem(); }

    public void skipPrevious() { if (playerController != null) playerController.skipToPreviousItem(); }

    public long getCurrentPosition() {
        if (playerController == null) return 0;
        long pos = playerController.getCurrentPosition();
        // A missing player and a -1 reading both give 0; for example, -1 returns 0 and 95000
        // returns 95000.
        return pos == -1L ? 0 : pos;
    }

    public long getDuration() {
        if (playerController == null) return 0;
        long dur = playerController.getDuration();
        // Same mapping as getCurrentPosition: no player, or a reading of -1, returns 0.
        return dur == -1L ? 0 : dur;
    }

    public void seekTo(long positionMs) {
        // positionMs is passed to the SDK as given, with no range check here.
        if (playerController != null) playerController.seekToPosition(positionMs);
    }

    public boolean isPlaying() {
        // Playing means playback state code 1. togglePlayPause tests the same code, so the two
        // checks must stay in step.
        return playerController != null
                && playerController.getPlaybackState() == 1;
    }

    /**
     * True as soon as a controller exists, whatever the queue or playback state.
     */
    public boolean isPlayerReady() { return playerController != null; }

    /**
     * 设置重复播放模式
     *
     * @param repeatMode 重复播放模式
     */
    public void setRepeatMode(int repeatMode) {
        // Any int is passed through. 0, 1 and 2 are the values toggleRepeatMode cycles through.
        if (playerController != null) playerController.setRepeatMode(repeatMode);
    }

    /**
     * 设置随机播放模式
     *
     * @param shuffleMode 随机播放模式
     */
    public void setShuffleMode(int shuffleMode) {
        if (playerController != null) playerController.setShuffleMode(shuffleMode);
    }

    /**
     * 设置电台 LIKE 状态（SDK 1.1.x 暂未暴露对应接口，保留占位）
     */
    public void setRadioLikeState(int state) {
        // Only logs a warning that includes the given state; nothing is sent to the player.
        Log.w(TAG, "setRadioLikeState: SDK 1.1.x 暂不支持该能力，state=" + state);
    }

    /**
     * 切换播放/暂停状态
     * 若当前正在播放则暂停，否则继续播放
     */
    public void togglePlayPause() {
        if (playerController == null) return;
        // Any state other than 1 leads to play().
        if (playerController.getPlaybackState() == 1) {
            playerController.pause();
        } else {
            playerController.play();
        }
    }

    /**
     * 切换重复播放模式
     * 2 -> 1 -> 0 -> 2，其他值切换为 2
     */
    public void toggleRepeatMode() {
        if (playerController == null) return;
        // Example: current 2 becomes 1, 1 becomes 0, and 0 or any other value, such as 5, becomes
        // 2.
        int current = playerController.getRepeatMode();
        int next;
        switch (current) {
            case 2:
                next = 1;
                break;
            case 1:
                next = 0;
                break;
            default:
                next = 2;
                break;
        }
        playerController.setRepeatMode(next);
    }

    /** 释放播放器及线程资源 */
    public void release() {
        // The controller is released before its thread quits, while the looper it was built on is
        // still running. The tokens stay stored, so initPlayer can rebuild the player without a
        // new sign-in.
        if (playerController != null) {
            playerController.release();
            playerController = null;
        }
        releasePlayerThread();
        Log.d(TAG, "Apple Music 播放器资源已释放");
    }

    // ===================== 内部工具 =====================
    private void releasePlayerThread() {
        if (playerHandlerThread != null) {
            // quit() drops any messages still queued on the looper instead of running them. Both
            // references are then cleared, so the next initPlayer creates a fresh thread.
            playerHandlerThread.quit();
            playerHandlerThread = null;
            playerHandler = null;
        }
    }

    /**
     * Maps null to an empty string; any other value is returned unchanged.
     */
    private String safe(@Nullable String s) { return s == null ? "" : s; }

    /** 将 AppleMusicTrackInfo 转换为 MusicDataBean.DataBean */
    private MusicDataBean.DataBean buildMusicDataBean(@Nullable AppleMusicTrackInfo info) {
        MusicDataBean.DataBean bean = new MusicDataBean.DataBean();
        // A null info yields a bean with only its constructor defaults.
        if (info == null) return bean;
        bean.setName(info.title);
        bean.setArtist(info.artistName);
        bean.setCoverUrl(info.artworkUrl);
        bean.setId(info.catalogId);
        // The music type, data type and VIP flag are the same for every track built here, and the
        // bean id comes from catalogId.
        bean.setMusicType("Apple Music");
        bean.setDataType("music");
        bean.setVip(true);
        return bean;
    }
}
