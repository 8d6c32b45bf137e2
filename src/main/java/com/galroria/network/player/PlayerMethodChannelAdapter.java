/*
 * A process-wide singleton connects PlayerManager to up to three Flutter engines, keyed by role.
 * Outbound pushes are posted to the main looper. They snapshot the channel and visibility maps
 * under the object lock and then invoke each visible role outside the lock. Roles marked inactive
 * instead get their newest state stored in pendingStateByRole. setEngineActive replays that stored
 * state and the last progress when a role becomes visible, and uses stateBroadcastCount to skip a
 * replay that a newer broadcast has already replaced. Inbound calls from every engine share one
 * handler, which turns them into PlayerManager actions and answers on the given result.
 */
package com.galroria.network.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.ChannelNames;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Player 全局 MethodChannel 适配器（多 Engine 分区）。
 *
 * 设计：
 *   - 各 FlutterEngine 通过 {@link #init(FlutterEngine)}（boost）、{@link #initFullPlayer(FlutterEngine)}（full_player）
 *     或 {@link #initSecondary(FlutterEngine)}（bottom_bar）注册自己的 MethodChannel 实例。
 *   - 通道名统一为 {@link ChannelNames#PLAYER_CHANNEL_NAME}，由 BinaryMessenger 按 engine 隔离。
 *   - 主动推送（updatePlayerState / updateProgress）按 engine 状态分别投递：
 *     在前台走 MethodChannel.invokeMethod，在后台缓存最新 playerState 与播放位置，
 *     等角色重新激活时再补发。
 */
public class PlayerMethodChannelAdapter implements MethodChannel.MethodCallHandler {

    private static final String TAG = "PlayerMethodChannel";

    /**
     * This is volatile so that the double-checked creation in getInstance makes a fully
     * constructed adapter visible to other threads.
     */
    private static volatile PlayerMethodChannelAdapter instance;

    /**
     * All outbound invokeMethod calls made by updatePlayerState, updateProgress and
     * setEngineActive run through this handler on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 按角色名隔离的 channel 表（有序）。 */
    private final java.util.Map<String, MethodChannel> channels = new java.util.LinkedHashMap<>();

    /** 各 engine 当前是否处于前台可视状态。 */
    private final java.util.Map<String, Boolean> engineActive = new java.util.HashMap<>();

    /** 后台时缓存最新待推的 playerState，重新激活时补发。 */
    private final java.util.Map<String, Map<String, Object>> pendingStateByRole = new java.util.HashMap<>();

    /** 最近一次进度同步的位置 / 时长（ms）；用于重新激活时单独补发 updateProgress。 */
    private volatile int lastPushedPositionMs = -1;
    private volatile int lastPushedDurationMs = -1;

    /** 已执行的 playerState 广播次数；补发前据此判断缓存状态是否已被更新的广播取代。 */
    private volatile int stateBroadcastCount = 0;

    // 角色名常量
    public static final String ROLE_BOOST = "boost";
    /**
     * These strings are the keys of channels, engineActive and pendingStateByRole. Callers of
     * setEngineActive must pass exactly these values to reach a registered role.
     */
    public static final String ROLE_FULL_PLAYER = "full_player";
    public static final String ROLE_BOTTOM_BAR = "bottom_bar";

    /**
     * The constructor is private, so getInstance is the only way to obtain the adapter.
     */
    private PlayerMethodChannelAdapter() {}

    /**
     * ObjectPairTaskRunnable kinds 3 and 4 call these static forwards. Unlike updateProgress and
     * updatePlayerState, they broadcast on the calling thread without posting to mainHandler.
     */
    public static void deliverProgress(PlayerMethodChannelAdapter adapter, HashMap map) {
        adapter.broadcastProgress(map);
    }

    public static void deliverPlayerState(PlayerMethodChannelAdapter adapter, Map map) {
        adapter.broadcastPlayerState(map);
    }

    public static PlayerMethodChannelAdapter getInstance() {
        // Double-checked locking: the unlocked read skips the lock once the instance exists, and
        // the second check inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (PlayerMethodChannelAdapter.class) {
                if (instance == null) {
                    instance = new PlayerMethodChannelAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * 主动推送 playerState 给所有注册的 engine；后台 engine 暂存待补发。
     */
    public void updatePlayerState(@NonNull Map<String, Object> state) {
        // The caller's map itself is posted and, for background roles, kept in pendingStateByRole,
        // so later changes the caller makes to it show up in both places.
        mainHandler.post(() -> broadcastPlayerState(state));
    }

    /**
     * 主动推送进度更新给所有注册的 engine（每个 engine 独立渲染）。
     * 对处于后台的 engine，仅缓存位置，不立即投递。
     */
    public void updateProgress(int position, int duration) {
        // The values are recorded before posting. A setEngineActive that runs before the posted
        // broadcast already replays this position. For example, updateProgress(15000, 200000)
        // stores both numbers and then posts {position: 15000, duration: 200000}.
        lastPushedPositionMs = position;
        lastPushedDurationMs = duration;
        HashMap<String, Object> data = new HashMap<>();
        data.put("position", position);
        data.put("duration", duration);
        mainHandler.post(() -> broadcastProgress(data));
    }

    // ======================== 角色注册 ========================

    /** 注册 boost 引擎 channel。 */
    public void init(@NonNull FlutterEngine engine) {
        registerChannel(ROLE_BOOST, engine);
        // Only the boost role hands this adapter to PlayerManager; the full-player and bottom-bar
        // roles only add a channel.
        PlayerManager.getInstance().setChannelAdapter(this);
        Log.d(TAG, "Boost player channel initialized");
    }

    /** 全播放页 engine 创建时注册。 */
    public void initFullPlayer(@NonNull FlutterEngine engine) {
        registerChannel(ROLE_FULL_PLAYER, engine);
        Log.d(TAG, "Full player channel initialized");
    }

    /** 底部条 engine 创建时注册。 */
    public void initSecondary(@NonNull FlutterEngine engine) {
        registerChannel(ROLE_BOTTOM_BAR, engine);
        Log.d(TAG, "Bottom bar channel initialized");
    }

    /**
     * Registering a role again replaces its channel but keeps its recorded visibility, so a role
     * already marked inactive stays inactive after it is registered again.
     */
    private synchronized void registerChannel(@NonNull String role, @NonNull FlutterEngine engine) {
        MethodChannel channel = new MethodChannel(
                engine.getDartExecutor(),
                ChannelNames.PLAYER_CHANNEL_NAME);
        // Every role shares this one handler, so onMethodCall cannot tell which engine sent a
        // call.
        channel.setMethodCallHandler(this);
        channels.put(role, channel);
        // 默认初次注册时认为对应 engine 在前台。
        if (!engineActive.containsKey(role)) {
            engineActive.put(role, Boolean.TRUE);
        }
    }

    private synchronized java.util.Map<String, MethodChannel> snapshotChannels() {
        return new java.util.LinkedHashMap<>(channels);
    }

    /**
     * 标记某个角色 engine 的可见性。
     *
     * <p>在前台：若有缓存的 playerState / 进度，立即补发一份。
     */
    public synchronized void setEngineActive(@NonNull String role, boolean active) {
        // put returns the previous value. An unchanged value returns early, so repeated calls do
        // not replay twice, while a first call for a role with no entry counts as a change.
        Boolean prev = engineActive.put(role, active);
        if (prev != null && prev == active) return;
        // Going to the background only records the flag; broadcastPlayerState later fills the
        // pending state for this role.
        if (!active) return;

        MethodChannel channel = channels.get(role);
        // Removing the entry means a cached state is replayed at most once per activation.
        Map<String, Object> pendingState = pendingStateByRole.remove(role);
        // Values are copied while the lock is held. The posted task reads these copies and compares
        // the broadcast count, so a state broadcast that ran in between is not overwritten.
        int pos = lastPushedPositionMs;
        int dur = lastPushedDurationMs;
        int stateCount = stateBroadcastCount;

        if (channel != null) {
            mainHandler.post(() -> {
                // Example: if five state broadcasts had run when this task was posted and a sixth
                // runs before it executes, the counts differ and the cached state is skipped,
                // because that sixth broadcast already reached this now-active role directly.
                if (pendingState != null && stateCount == stateBroadcastCount) {
                    channel.invokeMethod("updatePlayerState", pendingState);
                }
                // Both fields start at -1, so progress is replayed only after updateProgress has
                // run at least once.
                if (pos >= 0 && dur >= 0) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("position", pos);
                    data.put("duration", dur);
                    channel.invokeMethod("updateProgress", data);
                }
            });
        }
    }

    // ======================== 投递 ========================

    /** 把 playerState 投递给所有前台 engine；后台 engine 暂存待补发。 */
    private void broadcastPlayerState(Map<String, Object> state) {
        java.util.Map<String, MethodChannel> snapshot;
        java.util.Map<String, Boolean> activeSnapshot;
        synchronized (this) {
            // The count is raised under the lock before any delivery, so a setEngineActive task
            // posted earlier can see that a newer state was broadcast.
            stateBroadcastCount++;
            snapshot = new java.util.LinkedHashMap<>(channels);
            // Copying both maps lets invokeMethod run outside the lock, and a role registered or
            // toggled during the loop does not change this pass.
            activeSnapshot = new java.util.HashMap<>(engineActive);
        }
        for (java.util.Map.Entry<String, MethodChannel> e : snapshot.entrySet()) {
            String role = e.getKey();
            Boolean active = activeSnapshot.get(role);
            // Only an explicit FALSE diverts the state to the cache, and each later state
            // overwrites the earlier one, so only the newest state per role is kept.
            if (Boolean.FALSE.equals(active)) {
                synchronized (this) {
                    pendingStateByRole.put(role, state);
                }
                continue;
            }
            e.getValue().invokeMethod("updatePlayerState", state);
        }
    }

    /** 把 progress 投递给所有前台 engine；后台 engine 直接丢弃（位置已由 lastPushed 缓存，可在重新激活时补发）。 */
    private void broadcastProgress(Map<String, Object> data) {
        java.util.Map<String, MethodChannel> snapshot;
        java.util.Map<String, Boolean> activeSnapshot;
        synchronized (this) {
            snapshot = new java.util.LinkedHashMap<>(channels);
            activeSnapshot = new java.util.HashMap<>(engineActive);
        }
        for (java.util.Map.Entry<String, MethodChannel> e : snapshot.entrySet()) {
            String role = e.getKey();
            Boolean active = activeSnapshot.get(role);
            // Progress does not touch stateBroadcastCount, so a progress broadcast never cancels a
            // pending state replay.
            if (Boolean.FALSE.equals(active)) {
                continue;
            }
            e.getValue().invokeMethod("updateProgress", data);
        }
    }

    // ======================== 入向调用 ========================

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Every recognized method answers success, with null for actions and the current state map
        // for getPlayerState. Unknown names get notImplemented.
        PlayerManager manager = PlayerManager.getInstance();

        switch (call.method) {
            case "onPlayClick":
                manager.togglePlayPause();
                result.success(null);
                break;
            case "onLikeClick":
                manager.dispatchLikeClick();
                result.success(null);
                break;
            case "onPreviousClick":
                manager.previous();
                result.success(null);
                break;
            case "onNextClick":
                manager.next();
                result.success(null);
                break;
            case "onSeek":
                Object seekArgs = call.arguments;
                // Malformed arguments are ignored: a missing map or a non-numeric position skips
                // the seek but still answers success, and a double such as 1234.9 is truncated to
                // 1234 by intValue.
                if (seekArgs instanceof Map) {
                    Object posObj = ((Map<?, ?>) seekArgs).get("position");
                    if (posObj instanceof Number) {
                        manager.seek(((Number) posObj).intValue());
                    }
                }
                result.success(null);
                break;
            case "onAddClick":
                manager.dispatchAddClick();
                result.success(null);
                break;
            case "onBarTap":
                manager.dispatchBarTap();
                result.success(null);
                break;
            case "onListClick":
                manager.dispatchListClick();
                result.success(null);
                break;
            case "onDeviceClick":
                manager.dispatchDeviceClick();
                result.success(null);
                break;
            case "getPlayerState":
                result.success(manager.getCurrentStateMap());
                break;
            case "notifyFlutterReady": {
                manager.onFlutterBottomBarReady();
                result.success(null);
                break;
            }
            case "onCoverClick": {
                manager.dispatchCoverClick();
                result.success(null);
                break;
            }
            case "onVolumeClick": {
                manager.dispatchVolumeClick();
                result.success(null);
                break;
            }
            case "onLoopModeClick":
                manager.toggleLoopMode();
                result.success(null);
                break;
            case "onDropClick":
                // The reply is sent first, and the drop click runs on a later main-looper turn
                // through mainHandler rather than inside this call.
                result.success(null);
                mainHandler.post(manager::dispatchDropClick);
                break;
            case "onBarToggleExpand": {
                Object expandArgs = call.arguments;
                if (expandArgs instanceof Map) {
                    Object expandObj = ((Map<?, ?>) expandArgs).get("expanded");
                    // Only an actual Boolean is accepted; null, a string or a number skips the
                    // toggle while still replying success.
                    if (expandObj instanceof Boolean) {
                        manager.dispatchBarToggleExpand((Boolean) expandObj);
                    }
                }
                result.success(null);
                break;
            }
            case "setSlideInterceptLocked": {
                Object lockArgs = call.arguments;
                if (lockArgs instanceof Map) {
                    Object v = ((Map<?, ?>) lockArgs).get("locked");
                    // The same Boolean-only rule applies to the locked and enabled flags.
                    if (v instanceof Boolean) manager.setSlideInterceptLocked((Boolean) v);
                }
                result.success(null);
                break;
            }
            case "setSlideCloseEnabled": {
                Object enabledArgs = call.arguments;
                if (enabledArgs instanceof Map) {
                    Object v = ((Map<?, ?>) enabledArgs).get("enabled");
                    if (v instanceof Boolean) manager.setSlideCloseEnabled((Boolean) v);
                }
                result.success(null);
                break;
            }
            case "onVolumeChange":
                Object volumeArgs = call.arguments;
                if (volumeArgs instanceof Map) {
                    Object volObj = ((Map<?, ?>) volumeArgs).get("volume");
                    if (volObj instanceof Number) {
                        // Volume is truncated by intValue the same way as seek, so for example
                        // 42.7 becomes 42.
                        manager.setVolume(((Number) volObj).intValue());
                    }
                }
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }
}
