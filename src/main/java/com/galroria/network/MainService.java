/*
 * Keeps the app alive as a foreground media-playback service and serves as a shared hub: screens
 * reach it through MyBinder and read or write its public fields (current playlist and artist, user
 * info, bound devices, AI chat selection). onStartCommand turns notification actions into sticky
 * EventBus strings. setUpdateBluetoothList asks Android for the A2DP proxy so
 * MainServiceA2dpListener can rebuild the Bluetooth device list. Restoring the last local playlist
 * is delayed and tagged with a rising request id so only the newest request survives; it resolves
 * the user id from memory, disk cache or network before LocalPlaybackRestorePolicy chooses to
 * restore or clear.
 */
package com.galroria.network;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiAudioDataBean;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.BindingFacilityResultBean;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.beans.UserInfoResponeBean;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.fragments.GetAiTerraceDataCallback;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.LocalPlaybackRestorePolicy;
import com.galroria.network.utils.OkHttp3Util;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Both bound and started; most state is public and written from other classes, and only the
 * methods marked synchronized serialize their callers.
 */
public class MainService extends Service {
    /**
     * Trigger code for triggerColdStartLocalPlaylistRestore; the Bluetooth listener passes 4.
     * Within this class triggerFrom is only carried along and written to logs.
     */
    public static final int RESTORE_TRIGGER_COLD_START = 5;
    /** Whether the phone/Bluetooth route's player is playing; its player listener keeps it. */
    public static boolean isPlayingBluetooth = false;
    /**
     * Cleared in onDestroy; the restore and device-list methods here check it for null before
     * touching the UI.
     */
    public MainActivity mainActivity;
    public WyyPodcastListResultBean.DataDTO.ListDTO currentWyyPocastGroup;
    /**
     * Used by isCurrentPlayingMusic only while UIApplication.deviceModeIndex is 0; any other mode
     * compares against UIApplication.playingBluetoothMusic instead.
     */
    public MusicDataBean.DataBean playingMusic; // 记录当前由设备播放的音乐
    public String playlistCoverUrl;
    public String playlistType = PlaylistFragment.TYPE_LOCAL_PLAYLIST;
    public String playlistId = "";
    public String playlistTime = "";
    public String playlistCreator = "";
    public String playlistSongnum = "";
    public String playlistPlayTimes = "";
    public String playlistDsc = "";
    public String artistType = PlaylistFragment.TYPE_LOCAL_PLAYLIST;
    public String artistId = "";
    public String artistCoverUrl;
    public boolean isPlaylistCollected = false;
    public FromTypeBean myCollectsFromTypeBean;
    public UserInfoResponeBean userInfoResponeBean;
    public List<BindingFacilityResultBean.DataDTO> bindingFacilityList = new ArrayList<>();
    public String classLabelId = "";
    public String chatingAiTerraceName = "";
    public String chatingAiLogoUrl = "";
    public List<UIDeivce> chatingAiSelectedUiDeviceList = new ArrayList<>();
    public int selectedDeviceIndex = -1;
    public Map<String, AiAudioDataBean> audioUrlListMap = new HashMap<>(); // 使用HashMap来存储
    /**
     * Shut down in onDestroy; after that the executor rejects newly submitted tasks.
     */
    public ExecutorService fixedThreadPool = Executors.newFixedThreadPool(4); // 声明一个长度为4的线程池
    SharedPreferences sharedPreferences;
    PowerManager.WakeLock wakeLock;
    /**
     * Built when the service is constructed on the main thread, so everything posted through it
     * (notification refresh, restore attempts, HTTP results) runs on the main looper and is
     * dropped by onDestroy.
     */
    public Handler handler = new Handler();
    public boolean afterSyncDevice = true;
    /**
     * One-shot action; doWaitingAuthAction runs it and then clears it.
     */
    public OnWatingAuthActionListener watingAuthActionListener;
    /**
     * The adapter is fetched in setUpdateBluetoothList and the profile is stored by the listener's
     * onServiceConnected; onDestroy needs both to close the A2DP proxy.
     */
    BluetoothAdapter bluetoothAdapter;
    BluetoothProfile bluetoothProfile;
    /**
     * Holds the address, not a name, of the first listed device as it stood when the last refresh
     * began; the listener skips re-adding a device with that same address.
     */
    String lastDeviceName = "";
    public SWDevice editingDevice;
    // 前台服务通知：setOngoing(true) + setOnlyAlertOnce(true)，
    // 使用独立的channelId
    private static final String FOREGROUND_CHANNEL_ID = "main_service_channel";
    private static final String FOREGROUND_CHANNEL_NAME = "Main Service";
    /**
     * One id shared by startForeground, the play_close action and onDestroy, so all three act on
     * the same notification.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 11;
    /**
     * Makes startForeground run at most once per service instance; it stays false after a failure
     * so the next start retries.
     */
    private volatile boolean foregroundStarted = false;

    /**
     * On Android O and later, creates a low-importance channel with no sound if it does not exist
     * yet, then builds an ongoing notification whose tap reopens MainActivity.
     */
    private Notification buildForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道尚未创建时才创建
            if (manager.getNotificationChannel(FOREGROUND_CHANNEL_ID) == null) {
                // Android fixes a channel's importance and sound once it is created, so changing
                // these values has no effect where the channel already exists.
                NotificationChannel channel = new NotificationChannel(FOREGROUND_CHANNEL_ID, FOREGROUND_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
        }
        //点击跳转页面
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes activities above
        // it instead of stacking a new instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12+, and UPDATE_CURRENT
        // refreshes the extras of an existing PendingIntent with request code 0.
        PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_media_notification_icon) // 小图标保持应用图标风格
                .setContentTitle(getString(R.string.app_name)) // 使用应用名作为通知标题
                .setContentText("播放服务运行中") // 显示播放状态
                .setContentIntent(clickPendingIntent) // 设置点击跳转到主页面
                .setPriority(NotificationCompat.PRIORITY_LOW) // 设置为低优先级
                .setOngoing(true) // 设置为持续通知，防止被移除
                .setOnlyAlertOnce(true) // 只在第一次显示时提醒
                .build();
    }
    /**
     * Single Gson instance reused for every parse here; other classes reach it through getGson.
     */
    private final Gson gson = new Gson();
    /**
     * Incremented by each enqueued restore; an attempt whose id is no longer equal to this value
     * stops, so only the newest request acts.
     */
    private int latestLocalPlaybackRestoreRequestId = 0;
    /**
     * Stops a second getUserInfo for restore while one is pending; both network callbacks clear
     * it, and so does clearLocalPlaybackUserInfoFetchInFlight.
     */
    private boolean localPlaybackUserInfoFetchInFlight = false;
    private static final String TAG_LOCAL_PLAY_RESTORE = "local_play_restore";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service instance.
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("test", "mainservicecreate");
        // This preferences file holds the restore keys (lastMusicList, lastUseId, lastMusicIndex,
        // lastUserInfoResponeBean) and the lastDeviceUUID that the Bluetooth listener reads.
        sharedPreferences = getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off; it is taken without a
        // timeout, so it stays held until onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp:MediaPlayerLock");
        wakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        mainActivity = null;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Drops pending restore attempts and notification refreshes so they cannot run after the
        // service is gone.
        handler.removeCallbacksAndMessages(null);
        // Lets queued tasks finish but refuses new ones.
        fixedThreadPool.shutdown();
        // 停止时确保移除前台通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(FOREGROUND_NOTIFICATION_ID);
        }
        foregroundStarted = false;
        // The profile is non-null only after the listener has received the proxy, so the proxy is
        // closed only when one was actually handed out.
        if (bluetoothAdapter != null && bluetoothProfile != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothProfile);
            bluetoothAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Every start calls ensureForegroundStarted first, because Android expects a service started
     * in the foreground to call startForeground promptly. The "action" extra then picks at most
     * one branch; a null intent or an unknown action does nothing more.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 确保服务以前台服务方式运行
        ensureForegroundStarted();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != intent) {
            // Only cancels the notification; the service is not stopped here.
            if ("play_close".equals(intent.getStringExtra("action"))) {
                if (manager != null) {
                    manager.cancel(FOREGROUND_NOTIFICATION_ID);
                }
            } else if ("updateNotification".equals(intent.getStringExtra("action"))) {
                // Waits one second, then asks the playback adapter to rebuild the notification;
                // the post is dropped if the service is destroyed first.
                handler.postDelayed(() -> runUpdateNotification(), 1000);
            } else if ("play_next".equals(intent.getStringExtra("action"))) {
                // Sticky posts keep the last command, so a subscriber that registers later still
                // receives it.
                EventBus.getDefault().postSticky("performClickNext");
            } else if ("play_pre".equals(intent.getStringExtra("action"))) {
                EventBus.getDefault().postSticky("performClickPre");
            } else if ("play_pause".equals(intent.getStringExtra("action"))) {
                EventBus.getDefault().postSticky("performClickPlayOrPause");
            }
        }
        // If the system kills the service, it restarts it and redelivers the last intent, so that
        // action runs again.
        return START_REDELIVER_INTENT;
    }
    /**
     * synchronized plus the flag ensure that concurrent starts call startForeground only once;
     * exceptions are logged rather than thrown.
     */
    private synchronized void ensureForegroundStarted() {
        if (foregroundStarted) return;
        try {
            Notification notification = buildForegroundNotification();
            // From Android 14 the foreground service type must be passed and must match the
            // manifest declaration; media playback is used here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(FOREGROUND_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(FOREGROUND_NOTIFICATION_ID, notification);
            }
            foregroundStarted = true;
        } catch (Exception e) {
            LogUtils.e("MainService", "ensureForegroundStarted failed: " + e.getMessage());
        }
    }

    /**
     * Clears the list only when the disconnected address equals the single listed device at index
     * 0; other addresses and an empty list are ignored.
     */
    public void clearDisconnectedDevice(String deviceAddress) {
        if (UIApplication.bluetoothDeviceList.size() != 0 && UIApplication.bluetoothDeviceList.get(0).getAddress().equals(deviceAddress)) {
            UIApplication.bluetoothDeviceList.clear();
            EventBus.getDefault().postSticky("update_bluetooth_list");
        }
    }

    /**
     * synchronized so that two callers cannot both run the same pending action before it is
     * cleared.
     */
    public synchronized void doWaitingAuthAction() {
        if (watingAuthActionListener != null) {
            watingAuthActionListener.doAction();
            watingAuthActionListener = null;
        }
    }

    /**
     * 判断当前是否有指定id的音乐在播
     */
    public boolean isCurrentPlayingMusic(String id) {
        // A null or empty id never matches.
        if (TextUtils.isEmpty(id)) return false;
        // Mode 0 compares against the track this service records; any other mode compares against
        // the Bluetooth route's track.
        if (UIApplication.deviceModeIndex == 0) {
            return playingMusic != null && id.equals(playingMusic.getId());
        } else {
            return UIApplication.playingBluetoothMusic != null && id.equals(UIApplication.playingBluetoothMusic.getId());
        }
    }

    /**
     * 判断当前是否有指定音乐在播
     */
    public boolean isCurrentPlayingMusic(MusicDataBean.DataBean musicDataBean) {
        if (musicDataBean == null) return false;
        MusicDataBean.DataBean currentMusicDataBean = null;
        if (UIApplication.deviceModeIndex == 0) {
            currentMusicDataBean = playingMusic;
        } else {
            currentMusicDataBean = UIApplication.playingBluetoothMusic;
        }
        // Neither route has played anything yet, so there is nothing to match.
        if (currentMusicDataBean == null) { // 还没有播放过
            return false;
        } else if (!TextUtils.isEmpty(musicDataBean.getId()) && musicDataBean.getId().equals(currentMusicDataBean.getId())) {
            return true;
        } else if (!TextUtils.isEmpty(musicDataBean.getPlayUrl()) && musicDataBean.getPlayUrl().equals(currentMusicDataBean.getPlayUrl())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for the A2DP proxy, and its listener rebuilds the device list. With isOnlyRefresh false
     * it runs only while the main screen is active, and the listener may then switch device mode
     * and resume playback; with true it only refreshes the list.
     */
    public synchronized void setUpdateBluetoothList(boolean isOnlyRefresh) {
        if (mainActivity == null || mainActivity.isDestroyed()) {
            return;
        }
        if (!isOnlyRefresh && !UIApplication.isMainActive) {//主页面没活跃中不更新手动更新列表
            return;
        }
        LogUtils.e("Jason", "setUpdateBluetoothListxxx isOnlyRefresh=" + isOnlyRefresh + ", isMainActive=" + UIApplication.isMainActive);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Snapshots the first listed address before the asynchronous proxy callback, so the
        // listener can tell whether the active device has changed.
        lastDeviceName = "";
        if (UIApplication.bluetoothDeviceList.size() != 0) {
            lastDeviceName = UIApplication.bluetoothDeviceList.get(0).getAddress();
        }
        // On Android 12+ without BLUETOOTH_CONNECT, the list is emptied and the UI is told to
        // refresh, so no stale device stays visible.
        if (!hasBluetoothConnectPermission()) {
            LogUtils.e("Jason", "setUpdateBluetoothList skipped: missing BLUETOOTH_CONNECT permission");
            UIApplication.bluetoothDeviceList.clear();
            EventBus.getDefault().postSticky("update_bluetooth_list");
            return;
        }
        if (bluetoothAdapter == null) {
            LogUtils.e("Jason", "bluetoothAdapter == null");
            UIApplication.bluetoothDeviceList.clear();
            EventBus.getDefault().postSticky("update_bluetooth_list");
        } else {
            LogUtils.e("Jason", "bluetoothAdapter != null");
            try {
                // A new listener per call carries this call's isOnlyRefresh; the list is updated
                // later in its onServiceConnected, not here.
                bluetoothAdapter.getProfileProxy(this, new MainServiceA2dpListener(this, isOnlyRefresh), BluetoothProfile.A2DP);

            } catch (Exception e) {
                LogUtils.e("Jason", "bluetoothAdapter e:" + e.getMessage());
                UIApplication.bluetoothDeviceList.clear();
                EventBus.getDefault().postSticky("update_bluetooth_list");
            }

        }


    }

    /**
     * Refreshes the speakers bound to the account (the MQTT devices) in the device list: the
     * binding list is fetched again on the list's next update. Same gate as the Bluetooth list.
     */
    public synchronized void setUpdateMQTTList(boolean isOnlyRefresh) {
        if (mainActivity == null || mainActivity.isDestroyed()) {
            return;
        }
        if (!isOnlyRefresh && !UIApplication.isMainActive) {
            return;
        }
        // Read by SWDeviceManager on the next list update to decide whether to fetch the bindings
        // again.
        SWDeviceManager.getInstance().needGetBindingDevices = true;
        EventBus.getDefault().postSticky("update_bluetooth_list");
    }

    /**
     * One page of a speaker's AI chat history from the AI server's queryMessagePre, as the
     * history dialog's load-more asks for it; the parsed reply comes back on the main thread.
     */
    public void getHistoryDataLoadMoreReq(String ip, String terraceType, int start, int limit, int type,
                                          GetAiTerraceDataCallback<AiChatHistoryBean> callback) {
        // Posts deviceId, ip, terraceType and type as JSON, with paging in the query string; for
        // example start 20 and limit 10 give "?start=20&limit=10".
        try {
            JSONObject object = new JSONObject();
            // With no user info loaded this throws, and the outer catch reports the failure at
            // once on the caller's thread.
            object.put("deviceId", userInfoResponeBean.getData().getId());
            object.put("ip", ip);
            object.put("terraceType", terraceType);
            object.put("type", type);
            OkHttp3Util.doPost("https://service.example/ai/app/api/queryMessagePre?start=" + start + "&limit=" + limit,
                    object.toString(), new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, java.io.IOException e) {
                            // OkHttp calls back on a background thread, so results are posted to
                            // the main thread.
                            handler.post(() -> callback.fail(e.getMessage()));
                        }

                        @Override
                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                            // The response body can be read only once; the same string is parsed
                            // and, on failure, passed on as is.
                            String body = response.body().string();
                            AiChatHistoryBean parsed = null;
                            try {
                                parsed = gson.fromJson(body, AiChatHistoryBean.class);
                            } catch (Exception e) {
                                LogUtils.e("MainService", "parse queryMessagePre result failed: " + e.getMessage());
                            }
                            final AiChatHistoryBean bean = parsed;
                            handler.post(() -> {
                                // Success requires a parsed bean whose data has a list; otherwise,
                                // including a parse error, the raw body goes to fail.
                                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                                    callback.success(bean);
                                } else {
                                    callback.fail(body);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Errors while building the request reach the callback directly, not through the
            // handler.
            callback.fail(e.getMessage());
        }
    }

    private boolean hasBluetoothConnectPermission() {
        // BLUETOOTH_CONNECT exists only from Android 12, so older versions are treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    //播放上次停止的歌单
    public void playlastMusic(int triggerFrom) {
        // Full restore: rebuilds the list and starts playing the saved index.
        enqueueLocalPlaylistRestore(triggerFrom, false);
    }

    public void triggerColdStartLocalPlaylistRestore() {
        // Cold-start restore in list-only mode: the adapter gets the list back, with no
        // playMusicByIndex call from this class.
        enqueueLocalPlaylistRestore(RESTORE_TRIGGER_COLD_START, true);
    }

    private void enqueueLocalPlaylistRestore(int triggerFrom, boolean listOnly) {
        // Each request gets a new id before the 300 ms delay; two calls within that window get ids
        // 1 and 2, and when attempt 1 runs it sees latest 2 and returns, so only 2 acts.
        final int requestId = ++latestLocalPlaybackRestoreRequestId;
        handler.postDelayed(() -> attemptRestoreLastLocalPlayback(requestId, triggerFrom, listOnly), 300);
    }

    private void attemptRestoreLastLocalPlayback(int requestId, int triggerFrom, boolean listOnly) {
        // Stale requests stop here, and so does everything before preferences exist.
        if (requestId != latestLocalPlaybackRestoreRequestId || sharedPreferences == null) return;
        if (mainActivity == null || mainActivity.blePlayMusicAdapter == null) return;

        // User id sources in order: the bean in memory, then the JSON cached in preferences, then
        // a network request.
        Integer resolvedUserId = LocalPlaybackRestorePolicy.resolveUserId(userInfoResponeBean);
        if (resolvedUserId != null) {
            applyLocalPlaybackRestoreDecisionForLatestState(requestId, resolvedUserId, "memory-user-info", listOnly);
            return;
        }

        Integer cachedUserId = restoreUserInfoFromDiskCacheIfPossible();
        if (cachedUserId != null) {
            applyLocalPlaybackRestoreDecisionForLatestState(requestId, cachedUserId, "disk-user-cache", listOnly);
            return;
        }

        requestCurrentUserInfoForLocalPlaybackRestore(requestId, triggerFrom, listOnly);
    }

    private void requestCurrentUserInfoForLocalPlaybackRestore(int requestId, int triggerFrom, boolean listOnly) {
        // A skipped request is not lost: when the pending fetch returns it sees the newer id and
        // retries with it.
        if (localPlaybackUserInfoFetchInFlight) {
            LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "skip duplicate getUserInfo while request in flight, requestId=" + requestId + ", latestRequestId=" + latestLocalPlaybackRestoreRequestId +", triggerFrom="+triggerFrom+", listOnly="+listOnly);
            return;
        }
        // Without Retrofit, decides at once with no user id, leaving the outcome to the policy.
        if (UIApplication.instance == null || UIApplication.myRetrofitManager == null) {
            applyLocalPlaybackRestoreDecisionForLatestState(requestId, null, "retrofit-not-ready", listOnly);
            return;
        }
        localPlaybackUserInfoFetchInFlight = true;
        ApiService apiService = UIApplication.myRetrofitManager.createString(ApiService.class);
        UIApplication.myRetrofitManager.excute(apiService.getUserInfo(), new ModelListener() {
            @Override
            public void onSuccess(String response) {
                Integer resolvedUserId = null;
                try {
                    UserInfoResponeBean responseBean = gson.fromJson(response, UserInfoResponeBean.class);
                    // Code 30003 sends the user to login and makes no restore decision; the
                    // finally block still clears the in-flight flag.
                    if (responseBean != null && responseBean.getCode() == 30003) {
                        if (mainActivity != null) {
                            mainActivity.outTimeLogin(false);
                        }
                        return;
                    }

                    resolvedUserId = LocalPlaybackRestorePolicy.resolveUserId(responseBean);
                    // The user info is adopted and its raw JSON is cached only when a user id
                    // resolves, which gives later starts the disk fallback.
                    if (resolvedUserId != null && sharedPreferences != null) {
                        userInfoResponeBean = responseBean;
                        sharedPreferences.edit().putString("lastUserInfoResponeBean", response).apply();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "parse getUserInfo result failed: " + e.getMessage());
                } finally {
                    localPlaybackUserInfoFetchInFlight = false;
                }
                // A newer request arrived during the fetch, so the attempt reruns with the latest
                // id; the user info may now be in memory and skip the network.
                if (requestId != latestLocalPlaybackRestoreRequestId) {
                    attemptRestoreLastLocalPlayback(latestLocalPlaybackRestoreRequestId, triggerFrom, listOnly);
                    return;
                }
                applyLocalPlaybackRestoreDecisionForLatestState(requestId, resolvedUserId, "network-user-info", listOnly);
            }

            @Override
            public void onFailed(String s) {
                localPlaybackUserInfoFetchInFlight = false;
                LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "getUserInfo failed: " + s);
                if (requestId != latestLocalPlaybackRestoreRequestId) {
                    attemptRestoreLastLocalPlayback(latestLocalPlaybackRestoreRequestId, triggerFrom, listOnly);
                    return;
                }
                applyLocalPlaybackRestoreDecisionForLatestState(requestId, null, "network-user-info-failed", listOnly);
            }
        });
    }

    /**
     * Decides from three inputs: whether a cached list exists, the user id saved with it (-1 if
     * none) and the resolved user id. RESTORE and CLEAR are acted on; any other result changes
     * nothing.
     */
    private void applyLocalPlaybackRestoreDecisionForLatestState(int requestId, @Nullable Integer resolvedUserId, String source, boolean listOnly) {
        if (requestId != latestLocalPlaybackRestoreRequestId || sharedPreferences == null) return;
        String lastMusicList = sharedPreferences.getString("lastMusicList", "");
        int lastUseId = sharedPreferences.getInt("lastUseId", -1);
        LocalPlaybackRestorePolicy.RestoreAction action = LocalPlaybackRestorePolicy.decideAction(
                !TextUtils.isEmpty(lastMusicList),
                lastUseId,
                resolvedUserId
        );
        LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "decision=" + action
                + ", source=" + source
                + ", lastUseId=" + lastUseId
                + ", resolvedUserId=" + resolvedUserId
                + ", hasLastMusicList=" + !TextUtils.isEmpty(lastMusicList)
                + ", listOnly=" + listOnly);
        if (action == LocalPlaybackRestorePolicy.RestoreAction.RESTORE) {
            restoreLastLocalPlayback(lastMusicList, listOnly);
        } else if (action == LocalPlaybackRestorePolicy.RestoreAction.CLEAR) {
            clearLastLocalPlaybackCacheAndUi(true, source);
        }
    }

    @Nullable
    private Integer restoreUserInfoFromDiskCacheIfPossible() {
        // Returns the cached user id, or null when there is no cache or it cannot be parsed.
        if (sharedPreferences == null) return null;
        String cachedUserInfoJson = sharedPreferences.getString("lastUserInfoResponeBean", "");
        if (TextUtils.isEmpty(cachedUserInfoJson)) return null;
        try {
            UserInfoResponeBean cachedUserInfo = gson.fromJson(cachedUserInfoJson, UserInfoResponeBean.class);
            Integer cachedUserId = LocalPlaybackRestorePolicy.resolveUserId(cachedUserInfo);
            // The cached bean replaces the in-memory one only when it yields a user id.
            if (cachedUserId != null) {
                userInfoResponeBean = cachedUserInfo;
            }
            return cachedUserId;
        } catch (Exception e) {
            LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "parse lastUserInfoResponeBean failed: " + e.getMessage());
            return null;
        }
    }

    private void restoreLastLocalPlayback(String cachedPlaylistJson, boolean listOnly) {
        if (mainActivity == null || mainActivity.blePlayMusicAdapter == null || sharedPreferences == null) return;
        try {
            // TypeToken keeps the element type, which Gson needs to produce a List of beans.
            List<MusicDataBean.DataBean> cachedList = gson.fromJson(cachedPlaylistJson, new TypeToken<List<MusicDataBean.DataBean>>() {}.getType());
            // JSON "null" or "[]" gives nothing to restore, so the cache is cleared.
            if (cachedList == null || cachedList.isEmpty()) {
                clearLastLocalPlaybackCacheAndUi(true, "empty-cached-list");
                return;
            }

            int lastIndex = sharedPreferences.getInt("lastMusicIndex", 0);
            if (listOnly) {
                // The cold-start path hands the list and saved index to the adapter; a false
                // result means nothing was usable, and the cache is cleared.
                boolean isRestoredSuccessfully = mainActivity.blePlayMusicAdapter.restoreCachedPlaylistForColdStart(cachedList, lastIndex);
                if (!isRestoredSuccessfully) {
                    clearLastLocalPlaybackCacheAndUi(true, "cold-start-all-items-unplayable");
                    return;
                }
                LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "restore success (list-only), index=" + mainActivity.blePlayMusicAdapter.musicIndex + ", size=" + mainActivity.blePlayMusicAdapter.musicList.size());
            } else {
                // The list is rebuilt keeping only entries with a play URL, so the saved index
                // counts positions in this filtered list.
                mainActivity.blePlayMusicAdapter.musicList.clear();
                for (MusicDataBean.DataBean item : cachedList) {
                    if (item == null || TextUtils.isEmpty(item.getPlayUrl())) continue;
                    mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(item);
                }
                if (mainActivity.blePlayMusicAdapter.musicList.isEmpty()) {
                    clearLastLocalPlaybackCacheAndUi(true, "all-cached-items-unplayable");
                    return;
                }
                // An out-of-range index falls back to the first track; for example, saved index 7
                // with 5 playable entries starts at 0.
                if (lastIndex < 0 || lastIndex >= mainActivity.blePlayMusicAdapter.musicList.size()) {
                    lastIndex = 0;
                }
                mainActivity.blePlayMusicAdapter.musicIndex = lastIndex;
                mainActivity.blePlayMusicAdapter.playMusicByIndex(lastIndex, true);
                LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "restore success, index=" + lastIndex + ", size=" + mainActivity.blePlayMusicAdapter.musicList.size());
            }
        } catch (Exception e) {
            LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "restore cached playlist failed: " + e.getMessage());
            // Any exception during restore clears the cache, so a bad entry does not fail again on
            // every start.
            clearLastLocalPlaybackCacheAndUi(true, "playlist-json-parse-failed");
        }
    }

    /**
     * Empties the adapter's list, sets its index to -1, forgets the Bluetooth track and resets the
     * sliding fragment. With clearPlaybackPrefs it also wipes the three playlist keys; the cached
     * user info is kept.
     */
    private void clearLastLocalPlaybackCacheAndUi(boolean clearPlaybackPrefs, String reason) {
        if (mainActivity != null && mainActivity.blePlayMusicAdapter != null) {
            mainActivity.blePlayMusicAdapter.musicList.clear();
            mainActivity.blePlayMusicAdapter.musicIndex = -1;
        }
        UIApplication.playingBluetoothMusic = null;
        if (mainActivity != null && mainActivity.slidingFragment != null) {
            mainActivity.slidingFragment.resetDatas();
        }
        if (clearPlaybackPrefs && sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString("lastMusicList", "")
                    .putInt("lastUseId", -1)
                    .putInt("lastMusicIndex", -1)
                    .apply();
        }
        LogUtils.e(TAG_LOCAL_PLAY_RESTORE, "clear local playback cache, reason=" + reason);
    }


    /**
     * Static forwarders that give other classes reach to private members of a given instance; each
     * simply delegates.
     */
    public static Gson getGson(MainService mainService) {
        return mainService.gson;
    }

    public static void updateNotificationFromService(MainService mainService) {
        mainService.runUpdateNotification();
    }

    private void runUpdateNotification() {
        if (mainActivity != null&&mainActivity.blePlayMusicAdapter != null) {
            mainActivity.blePlayMusicAdapter.updateNotification(false, false, 1);
        }
    }

    public static void applyLocalPlaybackRestoreDecisionFromService(
            MainService mainService,
            int requestId,
            @Nullable Integer resolvedUserId,
            String source,
            boolean listOnly
    ) {
        mainService.applyLocalPlaybackRestoreDecisionForLatestState(requestId, resolvedUserId, source, listOnly);
    }

    public static void attemptRestoreLastLocalPlaybackFromService(
            MainService mainService,
            int requestId,
            int triggerFrom,
            boolean listOnly
    ) {
        mainService.attemptRestoreLastLocalPlayback(requestId, triggerFrom, listOnly);
    }

    public static int getLatestLocalPlaybackRestoreRequestId(MainService mainService) {
        return mainService.latestLocalPlaybackRestoreRequestId;
    }

    /**
     * Lets the next restore start a fresh getUserInfo even if an earlier one never called back.
     */
    public static void clearLocalPlaybackUserInfoFetchInFlight(MainService mainService) {
        mainService.localPlaybackUserInfoFetchInFlight = false;
    }

    /**
     * Returned from onBind; binding clients call getService to reach this instance and its shared
     * fields.
     */
    public class MyBinder extends Binder {
        public MainService getService() {
            return MainService.this;
        }

    }

    /**
     * The action stored in watingAuthActionListener and run once by doWaitingAuthAction.
     */
    public interface OnWatingAuthActionListener {
        void doAction();
    }

}
