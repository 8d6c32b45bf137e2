package com.galroria.network.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SetNetworkByBluetoothActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.player.PlayerActionListener;
import com.galroria.network.player.PlayerManager;

import io.flutter.UpnpFlutterChannel;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.Utils;
import java.util.ConcurrentModificationException;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sliding player panel. It mirrors the selected speaker's media, name and play status into
 * the shared PlayerManager and, in mode 0, polls the device list to decide whether the panel is
 * shown.
 */
public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    private final PlayerManager playerManager = PlayerManager.getInstance();
    private Handler mHandler;
    AlertDialog showLocationDialog;
    /**
     * Counts consecutive polls in which the device at list index 1 is not a Zentalia hotspot. The
     * ask-connect dialog is hidden with code 1 only once the count passes 2, meaning on the third
     * such poll in a row. The count resets to 0 whenever a hotspot is seen or the dialog has been
     * hidden.
     */
    int needHideAskConnectDialog = 0;
    String lastSelectedDeviceUuid = "";
    String lastMediaUrl = "";
    long lastGetSelectedMediaInfoTiming = 0L;
    int fmPlayedTime;

    public void setMediaType(String musicType, int from) {
        // from is only logged; it tells which caller set the type.
        Log.e("setMediaType", "musicType:" + musicType + " from:" + from);
        if (binding == null) {
            return;
        }
        // fm gets a dark background, 网易云音乐 gets black, and any other type, including an empty one,
        // gets the light default.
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

    public void setBluetoothModeUi() {
        if (UIApplication.playingBluetoothMusic != null) {

            if (UIApplication.playingBluetoothMusic.getDataType().equals("fm")) {
                UIApplication.playingBluetoothMusic.setMusicType("fm");
            }
            setMediaType(UIApplication.playingBluetoothMusic.getMusicType(), 3);
        }
    }

    public void resetTimeWhenexpandPanel() {
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (mainService != null && mainService.playingMusic != null) {
            if (mainService.playingMusic.getDataType().equals("fm")) {

                if (swDevice != null) {
                    // The fm played time is reset only when a device is selected.
                    fmPlayedTime = 0;
                }
            }

        }
    }

    public void resetDatas() {
        LogUtils.e("resetDatas()");
        if (mainService == null) {
            return;
        }

        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();

        //当前没有音乐播放时
        if (mainService.playingMusic == null) {
            // Nothing is playing: the player is cleared but still shows the group name.
            // lastSelectedDeviceUuid follows the selected device, or is reset when there is none.
            if (playerManager != null && swDevice != null) {
                playerManager.updateCurrentMusic(null);
                playerManager.updateDeviceName(getGroupName(swDevice));
                lastSelectedDeviceUuid = swDevice.getUuid();
            } else {
                lastSelectedDeviceUuid = "";
            }
            setMediaType("", 8);
        } else {
            // Media whose data type is fm is relabelled with music type fm, so setMediaType picks
            // the dark fm background.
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

    boolean isRunFmTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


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
                            // Events are acted on only while in the foreground and only for the
                            // currently selected device.
                            if (isForegroundRunningState() && SWDeviceManager.getInstance().isSelected(srcDevice)) {
                                syncSelectedDevicePlayStatusSnapshot(srcDevice);
                            }
                        }
                        @Override
                        public void onPlayStatusChanged(SWDevice srcDevice, int oldStatus, int newStatus) {
                            if (isForegroundRunningState() && SWDeviceManager.getInstance().isSelected(srcDevice)) {
                                // Starts from the app-wide status. MQTT devices override it with
                                // their MQTT status, and others with the status from device info
                                // when that exists.
                                int status = UIApplication.playStatus;
                                if (srcDevice.isMqttMode()) {
                                    status = srcDevice.getMqttStatus();
                                } else if (srcDevice.getSwDeviceInfo() != null) {
                                    status = srcDevice.getSwDeviceInfo().getStatus();
                                }
                                switch (status) {
                                    case -1:
                                        resetDatas();
                                        break;
                                    case 0:
                                    // Cases 0 and 2 fall through into case 1, which only breaks,
                                    // so nothing beyond the reset runs for them.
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
                                // Runs for every status, including -1 after resetDatas().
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
            @Override
            public synchronized void work() {
                // Message 166 is sent on every pass, before the mode check, so the handler gets it
                // even when deviceModeIndex is not 0.
                getHandler(SlidingFragment.this).sendEmptyMessage(166);
                if (UIApplication.deviceModeIndex != 0) {
                    return;
                }
                SWDevice d = SWDeviceManager.getInstance().getSelectedDevice();
                try {
                    // Only the entry at index 1 is examined, so the list needs at least two
                    // entries. With fewer, the ask-connect dialog is hidden with code 3.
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
                    if (d == null && DeviceFragment.uiDeivceList.size() > 1) {
                        if (DeviceFragment.uiDeivceList.get(1).getSwDevice() != null && mainService != null && mainService.mainActivity != null) {
                            String thisUuid = mainService.mainActivity.sharedPreferences.getString("lastDeviceUUID", "");
                            d = null;
                            try {
                                // Keeps the last usable entry whose uuid matches the saved one. If
                                // the list changes mid-scan, the exception ends the scan and d
                                // keeps whatever match was found before that.
                                for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                                    if (uiDeivce.getSwDevice() != null && uiDeivce.getSwDevice().getUuid().equals(thisUuid)
                                            && !DeviceAdapter.isUnUseableDevice(uiDeivce)) {
                                        d = uiDeivce.getSwDevice();
                                    }
                                }
                            } catch (ConcurrentModificationException e) {

                            }
                            // No restorable device: the bar is hidden and the method returns
                            // early, skipping the closeSliding and fallback branch below.
                            if (Utils.isNull(d)) {
                                mainService.mainActivity.hideSlidingBar(8);
                                return;
                            }
                            try {
                                updateDeviceTitleUis(d);
                                // The uuid is written synchronously with commit() before the
                                // device is selected. The sticky post lets subscribers that
                                // register later still receive the selection.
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
                    // d is either the device that was selected at the start of this pass or the
                    // one restored above. A null d closes the panel and falls back to the local
                    // speaker.
                    if (d == null) {
                        ((MainActivity) mainService.mainActivity).closeSliding(2);
                        fallbackToLocalSpeakerStatic(SlidingFragment.this, 113);
                    } else {
                        // The bar is shown only while the device is still listed and is either not
                        // in MQTT mode or not marked unusable. Otherwise the panel closes and
                        // falls back.
                        if (SlidingFragment.isContainsUuidDevice(d.getUuid(), DeviceFragment.uiDeivceList) && (!d.isMqttMode() || !DeviceAdapter.isUnUseableDevice(d))) {
                            ((MainActivity) mainService.mainActivity).showSlidingBar(14);
                        } else {
                            ((MainActivity) mainService.mainActivity).closeSliding(1);
                            fallbackToLocalSpeakerStatic(SlidingFragment.this, 9);
                        }
                        // Refreshes from the manager's current selection, which may differ from d
                        // if the selection changed meanwhile.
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

        // All listeners above are installed before init, so devices reported from init already
        // reach them.
        SWDeviceManager.getInstance().init(getActivity());

        return binding.getRoot();
    }

    public void removeTracksInQueueSuccess() {
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        // The token is read now, so the posted sync carries the playlist-dialog session that was
        // current when the removal succeeded, not the one current when the runnable runs.
        int sessionToken = playlistDialogSessionToken;
        getActivity().runOnUiThread(() -> syncAfterPlaylistChanged(swDevice, sessionToken, true));
    }

    @Override
    public void onDestroy() {
        isRunFmTask = false;
        // Both handlers are cleared first, so no queued message runs against the manager destroyed
        // below.
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        stopSpeakerProgressGuard();
        stopSpeakerProgressLoop("onDestroy");
        SWDeviceManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // PlayerManager comes from getInstance(), so its listener is dropped here to stop it from
        // calling into this fragment once the view is gone.
        playerManager.setActionListener(null);
        super.onDestroyView();
    }

    public AlertDialog openLocationDialog;

    public void showAskOpenLocationDialog() {
        // Prevents stacking a second location dialog while one is already showing.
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


    @Override
    public void onPause() {
        super.onPause();

        LogUtils.e("test", "slidingonPause");
        // Device tasks stay paused while the fragment is in the background. onResume resumes them
        // with false.
        SWDeviceManager.getInstance().pauseAllTask(true);
        stopSpeakerProgressGuard();
        stopSpeakerProgressLoop("onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("test", "slidingonresume");
        // Cleared so a media URL remembered before the pause does not carry over.
        lastMediaUrl = "";

        SWDeviceManager.getInstance().pauseAllTask(false);
        startSpeakerProgressGuard();
        startSpeakerProgressLoopIfNeeded("onResume");
    }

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
            // Media without a play URL counts as nothing playing and clears the player.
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

    public void requestGetMediaInfoForSelectedDeviceImmediate() {
        // Acts only in mode 0, with the service connected and a selected device in MQTT mode.
        if (UIApplication.deviceModeIndex != 0 || mainService == null) {
            return;
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null || !selectedDevice.isMqttMode()) {
            return;
        }
        // The timing is zeroed for the duration of the request and stamped with the current time
        // only after doRequestGetMediaInfo returns.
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


    private int playlistDialogSessionToken;

    public void showNormalDialog(final Activity context) {
        // Same guard for the permission dialog, so repeated calls show it once.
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

}
