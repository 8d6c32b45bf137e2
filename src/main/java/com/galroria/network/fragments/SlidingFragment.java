/*
 * Drives the sliding player panel by collecting playback state from the active route, a networked
 * speaker reached over MQTT or UPnP or the local player, and pushing it into PlayerManager, which
 * is forced to sync to Flutter. Device callbacks reach the main thread as REFRESH_* messages on
 * InnerHandler, and EventBus strings and PlayerActionListener clicks lead to the same sync
 * methods. For local playback a one-second progress loop runs under a two-second guard that
 * restarts stale loops; onResume and onServiceConnected start both, onPause and onDestroy stop
 * them. The queue dialog maps filtered tab positions to raw and device indices, and a session
 * token discards late callbacks.
 */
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
import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.player.PlaybackDeviceDisplayNameResolver;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.WifiProvisioningPromptPolicy;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.utils.BleWifiHotspotSuppressor;
import com.galroria.network.utils.ClickUtils;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWPlayer;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.SelectSWDeviceBean;
import android.app.ActivityOptions;
import android.content.Intent;
import android.provider.Settings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galroria.network.activitys.SelectPlaylistActivity;
import io.flutter.adapter.LPDevicePlayerListener;
import io.flutter.adapter.LPPlayQueueType;
import io.flutter.adapter.PlayQueueIndexPolicy;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.Random;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import com.galroria.network.player.MusicPlatformResolver;
import fr.arnaudguyon.xmltojsonlib.XmlToJson;
import io.flutter.adapter.LPXmlUtil;
import java.util.Comparator;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.audiofx.Equalizer;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.adapters.EqualizerAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.Equlizer;
import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentActivity;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.BaseObserver;
import com.galroria.network.player.PlayMode;
import com.galroria.network.player.PlayStatus;
import com.galroria.network.player.PlaybackRouteResolver;
import com.galroria.network.player.PlaybackRouteSnapshot;
import com.hjq.permissions.OnPermissionCallback;
import io.flutter.adapter.CompletionHandler;
import io.flutter.adapter.SWPlayControlGetCurrentPlaylistListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Activity;
import android.os.Bundle;
import com.galroria.network.MainService;
import com.galroria.network.activitys.SetNetworkByBluetoothActivity;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.player.PlayerActionListener;
import io.flutter.UpnpFlutterChannel;
import io.flutter.adapter.Utils;
import com.galroria.network.events.BindSlotsEvent;
import com.galroria.network.player.FavoritePlaybackStateStore;
import com.galroria.network.utils.SafeHandler;
import io.flutter.adapter.SlaveBean;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    private static final String EVENT_REFRESH_PLAYLIST_POS = "refreshPlaylistFragmentPos";
    private static final String TAG = "SlidingFragment";
    /**
     * A tick every 1000 ms, a guard check every 2000 ms, and a loop counts as stale once its last
     * tick is more than 3500 ms old. Worked through: if ticks stop at t=0, a guard run at t=2000
     * sees age 2000 and leaves the loop alone, while the next run at t=4000 sees 4000 > 3500 and
     * restarts it, so a stalled loop is restarted between 3.5 s and 5.5 s after its last tick.
     */
    private static final long SPEAKER_PROGRESS_INTERVAL_MS = 1000L;
    private static final long SPEAKER_PROGRESS_GUARD_INTERVAL_MS = 2000L;
    private static final long SPEAKER_PROGRESS_STALE_TIMEOUT_MS = 3500L;
    /**
     * How long a reload of the open queue dialog may stay in flight. After that
     * checkPlaylistDialogReloadTimeout ends the refresh, so later refresh requests are not held
     * back as duplicates of a reply that never came.
     */
    private static final long PLAYLIST_DIALOG_RELOAD_TIMEOUT_MS = 4000L;

    /**
     * Views of the open queue dialog, set by showPlaylistDialog. onPlaylistDialogDismissed clears
     * the recycler view and the tab views, and the dialog helpers return early once those are
     * null.
     */
    RecyclerView playlistRecyclerView;
    PlaylistAdapter playlistAdapter;
    TextView countTv;
    View platformTabContainer;
    // 平台 Tab 相关
    LinearLayout platformTabs;
    /**
     * Normalized platform of the selected tab. An empty value turns filtering off in
     * applyPlaylistFilter, so every non-null track is listed.
     */
    String selectedPlatformTab;
    /**
     * Set when a confirmed delete removed the track at the dialog's current index; in that case
     * the track that moved into its place is started.
     */
    boolean removeTracksIsNext;
    Dialog spotifyDialog;
    /**
     * Queue shown by the dialog, in the device's own order. A track's raw index is its position in
     * trackList, while the list on screen holds only the filtered subset.
     */
    PlayList playList;
    public AlertDialog openLocationDialog;
    // 记录上次选中的设备UUID
    AlertDialog showLocationDialog;
    /**
     * Raw index of the track whose removal was last requested. onRemoveTracksQueueResult reads it
     * when the device confirms, so it must stay unchanged until that reply arrives.
     */
    int deletingPosion;
    /**
     * InnerHandler created in onCreateView. Device listeners send to it, so it has to exist before
     * they are registered; clearPendingMediaRefresh tolerates it still being null.
     */
    private Handler mHandler;
    /**
     * Main-looper handler that runs the progress tick, the guard, the reload timeout and the tasks
     * handed over by runPlaylistDialogTaskOnMainThread.
     */
    private final Handler speakerProgressHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards speakerProgressLoopRunning so a start and a stop coming from different paths cannot
     * both see the loop as idle and post it twice.
     */
    private final Object speakerProgressLock = new Object();
    private volatile boolean speakerProgressLoopRunning = false;
    /**
     * Wall-clock time of the last eligible tick; the guard compares it against
     * SPEAKER_PROGRESS_STALE_TIMEOUT_MS.
     */
    private volatile long lastSpeakerProgressTickAtMs = 0L;
    /**
     * The guard reschedules itself only while this is true; stopSpeakerProgressGuard clears it
     * before removing the pending post.
     */
    private volatile boolean speakerProgressGuardEnabled = false;
    /**
     * Counts consecutive polls in which the device at list index 1 is not a Zentalia hotspot. The
     * ask-connect dialog is hidden with code 1 only once the count passes 2, meaning on the third
     * such poll in a row. The count resets to 0 whenever a hotspot is seen or the dialog has been
     * hidden.
     */
    int needHideAskConnectDialog = 0;

    private final PlayerManager playerManager = PlayerManager.getInstance();

    PlayerManager getPlayerManager() {
        return playerManager;
    }
    /**
     * UUIDs of devices that have already been shown the firmware-updating UI. An entry is dropped
     * as soon as the device stops reporting the update flag, so a later update on the same device
     * prompts again.
     */
    private final Set<String> firmwareUpdateNotifiedDeviceUuids =
            Collections.synchronizedSet(new HashSet<String>());
    /**
     * Cover URL of the last successful load. setAlbumImage skips a new load for the same URL and
     * resets this to empty when it shows the default cover.
     */
    String lastFinishedMediaUrl = "";
    // The cover URL of the latest setAlbumImage call; a load for any other URL is not shown.
    String requestedMediaUrl = "";
    String lastSelectedDeviceUuid = "";
    String lastMediaUrl = "";
    /**
     * Upload identifier of the last recent-play upload that tryUpload accepted. It is passed to
     * shouldUpload so the same track is not sent again on every tick.
     */
    private String lastUploadedMediaUrl = "";
    long lastGetSelectedMediaInfoTiming = 0L;
    private long clicktime = 0L;

    /**
     * Local-playback tick. While shouldRunSpeakerProgress holds, it either hides the panel and
     * stops the player when no bluetooth device exists and no local speaker route is active, or
     * shows the panel, refreshes metadata, syncs state and progress into PlayerManager and uploads
     * a recent play. In both cases it then reposts itself one interval later.
     */
    private final Runnable speakerProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without a repost ends the loop. Clearing the flag lets
            // startSpeakerProgressLoopIfNeeded or the guard start it again later.
            if (!shouldRunSpeakerProgress(SlidingFragment.this)) {
                synchronized (speakerProgressLock) {
                    speakerProgressLoopRunning = false;
                }
                return;
            }

            synchronized (speakerProgressLock) {
                speakerProgressLoopRunning = true;
            }
            // Stamped at the start of every eligible tick; the guard measures staleness from this
            // value.
            lastSpeakerProgressTickAtMs = System.currentTimeMillis();

            if (UIApplication.bluetoothDeviceList.size() == 0
                    && !UIApplication.isCurrentLocalSpeakerRouteActive()) {
                if (mainService != null && mainService.mainActivity != null) {
                    mainService.mainActivity.closeSliding(5);
                    mainService.mainActivity.hideSlidingBar(10);
                    if (mainService.mainActivity.blePlayMusicAdapter != null) {
                        mainService.mainActivity.blePlayMusicAdapter.stop();
                    }
                }
                // Sticky, so a subscriber that registers later still receives the last
                // list-refresh request.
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

                syncPlayerState(SlidingFragment.this);

                // Progress is the local player's position and length, cast to int.
                if (playerManager != null && mainService != null && mainService.mainActivity != null
                        && mainService.mainActivity.blePlayMusicAdapter != null) {
                    playerManager.updateProgress(
                            (int) mainService.mainActivity.blePlayMusicAdapter.getCurrentSeed(),
                            (int) mainService.mainActivity.blePlayMusicAdapter.getTotalSeed());
                }

                // upload
                if (UIApplication.playingBluetoothMusic != null) {
                    // Uploads at most once per identifier. shouldUpload compares against
                    // lastUploadedMediaUrl, and the identifier is stored only when tryUpload
                    // reports success, so a refused upload is tried again on the next tick.
                    if (RecentPlayUploadHelper.shouldUpload(
                            UIApplication.playingBluetoothMusic,
                            UIApplication.deviceModeIndex,
                            lastUploadedMediaUrl)) {
                        LogUtils.e("test", "speakerProgressRunnable upload: " + RecentPlayUploadHelper.resolveUploadIdentifier(UIApplication.playingBluetoothMusic, UIApplication.deviceModeIndex) + " lastUploadedMediaUrl:" + lastUploadedMediaUrl);
                        if (RecentPlayUploadManager.tryUpload(mainService, UIApplication.playingBluetoothMusic)) {
                            lastUploadedMediaUrl = RecentPlayUploadHelper.resolveUploadIdentifier(
                                    UIApplication.playingBluetoothMusic,
                                    UIApplication.deviceModeIndex);
                        }
                    }
                }
            }
            // Reposted in both branches, so the loop keeps running while no device is present and
            // notices when one appears.
            scheduleSpeakerProgressTick(SlidingFragment.this);
        }
    };

    /**
     * Watchdog posted every SPEAKER_PROGRESS_GUARD_INTERVAL_MS while enabled. It stops the loop
     * when playback is no longer local, and restarts it when it is marked stopped or its last tick
     * is older than the stale timeout.
     */
    private final Runnable speakerProgressGuardRunnable = new Runnable() {
        @Override
        public void run() {
            if (!speakerProgressGuardEnabled) {
                return;
            }

            if (!shouldRunSpeakerProgress(SlidingFragment.this)) {
                stopSpeakerProgressLoopFor(SlidingFragment.this, "guard-stop-not-eligible");
                // The guard keeps running while the loop is not eligible, so a switch back to
                // local playback restarts the loop within one guard period.
                scheduleSpeakerProgressGuard(SlidingFragment.this);
                return;
            }

            long now = System.currentTimeMillis();
            long age = now - lastSpeakerProgressTickAtMs;
            // Example: a last tick at 10000 ms and now at 14000 ms give age 4000 > 3500, so the
            // loop is stopped and posted afresh; an age of 2500 leaves a running loop alone.
            if (!speakerProgressLoopRunning || age > SPEAKER_PROGRESS_STALE_TIMEOUT_MS) {
                stopSpeakerProgressLoopFor(SlidingFragment.this, "guard-restart-stale");
                restartSpeakerProgressLoop(SlidingFragment.this);
            }

            scheduleSpeakerProgressGuard(SlidingFragment.this);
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
    /**
     * Only the three REFRESH_* codes have cases in InnerHandler.handleMessage; a message with any
     * other code falls to its default branch.
     */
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
     * Finds the first LastPlayIndex element in queue XML, ignoring case and whitespace inside the
     * tags. Example: "<lastplayindex> 4 </LastPlayIndex>" yields group 1 = "4". A minus sign is
     * accepted, so a negative index parses and is then turned away by the caller's >= 0 check.
     */
    private static final java.util.regex.Pattern CURRENT_QUEUE_LAST_PLAY_INDEX_PATTERN =
            java.util.regex.Pattern.compile(
                    "<\\s*LastPlayIndex\\s*>\\s*(-?\\d+)\\s*<\\s*/\\s*LastPlayIndex\\s*>",
                    java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * Same form for an Index element. extractCurrentQueueIndex falls back to it only when no
     * non-negative LastPlayIndex is present.
     */
    private static final java.util.regex.Pattern CURRENT_QUEUE_INDEX_PATTERN =
            java.util.regex.Pattern.compile(
                    "<\\s*Index\\s*>\\s*(-?\\d+)\\s*<\\s*/\\s*Index\\s*>",
                    java.util.regex.Pattern.CASE_INSENSITIVE);

    final String appPackageName = "com.spotify.music";
    final String referrer = "adjust_campaign=PACKAGE_NAME&adjust_tracker=ndjczk&utm_source=adjust_preinstall";

    /**
     * Play URL to collected state for the track last liked or unliked in Wi-Fi mode. clickLikeBtn
     * keeps it at one entry, clearing it before storing a new URL.
     */
    Map<String, Boolean> likemap = new HashMap<>();
    String song_extra_id = "";

    boolean hasSettedCollectedLikeRes = false;

    /**
     * Single slot shared by the queue, multiroom, add-to-list and equalizer dialogs.
     * showPlaylistDialog, showSelectTerraceTypeDialog, showEqDialog and doMultiroomAction do
     * nothing while it is non-null, and the dismiss listeners set it back to null.
     */
    Dialog dialog = null;

    FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();

    /**
     * True while a refresh of the open dialog runs. A request arriving meanwhile only sets
     * hasPendingPlaylistDialogRefresh, and finishOpenPlaylistDialogRefresh then runs one coalesced
     * refresh for all of them.
     */
    private boolean isPlaylistDialogRefreshInFlight = false;
    private boolean hasPendingPlaylistDialogRefresh = false;

    /**
     * Incremented when the queue dialog opens and again when it closes. Callbacks capture it at
     * request time and act only if it still matches, so replies for a dialog that has since closed
     * or reopened are ignored.
     */
    private int playlistDialogSessionToken = 0;
    /**
     * Session the pending reload timeout belongs to, or -1 when none is armed.
     */
    private int playlistDialogReloadTimeoutSessionToken = -1;
    private final Runnable playlistDialogReloadTimeoutRunnable = () -> checkPlaylistDialogReloadTimeout();

    /** Tracks of the playlist that match the selected platform tab */
    final List<LPPlayItem> filteredTrackList = new ArrayList<>();
    /**
     * Seconds counted by fmrunnable while FM content plays; resetTimeWhenexpandPanel sets it back
     * to 0.
     */
    int fmPlayedTime = 0;
    boolean isRunFmTask = false;

    // Counts seconds of FM playback while the FM task is running
    Runnable fmrunnable = new Runnable() {
        @Override
        public void run() {
            SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
            int deviceModeIndex = UIApplication.deviceModeIndex;
            // The count grows only when the current item's data type is fm and the route reports
            // playing; mode 0 reads the selected device's status and mode 1 asks the local player.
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
                // Reposted only while isRunFmTask is true, so clearing the flag, as onDestroy
                // does, ends the count after the current second.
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

    /**
     * Fetches fresh device info and hands it to handleWifiProvisioningPrompt. On failure the
     * prompt still runs, with null info, and falls back to the stored device status.
     */
    private void addDeviceAfterSlave(SWDevice lpDevice) {
        // Without mainService nothing is requested, and handleWifiProvisioningPrompt is never called.
        if (mainService != null) {
            SWDeviceUtils.getDeviceInfo(lpDevice.isMqttMode(), lpDevice.getUuid(), lpDevice.getIp(),
                    new SWDeviceUtils.GetDeviceInfoCallback() {
                @Override
                public void onFailure(String s) {
                    LogUtils.e("connectToWiFigetDeviceInfo", "deviceInfo failed:" + s);
                    handleWifiProvisioningPrompt(lpDevice, null);
                }

                @Override
                public void onResponse(DeviceInfoBean bean) {
                    LogUtils.e("connectToWiFigetDeviceInfo", "deviceInfoBean:" + gson.toJson(bean));
                    // The netstat check runs one second later. handleWifiProvisioningPrompt below runs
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
                    handleWifiProvisioningPrompt(lpDevice, bean);
                }
            });
        }
    }

    /**
     * Forces the track at the current raw index to the platform the live player reports and leaves
     * the rest of the queue as tagged. Nothing changes when the queue is empty, the live platform
     * is empty or the resolved index is -1.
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

    /**
     * Reload result for the open dialog: replaces the queue, tags platforms, rebuilds the tabs and
     * refilters without asking for a scroll, so the list stays where the user left it unless the
     * target row is position 0.
     */
    private void applyLoadedPlaylistToOpenDialog(@Nullable PlayList playList) {
        if (playList != null && playList.trackList != null && playlistAdapter != null) {
            this.playList = playList;
            applyMusicTypeForQueue(playList, null);
            alignRealtimePlayingPlatformForQueue(this.playList);
            playlistAdapter.setFullTrackList(this.playList.trackList);
            buildPlatformTabs();
            applyPlaylistFilter(false);
        }
    }

    /**
     * Tags every item through resolvePlaylistItemPlatform. Only the item at getRawCurrentIndex
     * gets the live platform as first choice; the others fall back to their own type, then the
     * list header's platform, then a guess from the URL.
     */
    private void applyMusicTypeForQueue(PlayList list, @Nullable LPPlayMusicList musicList) {
        if (list != null) {
            List<LPPlayItem> trackList = list.trackList;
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
    private static final String PLATFORM_QQ = "QQ音乐";
    private static final String PLATFORM_NETEASE = "网易云";
    private static final String PLATFORM_KUGOU = "酷狗";

    /**
     * Ends the current refresh. If requests came in while it ran and the dialog is still open,
     * exactly one more refresh starts with the reason "coalesced"; otherwise the pending mark is
     * dropped.
     */
    private void finishOpenPlaylistDialogRefresh() {
        isPlaylistDialogRefreshInFlight = false;
        if (hasPendingPlaylistDialogRefresh && isCurrentPlaylistDialogShowing()) {
            hasPendingPlaylistDialogRefresh = false;
            refreshOpenPlaylistDialogForPlaybackChange("coalesced");
            return;
        }
        hasPendingPlaylistDialogRefresh = false;
    }

    /**
     * Disarms the reload timeout by resetting its session to -1 and removing any pending post.
     */
    private void clearPlaylistDialogReloadTimeout() {
        playlistDialogReloadTimeoutSessionToken = -1;
        speakerProgressHandler.removeCallbacks(playlistDialogReloadTimeoutRunnable);
    }

    /**
     * Example: ("", "1") gives "1", ("0", "1") gives "0", and (null, null) gives an empty string,
     * so callers never receive null.
     */
    private String firstNonEmpty(@Nullable String primary, @Nullable String fallback) {
        if (!TextUtils.isEmpty(primary)) return primary;
        return fallback == null ? "" : fallback;
    }

    /**
     * Stored as the plain tag of each tab view so updatePlatformTabStyle can restyle the label and
     * underline; the platform value itself is kept under the R.id.title_tv tag key.
     */
    public static final class PlatformTabHolder {
        final TextView label;
        final View indicator;

        public PlatformTabHolder(TextView label, View indicator) {
            this.label = label;
            this.indicator = indicator;
        }
    }

    /**
     * A slide that closes the panel shows the collapsed sliding bar again.
     */
    private void initViews() {
        binding.backgroudLayout.setOnSlideCloseListener(isSlideToClose -> {
            if (isSlideToClose) {
                mainService.mainActivity.showSlidingBar(0);
            }
        });
    }

    /**
     * Applies media reported for an external cast, but only when deviceId names uiDevice. With a
     * play URL it sets the media on the device, replaces mainService.playingMusic when the URL
     * differs and records the cover in DeviceAdapter.urlMap; without one it clears all three. Both
     * paths queue a media refresh followed by a list refresh.
     */
    private void dispatchExternalCastMedia(@Nullable SWDevice uiDevice, @Nullable String deviceId,
                                           @Nullable MusicDataBean.DataBean playingMusic) {
        if (uiDevice == null || deviceId == null || !deviceId.equals(uiDevice.getUuid())) {
            return;
        }
        lastMediaUrl = "";
        if (playingMusic != null && !TextUtils.isEmpty(playingMusic.getPlayUrl())) {
            playingMusic.setFmTypeCode(playingMusic.getMusicType());
            if (shouldReplaceExternalCastMedia(mainService.playingMusic, playingMusic)) {
                mainService.playingMusic = playingMusic;
            }
            uiDevice.setMediaInfo(playingMusic);
            Message msg = new Message();
            msg.what = REFRESH_MEDIA_VIEW;
            msg.obj = playingMusic;
            mHandler.sendMessage(msg);
            mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
            lastSelectedDeviceUuid = uiDevice.getUuid();
            DeviceAdapter.urlMap.put(uiDevice.getUuid(),
                    !TextUtils.isEmpty(playingMusic.getCoverUrl()) ?
                            playingMusic.getCoverUrl() : "");
            return;
        }
        uiDevice.setMediaInfo(null);
        mainService.playingMusic = null;
        Message msg = new Message();
        msg.what = REFRESH_MEDIA_VIEW;
        msg.obj = null;
        mHandler.sendMessage(msg);
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
        lastSelectedDeviceUuid = uiDevice.getUuid();
        DeviceAdapter.urlMap.put(uiDevice.getUuid(), "");
    }

    /**
     * Current index from queue XML: a LastPlayIndex of 0 or more wins, otherwise the Index
     * element's value, otherwise -1. Example: a body with LastPlayIndex -1 and Index 5 returns 5.
     */
    private int extractCurrentQueueIndex(@Nullable String xmlBody) {
        if (TextUtils.isEmpty(xmlBody)) {
            return -1;
        }
        int lastPlayIndex = extractFirstInt(CURRENT_QUEUE_LAST_PLAY_INDEX_PATTERN, xmlBody);
        if (lastPlayIndex >= 0) {
            return lastPlayIndex;
        }
        return extractFirstInt(CURRENT_QUEUE_INDEX_PATTERN, xmlBody);
    }

    /**
     * Parses group 1 of the first match. No match, or a number outside int range that makes
     * parseInt throw, gives -1.
     */
    private int extractFirstInt(@NonNull Pattern pattern, @NonNull String value) {
        try {
            Matcher matcher = pattern.matcher(value);
            if (!matcher.find()) {
                return -1;
            }
            return Integer.parseInt(matcher.group(1));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Asks the device for its media info over MQTT, stamped with the current time;
     * SlidingMediaInfoListener receives the reply.
     */
    private void doRequestGetMediaInfo(SWDevice uiDevice) {
        SWDeviceManager.getInstance().publishMessageToDeviceWithData(
                uiDevice.getUuid(),
                "deviceinfo",
                "GetMediaInfo",
                MyToolsUtil.getDateTime(System.currentTimeMillis()),
                new SlidingMediaInfoListener(this, uiDevice)
        );
    }

    /**
     * Platform of the track at the current raw index, or empty when there is no queue, the index
     * is out of range or the item is null.
     */
    private String getCurrentPlayingPlatform() {
        if (playList == null || playList.trackList == null || playList.trackList.size() == 0) {
            return "";
        }
        int rawIndex = getRawCurrentIndex();
        if (rawIndex < 0 || rawIndex >= playList.trackList.size()) {
            return "";
        }
        LPPlayItem currentTrack = playList.trackList.get(rawIndex);
        if (currentTrack == null) {
            return "";
        }
        return normalizeMusicPlatform(currentTrack.getMusicType());
    }

    /**
     * Returns the current index in the unfiltered track list.
     */
    private int getRawCurrentIndex() {
        if (UIApplication.deviceModeIndex == 1
                && mainService != null
                && mainService.mainActivity != null
                && mainService.mainActivity.blePlayMusicAdapter != null) {
            // In local mode the player's index is used, raised to 0 if negative but not capped at
            // the queue size.
            return Math.max(0, mainService.mainActivity.blePlayMusicAdapter.musicIndex);
        }
        if (playList == null || playList.trackList == null || playList.trackList.size() == 0) {
            return 0;
        }
        int dataSize = playList.trackList.size();
        // Wi-Fi queue index clamped into range. Example: LastPlayIndex 7 with 5 tracks gives 4,
        // and -1 gives 0.
        return Math.max(0, Math.min(playList.LastPlayIndex, dataSize - 1));
    }

    /**
     * Returns the position in the filtered list of the track at the given raw index.
     */
    private int getFilteredIndexByRawIndex(int rawIndex) {
        // Expects playList and its trackList to be set; callers check that first. A track hidden
        // by the selected tab yields -1 through indexOf.
        if (rawIndex < 0 || rawIndex >= playList.trackList.size()) {
            return -1;
        }
        LPPlayItem rawItem = playList.trackList.get(rawIndex);
        return filteredTrackList.indexOf(rawItem);
    }


    /**
     * Collects platforms in first-seen order and writes the normalized value back into each item
     * so the filter compares like with like. The previous tab stays selected if it still exists;
     * otherwise the current track's platform is chosen, else the first platform. Example: tracks
     * tagged A, B, A with B playing and no prior tab give tabs A, B with B selected.
     */
    private void buildPlatformTabs() {
        if (platformTabContainer == null
                || platformTabs == null
                || playList == null
                || playList.trackList == null) {
            return;
        }
        Set<String> platformSet = new LinkedHashSet<>();
        for (LPPlayItem item : playList.trackList) {
            if (item == null) continue;
            String musicType = normalizeMusicPlatform(item.getMusicType());
            // Tracks with no known platform share one fallback tab instead of being left out.
            if (TextUtils.isEmpty(musicType)) {
                musicType = "未知";
            }
            item.setMusicType(musicType);
            platformSet.add(musicType);
        }
        // Reached only when every track is null, because each non-null item adds a value.
        if (platformSet.size() == 0) {
            platformTabContainer.setVisibility(View.GONE);
            selectedPlatformTab = "";
            return;
        }
        platformTabContainer.setVisibility(View.VISIBLE);
        platformTabs.removeAllViews();
        if (TextUtils.isEmpty(selectedPlatformTab) || !platformSet.contains(selectedPlatformTab)) {
            String currentPlayingPlatform = getCurrentPlayingPlatform();
            if (!TextUtils.isEmpty(currentPlayingPlatform) && platformSet.contains(currentPlayingPlatform)) {
                selectedPlatformTab = currentPlayingPlatform;
            } else {
                selectedPlatformTab = platformSet.iterator().next();
            }
        }

        for (String platform : platformSet) {
            platformTabs.addView(createPlatformTabView(getPlatformTabDisplayText(platform), platform));
        }
        updatePlatformTabStyle();
    }

    /**
     * Builds one tab: a label taking the remaining height above a 2 dp underline that stays hidden
     * until selected. A click selects its platform, refilters with scrolling and then restyles the
     * tabs.
     */
    private View createPlatformTabView(String display, String platformValue) {
        LinearLayout tabView = new LinearLayout(getActivity());
        tabView.setOrientation(LinearLayout.VERTICAL);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tabParams.rightMargin = SmartUtil.dp2px(24);
        tabView.setLayoutParams(tabParams);

        TextView tabTv = new TextView(getActivity());
        tabTv.setText(display);
        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTv.setPadding(SmartUtil.dp2px(2), SmartUtil.dp2px(2), SmartUtil.dp2px(2), 0);
        tabTv.setGravity(Gravity.CENTER);
        tabView.addView(tabTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                1f));
        View indicator = new View(getActivity());
        indicator.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SmartUtil.dp2px(2)));
        indicator.setBackgroundColor(Color.parseColor("#111111"));
        indicator.setVisibility(View.INVISIBLE);
        tabView.addView(indicator);
        tabView.setTag(new PlatformTabHolder(tabTv, indicator));
        tabView.setTag(R.id.title_tv, platformValue);
        tabView.setOnClickListener(v -> {
            Object tag = v.getTag(R.id.title_tv);
            if (tag instanceof String) {
                selectedPlatformTab = (String) tag;
                applyPlaylistFilter(true);
                updatePlatformTabStyle();
            }
        });
        return tabView;
    }

    /**
     * The three platform constants map to localized names; any other value, including the fallback
     * label, is shown as stored.
     */
    private String getPlatformTabDisplayText(@Nullable String rawPlatform) {
        if (TextUtils.isEmpty(rawPlatform)) {
            return "";
        }
        switch (rawPlatform) {
            case PLATFORM_QQ:
                return getString(R.string.qq_music);
            case PLATFORM_NETEASE:
                return getString(R.string.neteasy_music_title);
            case PLATFORM_KUGOU:
                return getString(R.string.kugou_music);
            default:
                return rawPlatform;
        }
    }

    /**
     * Rebuilds filteredTrackList from the selected tab, hands the adapter a copy, updates the
     * count and resizes the window. It scrolls when asked, or whenever the target is position 0,
     * which is also where it goes when the current track is not in this tab. Example: current raw
     * index 5 under a tab that hides it gives target 0, scrolled to even with scrollToSelected
     * false.
     */
    private void applyPlaylistFilter(boolean scrollToSelected) {
        if (playList == null || playList.trackList == null || playlistAdapter == null) {
            return;
        }
        filteredTrackList.clear();
        for (LPPlayItem item : playList.trackList) {
            if (item == null) continue;
            if (TextUtils.isEmpty(selectedPlatformTab)) {
                filteredTrackList.add(item);
                continue;
            }
            String current = normalizeMusicPlatform(item.getMusicType());
            if (TextUtils.equals(current, selectedPlatformTab)) {
                filteredTrackList.add(item);
            }
        }

        // A copy, so clearing filteredTrackList on the next filter does not empty the list the
        // adapter is still showing.
        List<LPPlayItem> filteredData = new ArrayList<>(filteredTrackList);
        playlistAdapter.setNewData(filteredData);
        if (countTv != null) {
            countTv.setText("(" + filteredData.size() + ")");
        }
        if (playlistRecyclerView != null && filteredData.size() > 0) {
            int rawIndex = getRawCurrentIndex();
            int selectedFilteredIndex = getFilteredIndexByRawIndex(rawIndex);
            int targetPosition = selectedFilteredIndex >= 0 ? selectedFilteredIndex : 0;
            if (scrollToSelected || targetPosition == 0) {
                playlistRecyclerView.scrollToPosition(targetPosition);
            }
        }
        updatePlaylistDialogWindowSize();
    }

    /**
     * Maps a tapped adapter position to the track's index in the full queue, or -1 when the
     * position is outside the filtered list. Example: a tab showing raw tracks 2 and 6 maps
     * position 1 to 6.
     */
    private int getOriginalTrackIndexByAdapterPosition(int adapterPosition) {
        if (adapterPosition < 0 || adapterPosition >= filteredTrackList.size()) {
            return -1;
        }
        LPPlayItem selectedItem = filteredTrackList.get(adapterPosition);
        return playList.trackList.indexOf(selectedItem);
    }

    /**
     * Builds the current bluetooth queue from the player adapter, or from the last saved
     * list of the same user when the adapter holds none.
     */
    @NonNull
    private PlayList buildBluetoothCurrentPlaylistSnapshot() {
        PlayList snapshot = new PlayList();
        if (mainService == null
                || mainService.mainActivity == null
                || mainService.mainActivity.blePlayMusicAdapter == null
                || mainService.userInfoResponeBean == null
                || mainService.userInfoResponeBean.getData() == null) {
            return snapshot;
        }
        List<MusicDataBean.DataBean> musicList =
                new ArrayList<>(mainService.mainActivity.blePlayMusicAdapter.musicList);
        if (musicList.isEmpty()) {
            // The saved list is used only when it was stored for the logged-in user; the stored id
            // defaults to -1 when absent.
            String lastMusicList = sharedPreferences.getString("lastMusicList", "");
            int lastUserId = sharedPreferences.getInt("lastUseId", -1);
            if (TextUtils.isEmpty(lastMusicList)
                    || mainService.userInfoResponeBean.getData().getId() != lastUserId) {
                return snapshot;
            }
            List<MusicDataBean.DataBean> savedList = gson.fromJson(lastMusicList,
                    new TypeToken<List<MusicDataBean.DataBean>>() {}.getType());
            if (savedList != null) {
                musicList = savedList;
            }
        }
        if (musicList.isEmpty()) {
            return snapshot;
        }
        // The start index comes from the player even when the tracks came from the saved list.
        snapshot.LastPlayIndex = Math.max(0, mainService.mainActivity.blePlayMusicAdapter.musicIndex);
        snapshot.TrackNumber = musicList.size();
        for (MusicDataBean.DataBean bean : musicList) {
            LPPlayItem item = new LPPlayItem();
            item.setTrackId(bean.getId());
            item.setTrackUrl(bean.getPlayUrl());
            item.setTrackName(bean.getName());
            item.setTrackArtist(bean.getArtist());
            item.setMusicType(bean.getMusicType());
            item.setVip(bean.isVip());
            snapshot.trackList.add(item);
        }
        return snapshot;
    }

    /**
     * A one-item queue with empty fields and a fixed track URL. It is played in place of the real
     * queue when the last track is deleted, and the device is then told to remove that item.
     */
    @NonNull
    private List<LPPlayItem> createEmptyQueuePlaceholderTrackList() {
        List<LPPlayItem> placeholderList = new ArrayList<>();
        LPPlayItem placeholder = new LPPlayItem();
        placeholder.setTrackId("");
        placeholder.setTrackName("");
        placeholder.setTrackArtist("");
        placeholder.setTrackImage("");
        placeholder.setAlbumName("");
        placeholder.setTrackDuration(0L);
        placeholder.setTrackUrl("http://www.qqmusic.cc.com/C200003AoXHe2ovINe");
        placeholderList.add(placeholder);
        return placeholderList;
    }

    /**
     * This and the other static methods taking a SlidingFragment let the listener classes of this
     * package reach private members; each forwards to one of them.
     */
    static void fallbackToLocalSpeakerStatic(SlidingFragment fragment, int index) {
        fragment.fallbackToLocalSpeakerAndSync(index);
    }

    static void onClickAddStatic(SlidingFragment fragment) {
        fragment.onClickAddBtn();
    }

    /** Device events change the panel only while the app is in front. */
    private boolean isForegroundRunningState() {
        return getActivity() != null && MyToolsUtil.isRunningForeground(getActivity());
    }

    /**
     * Switches to the resolved fallback route. Pending media, list and time messages are removed
     * first, so a refresh queued for the Wi-Fi device does not run after the switch; then the
     * sticky media event updates the panel and the local progress loop starts if eligible.
     */
    private void fallbackToLocalSpeakerAndSync(int index) {
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        clearPendingMediaRefresh();
        UIApplication.switchToResolvedFallbackRoute("fallbackToLocalSpeakerAndSync-from-" + index);
        EventBus.getDefault().postSticky("update_bluetooth_media");
        mainService.mainActivity.showSlidingBar(index);
        startSpeakerProgressLoopIfNeeded("fallbackToLocalSpeakerAndSync");
    }

    private int findRawIndexForMusicData(@Nullable MusicDataBean.DataBean music) {
        return findRawIndexForMusicDataInQueue(playList, music);
    }

    /**
     * First match in queue order by isSamePlaylistTrack, or -1 when the music, queue or track list
     * is missing.
     */
    private int findRawIndexForMusicDataInQueue(@Nullable PlayList queue, @Nullable MusicDataBean.DataBean music) {
        if (music == null || queue == null || queue.trackList == null) {
            return -1;
        }
        for (int i = 0; i < queue.trackList.size(); i++) {
            if (isSamePlaylistTrack(queue.trackList.get(i), music)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Display name used for the player title; every updateDeviceName call in this class goes
     * through it.
     */
    public static String getGroupName(SWDevice device) {
        return PlaybackDeviceDisplayNameResolver.resolveForPlayer(device);
    }

    /**
     * Merges fresh info into the stored status, then decides with the fresh netstat and internet
     * values first and the stored ones as fallback. When no setup is needed the ask-connect dialog
     * is hidden; otherwise the device is stored on the activity and the prompt logic is posted to
     * its handler.
     */
    private void handleWifiProvisioningPrompt(@NonNull SWDevice needSetupWifiDevice,
                                              @Nullable DeviceInfoBean deviceInfo) {
        if (mainService == null
                || mainService.mainActivity == null
                || needSetupWifiDevice.getSwDeviceInfo() == null
                || needSetupWifiDevice.getSwDeviceInfo().getSWDeviceStatus() == null) {
            return;
        }
        SWDeviceStatus status = needSetupWifiDevice.getSwDeviceInfo().getSWDeviceStatus();
        mergeLatestDeviceInfoIntoStatus(status, deviceInfo);
        String netstat = firstNonEmpty(deviceInfo == null ? null : deviceInfo.getNetstat(), status.getNetstat());
        String internet = firstNonEmpty(deviceInfo != null ? deviceInfo.getInternet() : null, status.getInternet());
        if (!WifiProvisioningPromptPolicy.needsSetup(netstat, internet)) {
            mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(6);
            return;
        }
        MainActivity mainActivity = mainService.mainActivity;
        mainActivity.needSetupWifiDevice = needSetupWifiDevice;
        mainActivity.handler.post(() -> handleWifiProvisioningPromptCallback(status, netstat, internet, needSetupWifiDevice));
    }

    /**
     * Both fine and coarse location must be granted.
     */
    private boolean hasWifiProvisioningLocationPermission() {
        return getActivity() != null && XXPermissions.isGrantedPermissions(getActivity(),
                new IPermission[]{PermissionLists.getAccessFineLocationPermission(),
                        PermissionLists.getAccessCoarseLocationPermission()});
    }

    /**
     * If the list changes during iteration, the check is repeated instead of throwing.
     */
    public static boolean isContainsUuidDevice(String uuid, List<UIDeivce> devices) {
        try {
            for (UIDeivce device : devices) {
                if (device != null && device.getSwDevice() != null && uuid.equals(device.getSwDevice().getUuid())) {
                    return true;
                }
            }
        } catch (ConcurrentModificationException e) {
            // The list changed while iterating; check again.
            return isContainsUuidDevice(uuid, devices);
        }
        return false;
    }

    /**
     * The queue dialog counts as open only while its window shows and its adapter, recycler view
     * and queue are all still set.
     */
    private boolean isCurrentPlaylistDialogShowing() {
        return dialog != null
                && dialog.isShowing()
                && playlistAdapter != null
                && playList != null
                && playList.trackList != null
                && playlistRecyclerView != null;
    }

    /**
     * Each provider query is guarded on its own, so a failure on one still lets the other report
     * enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGps = false, isNetwork = false;
        try {
            isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        return isGps || isNetwork;
    }

    /**
     * Wi-Fi mode reads the selected device's status string; any other mode asks the local player.
     */
    private boolean isMediaPlaying() {
        if (UIApplication.deviceModeIndex == 0) {
            SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
            return selectedDevice != null
                    && selectedDevice.getPlayStatusBean() != null
                    && "play".equals(selectedDevice.getPlayStatusBean().getStatus());
        }
        return mainService != null
                && mainService.mainActivity != null
                && mainService.mainActivity.blePlayMusicAdapter != null
                && mainService.mainActivity.blePlayMusicAdapter.isPlaying();
    }

    /**
     * Matches by id, then play URL, then name together with artist; empty ids or URLs are skipped
     * rather than compared. Example: an item with no id but the same URL matches. Two tracks whose
     * names and artists are all null also count as the same, since TextUtils.equals treats two
     * nulls as equal.
     */
    private boolean isSamePlaylistTrack(@Nullable LPPlayItem item, @Nullable MusicDataBean.DataBean musicData) {
        if (item == null || musicData == null) {
            return false;
        }
        if (!TextUtils.isEmpty(item.getTrackId()) && !TextUtils.isEmpty(musicData.getId()) && TextUtils.equals(item.getTrackId(), musicData.getId())) {
            return true;
        }
        if (!TextUtils.isEmpty(item.getTrackUrl()) && !TextUtils.isEmpty(musicData.getPlayUrl()) && TextUtils.equals(item.getTrackUrl(), musicData.getPlayUrl())) {
            return true;
        }
        return TextUtils.equals(item.getTrackName(), musicData.getName()) && TextUtils.equals(item.getTrackArtist(), musicData.getArtist());
    }

    private void onPlatformTabClick(View view) {
        Object tag = view.getTag(R.id.title_tv);
        if (tag instanceof String) {
            selectedPlatformTab = (String) tag;
        }
        updatePlatformTabStyle();
        applyPlaylistFilter(true);
    }

    /**
     * Ignores rapid taps. Entries already grouped as slaves toggle without checks; any other
     * device toggles only when its hardware matches the master's or both hardware strings contain
     * the same marker, and otherwise a toast reports it as incompatible.
     */
    private void onMultiroomItemClick(List<SelectSWDeviceBean> list, SelectDeviceAdapter adapter, SWDevice selectedDevice, BaseQuickAdapter quickAdapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (list.get(position).isSlaveDevice()) {
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.notifyItemChanged(position);
            return;
        }
        // Only devices with the same hardware, or SWAN devices on both sides, can be grouped
        if (list.get(position).getHardware().equals(selectedDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware()) || list.get(position).isSlaveDevice() || list.get(position).getHardware().contains("SWAN") && selectedDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN")) {
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.notifyItemChanged(position);
        } else {
            ((BaseActivity) getActivity()).showCustomToast(getString(R.string.incompatible_device_version), 1000, false);
        }
    }

    /**
     * Kick-out is sent before kick-in, and both results are ignored here.
     */
    private void applySlaveListChanges(SWDevice selectedDevice, List<SelectSWDeviceBean> kickOutList, List<SelectSWDeviceBean> kickInList) {
        SWDeviceUtils.slaveListKicOut(getActivity(), selectedDevice, kickOutList, new SWPlayer.Callback<Integer>() {
            @Override
            public void onSuccess(SWPlayer swPlayer, Integer code) {
            }

            @Override
            public void onFailed(SWPlayer swPlayer, String errMsg, int errCode) {
            }
        });
        SWDeviceUtils.slaveListKicIn(getActivity(), selectedDevice, kickInList, new SWPlayer.Callback<Integer>() {
            @Override
            public void onSuccess(SWPlayer swPlayer, Integer code) {
            }

            @Override
            public void onFailed(SWPlayer swPlayer, String errMsg, int errCode) {
            }
        });
    }

    /**
     * Turns the toggles into two lists: unselected slaves to remove and selected non-slaves to
     * add. Example: a deselected slave and a selected free device give one kick-out and one
     * kick-in. With no change the dialog just closes; otherwise a loading dialog shows and the
     * changes are sent 300 ms after the dismissal.
     */
    private void onMultiroomFinishClick(List<SelectSWDeviceBean> list, SWDevice selectedDevice, View view) {
        if (list.size() == 0) {
            return;
        }
        List<SelectSWDeviceBean> kickIns = new ArrayList<>();
        List<SelectSWDeviceBean> kickOuts = new ArrayList<>();
        for (SelectSWDeviceBean d : list) {
            if (!d.isSelected() && d.isSlaveDevice()) {
                kickOuts.add(d);
            }
            if (d.isSelected() && !d.isSlaveDevice()) {
                kickIns.add(d);
            }
        }
        if (kickIns.size() == 0 && kickOuts.size() == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.update_devices));
        if (dialog != null) {
            dialog.dismiss();
        }
        handler.postDelayed(() -> applySlaveListChanges(selectedDevice, kickOuts, kickIns), 300);
    }

    private void onMultiroomDialogDismissed(DialogInterface dialog) {
        SlidingFragment.this.dialog = null;
    }

    /**
     * Bottom sheet listing devices to group with selectedDevice, headed by its current track or a
     * default cover. Up to four rows wrap their content; five or more fix the list at 188 dp so it
     * scrolls.
     */
    private void showMultiroomDialog(SWDevice selectedDevice, List<SelectSWDeviceBean> list) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View containerView = inflater.inflate(R.layout.dialog_select_device, null);
        dialog = new Dialog(getActivity());
        dialog.setContentView(containerView);
        dialog.setCancelable(true);
        dialog.create();
        TextView songNameTv = containerView.findViewById(R.id.song_name_tv);
        TextView artistTv = containerView.findViewById(R.id.artist_tv);
        ImageView coverImg = containerView.findViewById(R.id.cover_img);
        MusicDataBean.DataBean dataBean = selectedDevice != null ? selectedDevice.getMediaInfo() : null;
        if (dataBean != null) {
            songNameTv.setText(dataBean.getName());
            artistTv.setText(dataBean.getArtist());
            String selectedCoverUrl = dataBean.getCoverUrl();
            // A missing cover or the "un_known" placeholder falls to the not-selected text even
            // when a track name is present.
            if (dataBean.getCoverUrl() != null && !TextUtils.isEmpty(dataBean.getCoverUrl()) && !selectedCoverUrl.equals("un_known")) {
                Glide.with(getActivity()).load(selectedCoverUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImg);
            } else {
                songNameTv.setText(getString(R.string.not_selected_music));
                artistTv.setText("");
                coverImg.setImageResource(R.drawable.swan_df_cover);
            }
        } else {
            songNameTv.setText(getString(R.string.not_selected_music));
            artistTv.setText("");
            coverImg.setImageResource(R.drawable.swan_df_cover);
        }
        RecyclerView recyclerView = containerView.findViewById(R.id.recyclerview);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (list.size() > 4) {
            layoutParams.height = SmartUtil.dp2px(188);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SelectDeviceAdapter selectDeviceAdapter = new SelectDeviceAdapter(mainService, getActivity(), R.layout.select_device_list_item, list);
        recyclerView.setAdapter(selectDeviceAdapter);
        selectDeviceAdapter.setOnItemClickListener((adapter, view, position) ->
                onMultiroomItemClick(list, selectDeviceAdapter, selectedDevice, adapter, view, position));
        View finishBtn = containerView.findViewById(R.id.finish_tv);
        finishBtn.setOnClickListener(view -> onMultiroomFinishClick(list, selectedDevice, view));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onMultiroomDialogDismissed(dialog);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mainService.getResources().getDrawable(com.galroria.network.R.drawable.dialog_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Runs on the activity handler. When the setup manager's hotspot check passes, the hotspot is
     * remembered, the auto-connect coordinator is told and the ask-connect dialog opens. Otherwise
     * location services and then location permission are requested in turn; with both ready
     * nothing more happens.
     */
    private void handleWifiProvisioningPromptCallback(SWDeviceStatus deviceStatus, String netStatStr, String deviceWifiInternetStr, SWDevice swDevice) {
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        String DeviceName = deviceStatus.getDeviceName();
        LogUtils.e("test", "askConnectAlertDialog.check: netstat=" + netStatStr
                + " internet=" + deviceWifiInternetStr
                + " DeviceName=" + DeviceName);
        if (new SWWiFiSetupManager(swDevice).isZentaliaHotspot(mainService)) {
            LogUtils.e("test", "askConnectAlertDialog.showByPolicy: DeviceName=" + DeviceName);
            BleWifiHotspotSuppressor.rememberConfirmedDeviceHotspot(swDevice);
            if (UIApplication.instance != null && UIApplication.instance.getBleAutoConnectCoordinator() != null) {
                UIApplication.instance.getBleAutoConnectCoordinator()
                        .onWifiDeviceHotspotPromptVisible("ask-connect-dialog");
            }
            mainService.mainActivity.dialogsAdapter.askifconnectnetwork(swDevice);
        } else {
            LogUtils.e("test", "askConnectAlertDialog.waitHotspot:" + isLocationEnabled(mainService.mainActivity) + " DeviceName=" + DeviceName);
            if (!isLocationEnabled(mainService.mainActivity)) {
                showAskOpenLocationDialog();
            } else if (!hasWifiProvisioningLocationPermission()) {
                checkLocationPermission(swDevice);
            } else {
                LogUtils.e("test", "askConnectAlertDialog.skip: locationReady=true permissionReady=true but hotspotNotMatched DeviceName=" + DeviceName);
            }
        }
    }

    private void closeSlidingFromInitViews() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).closeSliding(3);
        }
    }

    /**
     * Fires 4 s after a reload starts. It acts only if the timeout still belongs to the open
     * dialog's session and the reload is still in flight, then ends the refresh so a queued one
     * can run.
     */
    private void checkPlaylistDialogReloadTimeout() {
        int refreshSessionToken = playlistDialogReloadTimeoutSessionToken;
        if (refreshSessionToken < 0 || !isCurrentPlaylistDialogShowing(refreshSessionToken) || !isPlaylistDialogRefreshInFlight) {
            return;
        }
        LogUtils.e("playlistDebug", "reload open playlist dialog queue timeout, session=" + refreshSessionToken);
        clearPlaylistDialogReloadTimeout();
        finishOpenPlaylistDialogRefresh();
    }

    private void showNoSongToast() {
        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.no_song_in_playlist), 1000, false);
    }

    private void showPlaylistDialogFromList(PlayList playList) {
        showPlaylistDialog(playList);
    }

    private void showNoSongToastOnEmpty() {
        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.no_song_in_playlist), 1000, false);
    }

    private void closeSlidingAndFallback() {
        mainService.mainActivity.closeSliding(3);
        fallbackToLocalSpeakerAndSync(100);
    }

    /**
     * Drops the offline device from the manager. If it was the selected one, the panel closes and
     * playback falls back to the local speaker on the UI thread.
     */
    private void onDeviceOfflineCallback(Map<String, Object> map) {
        if (map == null || mainService == null || mainService.mainActivity == null) {
            return;
        }
        Object uuidObj = map.get("uuid");
        if (uuidObj != null) {
            SWDeviceManager.getInstance().removeDeviceByUuid(uuidObj.toString());
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice != null && map.get("uuid") != null && map.get("uuid").toString().equals(selectedDevice.getUuid())) {
            Log.d("SlidingFragment", "选中设备下线，回退手机扬声器: " + map.get("friendlyName"));
            mainService.mainActivity.runOnUiThread(this::closeSlidingAndFallback);
        }
    }

    /**
     * Builds a status bean from the callback map for the selected device only, leaving absent keys
     * unset, and hands it to the main thread as REFRESH_TIME_VIEW.
     */
    private void onPlayStatusCallback(Map<String, Object> map) {
        if (map == null || mainService == null) {
            return;
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null || map.get("uuid") == null || !map.get("uuid").toString().equals(selectedDevice.getUuid())) {
            return;
        }
        PlayStatusBean playStatusBean = new PlayStatusBean();
        if (map.get("curpos") != null) {
            playStatusBean.setCurpos(map.get("curpos").toString());
        }
        if (map.get("totlen") != null) {
            playStatusBean.setTotlen(map.get("totlen").toString());
        }
        if (map.get("status") != null) {
            playStatusBean.setStatus(map.get("status").toString());
        }
        LogUtils.e("FlutterChangedListener", "PlayStatusBean:" + gson.toJson(playStatusBean));
        Message message = mHandler.obtainMessage(REFRESH_TIME_VIEW, playStatusBean);
        mHandler.sendMessage(message);
    }

    /**
     * Converts the mediaInfo map to a DataBean through a Gson tree, stores it on the device and on
     * mainService, queues a media refresh and asks the open dialog to resync. A failed conversion
     * is swallowed, and the list refresh is still sent for the selected device.
     */
    private void onMediaInfoCallback(Map<String, Object> map) {
        if (map == null || mainService == null) {
            return;
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null || map.get("uuid") == null || !map.get("uuid").toString().equals(selectedDevice.getUuid())) {
            return;
        }
        try {
            Object MediaInfoMap = map.get("mediaInfo");
            if (MediaInfoMap instanceof Map) {
                // 将Map对象转换为DataBean对象
                MusicDataBean.DataBean musicDataBean = gson.fromJson(gson.toJsonTree((Map) MediaInfoMap), MusicDataBean.DataBean.class);
                LogUtils.e("FlutterChangedListener", "musicDataBean:" + gson.toJson(musicDataBean));
                if (musicDataBean != null) {
                    selectedDevice.setMediaInfo(musicDataBean);
                    mainService.playingMusic = musicDataBean;
                    Message message = mHandler.obtainMessage(REFRESH_MEDIA_VIEW, musicDataBean);
                    mHandler.sendMessage(message);
                    EventBus.getDefault().post("refreshPlaylistFragmentPos");
                }
            }
        } catch (Exception e) {
            // 转换失败处理
        }
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
    }

    /**
     * The pos parameter carries a dialog session token. While it still matches, the dialog's
     * current index moves to the track matching the device's media by name and artist; if several
     * match, the last one wins.
     */
    private void refreshPlaylistSelectionAfterRemove(int pos, SWDevice device) {
        if (isCurrentPlaylistDialogShowing(pos) && playlistAdapter != null && device != null && device.getMediaInfo() != null) {
            for (int i = 0; i < playList.trackList.size(); i++) {
                if (playList.trackList.get(i).getTrackName().equals(device.getMediaInfo().getName())
                        && playList.trackList.get(i).getTrackArtist().equals(device.getMediaInfo().getArtist())) {
                    playlistAdapter.currentIndex = i;
                    playlistAdapter.notifyDataSetChanged();
                }
            }
        }
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
    }



    /**
     * Applies a confirmed delete locally. It removes deletingPosion from the queue and refreshes
     * the tabs if the dialog is open, then either rebuilds an empty device queue or, when the
     * deleted track was the current one, starts the track that moved into its place, and finally
     * schedules a selection refresh.
     */
    private void onRemoveTracksQueueResult(int sessionToken, SWDevice device) {
        boolean playlistDialogShowing = isCurrentPlaylistDialogShowing(sessionToken);
        // With the dialog open its highlighted index is compared; otherwise the player-derived
        // index is used.
        int currentIndex = playlistDialogShowing && playlistAdapter != null
            ? playlistAdapter.currentIndex
            : getRawCurrentIndex();
        LogUtils.e("playlistDebug", "removeTracksInQueueSuccess enter, deletingPosion=" + this.deletingPosion + ", currentIndex=" + currentIndex + ", fullSizeBefore=" + (this.playList != null && this.playList.trackList != null ? this.playList.trackList.size() : -1) + ", filteredSizeBefore=" + filteredTrackList.size() + ", selectedPlatformTab=" + selectedPlatformTab + ", isMqtt=" + (device != null && device.isMqttMode()));
        removeTracksIsNext = currentIndex == this.deletingPosion;
        if (!playList.trackList.isEmpty()) {
            // An index outside the queue aborts before any removal or dialog refresh.
            if (this.deletingPosion < 0 || this.deletingPosion >= playList.trackList.size()) {
                LogUtils.e("playlistDebug", "removeTracksInQueueSuccess abort by index guard, deletingPosion=" + this.deletingPosion + ", fullSize=" + playList.trackList.size());
                return;
            }
            playList.trackList.remove(this.deletingPosion);
            LogUtils.e("playlistDebug", "removeTracksInQueueSuccess local remove done, deletingPosion=" + this.deletingPosion + ", fullSizeAfterRemove=" + playList.trackList.size());
        }
        if (playlistDialogShowing) {
            buildPlatformTabs();
            applyPlaylistFilter(false);
        }
        LogUtils.e("playlistDebug", "removeTracksInQueueSuccess after filter, fullSize=" + playList.trackList.size() + ", filteredSize=" + filteredTrackList.size() + ", removeTracksIsNext=" + removeTracksIsNext);
        // With the queue now empty, the device is first given the placeholder track, then that
        // track is removed, and playback is restarted through goPlay if the play state then reads
        // 0.
        if (playList.trackList.size() == 0) {
            if (device.isMqttMode()) {
                LogUtils.e("playlistDebug", "removeTracksInQueueSuccess hit empty queue mqtt branch");
                List<LPPlayItem> playlist = createEmptyQueuePlaceholderTrackList();
                mSWPlayControl.playAudioWithLPPlayItem(playlist, new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object data) {
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                            jsonObject.addProperty("RangStart", 1);
                            jsonObject.addProperty("RangEnd", 1);
                            // Removes item 1, the placeholder, by range; the play state is checked
                            // 200 ms after the reply.
                            SWDeviceManager.getInstance().publishMessageToDeviceWithData(device.getUuid(), "control", "RemoveTracksInQueue", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                                @Override
                                public void onRespone(String data) {
                                    handler.postDelayed(() -> {
                                        if (Objects.requireNonNull(device.getPlayStatusBean()).getPlayState() == 0) {
                                            mSWPlayControl.goPlay(new LPDevicePlayerListener() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    SlidingFragment.this.resetDatas();
                                                    mainService.setUpdateMQTTList(true);
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                }
                                            });
                                        }
                                    }, 200);
                                }
                            });
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void fail(Object e) {
                    }
                });
            } else {
                LogUtils.e("playlistDebug", "removeTracksInQueueSuccess hit empty queue wifi branch");
                List<LPPlayItem> playlist = createEmptyQueuePlaceholderTrackList();
                mSWPlayControl.playAudioWithLPPlayItem(playlist, new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object data) {
                        mSWPlayControl.deleteTrackWithIndex(1, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object o) {
                                // The delete reply is parsed as the delay in milliseconds before
                                // the play state is checked.
                                int deleteDurationLong = Integer.parseInt(o.toString());
                                handler.postDelayed(() -> {
                                    if (Objects.requireNonNull(device.getPlayStatusBean()).getPlayState() == 0) {
                                        mSWPlayControl.goPlay(new LPDevicePlayerListener() {
                                            @Override
                                            public void onSuccess(String data) {
                                                resetDatas();
                                                mainService.setUpdateMQTTList(true);
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Exception e) {
                                            }
                                        });
                                    }
                                }, deleteDurationLong);
                            }

                            @Override
                            public void fail(Object o) {
                            }
                        });
                    }

                    @Override
                    public void fail(Object e) {
                    }
                });
            }
            return;
        }
        // When another track was deleted, the device keeps playing what it plays and nothing more
        // is sent.
        if (!removeTracksIsNext) {
            return;
        }
        boolean deviceIndexZeroBased = PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(device);
        // After the removal the following track sits at the deleted raw index, so that index is
        // played. Example: deleting raw 2 sends 3 to a one-based device and 2 to a zero-based one.
        int wireIndex = deviceIndexZeroBased ? this.deletingPosion : this.deletingPosion + 1;
        // Loop codes "4" and "0" and code "1" all play the same next index; any other code picks a
        // random track.
        if (device.getPlayStatusBean().getLoop().equals("4") || device.getPlayStatusBean().getLoop().equals("0"))
        {
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", wireIndex);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(wireIndex, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } else if (device.getPlayStatusBean().getLoop().equals("1"))
        {
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", wireIndex);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(wireIndex, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } else//随机播放
        {
            // Random index over the shrunken queue, shifted for one-based devices. Example: 5
            // tracks give 1 to 5 on a one-based device or 0 to 4 on a zero-based one.
            int random = new Random().nextInt(playList.trackList.size()) + (deviceIndexZeroBased ? 0 : 1);
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", random);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(random, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        }
        // One second later a PlaylistSelectionRefreshRunnable for this session refreshes the
        // highlight if the same dialog is still open.
        handler.postDelayed(new PlaylistSelectionRefreshRunnable(this, sessionToken, device, 0), 1000);
    }

    private void onOpenLocationSettingsClick(DialogInterface dialogInterface, int i) {
        openLocationDialog.dismiss();
        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mainService.mainActivity.startActivityForResult(mIntent, 1666);
    }

    private void onOpenLocationDialogDismissed(DialogInterface dialogInterface) {
        openLocationDialog = null;
    }

    private void onEqDialogCloseClick(View view) {
        dialog.dismiss();
    }

    private void onEqDialogDismissed(DialogInterface dialogInterface) {
        dialog = null;
    }

    private void onNormalDialogDismissed(DialogInterface dialogInterface) {
        showLocationDialog = null;
    }

    private void onPlaylistCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Plays the tapped track. The filtered position maps to a raw index and, for Wi-Fi devices, to
     * a wire index shifted by one unless the device is zero-based. Example: a tab showing raw 3
     * and 7, tapped at position 1, sends 8 to a one-based device. One second after the device
     * replies, the highlight and scroll follow the device, but only in the same dialog session.
     */
    private void onPlaylistItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int originalIndex = getOriginalTrackIndexByAdapterPosition(position);
        if (originalIndex < 0) {
            return;
        }
        SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
        boolean deviceIndexZeroBased = PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(device);
        int wireIndex = deviceIndexZeroBased ? originalIndex : originalIndex + 1;
        int sessionToken = playlistDialogSessionToken;
        LogUtils.e("playlistDebug", "play current queue item, rawIndex=" + originalIndex + ", wireIndex=" + wireIndex + ", deviceIndexZeroBased=" + deviceIndexZeroBased + ", deviceUuid=" + (device == null ? "" : device.getUuid()) + ", modelName=" + (device == null ? "" : device.getModelName()));
        if (UIApplication.deviceModeIndex == 0) {
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", wireIndex);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                            handler.postDelayed(() -> {
                                if (!isCurrentPlaylistDialogShowing(sessionToken)) {
                                    return;
                                }
                                SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
                                if (device == null || device.getPlayStatusBean() == null) {
                                    return;
                                }
                                if (playlistAdapter != null) {
                                    playlistAdapter.setCurrentIndex(getRawCurrentIndex());
                                }
                                scrollPlaylistDialogToRawIndex(getRawCurrentIndex());
                            }, 1000);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(wireIndex, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                        handler.postDelayed(() -> {
                            if (!isCurrentPlaylistDialogShowing(sessionToken)) {
                                return;
                            }
                            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
                            if (device == null || device.getPlayStatusBean() == null) {
                                return;
                            }
                            if (playlistAdapter != null) {
                                playlistAdapter.setCurrentIndex(getRawCurrentIndex());
                            }
                            scrollPlaylistDialogToRawIndex(getRawCurrentIndex());
                        }, 1000);
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            // An empty local player is first refilled from the saved list of the same user,
            // skipping entries without a play URL, before the raw index is played.
            if (mainService.mainActivity.blePlayMusicAdapter.musicList.size() == 0) {
                String lastMusicListJson = sharedPreferences.getString("lastMusicList", "");
                int savedUserId = sharedPreferences.getInt("lastUseId", -1);
                if (!TextUtils.isEmpty(lastMusicListJson) && mainService.userInfoResponeBean.getData().getId() == savedUserId) {
                    Type type = new TypeToken<List<MusicDataBean.DataBean>>() {
                    }.getType();
                    List<MusicDataBean.DataBean> lastSongList = gson.fromJson(lastMusicListJson, type);
                    for (MusicDataBean.DataBean bean : lastSongList) {
                        if (!bean.getPlayUrl().isEmpty()) mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(bean);
                    }
                } else {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
            // Local playback starts at once, so the highlight moves immediately instead of after a
            // reply.
            mainService.mainActivity.blePlayMusicAdapter.playMusicByIndex(originalIndex, false);
            playlistAdapter.setCurrentIndex(originalIndex);
            scrollPlaylistDialogToRawIndex(originalIndex);
        }
    }

    /**
     * Runs a second after a local delete: resyncs the highlight with the player's index while the
     * same session is open, and when the queue is empty closes the dialog and clears local
     * playback.
     */
    private void onPlaylistQueueChanged(int sessionToken) {
        if (isCurrentPlaylistDialogShowing(sessionToken) && playlistAdapter != null) {
            playlistAdapter.currentIndex = mainService.mainActivity.blePlayMusicAdapter.musicIndex;
            playlistAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        if (playList.trackList.size() == 0) {
            if (dialog != null) dialog.dismiss();
            resetDatas();
            //清空播放
            UIApplication.playingBluetoothMusic = null;
            mainService.setUpdateBluetoothList(true);
        }
    }

    /**
     * Handles the delete icon. The raw index is stored in deletingPosion before the request so the
     * confirmation can find it. Wi-Fi devices are sent the raw index plus one and the local change
     * waits for their confirmation; the local player deletes at once.
     */
    private void onPlaylistItemDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_img) {
            int originalIndex = getOriginalTrackIndexByAdapterPosition(position);
            if (originalIndex < 0) {
                return;
            }
            deletingPosion = originalIndex;
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (UIApplication.deviceModeIndex == 0) {
                if (device == null) return;
                if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                        int wireIndex = originalIndex + 1;
                        jsonObject.addProperty("RangStart", wireIndex);
                        jsonObject.addProperty("RangEnd", wireIndex);
                        SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "RemoveTracksInQueue", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                            @Override
                            public void onRespone(String data) {
                                super.onRespone(data);
                                LogUtils.e("playlistDebug", "playlist delete mqtt callback, adapterPosition=" + position + ", rawIndex=" + originalIndex + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSize=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", filteredSize=" + filteredTrackList.size() + ", response=" + data);
                                if (data.equals("success")) {
                                    removeTracksInQueueSuccess();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    int wireIndex = originalIndex + 1;
                    LogUtils.e("playlistDebug", "playlist delete wifi request start, adapterPosition=" + position + ", rawIndex=" + originalIndex + ", wireIndex=" + wireIndex + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSize=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", filteredSize=" + filteredTrackList.size() + ", selectedPlatformTab=" + selectedPlatformTab + ", deviceUuid=" + device.getUuid());
                    mSWPlayControl.deleteTrackWithIndex(wireIndex, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object o) {
                            LogUtils.e("playlistDebug", "playlist delete wifi callback success, rawIndex=" + originalIndex + ", wireIndex=" + (originalIndex + 1) + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSizeBeforeRemove=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", response=" + o);
                            removeTracksInQueueSuccess();
                        }

                        @Override
                        public void fail(Object o) {
                            LogUtils.e("playlistDebug", "playlist delete wifi callback fail, rawIndex=" + originalIndex + ", wireIndex=" + (originalIndex + 1) + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSizeAtFail=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", response=" + String.valueOf(o));
                        }
                    });
                }
            } else if (UIApplication.deviceModeIndex == 1) {
                mainService.mainActivity.blePlayMusicAdapter.deleteMusicByIndex(originalIndex);
                if (originalIndex >= 0 && originalIndex < playList.trackList.size()) {
                    playList.trackList.remove(originalIndex);
                }
                buildPlatformTabs();
                applyPlaylistFilter(false);
                int sessionToken = playlistDialogSessionToken;
                handler.postDelayed(() -> onPlaylistQueueChanged(sessionToken), 1000);
            }
        }
    }

    /**
     * Bumping the token voids callbacks still pending for this session, and the timeout and
     * coalescing state are reset so the next dialog starts fresh.
     */
    private void onPlaylistDialogDismissed(DialogInterface dialogInterface) {
        playlistDialogSessionToken++;
        clearPlaylistDialogReloadTimeout();
        dialog = null;
        playlistRecyclerView = null;
        platformTabs = null;
        platformTabContainer = null;
        selectedPlatformTab = "";
        filteredTrackList.clear();
        isPlaylistDialogRefreshInFlight = false;
        hasPendingPlaylistDialogRefresh = false;
    }

    /**
     * Opens the playlist picker for the chosen destination, passing the tracks as JSON, then
     * closes this dialog.
     */
    private void onSelectTerraceTypeClick(List musicList, List terraceTypes, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        intent.putExtra("musiclist", new Gson().toJson(musicList));
        intent.putExtra("terraceType", (String) terraceTypes.get(position));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        dialog.dismiss();
    }

    private void onSelectTerraceTypeDialogDismissed(DialogInterface dialogInterface) {
        dialog = null;
    }

    /**
     * Result of one queue request; requestCurrentPlaylistSnapshot and requestMqttCurrentPlaylist
     * report an empty queue through onFailed rather than onSuccess.
     */
    public interface PlaylistLoadCallback {
        void onSuccess(PlayList playList);
        void onFailed(String reason);
    }

    /**
     * 关闭 Spotify 弹窗时清除引用。
     */
    private void clearSpotifyDialogReference(DialogInterface d) {
        spotifyDialog = null;
    }

    private void dismissSpotifyDialog(View view) {
        if ( spotifyDialog != null) {
            spotifyDialog.dismiss();
        }
    }
    /**
     * With fromWelcome a fixed album link opens in the app directly. Otherwise the store app's
     * listing is opened, and when no activity handles that link the web store page is used
     * instead.
     */
    private void openSpotifyAlbumOrStore(boolean fromWelcome) {
        if (fromWelcome) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
            intent.putExtra(Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://" + getActivity().getPackageName()));
            startActivity(intent);
            return;
        }
        try {
            Uri uri = Uri.parse("market://details")
                    .buildUpon()
                    .appendQueryParameter("id", "com.spotify.music")
                    .appendQueryParameter("referrer", "adjust_campaign=PACKAGE_NAME&adjust_tracker=ndjczk&utm_source=adjust_preinstall")
                    .build();
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details")
                    .buildUpon()
                    .appendQueryParameter("id", "com.spotify.music")
                    .appendQueryParameter("referrer", "adjust_campaign=PACKAGE_NAME&adjust_tracker=ndjczk&utm_source=adjust_preinstall")
                    .build();
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * The link opens 300 ms after the dialog is dismissed.
     */
    private void dismissAndOpenSpotifyAlbum(boolean fromWelcome, View view) {
        if ( spotifyDialog != null) {
            spotifyDialog.dismiss();
        }
        handler.postDelayed(() -> openSpotifyAlbumOrStore(fromWelcome), 300);
    }

    /**
     * Clears local playback state after a stop and asks for the playlist position and list to
     * refresh.
     */
    private void finishStopBlueMusics() {
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        resetDatas();
        UIApplication.playingBluetoothMusic = null;
        mainService.setUpdateBluetoothList(true);
    }

    private void updateDeviceTitleUi(SWDevice fromDevice) {
        if (UIApplication.deviceModeIndex == 0) {
            playerManager.updateDeviceName(getGroupName(fromDevice));
        }
    }

    private static void logMqttVerbose(String message) {}

    /**
     * Only non-empty fields overwrite, so a partial reply keeps the values already known.
     */
    private void mergeLatestDeviceInfoIntoStatus(@NonNull SWDeviceStatus currentStatus, @Nullable DeviceInfoBean latestInfo) {
        if (latestInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(latestInfo.getNetstat())) {
            currentStatus.setNetstat(latestInfo.getNetstat());
        }
        if (!TextUtils.isEmpty(latestInfo.getInternet())) {
            currentStatus.setInternet(latestInfo.getInternet());
        }
        if (!TextUtils.isEmpty(latestInfo.getSsid())) {
            currentStatus.setSsid(latestInfo.getSsid());
        }
        if (!TextUtils.isEmpty(latestInfo.getEssid())) {
            currentStatus.setEssid(latestInfo.getEssid());
        }
        if (!TextUtils.isEmpty(latestInfo.getDeviceName())) {
            currentStatus.setDeviceName(latestInfo.getDeviceName());
        }
    }

    /**
     * Start index for the fallback parse: missing or negative gives 0, and any other value goes
     * through PlayQueueIndexPolicy according to whether the device counts from zero.
     */
    private int normalizeFallbackCurrentQueueIndex(@Nullable String queueContextXml, @Nullable SWDevice device) {
        int rawIndex = extractCurrentQueueIndex(queueContextXml);
        if (rawIndex < 0) {
            return 0;
        }
        boolean deviceIsZeroBasedIndex = PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(device);
        int normalizedIndex = PlayQueueIndexPolicy.normalizeDeviceQueueIndexToZeroBased(rawIndex, deviceIsZeroBasedIndex);
        LogUtils.e("playlistDebug", "current-queue fallback index normalize, rawIndex=" + rawIndex
                + ", normalizedIndex=" + normalizedIndex
                + ", deviceIndexZeroBased=" + deviceIsZeroBasedIndex
                + ", deviceUuid=" + (device == null ? "" : device.getUuid())
                + ", modelName=" + (device == null ? "" : device.getModelName()));
        return normalizedIndex;
    }

    private String normalizeMusicPlatform(String rawPlatform) {
        return MusicPlatformResolver.normalize(rawPlatform);
    }

    /**
     * Shows the firmware-updating UI once per device while it reports versionUpdate "1". If the
     * activity is not available, the UUID is removed again so the next call can still show it.
     */
    private void notifyFirmwareUpdatingIfNeeded(@Nullable SWDevice device, @NonNull String source) {
        if (device == null || device.getSwDeviceInfo() == null
                || device.getSwDeviceInfo().getSWDeviceStatus() == null
                || TextUtils.isEmpty(device.getUuid())) {
            return;
        }

        String versionUpdate = device.getSwDeviceInfo().getSWDeviceStatus().getVersionUpdate();
        if (!"1".equals(versionUpdate)) {
            firmwareUpdateNotifiedDeviceUuids.remove(device.getUuid());
            return;
        }

        // 同一设备只提示一次。
        if (!firmwareUpdateNotifiedDeviceUuids.add(device.getUuid())) {
            return;
        }
        if (mainService != null && mainService.mainActivity != null) {
            UIApplication.updatingDevice = device;
            mainService.mainActivity.showUpdatingFirmwareStateUis(device);
            LogUtils.e("test", source + ":showUpdatingFirmwareStateUis uuid=" + device.getUuid());
        } else {
            firmwareUpdateNotifiedDeviceUuids.remove(device.getUuid());
        }
    }

    /**
     * Offers the add-to-list dialog for the current track of the active route; podcasts and a
     * missing track are skipped.
     */
    private void onClickAddBtn() {
        if (UIApplication.deviceModeIndex == 0) {
            if (SWDeviceManager.getInstance().getSelectedDevice() == null || mainService.playingMusic == null || mainService.playingMusic.getDataType().equals("podcast")) {
                return;
            } else {
                ArrayList<MusicDataBean.DataBean> arrayList = new ArrayList<>();
                arrayList.add(mainService.playingMusic);
                showSelectTerraceTypeDialog(arrayList);
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            if (UIApplication.playingBluetoothMusic == null || UIApplication.playingBluetoothMusic.getDataType().equals("podcast")) return;
            ArrayList<MusicDataBean.DataBean> arrayList = new ArrayList<>();
            arrayList.add(UIApplication.playingBluetoothMusic);
            showSelectTerraceTypeDialog(arrayList);
        }
    }

    /**
     * Resyncs the open dialog after a playback change. While one refresh runs, extra requests are
     * only marked. If the current track is already in the loaded queue, only the selection moves;
     * otherwise the queue is reloaded from its source.
     */
    private void refreshOpenPlaylistDialogForPlaybackChange(@NonNull String reason) {
        if (!isCurrentPlaylistDialogShowing()) {
            return;
        }
        if (isPlaylistDialogRefreshInFlight) {
            hasPendingPlaylistDialogRefresh = true;
            LogUtils.e("playlistDebug", "skip duplicated open-dialog refresh, reason=" + reason);
            return;
        }
        isPlaylistDialogRefreshInFlight = true;

        int resolvedIndex = resolveCurrentRawIndexFromActivePlayback();
        if (resolvedIndex >= 0) {
            refreshPlaylistDialogSelectionFromRawIndex(resolvedIndex, true);
            finishOpenPlaylistDialogRefresh();
            return;
        }
        reloadCurrentPlaylistForOpenDialog("missing-current-track:" + reason);
    }

    /**
     * An out-of-range target falls back to the clamped current index. The tab is switched before
     * filtering so the track is visible, and the scroll runs after the filter because the filter
     * may have scrolled to the top.
     */
    private void refreshPlaylistDialogSelectionFromRawIndex(int targetIndex, boolean scrollToSelection) {
        if (!isCurrentPlaylistDialogShowing()
                || playList.trackList == null
                || playList.trackList.isEmpty()) {
            return;
        }

        int safeIndex = targetIndex;
        if (safeIndex < 0 || safeIndex >= playList.trackList.size()) {
            safeIndex = Math.max(0, Math.min(getRawCurrentIndex(), playList.trackList.size() - 1));
        }
        playlistAdapter.setCurrentIndex(safeIndex);
        switchPlaylistDialogToCurrentTrackPlatform(safeIndex);
        applyPlaylistFilter(scrollToSelection);
        if (scrollToSelection) {
            scrollPlaylistDialogToRawIndex(safeIndex);
        }
    }

    /**
     * Reloads the queue for the open dialog under a 4 s timeout tied to its session; the result
     * goes to a PlaylistDialogReloadCallback for that session.
     */
    private void reloadCurrentPlaylistForOpenDialog(@NonNull String reason) {
        if (!isCurrentPlaylistDialogShowing()) {
            finishOpenPlaylistDialogRefresh();
            return;
        }

        int sessionToken = playlistDialogSessionToken;
        schedulePlaylistDialogReloadTimeout(sessionToken);
        LogUtils.e("playlistDebug", "reload open playlist dialog queue, reason=" + reason);

        requestCurrentPlaylistSnapshot(new PlaylistDialogReloadCallback(this, sessionToken));
    }

    /**
     * Local mode builds the queue synchronously from the player or the saved list; Wi-Fi mode asks
     * MQTT devices with BrowseQueue and other devices through the control adapter. An empty queue
     * is reported as a failure on every path.
     */
    private void requestCurrentPlaylistSnapshot(@NonNull PlaylistLoadCallback callback) {
        if (UIApplication.deviceModeIndex == 1) {
            PlayList playhList = buildBluetoothCurrentPlaylistSnapshot();
            if (playhList.trackList.size() == 0) {
                callback.onFailed("bluetooth-current-queue-empty");
                return;
            }
            callback.onSuccess(playhList);
            return;
        }

        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null) {
            callback.onFailed("selected-device-null");
            return;
        }
        if (selectedDevice.isMqttMode()) {
            requestMqttCurrentPlaylist(selectedDevice, callback);
            return;
        }

        mSWPlayControl.getCurrentPlaylist(new FlutterPlayControlAdapter.GetCurrentPlaylistCallback() {
            @Override
            public void onFailed(String error) {
                callback.onFailed("upnp-current-queue-failed:" + error);
            }

            @Override
            public void onSuccess(PlayList playList) {
                if (playList == null || playList.trackList == null || playList.trackList.size() == 0) {
                    callback.onFailed("upnp-current-queue-empty");
                    return;
                }
                callback.onSuccess(playList);
            }
        });
    }

    private void requestMqttCurrentPlaylist(@NonNull SWDevice selectedSWDevice, @NonNull PlaylistLoadCallback callback) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("QueueName", "CurrentQueue");
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(selectedSWDevice.getUuid(), "control", "BrowseQueue", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                @Override
                public void onRespone(String response) {
                    super.onRespone(response);
                    PlayList playlist = SlidingFragment.playlistFromMqttResponse(SlidingFragment.this, selectedSWDevice, response);
                    if (playlist == null || playlist.trackList == null || playlist.trackList.size() == 0) {
                        callback.onFailed("mqtt-current-queue-empty");
                        return;
                    }
                    callback.onSuccess(playlist);
                }
            });
        } catch (Exception e) {
            callback.onFailed("mqtt-current-queue-exception:" + e.getMessage());
        }
    }

    /**
     * Decodes a BrowseQueue reply: the QueueContext string is JSON whose first playData entry
     * holds queue XML. LPXmlUtil parses it first; if that yields no tracks, the XML is converted
     * to JSON and walked by hand. Any error gives null.
     */
    @Nullable
    private PlayList parseMqttCurrentPlaylistResponse(@Nullable String response, @NonNull SWDevice selectedSWDevice) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            Map<String, Object> mapResponse = SWDeviceUtils.getDataMap(response);
            if (mapResponse == null || mapResponse.size() == 0) {
                return null;
            }
            Object queueContextObj = mapResponse.get("QueueContext");
            if (!(queueContextObj instanceof String) || TextUtils.isEmpty((String) queueContextObj)) {
                return null;
            }

            String queueContext = (String) queueContextObj;
            JSONObject jsonObject = new JSONObject(queueContext);
            JSONArray playData = jsonObject.getJSONArray("playData");
            String rawXml = playData.getString(0);

            PlayList newPlayList = new PlayList();
            LPPlayMusicList listData = LPXmlUtil.convert2CurrentQueueItem(rawXml, PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(selectedSWDevice));
            if (listData != null && listData.getList() != null && listData.getList().size() != 0) {
                newPlayList.TrackNumber = listData.getList().size();
                newPlayList.LastPlayIndex = listData.getIndex();
                newPlayList.trackList = listData.getList();
                applyMusicTypeForQueue(newPlayList, listData);
                return newPlayList;
            }

            String jsonStr = new XmlToJson.Builder(rawXml).build().toString();
            // Removes backslashes and unquotes embedded objects so nested JSON parses. Example:
            // "PlayList":"{\"x\":1}" becomes "PlayList":{"x":1}.
            jsonStr = jsonStr.replaceAll("\\\\", "").replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}");
            JSONObject playObject = new JSONObject(jsonStr);
            newPlayList.LastPlayIndex = normalizeFallbackCurrentQueueIndex(rawXml, selectedSWDevice);
            JSONObject playList = playObject.getJSONObject("PlayList");
            JSONObject trackJsonObject = playList.getJSONObject("Tracks");

            Iterator<String> keys = trackJsonObject.keys();
            while (keys.hasNext()) {
                String e = keys.next();
                JSONObject trackObject = trackJsonObject.getJSONObject(e);
                JSONObject metadataObject = trackObject.getJSONObject("Metadata");
                LPPlayItem playItem = new LPPlayItem();
                JSONArray urlArray = metadataObject.getJSONArray("trackURIs");
                // Keys look like Track3; dropping the prefix leaves the numeric id used for
                // sorting.
                playItem.setTrackId(e.replace("Track", ""));
                playItem.setTrackUrl(urlArray.get(0).toString());
                playItem.setTrackName(metadataObject.getString("title"));
                playItem.setTrackArtist(metadataObject.getString("creator"));
                String cachedMusicType = LPXmlUtil.guessMusicTypeFromUrl(playItem.getTrackUrl());
                playItem.setMusicType(TextUtils.isEmpty(cachedMusicType) ? "未知" : cachedMusicType);
                newPlayList.trackList.add(playItem);
            }

            // JSONObject keys come in no fixed order, so tracks are sorted by numeric id; a
            // non-numeric id throws and the whole parse returns null. Example: ids 10, 2, 1 sort
            // to 1, 2, 10.
            Collections.sort(newPlayList.trackList, new Comparator<LPPlayItem>() {
                @Override
                public int compare(LPPlayItem o1, LPPlayItem o2) {
                    return Integer.parseInt(o1.getTrackId()) - Integer.parseInt(o2.getTrackId());
                }
            });

            newPlayList.TrackNumber = newPlayList.trackList.size();
            return newPlayList;
        } catch (Exception e) {
            LogUtils.e("playlistDebug", "parse mqtt current playlist failed: " + e.getMessage());
            return null;
        }
    }

    private int resolveCurrentRawIndexFromActivePlayback() {
        return resolveCurrentRawIndexForQueue(playList);
    }

    /**
     * Local mode looks only for the local player's track. Wi-Fi mode looks for the selected
     * device's media; if the device reports media that is not in the queue, -1 comes back without
     * trying mainService.playingMusic, which is consulted only when the device has no media.
     */
    private int resolveCurrentRawIndexForQueue(@Nullable PlayList queue) {
        if (queue == null || queue.trackList == null || queue.trackList.isEmpty()) {
            return -1;
        }

        if (UIApplication.deviceModeIndex == 1) {
            MusicDataBean.DataBean bluetoothPlayingMusic = resolveLocalSpeakerPlaybackMusic();
            int bluetoothIndex = findRawIndexForMusicDataInQueue(queue, bluetoothPlayingMusic);
            if (bluetoothIndex >= 0) {
                return bluetoothIndex;
            }
            return -1;
        }

        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice != null) {
            MusicDataBean.DataBean selectedPlayingMusic = selectedDevice.getMediaInfo();
            int selectedIndex = findRawIndexForMusicDataInQueue(queue, selectedPlayingMusic);
            if (selectedIndex >= 0) {
                return selectedIndex;
            }
            if (selectedPlayingMusic != null) {
                return -1;
            }
        }

        MusicDataBean.DataBean localPlayingMusic = mainService == null ? null : mainService.playingMusic;
        return findRawIndexForMusicDataInQueue(queue, localPlayingMusic);
    }

    public static void onRemoveTracksInQueueSuccess(SlidingFragment fragment, int sessionToken, SWDevice device) {
        fragment.refreshPlaylistSelectionAfterRemove(sessionToken, device);
    }

    public static void onRemoveTracksInQueueSuccess2(SlidingFragment fragment, int removeTrackIndex, SWDevice device) {
        fragment.onRemoveTracksQueueResult(removeTrackIndex, device);
    }

    @Nullable
    public static PlayList playlistFromMqttResponse(SlidingFragment fragment, SWDevice device, String response) {
        return fragment.parseMqttCurrentPlaylistResponse(response, device);
    }

    public static void mergeTrackFlags(SlidingFragment fragment, @Nullable MusicDataBean.DataBean previous, MusicDataBean.DataBean current) {
        fragment.preserveBusinessFlagsForSameTrack(previous, current);
    }

    /**
     * A device reports the track without the account's flags. When it is the track that was
     * already playing (same play URL), the collected, VIP and trial flags and the platform and id
     * of the previous bean carry over.
     */
    private void preserveBusinessFlagsForSameTrack(@Nullable MusicDataBean.DataBean previous, MusicDataBean.DataBean current) {
        if (previous == null || current == null || !TextUtils.equals(previous.getPlayUrl(), current.getPlayUrl())) {
            return;
        }
        current.setCollected(previous.isCollected());
        current.setVip(previous.isVip());
        current.setTrialUrl(previous.isTrialUrl());
        if (TextUtils.isEmpty(current.getTerraceType())) {
            current.setTerraceType(previous.getTerraceType());
        }
        if (TextUtils.isEmpty(current.getId())) {
            current.setId(previous.getId());
        }
    }

    public static void forwardUpdateDeviceTitleUi(SlidingFragment fragment, SWDevice device) {
        fragment.updateDeviceTitleUi(device);
    }

    // PlaylistDialogReloadCallback and SlidingMediaInfoListener: the playlist-dialog reload and the media-info reply.
    public static boolean isPlaylistDialogShowingStatic(SlidingFragment fragment, int sessionToken) {
        return fragment.isCurrentPlaylistDialogShowing(sessionToken);
    }

    public static void invokeApplyLoadedPlaylistToOpenDialog(SlidingFragment fragment, PlayList playList) {
        fragment.applyLoadedPlaylistToOpenDialog(playList);
    }

    public static void invokeClearPlaylistDialogReloadTimeout(SlidingFragment fragment) {
        fragment.clearPlaylistDialogReloadTimeout();
    }

    public static int getRawCurrentIndexStatic(SlidingFragment fragment) {
        return fragment.getRawCurrentIndex();
    }

    public static void setCurrentIndexStatic(SlidingFragment fragment, int index) {
        fragment.refreshPlaylistDialogSelectionFromRawIndex(index, true);
    }

    public static void finishPlaylistDialogRefreshStatic(SlidingFragment fragment) {
        fragment.finishOpenPlaylistDialogRefresh();
    }

    public static Handler getHandler(SlidingFragment fragment) {
        return fragment.mHandler;
    }

    public static int resolveActiveRawIndex(SlidingFragment fragment) {
        return fragment.resolveCurrentRawIndexFromActivePlayback();
    }

    public static void onAskOpenLocationDismissed(SlidingFragment fragment, DialogInterface dialog){
        fragment.onOpenLocationDialogDismissed(dialog);
    }

    public static void onEqDialogClick(SlidingFragment fragment, View view){
        fragment.onEqDialogCloseClick(view);
    }

    public static boolean shouldRunSpeakerProgress(SlidingFragment fragment){
        return fragment.shouldRunSpeakerProgressLoop();
    }

    public static void scheduleSpeakerProgressTick(SlidingFragment fragment){
        fragment.scheduleNextSpeakerProgressTick();
    }

    public static void scheduleSpeakerProgressGuard(SlidingFragment fragment){
        fragment.scheduleNextSpeakerProgressGuard();
    }

    public static void dispatchCreateViewMap(SlidingFragment fragment, Map map){
        fragment.onDeviceOfflineCallback(map);
    }

    public static void dispatchCreateViewMapAlt(SlidingFragment fragment, Map map){
        fragment.onPlayStatusCallback(map);
    }

    public static void postPlaylistDialogTask(SlidingFragment fragment, Runnable runnable){
        fragment.runPlaylistDialogTaskOnMainThread(runnable);
    }

    public static void scrollPlaylistDialogToIndex(SlidingFragment fragment, int playIndex){
        fragment.scrollPlaylistDialogToRawIndex(playIndex);
    }

    /**
     * Synchronized cover update. In local mode the local track is first mirrored into
     * mainService.playingMusic. requestedMediaUrl is set before any load, so a load finishing
     * after a newer request is discarded. Null, empty or "un_known" shows the default cover and
     * background, and a URL already shown is not loaded again.
     */
    private synchronized void setAlbumImage(String imgUrl) {
        if (UIApplication.deviceModeIndex == 1) {
            mainService.playingMusic = UIApplication.playingBluetoothMusic;
        }
        requestedMediaUrl = imgUrl;
        if (imgUrl == null || TextUtils.isEmpty(imgUrl) || imgUrl.equals("un_known")) {
            lastFinishedMediaUrl = "" ;
            mainService.mainActivity.setCoverImg( );
            mainService.mainActivity.setBarBgMask(Color.parseColor("#ffffff"));
            mainService.mainActivity.setBarBgImg( R.drawable.df_bg);
            binding.backgroudLayout.setBackgroundColor(Color.parseColor("#F2F1F6"));
            return;
        }

        if (imgUrl.equals(lastFinishedMediaUrl)) {
            return;
        }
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
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!imgUrl.equals(requestedMediaUrl)) {
                            return;
                        }
                        mainService.mainActivity.setCoverImg( );
                        mainService.mainActivity.setBarBgMask(Color.parseColor("#ffffff"));
                        mainService.mainActivity.setBarBgImg( R.drawable.df_bg);
                        binding.backgroudLayout.setBackgroundColor(Color.parseColor("#F2F1F6"));
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!imgUrl.equals(requestedMediaUrl)) {
                            return;
                        }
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
    /**
     * Header media source first, then media type, both normalized; empty when there is no header.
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

    /**
     * Local track: the app-wide playing track, else the player's current one.
     */
    @Nullable
    private MusicDataBean.DataBean resolveLocalSpeakerPlaybackMusic() {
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
     * Platform precedence: live platform, the item's own type, the header platform, a guess from
     * the track URL, then the fallback label. Example: an untagged item under a header with a
     * platform takes the header's.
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

    /**
     * Local mode reads the local track; Wi-Fi mode reads the current device's media and, if that
     * gives nothing, mainService.playingMusic.
     */
    private String resolveRealtimePlayingPlatform() {
        if (UIApplication.deviceModeIndex == 1) {
            return MusicPlatformResolver.resolveFromMusic(resolveLocalSpeakerPlaybackMusic());
        }
        SWDevice currentDevice = UIApplication.getCurrentDevice();
        String resolvedPlatform = currentDevice == null ? "" : MusicPlatformResolver.resolveFromMusic(currentDevice.getMediaInfo());
        if (TextUtils.isEmpty(resolvedPlatform) && mainService != null && mainService.playingMusic != null) {
            resolvedPlatform = MusicPlatformResolver.resolveFromMusic(mainService.playingMusic);
        }
        return resolvedPlatform;
    }

    private void runPlaylistDialogTaskOnMainThread(@NonNull Runnable runnable) {
        speakerProgressHandler.post(runnable);
    }

    // Static entry points used by the listener classes of this package
    public static void dispatchCreateViewMapEvent(SlidingFragment fragment, Map map) {
        fragment.onMediaInfoCallback(map);
    }

    public static void openPlaylistDialog(SlidingFragment fragment, PlayList playList) {
        fragment.showPlaylistDialog(playList);
    }

    /**
     * Removing before posting keeps at most one guard run pending.
     */
    private void scheduleNextSpeakerProgressGuard() {
        if (!speakerProgressGuardEnabled) {
            return;
        }
        speakerProgressHandler.removeCallbacks(speakerProgressGuardRunnable);
        speakerProgressHandler.postDelayed(speakerProgressGuardRunnable, SPEAKER_PROGRESS_GUARD_INTERVAL_MS);
    }

    private void scheduleNextSpeakerProgressTick() {
        speakerProgressHandler.removeCallbacks(speakerProgressRunnable);
        speakerProgressHandler.postDelayed(speakerProgressRunnable, SPEAKER_PROGRESS_INTERVAL_MS);
    }

    /**
     * Rearming replaces any earlier timeout.
     */
    private void schedulePlaylistDialogReloadTimeout(int sessionToken) {
        clearPlaylistDialogReloadTimeout();
        playlistDialogReloadTimeoutSessionToken = sessionToken;
        speakerProgressHandler.postDelayed(playlistDialogReloadTimeoutRunnable, PLAYLIST_DIALOG_RELOAD_TIMEOUT_MS);
    }

    private void scrollPlaylistDialogToRawIndex(int rawIndex) {
        if (playlistRecyclerView == null || playList == null || playList.trackList == null) {
            return;
        }
        int filteredIndex = getFilteredIndexByRawIndex(rawIndex);
        if (filteredIndex >= 0) {
            playlistRecyclerView.scrollToPosition(filteredIndex);
        }
    }

    /**
     * Example: current and new URLs both set and equal give false, keeping the existing bean;
     * either URL empty, or no current bean, gives true.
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

    /**
     * Enables the guard and posts it at once; that first run starts the loop if it is eligible and
     * not running.
     */
    private void startSpeakerProgressGuard() {
        speakerProgressGuardEnabled = true;
        speakerProgressHandler.removeCallbacks(speakerProgressGuardRunnable);
        speakerProgressHandler.post(speakerProgressGuardRunnable);
    }

    private void startSpeakerProgressLoopIfNeeded(String reason) {
        if (!shouldRunSpeakerProgressLoop()) {
            return;
        }
        // Checked and set under the lock so two starts cannot both post the tick; a loop already
        // marked running is left alone.
        synchronized (speakerProgressLock) {
            if (speakerProgressLoopRunning) {
                return;
            }
            speakerProgressLoopRunning = true;
        }
        lastSpeakerProgressTickAtMs = System.currentTimeMillis();
        speakerProgressHandler.removeCallbacks(speakerProgressRunnable);
        speakerProgressHandler.post(speakerProgressRunnable);
        Log.d("SlidingFragment", "startSpeakerProgressLoopIfNeeded: " + reason);
    }

    private void stopSpeakerProgressGuard() {
        speakerProgressGuardEnabled = false;
        speakerProgressHandler.removeCallbacks(speakerProgressGuardRunnable);
    }

    /**
     * Clears the running mark before removing the post, so the next guard run sees the loop as
     * stopped.
     */
    private void stopSpeakerProgressLoop(String reason) {
        synchronized (speakerProgressLock) {
            speakerProgressLoopRunning = false;
        }
        speakerProgressHandler.removeCallbacks(speakerProgressRunnable);
        Log.d("SlidingFragment", "stopSpeakerProgressLoop: " + reason);
    }

    /**
     * Moves the selected tab to the track's platform and restyles the tabs; the caller must
     * refilter afterwards for the list itself to change.
     */
    private void switchPlaylistDialogToCurrentTrackPlatform(int rawIndex) {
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

    /**
     * Bottom sheet of destinations for adding the given tracks: a platform entry chosen by the
     * first track's music type, followed by a fixed last entry. Does nothing while another dialog
     * occupies the slot.
     */
    private void showSelectTerraceTypeDialog(List<MusicDataBean.DataBean> musicList) {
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
        if (musicList.get(0).getMusicType().equals("QQ音乐")) {
            badges.add(getString(R.string.qq_music));
        } else if (musicList.get(0).getMusicType().equals("网易云音乐")) {
            badges.add(getString(R.string.neteasy_music));
        } else if (musicList.get(0).getMusicType().equals("酷狗音乐")) {
            badges.add(getString(R.string.kugou_music));
        }
        badges.add("SWAN");

        BaseQuickAdapter<String, BaseViewHolder> adapter = new SelectTerraceAdapter(R.layout.terrace_item, badges);
        adapter.setOnItemClickListener((a, v, position) -> onSelectTerraceTypeClick(musicList, badges, a, v, position));

        recyclerView.setAdapter(adapter);

        dialog = new Dialog(getActivity());
        //将布局加载到dialog中
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.create();
        dialog.setOnDismissListener(this::onSelectTerraceTypeDialogDismissed);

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
    /**
     * Opens the queue dialog unless another dialog is open. The queue is tagged before the adapter
     * is built, the session token advances so callbacks from an earlier dialog stop matching, and
     * the tabs are built before the first filter, which scrolls to the current track.
     */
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
        view.findViewById(R.id.close_btn).setOnClickListener(this::onPlaylistCloseClick);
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
        selectedPlatformTab = "";
        playlistDialogSessionToken++;
        // The adapter starts with a copy of the full queue, which applyPlaylistFilter replaces
        // with the filtered view a few lines later.
        playlistAdapter = new PlaylistAdapter(mainService, getActivity(), R.layout.playlist_list_item, new ArrayList<>(this.playList.trackList));
        playlistAdapter.setFullTrackList(this.playList.trackList);
        playlistAdapter.currentIndex = getRawCurrentIndex();
        recyclerView.setAdapter(playlistAdapter);
        buildPlatformTabs();
        applyPlaylistFilter(true);
        playlistAdapter.setOnItemClickListener(this::onPlaylistItemClick);
        playlistAdapter.setOnItemChildClickListener(this::onPlaylistItemDeleteClick);
        dialog.setOnDismissListener(this::onPlaylistDialogDismissed);

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        updatePlaylistDialogWindowSize();
    }
    /**
     * Bottom sheet prompting to open or get the app, with texts in Chinese or English by locale;
     * the action button closes it and opens the app or store after 300 ms.
     */
    private void showSpotifyDialog(boolean isLogin) {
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

        view.findViewById(R.id.close_btn).setOnClickListener(this::dismissSpotifyDialog);

        TextView actionTv = view.findViewById(R.id.action_tv);
        String openAppBtnName = MyToolsUtil.isZh(getActivity()) ? "打开软件" : "Open Spotify";
        String payAccountBtnName = MyToolsUtil.isZh(getActivity()) ? "免费下载" : "Get Spotify Free";
        actionTv.setText(isLogin ? openAppBtnName : payAccountBtnName);

        TextView titleTv = view.findViewById(R.id.title_tv);
        String beLoginAccountTitleName = MyToolsUtil.isZh(getActivity()) ? "准备播放一些音乐" : "Ready to play some music?";
        titleTv.setText(beLoginAccountTitleName);

        TextView subTitleTv = view.findViewById(R.id.sub_title_tv);
        String beLoginAccountSubTitleName = MyToolsUtil.isZh(getActivity()) ? "使用 Spotify 应用程序作为遥控器在扬声器或电视上收听" : "Listen on your speakers or TV, using the Spotify app\nas a remote.";
        subTitleTv.setText(beLoginAccountSubTitleName);

        actionTv.setOnClickListener(v -> dismissAndOpenSpotifyAlbum(isLogin, v));
        spotifyDialog.setOnDismissListener(this::clearSpotifyDialogReference);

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

    /**
     * Attaches an Equalizer to the local player's audio session and lists one entry per band with
     * the band level range and current level. The dialog opens only when there is at least one
     * band and no other dialog is open, and its height is fixed at 480 dp.
     */
    private void showEqDialog() {
        Equalizer equalizer =  new Equalizer(0,mainService.mainActivity.blePlayMusicAdapter.getAudioSessionId());
        equalizer.setEnabled(true);//设置均衡控制是否起作用
        List<Equlizer> eq_list = new ArrayList<>();
        short bands = equalizer.getNumberOfBands();//获取均衡控制频带数
        for(short i = 0;i<bands;i++){
            Equlizer equlizer = new Equlizer();
            equlizer.setMaxValue(equalizer.getBandLevelRange()[1]);
            equlizer.setMinValue(equalizer.getBandLevelRange()[0]);
            equlizer.setPosition(i);
            equlizer.setValue(equalizer.getBandLevel(i));//获得给定频段的当前增益
            eq_list.add(equlizer);
        }
        RecyclerView recyclerView;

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
            view.findViewById(R.id.close_btn).setOnClickListener(this::onEqDialogCloseClick);

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            EqualizerAdapter equalizerAdapter = new EqualizerAdapter(getActivity(), R.layout.eq_list_item,eq_list,equalizer);
            recyclerView.setAdapter(equalizerAdapter);

            dialog.setOnDismissListener(this::onEqDialogDismissed);

            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = SmartUtil.dp2px(480f);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);

        }

    }

    /*
     * 可滑动的fragment
     */


    private void updateMainActivityBottomBar() {
    }

    /**
     * Highlights the tab whose stored platform equals selectedPlatformTab with a dark bold label
     * and visible underline; the others turn grey with the underline hidden.
     */
    private void updatePlatformTabStyle() {
        if (platformTabs == null) {
            return;
        }
        for (int i = 0; i < platformTabs.getChildCount(); i++) {
            View child = platformTabs.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof PlatformTabHolder) {
                PlatformTabHolder holder = (PlatformTabHolder) tag;
                boolean selected = TextUtils.equals(String.valueOf(child.getTag(com.galroria.network.R.id.title_tv)),
                        selectedPlatformTab);
                holder.label.setTextColor(Color.parseColor(selected ? "#111111" : "#8A8A8A"));
                holder.label.getPaint().setFakeBoldText(selected);
                holder.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Sizes the dialog to its rows: title 50 dp, tabs 42 dp when shown, 45 dp per row and 28 dp
     * padding, held between one row and 500 dp. Example with tabs: 3 rows give 255 dp, while 20
     * rows give 1020 dp and are capped at 500. An empty filter sizes by the full queue.
     */
    private void updatePlaylistDialogWindowSize() {
        if (dialog == null || playList == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        int itemHeight = SmartUtil.dp2px(45f);
        int titleHeight = SmartUtil.dp2px(50f);
        int tabHeight = platformTabContainer != null && platformTabContainer.getVisibility() == View.VISIBLE
                ? SmartUtil.dp2px(42f)
                : 0;
        int bottomPadding = SmartUtil.dp2px(28f);
        int minHeight = titleHeight + tabHeight + itemHeight + bottomPadding;
        int maxHeight = SmartUtil.dp2px(500f);
        List<LPPlayItem> sourceList = filteredTrackList.size() > 0 ? filteredTrackList : playList.trackList;
        int itemCount = Math.max(1, sourceList.size());
        int targetHeight = titleHeight + tabHeight + itemHeight * itemCount + bottomPadding;

        WindowManager.LayoutParams params = window.getAttributes();
        params.height = Math.min(maxHeight, Math.max(minHeight, targetHeight));
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Proceeds to addDeviceAfterSlave when both location permissions are held. Otherwise it
     * requests them unless the settings prompt is showing, and continues only when nothing was
     * denied.
     */
    public void checkLocationPermission(SWDevice selectedDevice) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        boolean granted = XXPermissions.isGrantedPermissions(
                activity,
                new IPermission[]{PermissionLists.getAccessFineLocationPermission(),
                        PermissionLists.getAccessCoarseLocationPermission()}
        );

        if (granted) {
            addDeviceAfterSlave(selectedDevice);
        } else if (showLocationDialog == null) {
            XXPermissions.with(mainService.mainActivity).
                    permission(PermissionLists.getAccessFineLocationPermission()).
                    permission(PermissionLists.getAccessCoarseLocationPermission()).
                    request(new OnPermissionCallback() {
                        @Override
                        public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                            if (deniedList.isEmpty()) {
                                addDeviceAfterSlave(selectedDevice);
                            }
                        }
                    });


        }
    }

    /**
     * Drops queued media, list and time refreshes, as fallbackToLocalSpeakerAndSync does before a
     * route switch.
     */
    public void clearPendingMediaRefresh() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(REFRESH_MEDIA_VIEW);
        mHandler.removeMessages(REFRESH_LIST_VIEW);
        mHandler.removeMessages(REFRESH_TIME_VIEW);
    }

    /**
     * Shows an empty track, the device name and the default cover at once for the selected device,
     * then syncs to Flutter.
     */
    public void clearMediaInfoImmediately() {
        if (binding == null || mainService == null || mainService.mainActivity == null) {
            return;
        }

        SWDevice currentDevice = SWDeviceManager.getInstance().getSelectedDevice();

        if (playerManager != null && currentDevice != null) {
            playerManager.updateCurrentMusic(null);
            playerManager.updateDeviceName(getGroupName(currentDevice));
            lastSelectedDeviceUuid = currentDevice.getUuid();
        }

        setAlbumImage(null);

        playerManager.forceSyncToFlutter();
    }

    /**
     * Sets the device title once per fragment in Wi-Fi mode; hasBindSlots stays true afterwards.
     */
    public void bindSlots() {
        if (UIApplication.deviceModeIndex == 0) {
            SWDevice currentDevice = SWDeviceManager.getInstance().getSelectedDevice();

            if (mainService != null && currentDevice != null && !hasBindSlots) {
                hasBindSlots = true;
                playerManager.updateDeviceName(getGroupName(currentDevice));
            }
        }

    }


    /**
     * Pushes the current route's state into PlayerManager. Wi-Fi copies the device's status and
     * volume and stops the local loop; bluetooth and local speaker copy play state and loop mode
     * from the player, request lyrics in bluetooth mode and start the loop. Flutter is synced in
     * every case.
     */
    private void syncPlayerStateFromCurrent() {
        if (playerManager == null) return;

        PlaybackRouteSnapshot snapshot = PlaybackRouteResolver.getInstance().resolve();
        switch (snapshot.routeType) {
            case WIFI:
                if (snapshot.wifiDevice != null) {
                    syncSelectedDevicePlayStatusSnapshot(snapshot.wifiDevice);
                }
                stopSpeakerProgressLoop("syncPlayerStateFromCurrent-mode-wifi");
                break;
            case BLUETOOTH:
            case LOCAL_SPEAKER:
                if (mainService != null && mainService.mainActivity != null) {
                    if (mainService.mainActivity.blePlayMusicAdapter != null) {
                        boolean isPlaying = mainService.mainActivity.blePlayMusicAdapter.isPlaying();
                        playerManager.updatePlayStatus(isPlaying ? PlayStatus.PLAYING : PlayStatus.PAUSED);
                        playerManager.updateLoopMode(PlayerManager.parseLoopMode(mainService.mainActivity.blePlayMusicAdapter.loopMode));
                        if (playerManager.getPlayMode() == PlayMode.BLUETOOTH) {
                            mainService.mainActivity.blePlayMusicAdapter.requestCurrentTrackLyric(
                                    false,
                                    false,
                                    "syncPlayerStateFromCurrent-local-route"
                            );
                        }
                    }
                }
                startSpeakerProgressLoopIfNeeded("syncPlayerStateFromCurrent-mode-speaker");
                break;
            default:
                break;
        }

        // 强制立即同步到Flutter
        playerManager.forceSyncToFlutter();
    }

    /**
     * A volume string that does not parse is skipped, while the status has already been applied.
     */
    private void syncSelectedDevicePlayStatusSnapshot(@Nullable SWDevice device) {
        if (device == null || device.getPlayStatusBean() == null) return;
        playerManager.updateFromPlayStatusBean(device.getPlayStatusBean());
        try {
            int vol = Integer.parseInt(device.getPlayStatusBean().getVol());
            playerManager.updateVolume(vol);
        } catch (Exception ignored) {
        }
    }


    //心动
    public void clickLikeBtn(boolean isFromNotification) {
        if (isFromNotification) {
          hasTryToAuthQQ = false;
        }

        SWDevice selectedWifiDevice = SWDeviceManager.getInstance().getSelectedDevice();
        int deviceMode = UIApplication.deviceModeIndex;

        if (deviceMode == 0) {
            if (selectedWifiDevice == null || mainService.playingMusic == null || mainService.playingMusic.getDataType().equals("podcast")) {
                return;
            }
            boolean isFavorite = mainService.playingMusic.isCollected();
            if (likemap.size() == 0) {
                likemap.put(mainService.playingMusic.getPlayUrl(), isFavorite);
            } else {
                if (likemap.containsKey(mainService.playingMusic.getPlayUrl())) {
                    mainService.playingMusic.setCollected(likemap.get(mainService.playingMusic.getPlayUrl()));
                    isFavorite = likemap.get(mainService.playingMusic.getPlayUrl());
                } else {
                    likemap.clear();
                    likemap.put(mainService.playingMusic.getPlayUrl(), isFavorite);
                }
            }
            Map<String, Object> params = new HashMap<>();
            if (mainService.playingMusic.getUnload_terrace_type().equals("4")) {
                params.put("song_id", isFavorite ? mainService.playingMusic.getId() + "-" + song_extra_id : mainService.playingMusic.getId());
            } else {
                params.put("song_id", mainService.playingMusic.getId());
            }
            params.put("terraceType", mainService.playingMusic.getUnload_terrace_type());
            params.put("cmd", isFavorite ? 2 : 1);
            LogUtils.e("test", "clickLikeBtn:" + gson.toJson(params));
            // 2：取消收藏 ,1:收藏
            if (getActivity() != null) {
                // The request is sent only while the fragment is attached.
                UIApplication.myRetrofitManager.excute(
                        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrCancelFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new PlayingMusicFavoriteListener(this, params));
            }
        } else if (deviceMode == 1) {
            if (UIApplication.playingBluetoothMusic == null || UIApplication.playingBluetoothMusic.getDataType().equals("podcast")) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            if (UIApplication.playingBluetoothMusic.getUnload_terrace_type().equals("4")) {
                params.put("song_id", UIApplication.playingBluetoothMusic.isCollected() ? UIApplication.playingBluetoothMusic.getId() + "-" + UIApplication.playingBluetoothMusic.getSong_extra_id() : UIApplication.playingBluetoothMusic.getId());
            } else {
                params.put("song_id", UIApplication.playingBluetoothMusic.getId());
            }
            params.put("terraceType", UIApplication.playingBluetoothMusic.getUnload_terrace_type());
            params.put("cmd", UIApplication.playingBluetoothMusic.isCollected() ? 2 : 1);
            // 2：取消收藏 ,1:收藏
            if (getActivity() != null) {
                UIApplication.myRetrofitManager.excute(
                        ((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrCancelFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new BluetoothMusicFavoriteListener(this, params));
            }
        }
    }


    /**
     * Wi-Fi mode opens the volume dialog; local mode opens lyrics, passing a
     * LyricAuthRetryCallback for this fragment.
     */
    public void clickVoiceBtn(boolean isFromNotification) {
        if (isFromNotification) {
            hasTryToAuthQQ = false;
        }
        int deviceMode = UIApplication.deviceModeIndex;
        if (deviceMode == 0) {
            mainService.mainActivity.dialogsAdapter.showChangeCurrentDeviceVoiceDialog(-1);
        } else if (deviceMode == 1) {
            if (mainService != null &&
                    mainService.mainActivity != null&&
                    mainService.mainActivity.blePlayMusicAdapter != null) {
                mainService.mainActivity.blePlayMusicAdapter.requestCurrentTrackLyric(
                        true,
                        false,
                        "clickVoiceBtn-user-open-lyric",
                        new LyricAuthRetryCallback(this)
                );
            }
        }
    }

    /**
     * An empty or null list shows a toast. Otherwise, if no dialog occupies the slot, a dialog is
     * shown on the UI thread and its dismissal frees the slot.
     */
    public void doMultiroomAction(List<SelectSWDeviceBean> list, SWDevice device) {
        if (list == null || list.size() == 0) {
            ((BaseActivity) getActivity()).showCustomToast(getString(com.galroria.network.R.string.no_useable_device), 1000, false);
            return;
        }
        if (dialog == null) {
            // 在主线程弹出多房间选择弹窗
            getActivity().runOnUiThread(() -> {
                dialog = new Dialog(getActivity());
                dialog.setOnDismissListener(this::onMultiroomDialogAction);
                dialog.show();
            });
        }
    }

    private void onMultiroomDialogAction(DialogInterface dialogInterface) {
        dialog = null;
    }

    public void fallbackToLocalSpeakerAfterMgCastDialogFinished(int mode) {
        UIApplication.fallbackToLocalSpeaker();
        fallbackToLocalSpeakerAndSync(mode);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed.
     */
    public boolean isInstallSpotify() {
        PackageManager manager = getActivity().getPackageManager();
        try {
            manager.getPackageInfo("com.spotify.music", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;

    }

    public void hideLrcView() {
    }

    /**
     * Opens the queue. MQTT devices are sent BrowseQueue, and only a send failure hides the
     * loading dialog here; other Wi-Fi devices fetch the queue through the control adapter and
     * show it when ret is 0 and tracks exist. Local mode builds the queue from the saved list of
     * the same user.
     */
    public void onClickListImg() {
        LogUtils.e("test", "onClickListImg1");
        SWDevice currentDevice = SWDeviceManager.getInstance().getSelectedDevice();
        int deviceMode = UIApplication.deviceModeIndex;
        if (deviceMode == 0) {
            LogUtils.e("test", "onClickListImg2");
            if (currentDevice == null) {
                mainService.mainActivity.showSliding();
                return;
            }
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showLoadingDialog(getString(com.galroria.network.R.string.getting_current_playlist));
            }
            if (mainService.playingMusic != null) {
                LogUtils.e(
                        "playlistDebug",
                        "request-current-playlist deviceUuid=" + currentDevice.getUuid()
                                + ", mqttMode=" + currentDevice.isMqttMode()
                                + ", songId=" + mainService.playingMusic.getId()
                                + ", songName=" + mainService.playingMusic.getName()
                                + ", uploadType=" + mainService.playingMusic.getUploadType()
                                + ", unloadTerraceType=" + mainService.playingMusic.getUnload_terrace_type()
                                + ", musicType=" + mainService.playingMusic.getMusicType()
                                + ", playUrlEmpty=" + TextUtils.isEmpty(mainService.playingMusic.getPlayUrl())
                );
            } else {
                LogUtils.e(
                        "playlistDebug",
                        "request-current-playlist deviceUuid=" + currentDevice.getUuid()
                                + ", mqttMode=" + currentDevice.isMqttMode()
                                + ", playingMusic=null"
                );
            }
            if (currentDevice.isMqttMode()) {
                LogUtils.e("test", "BrowseQueue" + 0 + "： ");
                try {
                    JsonObject payload = new JsonObject();
                    payload.addProperty("QueueName", "CurrentQueue");
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(
                            currentDevice.getUuid(),
                            "control",
                            "BrowseQueue",
                            payload,
                            new CompletionHandler() {
                                @Override
                                public void onSuccess(Object successResult) {
                                    LogUtils.e("playlistDebug", "BrowseQueue sent deviceUuid=" + currentDevice.getUuid());
                                }

                                @Override
                                public void onFailure(Object failResult) {
                                    if (getActivity() != null) {
                                        ((BaseActivity) getActivity()).hideLoadingDialog();
                                    }
                                }
                            });
                } catch (Exception e) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                    getActivity().runOnUiThread(this::showNoSongToastOnEmpty);
                }

            } else {
                mSWPlayControl.getCurrentPlaylist(new SWPlayControlGetCurrentPlaylistListener() {
                    @Override
                    public void onGetCurrentPlaylistCallback(int ret, PlayList currentPlaylist) {
                        LogUtils.e("test", "onGetCurrentPlaylistCallback：");
                        // Any other ret only hides the loading dialog. The UI work is posted to the
                        // main thread, and getActivity is checked again because the fragment may
                        // detach before the post runs.
                        if (ret != 0 && getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).hideLoadingDialog();
                                }
                            });
                        }
                        if (ret == 0 && getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).hideLoadingDialog();
                                }
                                if (currentPlaylist == null || currentPlaylist.trackList == null || currentPlaylist.trackList.size() == 0) {
                                    ((BaseActivity) getActivity()).showCustomToast(getString(com.galroria.network.R.string.please_play_first), 1000, false);
                                    return;
                                }
                                showPlaylistDialog(currentPlaylist);
                            });
                        }
                    }
                });
            }
            LogUtils.e("test", "onClickListImg3");
        } else if (deviceMode == 1) {
            LogUtils.e("test", "onClickListImg4");
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showLoadingDialog(getString(com.galroria.network.R.string.getting_current_playlist));
            }
            if (!UIApplication.hasBluetoothOrLocalDevice()) {
                ((BaseActivity) getActivity()).hideLoadingDialog();
            } else {
                PlayList playList = new PlayList();
                String lastMusicListJson = sharedPreferences.getString("lastMusicList", "");
                int lastUseId = sharedPreferences.getInt("lastUseId", -1);
                if (!TextUtils.isEmpty(lastMusicListJson) && mainService.userInfoResponeBean.getData().getId() == lastUseId) {
                    List<MusicDataBean.DataBean> cacheList = gson.fromJson(lastMusicListJson, new TypeToken<List<MusicDataBean.DataBean>>() {
                    }.getType());
                    // The start index comes from the player, not from the saved list.
                    playList.LastPlayIndex = mainService.mainActivity.blePlayMusicAdapter.musicIndex;
                    playList.TrackNumber = cacheList.size();
                    for (MusicDataBean.DataBean dataBean : cacheList
                    ) {
                        LPPlayItem lpPlayItem = new LPPlayItem();
                        lpPlayItem.setTrackId(dataBean.getId());
                        lpPlayItem.setTrackUrl(dataBean.getPlayUrl());
                        lpPlayItem.setTrackName(dataBean.getName());
                        lpPlayItem.setTrackArtist(dataBean.getArtist());
                        lpPlayItem.setMusicType(dataBean.getMusicType());
                        lpPlayItem.setVip(dataBean.isVip());
                        playList.trackList.add(lpPlayItem);
                    }
                } else {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                    if (playList.trackList.size() == 0) {
                        getActivity().runOnUiThread(() -> ((BaseActivity) getActivity()).showCustomToast(getString(com.galroria.network.R.string.please_play_first), 1000, false));
                    } else {

                        getActivity().runOnUiThread(() -> showPlaylistDialog(playList));

                    }
                }
            }


            LogUtils.e("test", "onClickListImg5");
        }

    }

    /**
     * 检测切歌页面是否正在显示。
     */
    public boolean isShowingSliding() {
        return binding.backgroudLayout.getVisibility() == View.VISIBLE;
    }

    public void hidePlaylistDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MusicDataBean.DataBean event) {

    }

    public static void runOnClickListImg(SlidingFragment fragment) {
        fragment.showNoSongToastOnEmpty();
    }

    public static void restartSpeakerProgressLoop(SlidingFragment fragment) {
        fragment.startSpeakerProgressLoopIfNeeded("guard-restart");
    }

    public static void runCreateViewAction(SlidingFragment fragment) {
        fragment.closeSlidingFromInitViews();
    }

    public static void relayMqttVerboseLog(String message) {
        logMqttVerbose(message);
    }

    public static void runPlaylistItemClick(SlidingFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlaylistItemClick(adapter, view, position);
    }

    public static void runPlaylistViewClick(SlidingFragment fragment, View view) {
        fragment.onPlaylistCloseClick(view);
    }

    public static void runSpotifyViewClick(SlidingFragment fragment, boolean isfirst, View v) {
        fragment.dismissAndOpenSpotifyAlbum(isfirst, v);
    }

    public static void runMultiroomDialogAction(SlidingFragment fragment, DialogInterface dialog) {
        fragment.onMultiroomDialogAction(dialog);
    }

    public static void stopSpeakerProgressLoopFor(SlidingFragment fragment, String source) {
        fragment.stopSpeakerProgressLoop(source);
    }

    public static void syncPlayerState(SlidingFragment fragment) {
        fragment.syncPlayerStateFromCurrent();
    }

    public static void runSelectTerraceTypeClick(SlidingFragment fragment, List termList, ArrayList arrayListValue, BaseQuickAdapter adapter, View view, int position) {
        fragment.onSelectTerraceTypeClick(termList, arrayListValue, adapter, view, position);
    }


    /**
     * FM content gets a dark background, one platform gets black, and everything else, an empty
     * type included, gets the light default.
     */
    public void setMediaType(String musicType, int from) {
        Log.e("setMediaType", "musicType:" + musicType + " from:" + from);
        if (binding == null) {
            return;
        }
        int bgColor = Color.parseColor("#F2F1F6");
        if ("fm".equals(musicType)) {
            bgColor = Color.parseColor("#17171A");
        } else if ("网易云音乐".equals(musicType)) {
            bgColor = Color.BLACK;
        }
        binding.backgroudLayout.setBackgroundColor(bgColor);
    }

    public void setSlideCloseEnabled(boolean enabled) {
        if (binding != null && binding.backgroudLayout != null) {
            binding.backgroudLayout.setSlideCloseEnabled(enabled);
        }
    }

    public void setSlideInterceptLocked(boolean locked) {
        if (binding != null && binding.backgroudLayout != null) {
            binding.backgroudLayout.setChildTouchInterceptLocked(locked);
        }
    }

    public void setWifiModeUi() {
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (swDevice == null) {
            return;
        }
        updateDeviceTitleUis(swDevice);
    }

    /**
     * An fm data type forces the music type to fm before the background is chosen.
     */
    public void setBluetoothModeUi() {
        if (UIApplication.playingBluetoothMusic != null) {

            if (UIApplication.playingBluetoothMusic.getDataType().equals("fm")) {
                UIApplication.playingBluetoothMusic.setMusicType("fm");
            }
            setMediaType(UIApplication.playingBluetoothMusic.getMusicType(), 3);
        }
    }

    /**
     * Resets the FM counter for FM content, and only while a device is selected.
     */
    public void resetTimeWhenexpandPanel() {
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (mainService != null && mainService.playingMusic != null) {
            if (mainService.playingMusic.getDataType().equals("fm")) {

                if (swDevice != null) {
                    fmPlayedTime = 0;
                }
            }

        }
    }

    /**
     * Rebuilds the panel from mainService.playingMusic: with no track it shows an empty player and
     * the device name; with one it marks fm content and pushes the track to PlayerManager. It ends
     * with a Flutter sync and a list refresh event.
     */
    public void resetDatas() {
        LogUtils.e("resetDatas()");
        if (mainService == null) {
            return;
        }

        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();

        //当前没有音乐播放时
        if (mainService.playingMusic == null) {
            if (playerManager != null && swDevice != null) {
                playerManager.updateCurrentMusic(null);
                playerManager.updateDeviceName(getGroupName(swDevice));
                lastSelectedDeviceUuid = swDevice.getUuid();
            } else {
                lastSelectedDeviceUuid = "";
            }
            setMediaType("", 8);
        } else {
            if ("fm".equals(mainService.playingMusic.getDataType())) {
                mainService.playingMusic.setMusicType("fm");
            }
            if (playerManager != null) {
                playerManager.updateCurrentMusic(mainService.playingMusic);
                if (swDevice != null) {
                    playerManager.updateDeviceName(getGroupName(swDevice));
                }
            }
            setMediaType(mainService.playingMusic.getMusicType(), 9);
        }
        if (playerManager != null) {
            playerManager.forceSyncToFlutter();
        }
        EventBus.getDefault().post("update_bluetooth_list");
        playerManager.forceSyncToFlutter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * mHandler is created before any device listener is registered, since those listeners send to
     * it, and SWDeviceManager.init runs once the listeners are set.
     */
    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_sliding, container);
        initViews();

        mHandler = new InnerHandler(getActivity());

        SWDeviceManager.getInstance().setOnDeviceListChangedListener(new SWDeviceManager.OnDeviceListChangedListener() {
            @Override
            public void onDeviceAdded(SWDevice device) {
                if (!Utils.isNull(device)) {
                    device.setTimeOutListener(new SWDevice.TimeOutToRefreshListener() {
                        @Override
                        public void onRefreshed(final SWDevice swDevice) {
                        }

                        @Override
                        public void onArtworkChanged(SWDevice srcDevice) {
                        }

                        @Override
                        public void onTitleChanged(SWDevice srcDevice, String oldVal, String newVal) {
                            if (isForegroundRunningState() && SWDeviceManager.getInstance().isSelected(srcDevice)) {
                                syncSelectedDevicePlayStatusSnapshot(srcDevice);
                            }
                        }
                        @Override
                        public void onPlayStatusChanged(SWDevice srcDevice, int oldStatus, int newStatus) {
                            // Status comes from the MQTT state for MQTT devices, from device info
                            // otherwise, and from the app-wide value when neither is available.
                            if (isForegroundRunningState() && SWDeviceManager.getInstance().isSelected(srcDevice)) {
                                int status = UIApplication.playStatus;
                                if (srcDevice.isMqttMode()) {
                                    status = srcDevice.getMqttStatus();
                                } else if (srcDevice.getSwDeviceInfo() != null) {
                                    status = srcDevice.getSwDeviceInfo().getStatus();
                                }
                                // -1 resets the panel; 0 and 2 reset only while bluetooth is
                                // playing and then fall through to case 1's break.
                                switch (status) {
                                    case -1:
                                        resetDatas();
                                        break;
                                    case 0:
                                    case 2:
                                        if (MainService.isPlayingBluetooth) {
                                            resetDatas();
                                        }
                                    case 1:
                                        //播放
                                        break;
                                    case 3:
                                        //暂停
                                        break;
                                }
                                syncSelectedDevicePlayStatusSnapshot(srcDevice);
                            }
                        }

                        @Override
                        public void onVolumeChanged(SWDevice srcDevice, int oldVol, int newVol) {
                        }
                    });
                }
            }

            @Override
            public void onDeviceNeedRemove(final SWDevice device, int timeoutCount) {
            }
        });

        SWDeviceManager.getInstance().setGetInfoTask(new SWDeviceManager.ChangeTitleListener() {
            @Override
            public void onTitleChanged(SWDevice swDevice) {
                if (swDevice != null) {
                    playerManager.updateCurrentMusic(swDevice.getMediaInfo());
                    playerManager.updateDeviceName(getGroupName(swDevice));
                }

            }
        }, new SWDeviceManager.PlayTimeListener() {
            @Override
            public void onPlayTimeChanged(SWDevice swDevice) {
                if (swDevice != null) {
                    if (playerManager != null) {
                        playerManager.updateCurrentMusic(swDevice.getMediaInfo());
                        playerManager.updateDeviceName(getGroupName(swDevice));
                    }
                }

            }
        }, new SWDeviceManager.WorkDeviceInfoTask() {
            // Requests a list refresh, then in Wi-Fi mode hides the ask-connect dialog when due,
            // auto-selects the last used device when none is selected, and finally either shows
            // the panel or falls back to the local speaker.
            @Override
            public synchronized void work() {
                getHandler(SlidingFragment.this).sendEmptyMessage(REFRESH_LIST_VIEW);
                if (UIApplication.deviceModeIndex != 0) {
                    return;
                }
                SWDevice d = SWDeviceManager.getInstance().getSelectedDevice();
                try {
                    // Index 1 of the device list is the entry checked for a setup hotspot; with
                    // fewer than two entries or no device at that index the dialog is hidden with
                    // code 3.
                    if (DeviceFragment.uiDeivceList.size() > 1 && DeviceFragment.uiDeivceList.get(1) != null
                            && DeviceFragment.uiDeivceList.get(1).getSwDevice() != null) {
                        SWDevice device = DeviceFragment.uiDeivceList.get(1).getSwDevice();
                        if (new SWWiFiSetupManager(device).isZentaliaHotspot(mainService)) {
                            needHideAskConnectDialog = 0;
                            if (device.getSwDeviceInfo().getSWDeviceStatus().getNetstat() != null) {
                                if (mainService != null && mainService.mainActivity != null) {
                                    if (device.getSwDeviceInfo().getSWDeviceStatus().getNetstat().equals("2")) {
                                        mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(2);
                                    }
                                }
                            }
                        } else {
                            needHideAskConnectDialog++;
                            if (mainService != null && mainService.mainActivity != null) {
                                if (needHideAskConnectDialog > 2) {
                                    mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(1);
                                    needHideAskConnectDialog = 0;
                                }
                            }
                        }
                    } else {
                        if (mainService != null && mainService.mainActivity != null) {
                            mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(3);
                        }
                    }
                    // With nothing selected, the stored last device UUID is looked up among usable
                    // devices, the last match winning. A match is selected, saved and announced
                    // with a SelectDeviceEvent; no match hides the bar and ends the work.
                    if (d == null && DeviceFragment.uiDeivceList.size() > 1) {
                        if (DeviceFragment.uiDeivceList.get(1).getSwDevice() != null && mainService != null && mainService.mainActivity != null) {
                            String thisUuid = mainService.mainActivity.sharedPreferences.getString("lastDeviceUUID", "");
                            d = null;
                            try {
                                for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                                    if (uiDeivce.getSwDevice() != null && uiDeivce.getSwDevice().getUuid().equals(thisUuid)
                                            && !DeviceAdapter.isUnUseableDevice(uiDeivce)) {
                                        d = uiDeivce.getSwDevice();
                                    }
                                }
                            } catch (ConcurrentModificationException e) {

                            }
                            if (Utils.isNull(d)) {
                                mainService.mainActivity.hideSlidingBar(8);
                                return;
                            }
                            try {
                                updateDeviceTitleUis(d);
                                mainService.mainActivity.sharedPreferences.edit().putString("lastDeviceUUID", d.getUuid()).commit();
                                SWDeviceManager.getInstance().setSelectedDevice(d);
                                EventBus.getDefault().postSticky(new SelectDeviceEvent(d.getUuid(), false));

                            } catch (Exception e) {

                            }
                        }
                    }
                } catch (Exception e) {

                }
                if (mainService != null && mainService.mainActivity != null) {
                    if (d == null) {
                        mainService.mainActivity.closeSliding(2);
                        fallbackToLocalSpeakerStatic(SlidingFragment.this, 113);
                    } else {
                        // The panel stays only while the device is still listed and, for MQTT
                        // devices, usable; otherwise it closes and playback falls back.
                        if (SlidingFragment.isContainsUuidDevice(d.getUuid(), DeviceFragment.uiDeivceList) && (!d.isMqttMode() || !DeviceAdapter.isUnUseableDevice(d))) {
                            mainService.mainActivity.showSlidingBar(14);
                        } else {
                            mainService.mainActivity.closeSliding(1);
                            fallbackToLocalSpeakerStatic(SlidingFragment.this, 9);
                        }
                        updateDeviceTitleUis(SWDeviceManager.getInstance().getSelectedDevice());
                    }
                }
            }
        });


        UpnpFlutterChannel.getInstance().setDeviceOfflineListener(devices -> {
        });

        UpnpFlutterChannel.getInstance().setPlayPositionChangedListener(devices -> {
        });

        UpnpFlutterChannel.getInstance().setTrackChangedListener((device, trackIndex) -> {
        });

        SWDeviceManager.getInstance().init(getActivity());

        return binding.getRoot();
    }

    /**
     * Token and device are taken now, on the calling thread, so the result is applied only to the
     * dialog session that made the request.
     */
    public void removeTracksInQueueSuccess() {
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        int sessionToken = playlistDialogSessionToken;
        getActivity().runOnUiThread(() -> onRemoveTracksQueueResult(sessionToken, swDevice));
    }

    /**
     * Stops the FM count and every queued message and post, and both progress timers, before
     * releasing the device manager.
     */
    @Override
    public void onDestroy() {
        isRunFmTask = false;
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        stopSpeakerProgressGuard();
        stopSpeakerProgressLoop("onDestroy");
        SWDeviceManager.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * The listener is cleared so player clicks no longer reach this fragment once its view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        playerManager.setActionListener(null);
        super.onDestroyView();
    }

    /**
     * Location prompt whose only button closes it; a second call while it shows does nothing.
     */
    public void showAskOpenLocationDialog() {
        if (openLocationDialog != null && openLocationDialog.isShowing()) {
            return;
        }

        openLocationDialog = new AlertDialog.Builder(mainService.mainActivity)
                .setTitle(getString(R.string.open_location))
                .setPositiveButton(getString(R.string.button_sure_default), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).create();
        openLocationDialog.show();
    }


    /**
     * Pauses device tasks and both progress timers while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();

        LogUtils.e("test", "slidingonPause");
        SWDeviceManager.getInstance().pauseAllTask(true);
        stopSpeakerProgressGuard();
        stopSpeakerProgressLoop("onPause");

    }

    /**
     * Resumes device tasks and restarts the guard and, when eligible, the loop.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("test", "slidingonresume");
        lastMediaUrl = "";

        SWDeviceManager.getInstance().pauseAllTask(false);
        startSpeakerProgressGuard();
        startSpeakerProgressLoopIfNeeded("onResume");
    }

    /**
     * Wires PlayerManager to the service and current mode, starts the timers, routes player clicks
     * to this fragment and seeds the player with the selected device's track and status.
     */
    @Override
    public void onServiceConnected() {
        playerManager.setMainService(mainService);
        playerManager.updatePlayMode(PlayerManager.parsePlayMode(UIApplication.deviceModeIndex));
        startSpeakerProgressGuard();
        startSpeakerProgressLoopIfNeeded("onServiceConnected");
        playerManager.setActionListener(new PlayerActionListener() {
            @Override
            public void onDeviceClick() {
                showSelectDeviceDialog();
            }

            @Override
            public void onCoverClick() {
            }

            @Override
            public void onListClick() {
                onClickListImg();
            }

            @Override
            public void onLikeClick() {
                clickLikeBtn(true);
            }

            @Override
            public void onVolumeClick() {
                clickVoiceBtn(true);
            }

            @Override
            public void onAddClick() {
                onClickAddStatic(SlidingFragment.this);
            }

            @Override
            public void onDropClick() {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).closeSliding(4);
                }
            }
        });
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice != null) {
            playerManager.updateDeviceName(getGroupName(selectedDevice));
            MusicDataBean.DataBean mediaInfo = selectedDevice.getMediaInfo();
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getPlayUrl())) {
                playerManager.updateCurrentMusic(mediaInfo);
            } else {
                playerManager.updateCurrentMusic(null);
            }
            syncSelectedDevicePlayStatusSnapshot(selectedDevice);
        } else {
            playerManager.updateCurrentMusic(null);
        }
    }

    /**
     * Only for an MQTT device in Wi-Fi mode. The timestamp is zeroed before the request and
     * stamped after it.
     */
    public void requestGetMediaInfoForSelectedDeviceImmediate() {
        if (UIApplication.deviceModeIndex != 0 || mainService == null) {
            return;
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null || !selectedDevice.isMqttMode()) {
            return;
        }
        lastGetSelectedMediaInfoTiming = 0;
        doRequestGetMediaInfo(selectedDevice);
        lastGetSelectedMediaInfoTiming = System.currentTimeMillis();
    }

    public void requestWifiProvisioningPromptIfNeeded(@NonNull SWDevice wifiProvisioningDevice, @NonNull String requestFromBleSuppress) {
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        LogUtils.e("test", "wifiProvisioningPrompt.requestFromBleSuppress:" + requestFromBleSuppress + " uuid=" + wifiProvisioningDevice.getUuid());
        checkLocationPermission(wifiProvisioningDevice);
    }

    /**
     * Permission prompt whose button opens the app's settings page; back does not cancel it, and a
     * second call while it shows does nothing.
     */
    public void showNormalDialog(final Activity context) {
        if (showLocationDialog != null && showLocationDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder((context));

        builder.setTitle(context.getString(R.string.permission_name_location));

        builder.setMessage(context.getString(R.string.ask_to_setting_loation));

        builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SetNetworkByBluetoothActivity.getAppDetailSettingIntent(context);
            }
        });
        builder.setCancelable(false);//按返回键不会取消对话框
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        showLocationDialog = builder.create();
        showLocationDialog.show();
    }

    /**
     *  选择组网设备
     */
    public void showSelectDeviceDialog() {
        LogUtils.e("test", "showSelectDeviceDialog");
        if (dialog == null) {
            if (SWDeviceManager.getInstance().getSelectedDevice() != null) {
                LogUtils.e("test", "showSelectDeviceDialog1");
                mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
                SWDevice masterDevice = SWDeviceManager.getInstance().getSelectedDevice();
                if (masterDevice != null) {
                    SWDeviceUtils.getSlaveList(masterDevice.isMqttMode(), masterDevice.getUuid(), masterDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            LogUtils.e("test", "showSelectDeviceDialog2");
                            List<SelectSWDeviceBean> allDeviceList = new ArrayList<>();
                            List<String> filterList = new ArrayList<>();
                            for (SlaveBean.SlaveListDTO slaveListDTO : slaveListDTOS) {
                                allDeviceList.add(new SelectSWDeviceBean(slaveListDTO.getSsid(), slaveListDTO.getUuid(), slaveListDTO.getName(), slaveListDTO.getIp(), slaveListDTO.getVersion(), true, true));
                                filterList.add(slaveListDTO.getUuid());
                            }
                            if (masterDevice.isMqttMode()) {
                                if (masterDevice.getSwDeviceInfo() != null && masterDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                    if (masterDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null) {

                                        for (UIDeivce UIDeivce : DeviceFragment.uiDeivceList) {
                                            SWDevice device = UIDeivce.getSwDevice();
                                            if (device != null && device.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                                if (!(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() == null || device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(masterDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) || filterList.contains(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())) && device.getSwDeviceInfo().getSlaveList().size() == 0) {
                                                    LogUtils.e("test", "showSelectDeviceDialog4:" + device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + device.getSwDeviceInfo().getSlaveList().size());
                                                    if (UIDeivce.isRemoteOnline()) {
                                                        allDeviceList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));

                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        for (UIDeivce UIDeivce : DeviceFragment.uiDeivceList) {
                                            SWDevice device = UIDeivce.getSwDevice();
                                            if ((device != null && device.getSwDeviceInfo() != null && device.getSwDeviceInfo().getSWDeviceStatus() != null) && (device.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null || device.getSwDeviceInfo().getSWDeviceStatus().getEssid().equals(masterDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid()))) {
                                                if (!(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() == null || device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(masterDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) || filterList.contains(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())) && device.getSwDeviceInfo().getSlaveList().size() == 0) {
                                                    LogUtils.e("test", "showSelectDeviceDialog9:" + device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + device.getSwDeviceInfo().getSlaveList().size());
                                                    if (UIDeivce.isRemoteOnline()) {
                                                        allDeviceList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (UIDeivce UIDeivce : DeviceFragment.uiDeivceList) {
                                    SWDevice device = UIDeivce.getSwDevice();
                                    if (device != null && !device.isMqttMode()) {
                                        if (!(device.getSwDeviceInfo().getSWDeviceStatus() == null || device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(masterDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) || filterList.contains(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())) && device.getSwDeviceInfo().getSlaveList().size() == 0) {
                                            if (device.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                                allDeviceList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                            } else {
                                                allDeviceList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getEth2(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                            }
                                        }
                                    }
                                }
                            }
                            mainService.mainActivity.hideLoadingDialog();
                            doMultiroomAction(allDeviceList, masterDevice);
                        }

                        // If the slave list cannot be read, candidates come from the manager's
                        // master list under its read lock, with no preselected slaves.
                        @Override
                        public void onFailure(String error) {
                            LogUtils.e("test", "showSelectDeviceDialog3:" + error);
                            List<SelectSWDeviceBean> allDeviceList = new ArrayList<>();
                            List<String> filterList = new ArrayList<>();
                            SWDeviceManager.getInstance().readWriteLock.readLock().lock();
                            try {
                                for (SWDevice device : SWDeviceManager.getInstance().getMasterDeviceList()) {
                                    if (device.getSwDeviceInfo().getSWDeviceStatus() == null) {
                                        continue;
                                    }
                                    if (!device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(masterDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())) {
                                        if (!filterList.contains(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && device.getSwDeviceInfo().getSlaveList().size() == 0) {
                                            if (device.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                                allDeviceList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                            } else {
                                                allDeviceList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getEth2(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                            }
                                        }
                                    }
                                }
                            } finally {
                                SWDeviceManager.getInstance().readWriteLock.readLock().unlock();
                            }
                            mainService.mainActivity.hideLoadingDialog();
                            doMultiroomAction(allDeviceList, masterDevice);
                        }
                    });
                }
            }
        } else {
            doMultiroomAction(null, null);
        }
    }

    /**
     * The state sync waits one second after the local queue is cleared.
     */
    public void stopBlueMusics() {
        mainService.mainActivity.blePlayMusicAdapter.clearMusicListAndStop();
        handler.postDelayed(() -> syncPlayerStateFromCurrent(), 1000L);
    }

    public void syncPlayerStateToFlutterImmediately() {
        syncPlayerStateFromCurrent();
    }

    /**
     * 设备标题被调用
     */
    public synchronized void updateDeviceTitleUis(SWDevice swDevice) {
        if (swDevice == null) {
            return;
        }
        mainService.mainActivity.runOnUiThread(() -> playerManager.updateDeviceName(getGroupName(swDevice)));
    }


    //更新进度
    public synchronized void updateTime(PlayStatusBean playStatusBean) {
        if (playStatusBean == null) {
            return;
        }
        int currentPosition = 0;
        int totalTime = 0;
        try {
            if (playStatusBean.getCurpos() == null) {
                currentPosition = 0;
            } else {
                currentPosition = Integer.parseInt(playStatusBean.getCurpos());
            }
            if (playStatusBean.getTotlen() != null) {
                totalTime = Integer.parseInt(playStatusBean.getTotlen());
            }
        } catch (Exception e) {
        }
        playerManager.updateProgress(currentPosition, totalTime);
        playerManager.updatePlayStatusFromTick(playStatusBean.getStatus());
        updateMainActivityBottomBar();
    }

    /**
     * Pushes the selected device's media into PlayerManager: flags of the same track carry over,
     * known favourite state applies, the background follows the type with a fixed cast label when
     * it is empty, and a recent play is uploaded once per identifier.
     */
    public synchronized void update_media() {
        SWDevice selectDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectDevice == null) {
            return;
        }
        playerManager.updateDeviceName(getGroupName(selectDevice));
        MusicDataBean.DataBean selectedMedia = selectDevice.getMediaInfo();
        boolean hasSelectedMedia = selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getPlayUrl());
        if (hasSelectedMedia) {
            preserveBusinessFlagsForSameTrack(mainService != null ? mainService.playingMusic : null, selectedMedia);
            FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(selectedMedia);
            if (mainService != null) {
                mainService.playingMusic = selectedMedia;
            }
            playerManager.updateCurrentMusic(selectedMedia);
            String mediaType = "fm".equals(selectedMedia.getDataType()) ? "fm" : selectedMedia.getMusicType();
            setMediaType(TextUtils.isEmpty(mediaType) ? "投屏播放" : mediaType, 1);
            if (RecentPlayUploadHelper.shouldUpload(
                    selectedMedia,
                    UIApplication.deviceModeIndex,
                    lastUploadedMediaUrl
            ) && RecentPlayUploadManager.tryUpload(mainService, selectedMedia)) {
                lastUploadedMediaUrl = RecentPlayUploadHelper.resolveUploadIdentifier(
                        selectedMedia,
                        UIApplication.deviceModeIndex
                );
            }
        } else {
            playerManager.updateCurrentMusic(null);
        }
        playerManager.forceSyncToFlutter();
        syncPlayerStateFromCurrent();
    }

    /**
     * Finds the event's device in the master list, else uses the selected one, and shows its
     * track, filling the cover from DeviceAdapter.urlMap when the track has none. Fresh media info
     * is then requested for MQTT devices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SelectDeviceEvent selectDeviceEvent) {
        if (selectDeviceEvent == null) {
            return;
        }
        SWDevice targetDevice = null;
        for (SWDevice masterDevice : SWDeviceManager.getInstance().getMasterDeviceList()) {
            if (masterDevice != null && selectDeviceEvent.uuid.equals(masterDevice.getUuid())) {
                targetDevice = masterDevice;
                break;
            }
        }
        if (targetDevice == null) {
            targetDevice = SWDeviceManager.getInstance().getSelectedDevice();
        }
        playerManager.updatePlayMode(PlayerManager.parsePlayMode(UIApplication.deviceModeIndex));
        if (targetDevice == null) {
            playerManager.updateCurrentMusic(null);
        } else {
            playerManager.updateDeviceName(getGroupName(targetDevice));
            MusicDataBean.DataBean deviceMedia = targetDevice.getMediaInfo();
            if (deviceMedia == null || TextUtils.isEmpty(deviceMedia.getPlayUrl())) {
                playerManager.updateCurrentMusic(null);
            } else {
                if (TextUtils.isEmpty(deviceMedia.getCoverUrl())) {
                    String coverUrl = DeviceAdapter.urlMap.get(targetDevice.getUuid());
                    if (!TextUtils.isEmpty(coverUrl) && !"un_known".equals(coverUrl)) {
                        deviceMedia.setCoverUrl(coverUrl);
                    }
                }
                playerManager.updateCurrentMusic(deviceMedia);
            }
            syncSelectedDevicePlayStatusSnapshot(targetDevice);
        }
        requestGetMediaInfoForSelectedDeviceImmediate();
    }


    /**
     * Open check that also requires the caller's session token to be current.
     */
    private boolean isCurrentPlaylistDialogShowing(int sessionToken) {
        return playlistDialogSessionToken == sessionToken
                && isCurrentPlaylistDialogShowing();
    }

    /**
     * 监听消息
     *
     * @param msg 消息主题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String msg) {
        // Drop events are accepted and ignored.
        if (msg.equals("update_drop_up") || msg.equals("update_drop_down")) {

        } else if (msg.equals("bindSlots")) {
            bindSlots();
        } else if (msg.equals("refreshDeviceList")) {

        } else if (msg.equals("startMusicThread")) {
            startSpeakerProgressLoopIfNeeded("event-startMusicThread");
        } else if (msg.equals("update_bluetooth_media")) {
            syncPlayerStateFromCurrent();
            EventBus.getDefault().post("refreshPlaylistFragmentPos");
            if (mainService != null) {
                MainActivity activity = mainService.mainActivity;
                if (activity != null && activity.blePlayMusicAdapter != null) {
                    activity.blePlayMusicAdapter.updateMetaData(activity.blePlayMusicAdapter.getCurrentLyric());
                }
            }
        } else if (msg.equals("refreshPlaylistFragmentPos")) {
            refreshOpenPlaylistDialogForPlaybackChange("eventbus");

        } else if (msg.equals("performClickPlayOrPause")) {
            if (playerManager != null) {
                playerManager.togglePlayPause();
            }
        } else if (msg.equals("performClickNext")) {
            if (playerManager != null) {
                playerManager.next();
            }
        } else if (msg.equals("performClickPre")) {
            if (playerManager != null) {
                playerManager.previous();
            }
        } else if (msg.equals("onBackPressedSlidingFragment")) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).closeSliding(4);
            }
        } else if (msg.equals("stopBlueMusics")) {
            stopBlueMusics();
        } else if (msg.equals("resetMusicPlayerUi")) {
            resetDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(BindSlotsEvent bindSlotsEvent) {
        bindSlots();
    }

    /**
     * A queue posted on the bus hides the loading dialog and opens the queue dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PlayList list) {
        mainService.mainActivity.hideLoadingDialog();
        showPlaylistDialog(list);
    }


    /**
     * Main-thread receiver for the refresh messages sent from device callbacks.
     */
    public final class InnerHandler extends SafeHandler {
        public InnerHandler(Activity activity) {
            super(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_LIST_VIEW:
                    EventBus.getDefault().postSticky("update_bluetooth_list");
                    break;

                case REFRESH_TIME_VIEW:
                    PlayStatusBean playStatusBean = (PlayStatusBean) msg.obj;
                    updateTime(playStatusBean);
                    break;

                case REFRESH_MEDIA_VIEW:
                    // A null media object means no track, so the panel is reset.
                    if (msg.obj == null) {
                        resetDatas();
                        break;
                    }
                    SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
                    // Only in Wi-Fi mode with a device selected: fill the cover from the
                    // per-device cache, keep flags of the same track, apply known favourite state,
                    // then store and show the media.
                    if (UIApplication.deviceModeIndex == 0 && selectedDevice != null) {
                        MusicDataBean.DataBean selectedMediaInfo = (MusicDataBean.DataBean) msg.obj;
                        if (TextUtils.isEmpty(selectedMediaInfo.getCoverUrl())) {
                            String coverUrl = DeviceAdapter.urlMap.get(selectedDevice.getUuid());
                            if (!TextUtils.isEmpty(coverUrl) && !"un_known".equals(coverUrl)) {
                                selectedMediaInfo.setCoverUrl(coverUrl);
                            }
                        }
                        SlidingFragment.mergeTrackFlags(SlidingFragment.this, mainService.playingMusic, selectedMediaInfo);
                        FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(selectedMediaInfo);
                        mainService.playingMusic = selectedMediaInfo;
                        update_media();
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
