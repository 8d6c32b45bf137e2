package com.galroria.network.fragments;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.BaseObserver;
import com.galroria.network.player.PlayMode;
import com.galroria.network.player.PlayStatus;
import com.galroria.network.player.PlaybackRouteResolver;
import com.galroria.network.player.PlaybackRouteSnapshot;
import com.galroria.network.player.PlayerManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.CompletionHandler;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWPlayControlGetCurrentPlaylistListener;
import io.flutter.adapter.SelectSWDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可滑动的fragment
 */
public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    private final PlayerManager playerManager = PlayerManager.getInstance();
    String lastSelectedDeviceUuid = ""; // 记录上次选中的设备UUID
    AlertDialog showLocationDialog;
    private Handler mHandler;
    Dialog dialog;
    PlayList playList;
    boolean hasBindSlots = false;
    boolean hasTryToAuthQQ = false;

    FlutterPlayControlAdapter mSWPlayControl;

    Map<String,Boolean> likemap;

    String song_extra_id;

    // 平台 Tab 相关
    LinearLayout platformTabs;
    View platformTabContainer;
    String selectedPlatformTab;


    private void updateMainActivityBottomBar() {
    }

    /**
     * Stored as a tab view's plain tag so updatePlatformTabStyle can restyle the label and
     * indicator without looking them up again.
     */
    public static final class PlatformTabHolder {
        final TextView label;
        final View indicator;

        public PlatformTabHolder(TextView label, View indicator) {
            this.label = label;
            this.indicator = indicator;
        }
    }

    private void updatePlatformTabStyle() {
        if (platformTabs == null) {
            return;
        }
        for (int i = 0; i < platformTabs.getChildCount(); i++) {
            View child = platformTabs.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof PlatformTabHolder) {
                PlatformTabHolder holder = (PlatformTabHolder) tag;
                // The selected tab is matched through the tag stored under the title_tv id, not
                // through the label's text. Children without a PlatformTabHolder tag are left
                // untouched.
                boolean selected = TextUtils.equals(String.valueOf(child.getTag(com.galroria.network.R.id.title_tv)),
                        selectedPlatformTab);
                holder.label.setTextColor(Color.parseColor(selected ? "#111111" : "#8A8A8A"));
                holder.label.getPaint().setFakeBoldText(selected);
                holder.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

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
        // The tab strip's height is added only while its container is visible. A hidden or absent
        // tab bar contributes 0.
        int tabHeight = platformTabContainer != null && platformTabContainer.getVisibility() == View.VISIBLE
                ? SmartUtil.dp2px(42f)
                : 0;
        int bottomPadding = SmartUtil.dp2px(28f);
        int minHeight = titleHeight + tabHeight + itemHeight + bottomPadding;
        int maxHeight = SmartUtil.dp2px(500f);
        // When the filtered list is empty, the dialog is sized from the full track list. An empty
        // source still counts as one row, so the window never collapses below the minimum layout.
        List<LPPlayItem> sourceList = filteredTrackList.size() > 0 ? filteredTrackList : playList.trackList;
        int itemCount = Math.max(1, sourceList.size());
        // Worked example with tabs visible and 3 tracks: 50 + 42 + 45 × 3 + 28 = 255 dp. With 10
        // tracks it would be 570 dp, which the clamp below cuts to 500 dp.
        int targetHeight = titleHeight + tabHeight + itemHeight * itemCount + bottomPadding;

        WindowManager.LayoutParams params = window.getAttributes();
        // The height is clamped between one row's worth of layout (165 dp with tabs, 123 dp
        // without) and 500 dp. Width always spans the screen.
        params.height = Math.min(maxHeight, Math.max(minHeight, targetHeight));
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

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
                            // The device is added only when neither location permission was
                            // denied. A partial grant does nothing.
                            if (deniedList.isEmpty()) {
                                addDeviceAfterSlave(selectedDevice);
                            }
                        }
                    });


        }
    }

    public void clearPendingMediaRefresh() {
        if (mHandler == null) {
            return;
        }
        // Drops any queued 166, 167 and 168 messages so no delayed refresh runs after this call.
        mHandler.removeMessages(168);
        mHandler.removeMessages(166);
        mHandler.removeMessages(167);
    }

    public void clearMediaInfoImmediately() {
        if (binding == null || mainService == null || mainService.mainActivity == null) {
            return;
        }

        SWDevice currentDevice = SWDeviceManager.getInstance().getSelectedDevice();

        // The track is cleared and the UUID recorded only when a device is selected. The album
        // image reset and the Flutter sync below run either way.
        if (playerManager != null && currentDevice != null) {
            playerManager.updateCurrentMusic(null);
            playerManager.updateDeviceName(getGroupName(currentDevice));
            lastSelectedDeviceUuid = currentDevice.getUuid();
        }

        setAlbumImage(null);

        playerManager.forceSyncToFlutter();
    }

    public void bindSlots() {
        if (UIApplication.deviceModeIndex == 0) {
            SWDevice currentDevice = SWDeviceManager.getInstance().getSelectedDevice();

            // This is a one-shot step. Once hasBindSlots is set, later calls leave the device name
            // alone until the flag is cleared.
            if (mainService != null && currentDevice != null && !hasBindSlots) {
                hasBindSlots = true;
                playerManager.updateDeviceName(getGroupName(currentDevice));
            }
        }

    }


    private void syncPlayerStateFromCurrent() {
        if (playerManager == null) return;

        // The route snapshot decides which source feeds the player. Wi-Fi reads the device's
        // status and stops the speaker progress loop. Bluetooth and local speaker read the BLE
        // adapter and start the loop. Any other route only forces the sync.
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
                        // A lyric request is made only when the play mode is BLUETOOTH, not for
                        // the local speaker route.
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

    private void syncSelectedDevicePlayStatusSnapshot(@Nullable SWDevice device) {
        if (device == null || device.getPlayStatusBean() == null) return;
        playerManager.updateFromPlayStatusBean(device.getPlayStatusBean());
        // A missing or non-numeric volume string is ignored. The volume keeps its old value while
        // the rest of the status is already applied.
        try {
            int vol = Integer.parseInt(device.getPlayStatusBean().getVol());
            playerManager.updateVolume(vol);
        } catch (Exception ignored) {
        }
    }


    //心动
    public void clickLikeBtn(boolean isFromNotification) {
        // A tap coming from the notification resets hasTryToAuthQQ.
        if (isFromNotification) {
          hasTryToAuthQQ = false;
        }

        SWDevice selectedWifiDevice = SWDeviceManager.getInstance().getSelectedDevice();
        int deviceMode = UIApplication.deviceModeIndex;

        if (deviceMode == 0) {
            // Podcasts cannot be liked. The click is ignored, as it is when no device or track is
            // present.
            if (selectedWifiDevice == null || mainService.playingMusic == null || mainService.playingMusic.getDataType().equals("podcast")) {
                return;
            }
            boolean isFavorite = mainService.playingMusic.isCollected();
            // likemap keeps at most one entry, keyed by the current play URL. For a URL that is
            // already stored, the cached flag overrides the track's own collected flag. A
            // different URL replaces the entry.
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
            // For terrace type "4", cancelling a favourite sends the id joined to song_extra_id.
            // With id 12 and extra id 7 the value is "12-7". Adding sends the plain id.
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
                // The request is sent only while the fragment is attached. Both outcomes are only
                // logged; no local favourite state is changed here.
                UIApplication.myRetrofitManager.excute(
                        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrCancelFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtils.e("test", "clickLikeBtn result:" + result + ", params:" + gson.toJson(params));
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                LogUtils.e("test", "error:" + error.getMessage());
                            }
                        });
            }
        } else if (deviceMode == 1) {
            // Bluetooth mode reads the track from UIApplication, skips the likemap cache, and
            // takes the extra id from the track itself rather than from song_extra_id.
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
                        ((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrCancelFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtils.e("test", "clickLikeBtn result:" + result + ", params:" + gson.toJson(params));
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                LogUtils.e("test", "error:" + error.getMessage());
                            }
                        });
            }
        }
    }


    public void clickVoiceBtn(boolean isFromNotification) {
        if (isFromNotification) {
            hasTryToAuthQQ = false;
        }
        int deviceMode = UIApplication.deviceModeIndex;
        if (deviceMode == 0) {
            // In mode 0 the button opens the device voice dialog. In mode 1 it instead requests
            // the current track's lyric.
            mainService.mainActivity.dialogsAdapter.showChangeCurrentDeviceVoiceDialog(-1);
        } else if (deviceMode == 1) {
            if (mainService != null &&
                    mainService.mainActivity != null&&
                    mainService.mainActivity.blePlayMusicAdapter != null) {
                mainService.mainActivity.blePlayMusicAdapter.requestCurrentTrackLyric(
                        true,
                        false,
                        "clickVoiceBtn-user-open-lyric",
                        () -> LogUtils.e("test", "clickVoiceBtn lyric requested")
                );
            }
        }
    }

    public void doMultiroomAction(List<SelectSWDeviceBean> list, SWDevice device) {
        // A null or empty device list shows a toast and never opens the dialog.
        if (list == null || list.size() == 0) {
            ((BaseActivity) getActivity()).showCustomToast(getString(com.galroria.network.R.string.no_useable_device), 1000, false);
            return;
        }
        // Only one multiroom dialog is created while the field is set. Dismissing it routes to
        // onMultiroomDialogAction.
        if (dialog == null) {
            // 在主线程弹出多房间选择弹窗
            getActivity().runOnUiThread(() -> {
                dialog = new Dialog(getActivity());
                dialog.setOnDismissListener(this::onMultiroomDialogAction);
                dialog.show();
            });
        }
    }

    public void fallbackToLocalSpeakerAfterMgCastDialogFinished(int mode) {
        // The application-level fallback runs before the fragment resyncs its own state for the
        // given mode.
        UIApplication.fallbackToLocalSpeaker();
        fallbackToLocalSpeakerAndSync(mode);
    }

    public boolean isInstallSpotify() {
        PackageManager manager = getActivity().getPackageManager();
        try {
            // A NameNotFoundException from the lookup means the package is not installed.
            manager.getPackageInfo("com.spotify.music", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;

    }

    public void hideLrcView() {
    }

    public void onClickListImg() {
        LogUtils.e("test", "onClickListImg1");
        SWDevice currentDevice = SWDeviceManager.getInstance().getSelectedDevice();
        int deviceMode = UIApplication.deviceModeIndex;
        if (deviceMode == 0) {
            LogUtils.e("test", "onClickListImg2");
            // With no selected Wi-Fi device, the sliding page is shown instead of a playlist.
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
            // In MQTT mode only the BrowseQueue command is sent. The playlist does not come back
            // through this call, and the loading dialog is hidden here only on a send failure or
            // exception.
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
                    // If the publish throws, the loading dialog is hidden and the fallback UI
                    // action runs on the main thread.
                    getActivity().runOnUiThread(this::onClickListImgUiAction);
                }

            } else {
                mSWPlayControl.getCurrentPlaylist(new SWPlayControlGetCurrentPlaylistListener() {
                    @Override
                    public void onGetCurrentPlaylistCallback(int ret, PlayList currentPlaylist) {
                        LogUtils.e("test", "onGetCurrentPlaylistCallback：");
                        // Only ret == 0 is handled. The UI work is posted to the main thread, and
                        // getActivity is checked again because the fragment may detach before the
                        // post runs.
                        if (ret == 0 && getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).hideLoadingDialog();
                                }
                                // A null or empty playlist shows the "play first" toast instead of
                                // an empty dialog.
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
                // This local playlist shadows the playList field, which stays unchanged.
                PlayList playList = new PlayList();
                String str = sharedPreferences.getString("lastMusicList", "");
                int lastUseId = sharedPreferences.getInt("lastUseId", -1);
                // The cached list is used only when it was saved for the current user's id. With
                // no saved id the default of -1 is compared.
                if (!TextUtils.isEmpty(str) && mainService.userInfoResponeBean.getData().getId() == lastUseId) {
                    List<MusicDataBean.DataBean> cacheList = gson.fromJson(str, new TypeToken<List<MusicDataBean.DataBean>>() {
                    }.getType());
                    // The index of the last played track comes from the BLE adapter's current
                    // musicIndex, not from the cache.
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
                    // An empty list shows a toast; otherwise the dialog opens on the main thread.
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
     * When this list holds tracks, it is used in place of the full track list for dialog sizing.
     */
    final List<LPPlayItem> filteredTrackList;

    /**
     * 检测切歌页面是否正在显示。
     */
    public boolean isShowingSliding() {
        // The sliding page counts as showing exactly when backgroudLayout is VISIBLE.
        return binding.backgroudLayout.getVisibility() == View.VISIBLE;
    }

    public void hidePlaylistDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MusicDataBean.DataBean event) {

    }

    /**
     * These static relays take the fragment explicitly and forward to its instance methods with
     * the same arguments.
     */
    public static void runOnClickListImg(SlidingFragment fragment) {
        fragment.onClickListImgUiAction();
    }

    public static void restartSpeakerProgressLoop(SlidingFragment fragment) {
        fragment.startSpeakerProgressLoopIfNeeded("guard-restart");
    }

    public static void runCreateViewAction(SlidingFragment fragment) {
        fragment.onCreateViewAction();
    }

    public static void relayMqttVerboseLog(String message) {
        logMqttVerbose(message);
    }

    public static void runPlaylistItemClick(SlidingFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlaylistItemClick(adapter, view, position);
    }

    public static void runPlaylistViewClick(SlidingFragment fragment, View view) {
        fragment.onPlaylistViewClick(view);
    }

    public static void runSpotifyViewClick(SlidingFragment fragment, boolean isfirst, View v) {
        fragment.onSpotifyViewClick(isfirst, v);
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

}
