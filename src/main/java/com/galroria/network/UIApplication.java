/*
 * Holds process-wide state for the app and bridges native Android code with several Flutter
 * engines. onCreate sets the static instance, registers the activity lifecycle callbacks, creates
 * the BLE auto-connect coordinator, settles a default playback route in the "hivinetwork"
 * preferences and builds the Room database. FlutterBoost and its engine group are set up later, on
 * demand, through initializeFlutterBoostLazy. The recommend, full-player and init-music-right
 * engines are created the first time they are asked for and are stored in FlutterEngineCache under
 * the public ID constants. MethodChannels registered on each engine send Dart calls to the page,
 * recommend-page, HTTP-token, network-host and response-code handlers, which mostly forward to the
 * MainActivity that findMainActivity resolves.
 */
package com.galroria.network;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NativeActivity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.SelectAiRolesAdapter;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.GestureAwareViewPager;
import com.galroria.network.db.database.AppDatabase;
import com.galroria.network.fragments.AiChatFragment;
import com.galroria.network.fragments.MainVisionFragment;
import com.galroria.network.fragments.PlatformFragment;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.player.AddDeviceMethodChannelAdapter;
import com.galroria.network.player.PlaybackRouteResolver;
import com.galroria.network.player.PlaybackRouteSnapshot;
import com.galroria.network.player.PlayerMethodChannelAdapter;
import com.galroria.network.player.UnifiedMusicMethodChannelAdapter;
import com.galroria.network.utils.AppLifeCycle;
import com.galroria.network.utils.BleAutoConnectCoordinator;
import com.galroria.network.utils.OkHttp3Util;
import com.galroria.network.utils.RecommendAiClickHelper;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.FlutterBoostSetupOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.ChannelNames;
import io.flutter.FlutterInjector;
import io.flutter.UpnpFlutterChannel;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Its static fields are plain mutable globals that other classes read and write. Static helpers
 * that need a Context go through instance and return early while it is still null.
 */
public class UIApplication extends Application {
    /**
     * Each *_ENGINE_ID is a key into FlutterEngineCache. It is written when the matching
     * ensure*Engine method first creates its engine, and syncFlutterEngineLocales reads it back.
     */
    public static final String BOTTOM_BAR_ENGINE_ID = "bottom_bar_engine";
    public static final String RECOMMEND_ENGINE_ID = "recommend_engine";
    public static final String FULL_PLAYER_ENGINE_ID = "full_player_engine";
    /**
     * The *_ENTRYPOINT values are Dart entrypoint function names, looked up in the app bundle by
     * createStandaloneEngine.
     */
    private static final String RECOMMEND_ENTRYPOINT = "recommendMain";
    private static final String FULL_PLAYER_ENTRYPOINT = "playerMain";
    private static final String INIT_MUSIC_RIGHT_ENTRYPOINT = "initMusicRightMain";
    public static final String INIT_MUSIC_RIGHT_ENGINE_ID = "init_music_right_engine";
    private static final String TAG = "UIApplication";
    /**
     * This handler is bound to the main looper, so anything posted to it runs on the UI thread. It
     * is used to leave OkHttp callback threads and to send the recommend refresh on the thread
     * that MethodChannel calls need.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    @Deprecated
    public static UIApplication instance;
    AppLifeCycle mAppLifeCycle;
    public static boolean isMainActive = false;
    public static boolean isLogin = false;
    /**
     * The music platform the tablet authorised last: 1 QQ Music, 2 NetEase.
     */
    public static int platform;
    public static boolean canChangeDeviceVoice = true;
    public static boolean isCanShowSlideBar = true;
    public static boolean isAfterOffline = false;
    public static boolean isChangedDeviceMode = false;
    public static boolean isScrcpying = false;
    public static MyRetrofitManager myRetrofitManager;
    public static SWDevice updatingDevice;
    public static boolean isMusicBarSmall = true;
    /** App-wide play status the player panel starts from (-1 none, as SWDevice.getMqttStatus). */
    public static int playStatus = -1;

    /**
     * isCurrentLocalSpeakerRouteActive treats any non-empty content here as an active Bluetooth
     * route, which rules out local-speaker mode.
     */
    public static List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    public static MusicDataBean.DataBean playingBluetoothMusic;


    public static String authorization = "";
    private AppDatabase appDatabase;
    /**
     * Stays null until initializeFlutterBoostLazy runs. While it is null, createStandaloneEngine
     * builds separate FlutterEngine instances instead of engines from the group.
     */
    private FlutterEngineGroup engineGroup;
    /**
     * These three engines are created lazily, at most once each, inside the synchronized ensure*
     * methods. They are then reused for the life of the process.
     */
    private FlutterEngine recommendEngine;
    private FlutterEngine fullPlayerEngine;
    private FlutterEngine initMusicRightEngine;
    /**
     * Starts as an empty WeakReference, so get() returns null rather than failing. Because the
     * reference is weak, the resumed activity can still be collected after it is destroyed.
     */
    private WeakReference<Activity> foregroundActivityRef = new WeakReference<>(null);
    /**
     * Reassigned by every registerPageChannel call, so it points at the page channel of the Boost
     * engine bound most recently.
     */
    private static MethodChannel pageChannel;
    /**
     * Assigned only for the standalone recommend engine. It is the only target of
     * refreshRecommendPageNow, so a refresh does nothing until ensureRecommendEngine has run.
     */
    private static MethodChannel recommendPageChannel;
    /**
     * Non-null while the AI role picker is showing and cleared by its dismiss listener.
     * showRecommendAiRoleDialog uses it as a guard so that dialogs do not stack.
     */
    private Dialog selectAiRoleDialog;
    private BleAutoConnectCoordinator bleAutoConnectCoordinator;
    private boolean isFlutterBoostInitialized = false;
    /**
     * fallbackToLocalSpeaker sets this to 1, and isCurrentLocalSpeakerRouteActive requires exactly
     * 1 for local-speaker mode.
     */
    public static int deviceModeIndex = 0;

    /**
     * May return null. For example, fallbackToLocalSpeaker clears the selected device.
     */
    public static SWDevice getCurrentDevice() {
        return SWDeviceManager.getInstance().getSelectedDevice();
    }

    public static boolean hasValidPlaybackRoute() {
        return PlaybackRouteResolver.getInstance().hasValidRoute();
    }

    /**
     * The failed device UUID is passed through so the resolver can choose a route other than the
     * one that just failed.
     */
    public static PlaybackRouteSnapshot switchToResolvedFallbackRoute(String failedDeviceUuid) {
        return PlaybackRouteResolver.getInstance().ensureValidRoute(failedDeviceUuid);
    }

    /**
     * Falls back only when the stored last device is missing or empty. Any stored value is kept,
     * including the LOCAL_SPEAKER marker. On a fresh install the read gives "", so the route
     * becomes LOCAL_SPEAKER and deviceModeIndex becomes 1.
     */
    public static void ensureDefaultPlaybackRoute() {
        if (instance == null) {
            return;
        }
        SharedPreferences preferences = instance.getSharedPreferences("hivinetwork", MODE_PRIVATE);
        String lastDeviceUuid = preferences.getString("lastDeviceUUID", "");
        if (TextUtils.isEmpty(lastDeviceUuid)) {
            fallbackToLocalSpeaker();
        }
    }

    /**
     * The order is: set the in-memory mode, persist the LOCAL_SPEAKER marker, then clear the
     * selected device. apply() writes asynchronously, but the in-memory preference value changes
     * at once, so isLocalSpeakerMode sees it right away.
     */
    public static void fallbackToLocalSpeaker() {
        if (instance == null) {
            return;
        }
        deviceModeIndex = 1;
        instance.getSharedPreferences("hivinetwork", MODE_PRIVATE)
                .edit()
                .putString("lastDeviceUUID", "LOCAL_SPEAKER")
                .apply();
        SWDeviceManager.getInstance().setSelectedDevice(null);
    }

    /**
     * Reads only the persisted marker, not deviceModeIndex or the live device lists. It can
     * therefore report true while isCurrentLocalSpeakerRouteActive reports false, for example once
     * a Bluetooth device is in bluetoothDeviceList.
     */
    public static boolean isLocalSpeakerMode() {
        if (instance == null) {
            return false;
        }
        String lastDeviceUuid =
                instance.getSharedPreferences("hivinetwork", MODE_PRIVATE).getString("lastDeviceUUID", "");
        return "LOCAL_SPEAKER".equals(lastDeviceUuid);
    }

    /**
     * Pure predicate: all three conditions must hold. For example, mode 1 with no Bluetooth device
     * and no selected device gives true. Mode 1 with one Bluetooth device gives false, and so does
     * mode 0 with nothing connected.
     */
    public static boolean isCurrentLocalSpeakerRouteActive(
            int deviceMode,
            boolean hasBluetoothDevices,
            boolean hasSelectedDevice
    ) {
        return deviceMode == 1 && !hasBluetoothDevices && !hasSelectedDevice;
    }

    /**
     * Takes a snapshot of the current global state and passes it to the pure overload. A null
     * bluetoothDeviceList counts as having no Bluetooth devices.
     */
    public static boolean isCurrentLocalSpeakerRouteActive() {
        boolean hasSelectedDevice = SWDeviceManager.getInstance().getSelectedDevice() != null;
        boolean hasBluetoothDevices = bluetoothDeviceList != null && !bluetoothDeviceList.isEmpty();
        return isCurrentLocalSpeakerRouteActive(deviceModeIndex, hasBluetoothDevices, hasSelectedDevice);
    }

    /**
     * Returns true unconditionally, whatever the device state.
     */
    @Deprecated
    public static boolean hasBluetoothOrLocalDevice() {
        return true;
    }


    private void init() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        mAppLifeCycle = new AppLifeCycle();
        registerActivityLifecycleCallbacks(mAppLifeCycle);

        bleAutoConnectCoordinator =
                new BleAutoConnectCoordinator(this);

        // Turns off logging in the io.flutter adapter layer, from this point on in the process.
        io.flutter.adapter.LogUtils.setCanLog(false);
        ensureDefaultPlaybackRoute();
        appDatabase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "swan_audio_database.db").build();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e("LocaleChangeReceiver","Language change");
        syncFlutterEngineLocales(newConfig);
    }

    /**
     * Engines whose ID has not been cached yet (never created) are skipped. This makes the locale
     * sync safe to run before any standalone engine exists.
     */
    private void addCachedFlutterEngineIfPresent(Set<FlutterEngine> engines, String engineId) {
        FlutterEngine cachedEngine = FlutterEngineCache.getInstance().get(engineId);
        if (cachedEngine != null) {
            engines.add(cachedEngine);
        }
    }

    /**
     * The LinkedHashSet removes duplicates, so an engine reachable both as the Boost engine and
     * under a cache ID gets the locales once, in insertion order. Each engine has its own
     * try/catch, so one failure does not stop the others from being updated.
     */
    private void syncFlutterEngineLocales(@NonNull Configuration newConfig) {
        Set<FlutterEngine> engines = new LinkedHashSet<>();
        FlutterEngine boostEngine = FlutterBoost.instance().getEngine();
        if (boostEngine != null) {
            engines.add(boostEngine);
        }
        addCachedFlutterEngineIfPresent(engines, RECOMMEND_ENGINE_ID);
        addCachedFlutterEngineIfPresent(engines, FULL_PLAYER_ENGINE_ID);
        addCachedFlutterEngineIfPresent(engines, BOTTOM_BAR_ENGINE_ID);
        addCachedFlutterEngineIfPresent(engines, INIT_MUSIC_RIGHT_ENGINE_ID);

        for (FlutterEngine engine : engines) {
            try {
                engine.getLocalizationPlugin().sendLocalesToFlutter(newConfig);
            } catch (Exception e) {
                LogUtils.e(TAG, "syncFlutterEngineLocales failed: " + e.getMessage());
            }
        }
    }

    public boolean isFlutterBoostInitialized() {
        return isFlutterBoostInitialized;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public BleAutoConnectCoordinator getBleAutoConnectCoordinator() {
        return bleAutoConnectCoordinator;
    }

    /**
     * synchronized, together with the flag being set before setup, makes concurrent or repeated
     * calls return at once. Because the flag is set first, a later call also skips even if setup
     * itself throws.
     */
    public synchronized void initializeFlutterBoostLazy() {
        if (isFlutterBoostInitialized) {
            LogUtils.d(TAG, "FlutterBoost 已初始化，跳过");
            return;
        }
        isFlutterBoostInitialized = true;
        LogUtils.d(TAG, "开始延迟初始化 FlutterBoost");
        
        // The group lets engines created through it share resources. It is also what
        // createStandaloneEngine uses once it is non-null.
        engineGroup = new FlutterEngineGroup(this);

        // FlutterBoost gets its engine from the group, running the default entrypoint, instead of
        // creating an unrelated engine.
        FlutterBoostSetupOptions options = new FlutterBoostSetupOptions.Builder()
                .flutterEngineProvider(context -> engineGroup.createAndRunDefaultEngine(context))
                .build();

        // The third argument is the engine-ready callback. It routes to registerBoostEngine, which
        // attaches all Boost-side channels to the new engine.
        FlutterBoost
                .instance()
                .setup(this, new MyBoostDelegate(), engine -> UIApplication.registerBoostEngine(this, engine), options);
        LogUtils.d(TAG, "FlutterBoost 延迟初始化完成");
    }

    /**
     * Runs the named Dart entrypoint from the app bundle. If FlutterBoost has been initialized,
     * the engine is spawned from the shared group. Otherwise a separate FlutterEngine is created
     * and its Dart executor is started by hand.
     */
    private FlutterEngine createStandaloneEngine(String entrypoint) {
        if (engineGroup != null) {
            DartExecutor.DartEntrypoint dartEntrypoint = new DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                    entrypoint
            );
            return engineGroup.createAndRunEngine(this, dartEntrypoint);
        }

        FlutterEngine standaloneEngine = new FlutterEngine(this);
        standaloneEngine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                entrypoint
        ));
        return standaloneEngine;
    }

    /**
     * Idempotent: the first call creates, wires and caches the engine, and later calls return the
     * same one. Channels are registered before the engine is cached, so anyone who takes it from
     * FlutterEngineCache gets it with its handlers already attached.
     */
    public synchronized FlutterEngine ensureRecommendEngine() {
        if (recommendEngine != null) {
            return recommendEngine;
        }
        recommendEngine = createStandaloneEngine(RECOMMEND_ENTRYPOINT);
        // Registers the recommend-page channel as standalone, which makes it the target of
        // refreshRecommendPageNow.
        registerRecommendStandaloneChannels(recommendEngine);
        FlutterEngineCache.getInstance().put(RECOMMEND_ENGINE_ID, recommendEngine);
        return recommendEngine;
    }

    /**
     * Same lazy pattern as ensureRecommendEngine. The full-player adapter and the shared network
     * channels are bound before the engine is cached.
     */
    public synchronized FlutterEngine ensureFullPlayerEngine() {
        if (fullPlayerEngine != null) {
            return fullPlayerEngine;
        }
        fullPlayerEngine = createStandaloneEngine(FULL_PLAYER_ENTRYPOINT);
        registerFullPlayerStandaloneChannels(fullPlayerEngine);
        FlutterEngineCache.getInstance().put(FULL_PLAYER_ENGINE_ID, fullPlayerEngine);
        return fullPlayerEngine;
    }

    /**
     * This engine's recommend-page channel is registered as non-standalone. Its calls still reach
     * handleRecommendPage, but refresh notifications go only to the recommend engine.
     */
    public synchronized FlutterEngine ensureInitMusicRightEngine() {
        if (initMusicRightEngine != null) {
            return initMusicRightEngine;
        }
        initMusicRightEngine = createStandaloneEngine(INIT_MUSIC_RIGHT_ENTRYPOINT);
        registerSharedNetworkChannels(initMusicRightEngine);
        registerRecommendPageChannel(initMusicRightEngine, false);
        FlutterEngineCache.getInstance().put(INIT_MUSIC_RIGHT_ENGINE_ID, initMusicRightEngine);
        return initMusicRightEngine;
    }

    /**
     * Android calls onTerminate only in emulated processes, so on real devices the lifecycle
     * callbacks are not unregistered here.
     */
    @Override
    public void onTerminate() {
        LogUtils.e("test", "onTerminate");
        unregisterActivityLifecycleCallbacks(mAppLifeCycle);
        super.onTerminate();
    }

    /**
     * Tells FlutterBoost how to open pages. Both methods start the new activity from
     * FlutterBoost's current activity.
     */
    public class MyBoostDelegate implements FlutterBoostDelegate {

        @Override
        public void pushNativeRoute(FlutterBoostRouteOptions options) {
            Intent intent = new Intent(FlutterBoost.instance().currentActivity(), NativeActivity.class);
            FlutterBoost.instance().currentActivity().startActivity(intent);
        }

        @Override
        public void pushFlutterRoute(FlutterBoostRouteOptions options) {
            // Null arguments become an empty map, so the intent builder always gets a non-null
            // parameter map.
            Map<String, Object> urlParams = options.arguments();
            if (urlParams == null)
                urlParams = Collections.emptyMap();
            final FlutterBoostActivity.CachedEngineIntentBuilder cachedActivityBuilder =
                    new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .uniqueId(options.uniqueId())
                            .url(options.pageName())
                            .urlParams(urlParams);
            Intent intent = cachedActivityBuilder.build(FlutterBoost.instance().currentActivity());
            FlutterBoost.instance().currentActivity().startActivity(intent);
        }
    }


    /**
     * Dispatches page-channel calls by method name. Unknown names get notImplemented. The branches
     * that wrap their work in try/catch log any failure and still reply success, so the Dart side
     * does not receive an error from them.
     */
    private void handlePage(MethodCall methodCall, MethodChannel.Result channelResult) {
        if (methodCall.method.equals("refleshVisionHomeData")) {
            // The plain string event reaches whichever EventBus subscribers listen for this key.
            EventBus.getDefault().post("update_main_vision_datas");
            channelResult.success("ok");
        } else if (methodCall.method.equals("openPlaylistDetail")) {
            Map<String, Object> args = methodCall.arguments();
            try {
                MainActivity mainActivity = findMainActivity();
                Activity currentActivity = FlutterBoost.instance().currentActivity();
                // Needs both a MainActivity and arguments, otherwise nothing opens. A missing
                // returnPlatform or returnSegment key defaults to "swans" or "created". A key that
                // is present with a null value becomes the string "null" through String.valueOf.
                if (mainActivity != null && args != null) {
                    mainActivity.playlistReturnPlatform = args.containsKey("returnPlatform") ? String.valueOf(args.get("returnPlatform")) : "swans";
                    mainActivity.playlistReturnSegment = args.containsKey("returnSegment") ? String.valueOf(args.get("returnSegment")) : "created";
                    // The whole argument map is passed on as JSON, so MainActivity receives every
                    // field Flutter sent, including the return keys read above.
                    mainActivity.openPlaylistDetailFromFlutter(new Gson().toJson(args));
                    // If a different activity, such as a Boost container, is in front, it is
                    // finished so that MainActivity showing the playlist detail becomes visible.
                    if (currentActivity != null && currentActivity != mainActivity) {
                        currentActivity.finish();
                    }
                }
            } catch (Exception e) {
                LogUtils.e("openPlaylistDetail error: " + e.getMessage());
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("authorizePlaylistPlatform")) {
            Map<String, Object> args = methodCall.arguments();
            try {
                MainActivity mainActivity = findMainActivity();
                if (mainActivity != null && args != null) {
                    // String.valueOf turns a missing terraceType into the string "null", which is
                    // then passed on to dispatchAuthDirectly.
                    String terraceType = String.valueOf(args.get("terraceType"));
                    String platform = String.valueOf(args.get("platform"));
                    String segment = String.valueOf(args.get("segment"));
                    mainActivity.dispatchAuthDirectly(terraceType);
                }
            } catch (Exception e) {
                LogUtils.e("authorizePlaylistPlatform error: " + e.getMessage());
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("closePlaylistPage")) {
            try {
                MainActivity mainActivity = findMainActivity();
                if (mainActivity != null) {
                    mainActivity.closePlaylistFlutterPage();
                }
            } catch (Exception e) {
                LogUtils.e("closePlaylistPage error: " + e.getMessage());
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("previewVisionWallpaper")) {
            Map<String, Object> args = methodCall.arguments();
            try {
                boolean isPreview = false;
                String facilityCode = "";
                String previewUrl = "";
                Integer subType = null;
                if (args != null) {
                    // isPreview accepts a Boolean or any value whose string form parses as a
                    // boolean. For example, "true" gives true, while "yes" or 1 gives false.
                    Object rawPreview = args.get("isPreview");
                    if (rawPreview instanceof Boolean) {
                        isPreview = (Boolean) rawPreview;
                    } else if (rawPreview != null) {
                        isPreview = Boolean.parseBoolean(String.valueOf(rawPreview));
                    }
                    facilityCode = args.get("facilityCode") != null ? String.valueOf(args.get("facilityCode")) : "";
                    previewUrl = args.get("url") != null ? String.valueOf(args.get("url")) : "";
                    // subType accepts a Number, which is truncated (3.0 gives 3), or a numeric
                    // string ("4" gives 4). Anything unparseable, such as "abc", leaves it null.
                    Object rawSubType = args.get("subType");
                    if (rawSubType instanceof Number) {
                        subType = ((Number) rawSubType).intValue();
                    } else if (rawSubType != null) {
                        try {
                            subType = Integer.parseInt(String.valueOf(rawSubType));
                        } catch (NumberFormatException ignored) {
                            subType = null;
                        }
                    }
                }
                SWDevice targetDevice = null;
                // The target device is looked up by facilityCode first and falls back to the
                // selected device. If neither is found, the call does nothing and still replies
                // success.
                if (!TextUtils.isEmpty(facilityCode)) {
                    targetDevice = MainVisionFragment.getDeviceByUUid(facilityCode);
                }
                if (targetDevice == null) {
                    targetDevice = SWDeviceManager.getInstance().getSelectedDevice();
                }
                if (targetDevice != null) {
                    // A preview with an empty URL is ignored. A non-preview request cancels the
                    // preview on the device.
                    if (isPreview && !TextUtils.isEmpty(previewUrl)) {
                        MainVisionFragment.previewAudioBackgroundToMG100(targetDevice, previewUrl, subType);
                    } else if (!isPreview) {
                        MainVisionFragment.cancelPreviewAudioBackgroundToMG100(targetDevice);
                    }
                }
            } catch (Exception e) {
                LogUtils.e("previewVisionWallpaper error: " + e.getMessage());
            }
            channelResult.success(null);
        } else {
            channelResult.notImplemented();
        }
    }

    /**
     * Dispatches recommend-page channel calls by name. It is shared by the Boost, recommend and
     * init-music-right engines. Each recognised method replies success(null) once its work
     * returns, and unknown names get notImplemented.
     */
    private void handleRecommendPage(MethodCall methodCall, MethodChannel.Result channelResult) {
        if (methodCall.method.equals("onPlaylistClick")) {
            Map<String, Object> args = methodCall.arguments();
            try {
                MainActivity mainActivity = findMainActivity();
                if (mainActivity != null) {
                    // Missing or null platform and segment values default to "swans" and
                    // "created". These are the same defaults the playlist-detail path uses.
                    String platform = args != null && args.get("platform") != null ? String.valueOf(args.get("platform")) : "swans";
                    String segment = args != null && args.get("segment") != null ? String.valueOf(args.get("segment")) : "created";
                    mainActivity.openPlaylistFlutterPage(platform, segment);
                }
            } catch (Exception e) {
                LogUtils.e("openPlaylistPage error: " + e.getMessage());
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onFavoriteClick")) {
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null) {
                mainActivity.openMyLikePage();
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onSearchClick")) {
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null) {
                mainActivity.doSearchAll(0);
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onPlatformClick")) {
            Map<String, Object> args = methodCall.arguments();
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null && args != null) {
                // String.valueOf gives "null" when terraceType is absent, and that string is
                // passed on as is.
                mainActivity.handleRecommendMusicPlatformClick(String.valueOf(args.get("terraceType")));
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onAiClick")) {
            Map<String, Object> args = methodCall.arguments();
            // The argument map goes through unchecked. handleRecommendAiClick decides whether it
            // names a role or should fall back to the role picker.
            handleRecommendAiClick(args);
            channelResult.success(null);
        } else if (methodCall.method.equals("onRecentPlayedMoreClick")) {
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null) {
                mainActivity.goPlayHistoryFragment("1");
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onRecentPlayedItemClick")) {
            Map<String, Object> args = methodCall.arguments();
            try {
                MainActivity mainActivity = findMainActivity();
                if (mainActivity != null && args != null) {
                    String playType = String.valueOf(args.get("playType"));
                    mainActivity.goPlayHistoryFragment(playType);
                }
            } catch (Exception e) {
                LogUtils.e("authorizePlaylistPlatform error: " + e.getMessage());
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onHorizontalScrollStart")) {
            // Together with the End call below, this brackets a horizontal drag inside the Flutter
            // view. Start sets the pager's flag and End clears it, so the flag stays set until the
            // End call arrives.
            GestureAwareViewPager.notifyFlutterScrolling(true);
            channelResult.success(null);
        } else if (methodCall.method.equals("onHorizontalScrollEnd")) {
            GestureAwareViewPager.notifyFlutterScrolling(false);
            channelResult.success(null);
        } else if (methodCall.method.equals("onInitMusicAuthorizeClick")) {
            Map<String, Object> args = methodCall.arguments();
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null) {
                // The init-music-right page is closed even when no arguments were sent.
                // Authorization starts only when arguments are present.
                mainActivity.closeInitMusicRightPage();
                if (args != null) {
                    mainActivity.dispatchAuthDirectly(String.valueOf(args.get("terraceType")));
                }
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onInitMusicAuthorizeLaterClick")) {
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null) {
                mainActivity.closeInitMusicRightPage();
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onRecommendAuthorizeNowClick")) {
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null) {
                mainActivity.showSelectAuthDialog();
            }
            channelResult.success(null);
        } else if (methodCall.method.equals("onRecommendListItemClick")) {
            // 推荐页列表点击
            Map<String, Object> args = methodCall.arguments();
            MainActivity mainActivity = findMainActivity();
            if (mainActivity != null && args != null) {
                String path = args.get("path") != null ? String.valueOf(args.get("path")) : "";
                // The subtype is trimmed, and a blank value becomes null. For example, " " becomes
                // null and " 2 " becomes "2", while a missing path becomes "".
                String subtype = args.get("subtype") != null ? String.valueOf(args.get("subtype")).trim() : null;
                if (subtype != null && subtype.isEmpty()) subtype = null;
                mainActivity.goFlutterRecommendMusicPage(path, subtype);
            }
            channelResult.success(null);
        } else {
            channelResult.notImplemented();
        }
    }

    public static void refreshRecommendPageChannel() {
        refreshRecommendPageNow();
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Posts to the main handler so the channel is invoked on the UI thread, whatever thread the
     * caller is on.
     */
    public static void notifyRefreshRecommendPage() {
        MAIN_HANDLER.post(UIApplication::refreshRecommendPageChannel);
    }

    /**
     * Does nothing until ensureRecommendEngine has created the standalone recommend channel.
     * Exceptions from invokeMethod are logged rather than thrown to the caller.
     */
    private static void refreshRecommendPageNow() {
        if (recommendPageChannel == null) {
            return;
        }
        try {
            LogUtils.e("notifyRefreshRecommendPage: start");
            recommendPageChannel.invokeMethod("refreshRecommendPage", null);
        } catch (Exception e) {
            LogUtils.e("notifyRefreshRecommendPage error: " + e.getMessage());
        }
    }

    /**
     * Resolves MainActivity in three steps: FlutterBoost's current activity if it is one, then the
     * mainActivity held by a BaseActivity's mainService, then MainActivity.getInstance(). The last
     * step is also the result after any exception in the first two.
     */
    private MainActivity findMainActivity() {
        try {
            Activity currentActivity = FlutterBoost.instance().currentActivity();
            if (currentActivity instanceof MainActivity) {
                return (MainActivity) currentActivity;
            }
            if (currentActivity instanceof BaseActivity) {
                MainService mainService = ((BaseActivity) currentActivity).mainService;
                if (mainService != null && mainService.mainActivity != null) {
                    return mainService.mainActivity;
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "findMainActivity error: " + e.getMessage());
        }
        return MainActivity.getInstance();
    }

    /**
     * Nothing happens without a MainActivity. Otherwise the arguments are parsed, and either the
     * shared role list is fetched for the picker or the chat opens directly with the parsed
     * terrace and role.
     */
    private void handleRecommendAiClick(Map<String, Object> args) {
        MainActivity mainActivity = findMainActivity();
        if (mainActivity == null) {
            LogUtils.e(TAG, "handleRecommendAiClick mainActivity is null");
            return;
        }
        LogUtils.e(TAG, "handleRecommendAiClick args：" + new Gson().toJson(args));

        RecommendAiClickHelper.ParsedAiClick parsedAiClick = RecommendAiClickHelper.parse(args);
        if (parsedAiClick.shouldFallbackToRolePicker()) {
            requestRecommendAiRoleList(mainActivity);
            return;
        }

        openRecommendAiChat(mainActivity, parsedAiClick.getTerraceType(), parsedAiClick.getAiRole());
    }


    /**
     * These static wrappers let the channel lambdas reach the instance handlers through an
     * explicit UIApplication argument.
     */
    public static void handlePageCall(UIApplication appInstance, MethodCall methodCall, MethodChannel.Result channelResult) {
        appInstance.handlePage(methodCall, channelResult);
    }

    public static void handleRecommendPageCall(UIApplication appInstance, MethodCall methodCall, MethodChannel.Result channelResult) {
        appInstance.handleRecommendPage(methodCall, channelResult);
    }

    public static void handleNetworkHostCall(MethodCall methodCall, MethodChannel.Result channelResult) {
        handleNetworkHost(methodCall, channelResult);
    }

    public static void handleHttpTokenCall(MethodCall methodCall, MethodChannel.Result channelResult) {
        handleHttpToken(methodCall, channelResult);
    }


    public static void handleNetworkCodeCall(UIApplication appInstance, MethodCall methodCall, MethodChannel.Result channelResult) {
        appInstance.handleNetworkCode(methodCall, channelResult);
    }

    /**
     * Returns the header value held by myRetrofitManager, so Flutter requests can reuse the native
     * authorization header.
     */
    private static void handleHttpToken(MethodCall methodCall, MethodChannel.Result channelResult) {
        if (methodCall.method.equals("getHttpToken")) {
            channelResult.success(myRetrofitManager.headerValue);
        } else {
            channelResult.notImplemented();
        }
    }

    /**
     * Turns a Dart response code into a result map. Missing arguments, a missing response or a
     * missing code produce INVALID_ARGUMENT errors, and any exception produces HANDLE_ERROR.
     */
    private void handleNetworkCode(MethodCall methodCall, MethodChannel.Result channelResult) {
        if (methodCall.method.equals("handleResponseCode")) {
            try {
                Map<String, Object> args = methodCall.arguments();
                if (args == null) {
                    channelResult.error("INVALID_ARGUMENT", "Arguments cannot be null", null);
                    return;
                }
                
                Map<String, Object> response = (Map<String, Object>) args.get("response");
                if (response == null) {
                    channelResult.error("INVALID_ARGUMENT", "Response cannot be null", null);
                    return;
                }
                
                Object codeObj = response.get("code");
                if (codeObj == null) {
                    channelResult.error("INVALID_ARGUMENT", "Code cannot be null", null);
                    return;
                }
                
                int code;
                // The code may arrive as an Integer, a Double (for example 50016.0 becomes 50016)
                // or any other value whose string form is parsed. A non-numeric value such as
                // "abc" throws and ends in HANDLE_ERROR.
                if (codeObj instanceof Integer) {
                    code = (Integer) codeObj;
                } else if (codeObj instanceof Double) {
                    code = ((Double) codeObj).intValue();
                } else {
                    code = Integer.parseInt(codeObj.toString());
                }
                
                // 处理错误码返回更新后的码
                int newCode = 0;
                // For example, code 50017 gives resultCode 2 and shouldContinue false, and native
                // error handling is skipped. Code 200 gives resultCode 0 and shouldContinue true,
                // and still passes through handleNetRequestErro.
                boolean isLoginFailed =
                        code == 50006 || code == 50016 || code == 50018 || code == 50017;
                if (isLoginFailed) {
                    newCode = 2;
                } else {
                    newCode = 0;
                }

                // Only codes that are not in the list above go to MainActivity's shared
                // network-error handling. This includes 200.
                if (newCode == 0) {
                    MainActivity mainActivity = findMainActivity();
                    if (mainActivity != null) {
                        MainActivity.handleNetRequestErro(mainActivity, code, false);
                    }
                }

                // 通过 success 返回更新后的码
                Map<String, Object> result = new HashMap<>();
                result.put("resultCode", newCode);
                result.put("shouldContinue", code == 200);
                result.put("errorCode", code);
                channelResult.success(result);
                
            } catch (Exception e) {
                LogUtils.e("UIApplication", "handleResponseCode 处理失败: " + e.getMessage());
                channelResult.error("HANDLE_ERROR", "处理错误码失败: " + e.getMessage(), null);
            }
        } else {
            channelResult.notImplemented();
        }
    }

    /**
     * This is the engine-ready callback given to FlutterBoost setup. It runs once for each engine
     * FlutterBoost creates.
     */
    public static void registerBoostEngine(UIApplication appInstance, FlutterEngine engine) {
        appInstance.bindBoostEngine(engine);
    }

    private void bindBoostEngine(FlutterEngine engine) {
        registerBoostEngineChannels(engine);
    }

    /**
     * The Boost engine gets the full set: UPnP, player, unified music, add-device, network, a
     * non-standalone recommend-page channel and the page channel. Because the page channel is
     * registered last, it sets the static pageChannel to this engine's channel.
     */
    private void registerBoostEngineChannels(FlutterEngine engine) {
        UpnpFlutterChannel.getInstance().bindToEngine(engine);
        PlayerMethodChannelAdapter.getInstance().init(engine);
        UnifiedMusicMethodChannelAdapter.getInstance().init(engine);
        AddDeviceMethodChannelAdapter.getInstance().init(engine);
        registerSharedNetworkChannels(engine);
        registerRecommendPageChannel(engine, false);
        registerPageChannel(engine);
    }

    /**
     * Every engine kind gets these three channels, so each one can read the token and hosts and
     * report response codes.
     */
    private void registerSharedNetworkChannels(FlutterEngine engine) {
        registerHttpTokenChannel(engine);
        registerNetworkHostChannel(engine);
        registerNetworkCodeHandleChannel(engine);
    }

    private void registerHttpTokenChannel(FlutterEngine engine) {
        new MethodChannel(engine.getDartExecutor(), ChannelNames.HTTP_TOKEN_CHANNEL_NAME)
                .setMethodCallHandler((call, result) -> UIApplication.handleHttpTokenCall(call, result));
    }

    private void registerNetworkHostChannel(FlutterEngine engine) {
        new MethodChannel(engine.getDartExecutor(), ChannelNames.NETWORK_HOST_CHANNEL_NAME)
                .setMethodCallHandler((call, result) -> UIApplication.handleNetworkHostCall(call, result));
    }

    private void registerNetworkCodeHandleChannel(FlutterEngine engine) {
        new MethodChannel(engine.getDartExecutor(), ChannelNames.NETWORK_CODE_HANDLE_CHANNEL_NAME)
                .setMethodCallHandler((call, result) -> UIApplication.handleNetworkCodeCall(this, call, result));
    }

    /**
     * Every engine's recommend-page calls go to the same handler. Only a standalone registration
     * is remembered as the refresh target, and it replaces any earlier one.
     */
    private void registerRecommendPageChannel(FlutterEngine engine, boolean isStandalone) {
        MethodChannel channel =
                new MethodChannel(engine.getDartExecutor(), ChannelNames.RECOMMEND_PAGE_CHANNEL_NAME);
        channel.setMethodCallHandler((call, result) -> UIApplication.handleRecommendPageCall(this, call, result));
        if (isStandalone) {
            recommendPageChannel = channel;
        }
    }

    private void registerPageChannel(FlutterEngine engine) {
        pageChannel = new MethodChannel(engine.getDartExecutor(), ChannelNames.PAGE_CHANNEL_NAME);
        pageChannel.setMethodCallHandler((call, result) -> UIApplication.handlePageCall(this, call, result));
    }

    public static MethodChannel getPageChannel() {
        return pageChannel;
    }

    private void registerRecommendStandaloneChannels(FlutterEngine engine) {
        registerSharedNetworkChannels(engine);
        registerRecommendPageChannel(engine, true);
    }

    /**
     * Binds the player adapter in its full-player mode on this engine instead of the regular init
     * used for the Boost engine.
     */
    private void registerFullPlayerStandaloneChannels(FlutterEngine engine) {
        PlayerMethodChannelAdapter.getInstance().initFullPlayer(engine);
        registerSharedNetworkChannels(engine);
    }

    /**
     * Fetches the AI role list with an HTTP GET. The callback runs on an OkHttp thread, and the
     * dialog is posted to the main thread. A network failure is only logged, so the click then has
     * no visible effect.
     */
    private void requestRecommendAiRoleList(MainActivity mainActivity) {
        OkHttp3Util.doGet("http://service.example/ai/app/api/getRoleList", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, "requestRecommendAiRoleList error: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string once, because it is parsed twice: first into the
                // generic response envelope, then into AiRole.
                String json = response.body() == null ? "" : response.body().string();
                ResopneBean resopneBean = new Gson().fromJson(json, ResopneBean.class);
                if (resopneBean != null) {
                    // Any parsed code, including a success code, goes to the shared error handler
                    // on the OkHttp thread before success is checked.
                    MainActivity.handleNetRequestErro(mainActivity, resopneBean.getCode(), false);
                }
                if (resopneBean == null || !resopneBean.isSuccess()) {
                    return;
                }

                AiRole aiRole = new Gson().fromJson(json, AiRole.class);
                if (aiRole == null || !aiRole.isSuccess() || aiRole.getData() == null) {
                    return;
                }

                List<AiRole.DataDTO> sharedRoles = new ArrayList<>();
                for (AiRole.DataDTO dataDTO : aiRole.getData()) {
                    // Only roles with shared equal to 1 are offered. If none qualify, no dialog is
                    // shown.
                    if (dataDTO != null && dataDTO.getShared() == 1) {
                        sharedRoles.add(dataDTO);
                    }
                }
                if (sharedRoles.isEmpty()) {
                    return;
                }

                UIApplication.getMainHandler().post(() -> showRecommendAiRoleDialog(mainActivity, sharedRoles));
            }
        });
    }

    private void showRecommendAiRoleDialog(MainActivity mainActivity, List<AiRole.DataDTO> roles) {
        // Nothing is shown for a finishing or destroyed activity or an empty list. While a picker
        // is already open, a new request is dropped rather than replacing it.
        if (mainActivity == null || roles == null || roles.isEmpty() || mainActivity.isFinishing() || mainActivity.isDestroyed()) {
            return;
        }
        if (selectAiRoleDialog != null) {
            return;
        }

        View contentView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_select_ai_role, null);
        BaseQuickAdapter<AiRole.DataDTO, BaseViewHolder> adapter = new SelectAiRolesAdapter(R.layout.ai_role_manage_list_item, roles);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against stale positions. The position indexes the same roles list the
                // adapter was built with.
                if (position < 0 || position >= roles.size()) {
                    return;
                }
                if (selectAiRoleDialog != null) {
                    selectAiRoleDialog.dismiss();
                }

                AiRole.DataDTO selectedRole = roles.get(position);
                // The dialog is already dismissed here. If the role's model name maps to no
                // terrace type, the click ends without opening a chat.
                String terraceType = AiChatFragment.getTerraceTypeByModelName(selectedRole.getModelName());
                if (TextUtils.isEmpty(terraceType)) {
                    LogUtils.e(TAG, "showRecommendAiRoleDialog terraceType empty");
                    return;
                }
                openRecommendAiChat(mainActivity, terraceType, selectedRole);
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than six roles makes the list fill its parent so it scrolls inside the dialog,
        // while six or fewer wrap their content. For example, seven roles give MATCH_PARENT.
        layoutParams.height = roles.size() > 6 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        selectAiRoleDialog = new Dialog(mainActivity);
        selectAiRoleDialog.setContentView(contentView);
        selectAiRoleDialog.create();
        // Clearing the field on dismiss re-enables the guard above, so the next request can show a
        // new picker.
        selectAiRoleDialog.setOnDismissListener(dialog -> selectAiRoleDialog = null);
        selectAiRoleDialog.setCanceledOnTouchOutside(true);
        selectAiRoleDialog.setCancelable(true);
        selectAiRoleDialog.show();

        // The window attributes are applied after show(), giving a full-width sheet anchored to
        // the bottom with the gray background.
        Window dialogWindow = selectAiRoleDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.dialog_bg_gray));
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Needs an activity, a role and a non-empty terrace type. If PlatformFragment.hasOverdue is
     * true for the terrace, the chat opens at once. Otherwise platform authorization is requested
     * first, which needs mainService.
     */
    private void openRecommendAiChat(MainActivity mainActivity, String terraceType, AiRole.DataDTO aiRole) {
        if (mainActivity == null || aiRole == null || TextUtils.isEmpty(terraceType)) {
            LogUtils.e(TAG, "openRecommendAiChat invalid args");
            return;
        }

        if (PlatformFragment.hasOverdue(terraceType)) {
            mainActivity.goDeepSeekChatFragment(aiRole, "");
            return;
        }

        if (mainActivity.mainService == null) {
            LogUtils.e(TAG, "openRecommendAiChat mainService is null");
            return;
        }

        // The event string carries the terrace type after the colon. The listener stored on
        // mainService replaces any earlier pending action and opens this role's chat when it is
        // invoked.
        EventBus.getDefault().post("authPlatformByTerraceType:" + terraceType);
        // Opens the chat once the pending platform authorization has completed
        mainActivity.mainService.watingAuthActionListener = () -> UIApplication.openAiChatFragment(mainActivity, aiRole);
    }

    public FlutterEngineGroup getEngineGroup() {
        return engineGroup;
    }

    public static FlutterEngineGroup getEngineGroupOf(UIApplication app) {
        return app.engineGroup;
    }

    public static Dialog getSelectAiRoleDialog(UIApplication appInstance) {
        return appInstance.selectAiRoleDialog;
    }

    public static void clearSelectAiRoleDialog(UIApplication appInstance) {
        appInstance.selectAiRoleDialog = null;
    }

    public static void openRecommendAiChatFor(UIApplication appInstance, MainActivity mainActivity,
                                              String terraceType, AiRole.DataDTO aiRole) {
        appInstance.openRecommendAiChat(mainActivity, terraceType, aiRole);
    }

    public static void openAiChatFragment(MainActivity mainActivity, AiRole.DataDTO aiRole) {
        openDeepSeekChat(mainActivity, aiRole);
    }

    private static void openDeepSeekChat(MainActivity mainActivity, AiRole.DataDTO aiRole) {
        mainActivity.goDeepSeekChatFragment(aiRole, "");
    }

    public static void showRecommendAiRoleDialogFor(UIApplication appInstance, List<AiRole.DataDTO> roles,
                                                    MainActivity mainActivity) {
        appInstance.showRecommendAiRoleDialog(mainActivity, roles);
    }

    /**
     * Gives Flutter the base addresses for the REST API, the AI API and the AI WebSocket. Each is
     * passed through BuildConfig.url.
     */
    private static void handleNetworkHost(MethodCall methodCall, MethodChannel.Result channelResult) {
        if (methodCall.method.equals("getNetWorkHost")) {
            channelResult.success(BuildConfig.url("http://service.example/api/"));
        } else if (methodCall.method.equals("getAiNetWorkHost")) {
            channelResult.success(BuildConfig.url("service.example/ai"));
        } else if (methodCall.method.equals("getAiWebSocketHost")) {
            channelResult.success(BuildConfig.url("service.example"));
        } else {
            channelResult.notImplemented();
        }
    }

    private boolean isActivityUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The most recently resumed host activity replaces the previous one.
     */
    public void onHostActivityResumed(Activity activity) {
        foregroundActivityRef = new WeakReference<>(activity);
    }

    /**
     * The reference is cleared only if it still points at this activity. So if A resumes, then B
     * resumes, then A pauses, the reference stays on B.
     */
    public void onHostActivityPaused(Activity activity) {
        if (foregroundActivityRef.get() == activity) {
            foregroundActivityRef.clear();
        }
    }

    /**
     * Destroying an activity has the same effect as pausing it: the reference is cleared only if
     * it is still the current foreground activity.
     */
    public void onHostActivityDestroyed(Activity activity) {
        onHostActivityPaused(activity);
    }

    /**
     * Prefers the tracked foreground activity and falls back to FlutterBoost's current activity.
     * It returns null when neither exists or both are finishing or destroyed.
     */
    public Activity getForegroundActivity() {
        Activity activity = foregroundActivityRef.get();
        if (isActivityUsable(activity)) {
            return activity;
        }
        activity = FlutterBoost.instance().currentActivity();
        return isActivityUsable(activity) ? activity : null;
    }

}
