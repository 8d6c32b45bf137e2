package com.galroria.network.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.events.BindSlotsEvent;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.player.FavoritePlaybackStateStore;
import com.galroria.network.player.PlayerManager;
import com.galroria.network.utils.RecentPlayUploadHelper;
import com.galroria.network.utils.RecentPlayUploadManager;
import com.galroria.network.utils.SafeHandler;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SelectSWDeviceBean;
import io.flutter.adapter.SlaveBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {

    Dialog dialog;
    private final PlayerManager playerManager = PlayerManager.getInstance();
    private String lastUploadedMediaUrl = "";

    /**
     * Compared in isCurrentPlaylistDialogShowing(int) so that work started for an earlier playlist
     * dialog can tell it is no longer current.
     */
    private int playlistDialogSessionToken = 0;

    /**
     *  选择组网设备
     */
    public void showSelectDeviceDialog() {
        LogUtils.e("test", "showSelectDeviceDialog");
        // Only when no dialog exists is the slave list fetched. An existing dialog is handled with
        // null arguments instead.
        if (dialog == null) {
            if (SWDeviceManager.getInstance().getSelectedDevice() != null) {
                LogUtils.e("test", "showSelectDeviceDialog1");
                mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
                SWDevice masterDevice = SWDeviceManager.getInstance().getSelectedDevice();
                // The selected device is read a second time, so a selection cleared between the
                // two reads stops here.
                if (masterDevice != null) {
                    SWDeviceUtils.getSlaveList(masterDevice.isMqttMode(), masterDevice.getUuid(), masterDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            LogUtils.e("test", "showSelectDeviceDialog2");
                            // Current slaves go in first, flagged true/true. Their uuids go into
                            // filterList so the same speakers are not offered again as new
                            // candidates below.
                            List<SelectSWDeviceBean> allDeviceList = new ArrayList<>();
                            List<String> filterList = new ArrayList<>();
                            for (SlaveBean.SlaveListDTO slaveListDTO : slaveListDTOS) {
                                allDeviceList.add(new SelectSWDeviceBean(slaveListDTO.getSsid(), slaveListDTO.getUuid(), slaveListDTO.getName(), slaveListDTO.getIp(), slaveListDTO.getVersion(), true, true));
                                filterList.add(slaveListDTO.getUuid());
                            }
                            // In MQTT mode a master with no essid offers every online device. A
                            // master with an essid offers only devices on the same essid, or
                            // devices whose essid is unknown.
                            if (masterDevice.isMqttMode()) {
                                if (masterDevice.getSwDeviceInfo() != null && masterDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                    if (masterDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null) {

                                        for (UIDeivce UIDeivce : DeviceFragment.uiDeivceList) {
                                            SWDevice device = UIDeivce.getSwDevice();
                                            if (device != null && device.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                                // A candidate must have a upnp_uuid, must not be the
                                                // master or a listed slave, and must have no slaves
                                                // itself. It is only added when isRemoteOnline() is
                                                // true.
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
                                            // Devices without an essid are let through here rather
                                            // than rejected.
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
                                        // Non-MQTT master: only non-MQTT devices qualify,
                                        // excluding the master itself, devices already in the
                                        // slave list and devices that already have slaves of their
                                        // own.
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
                            // The loading dialog shown before the request is hidden on both the
                            // success path and the failure path before the dialog is built.
                            mainService.mainActivity.hideLoadingDialog();
                            doMultiroomAction(allDeviceList, masterDevice);
                        }

                        @Override
                        public void onFailure(String error) {
                            // Fallback when the slave list cannot be fetched. It builds candidates
                            // from SWDeviceManager's master list. filterList stays empty, so only
                            // self-exclusion and the no-slaves rule filter devices, and there is
                            // no online check.
                            LogUtils.e("test", "showSelectDeviceDialog3:" + error);
                            List<SelectSWDeviceBean> allDeviceList = new ArrayList<>();
                            List<String> filterList = new ArrayList<>();
                            // The read lock is held only while iterating the master list. The
                            // finally block releases it even if a device's fields throw.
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

    public void stopBlueMusics() {
        mainService.mainActivity.blePlayMusicAdapter.clearMusicListAndStop();
        // The state sync runs 1000 ms after the Bluetooth list is cleared and stopped, not at
        // once.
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
        // Posted to the UI thread, so this may be called from any thread. A null device is
        // ignored.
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
                // An unparsable value is swallowed by the catch. Whatever was parsed before it is
                // kept. For example, curpos "35" with totlen "abc" gives progress (35, 0). A null
                // curpos or totlen counts as 0.
                currentPosition = Integer.parseInt(playStatusBean.getCurpos());
            }
            if (playStatusBean.getTotlen() != null) {
                totalTime = Integer.parseInt(playStatusBean.getTotlen());
            }
        } catch (Exception e) {
        }
        playerManager.updateProgress(currentPosition, totalTime);
        // The play status is applied even when the position fields failed to parse.
        playerManager.updatePlayStatusFromTick(playStatusBean.getStatus());
        updateMainActivityBottomBar();
    }

    public synchronized void update_media() {
        SWDevice selectDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectDevice == null) {
            return;
        }
        playerManager.updateDeviceName(getGroupName(selectDevice));
        MusicDataBean.DataBean selectedMedia = selectDevice.getMediaInfo();
        boolean hasSelectedMedia = selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getPlayUrl());
        if (hasSelectedMedia) {
            // Flags carried by the previously playing bean are copied onto the new one before it
            // replaces mainService.playingMusic, and before the known favorite state is applied.
            preserveBusinessFlagsForSameTrack(mainService != null ? mainService.playingMusic : null, selectedMedia);
            FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(selectedMedia);
            if (mainService != null) {
                mainService.playingMusic = selectedMedia;
            }
            playerManager.updateCurrentMusic(selectedMedia);
            // An "fm" data type overrides musicType. An empty type falls back to the "投屏播放" label.
            String mediaType = "fm".equals(selectedMedia.getDataType()) ? "fm" : selectedMedia.getMusicType();
            setMediaType(TextUtils.isEmpty(mediaType) ? "投屏播放" : mediaType, 1);
            if (RecentPlayUploadHelper.shouldUpload(
                    selectedMedia,
                    UIApplication.deviceModeIndex,
                    lastUploadedMediaUrl
            ) && RecentPlayUploadManager.tryUpload(mainService, selectedMedia)) {
                // lastUploadedMediaUrl only advances when tryUpload returns true, so a failed
                // upload is attempted again on the next update of the same track.
                lastUploadedMediaUrl = RecentPlayUploadHelper.resolveUploadIdentifier(
                        selectedMedia,
                        UIApplication.deviceModeIndex
                );
            }
        } else {
            playerManager.updateCurrentMusic(null);
        }
        // Runs even when no media is present, so the cleared state also reaches Flutter.
        playerManager.forceSyncToFlutter();
        syncPlayerStateFromCurrent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SelectDeviceEvent selectDeviceEvent) {
        if (selectDeviceEvent == null) {
            return;
        }
        SWDevice targetDevice = null;
        // The event's uuid is matched against master devices. If none matches, the currently
        // selected device is used.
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
                    // "un_known" in urlMap is treated like a missing cover and is never written
                    // into the bean. The bean is modified in place.
                    if (!TextUtils.isEmpty(coverUrl) && !"un_known".equals(coverUrl)) {
                        deviceMedia.setCoverUrl(coverUrl);
                    }
                }
                playerManager.updateCurrentMusic(deviceMedia);
            }
            syncSelectedDevicePlayStatusSnapshot(targetDevice);
        }
        // Requested in every case, including when no target device was found.
        requestGetMediaInfoForSelectedDeviceImmediate();
    }


    private boolean isCurrentPlaylistDialogShowing(int sessionToken) {
        // A callback holding a token from an earlier dialog session gets false, even if a playlist
        // dialog is currently showing.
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
        if (msg.equals("update_drop_up") || msg.equals("update_drop_down")) {

        } else if (msg.equals("bindSlots")) {
            bindSlots();
        } else if (msg.equals("refreshDeviceList")) {

        } else if (msg.equals("startMusicThread")) {
            startSpeakerProgressLoopIfNeeded("event-startMusicThread");
        } else if (msg.equals("update_bluetooth_media")) {
            syncPlayerStateFromCurrent();
            // This fragment subscribes to this message too, so posting it also refreshes its own
            // open playlist dialog.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PlayList list) {
        // The loading dialog is hidden before the playlist dialog is shown.
        mainService.mainActivity.hideLoadingDialog();
        showPlaylistDialog(list);
    }


    /**
     * Dispatches handler messages by code: 166 posts a Bluetooth list refresh, 167 updates
     * progress, 168 applies new media info.
     */
    public final class InnerHandler extends SafeHandler {
        public InnerHandler(Activity activity) {
            super(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 166:
                    // Posted sticky, so subscribers that register later still receive the last
                    // value.
                    EventBus.getDefault().postSticky("update_bluetooth_list");
                    break;

                case 167:
                    PlayStatusBean playStatusBean = (PlayStatusBean) msg.obj;
                    updateTime(playStatusBean);
                    break;

                case 168:
                    // A null payload resets the player UI instead of updating it.
                    if (msg.obj == null) {
                        resetDatas();
                        break;
                    }
                    SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
                    // The media bean is applied only when deviceModeIndex is 0 and a device is
                    // selected. Otherwise the message is dropped.
                    if (UIApplication.deviceModeIndex == 0 && selectedDevice != null) {
                        MusicDataBean.DataBean selectedMediaInfo = (MusicDataBean.DataBean) msg.obj;
                        if (TextUtils.isEmpty(selectedMediaInfo.getCoverUrl())) {
                            String coverUrl = DeviceAdapter.urlMap.get(selectedDevice.getUuid());
                            if (!TextUtils.isEmpty(coverUrl) && !"un_known".equals(coverUrl)) {
                                selectedMediaInfo.setCoverUrl(coverUrl);
                            }
                        }
                        // Flags are merged from the current playingMusic before it is overwritten.
                        SlidingFragment.mergeTrackFlags(SlidingFragment.this, mainService.playingMusic, selectedMediaInfo);
                        FavoritePlaybackStateStore.getInstance().applyKnownFavoriteState(selectedMediaInfo);
                        mainService.playingMusic = selectedMediaInfo;
                        // update_media reads the media from the selected device itself and
                        // compares it against the bean just stored here.
                        update_media();
                    }
                    break;

                default:
                    break;
            }
        }
    }


    public interface PlaylistLoadCallback {
        void onSuccess(PlayList playList);

        void onFailed(String msg);
    }

    public static final class PlatformTabHolder {
        final TextView label;
        final View indicator;

        public PlatformTabHolder(TextView label, View indicator) {
            this.label = label;
            this.indicator = indicator;
        }
    }

}
