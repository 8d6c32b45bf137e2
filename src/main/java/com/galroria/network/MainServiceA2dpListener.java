/*
 * Receives the A2DP proxy requested by MainService.setUpdateBluetoothList and rebuilds the
 * Bluetooth device list from it. It takes the active A2DP device, or the first connected device if
 * that lookup fails, and keeps at most one audio/video or uncategorized device in
 * UIApplication.bluetoothDeviceList, posting "update_bluetooth_list" on each change. Unless the
 * request was only a refresh, it then checks the address saved under lastDeviceUUID. A match, or a
 * saved local speaker, switches to device mode 1 and restarts the last playlist after two seconds.
 * With nothing saved and no speaker selected, it falls back to the local speaker.
 */
package com.galroria.network;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;
import com.galroria.network.fragments.SlidingFragment;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceManager;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class MainServiceA2dpListener implements BluetoothProfile.ServiceListener {
    final MainService mainService;
    /**
     * True skips the saved-device and auto-play block in onServiceConnected.
     */
    final boolean isOnlyRefresh;

    public MainServiceA2dpListener(MainService mainService, boolean isOnlyRefresh) {
        this.mainService = mainService;
        this.isOnlyRefresh = isOnlyRefresh;
    }

    // 蓝牙恢复连接后开始播放上次的歌单并显示播放条
    private void startPlaybackAfterBluetoothConnect() {
        // Run from the delayed post in onServiceConnected, after the device mode has been
        // switched.
        EventBus.getDefault().postSticky("startMusicThread");
        MainActivityBlePlayMusicAdapter blePlayMusicAdapter = this.mainService.mainActivity.blePlayMusicAdapter;
        if (blePlayMusicAdapter != null) {
            // Resets the index before a full restore; the restore later replaces it with the saved
            // index when it succeeds.
            blePlayMusicAdapter.musicIndex = 0;
        }
        // Trigger 4 requests a full restore, which itself waits 300 ms, so the sliding bar below
        // appears first.
        this.mainService.playlastMusic(4);
        this.mainService.mainActivity.showSlidingBar(1);
        LogUtils.e("Jason", "showSlidingBar0");
        // The notification is refreshed only when a Bluetooth track is already known.
        if (UIApplication.playingBluetoothMusic != null) {
            MainActivityBlePlayMusicAdapter playMusicAdapter = this.mainService.mainActivity.blePlayMusicAdapter;
            if (playMusicAdapter != null) {
                playMusicAdapter.updateNotification(false, false, 2);
            }
        }
    }

    private void syncSlidingBarAndPlayerState() {
        this.mainService.mainActivity.showSlidingBar(101);
        SlidingFragment slidingFragment = this.mainService.mainActivity.slidingFragment;
        if (slidingFragment != null) {
            slidingFragment.syncPlayerStateToFlutterImmediately();
        }
    }

    @Override
    public void onServiceConnected(int status, BluetoothProfile profile) {
        LogUtils.e("Jason", "bluetoothAdapter onServiceConnected：");
        // Stored so that MainService.onDestroy can close this proxy.
        this.mainService.bluetoothProfile = profile;
        if (profile instanceof BluetoothA2dp) {
            BluetoothA2dp a2dp = (BluetoothA2dp) profile;
            try {
                // 通过反射获取当前活动的A2DP设备
                Class<?> aClass = Class.forName("android.bluetooth.BluetoothA2dp");
                Method method = aClass.getMethod("getActiveDevice");
                BluetoothDevice device = (BluetoothDevice) method.invoke(a2dp);
                // With no active device, or a wired headset plugged in, no Bluetooth device is
                // listed.
                if (device == null || this.mainService.mainActivity.mIsHeadSetPlugged) {
                    UIApplication.bluetoothDeviceList.clear();
                    EventBus.getDefault().postSticky("update_bluetooth_list");
                } else if (UIApplication.bluetoothDeviceList.size() == 0 || (!device.getAddress().equals(UIApplication.bluetoothDeviceList.get(0).getAddress()))) {
                    // Only audio/video and uncategorized devices are listed; for any other class
                    // the list keeps its previous content.
                    if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO || device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED) {
                        // Also skips a device whose address matches the snapshot taken just before
                        // this refresh began.
                        if (this.mainService.lastDeviceName.isEmpty() || !this.mainService.lastDeviceName.equals(device.getAddress())) {
                            UIApplication.bluetoothDeviceList.clear();
                            UIApplication.bluetoothDeviceList.add(device);
                            EventBus.getDefault().postSticky("update_bluetooth_list");
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e("Jason", "bluetoothAdapter e：" + e.getMessage());
                try {
                    // Fallback: the first connected device, with the same headset, class and
                    // address checks as above.
                    List<BluetoothDevice> list = ((BluetoothA2dp) profile).getConnectedDevices();
                    if (list.size() != 0) {
                        if (list.get(0) == null || this.mainService.mainActivity.mIsHeadSetPlugged) {
                            UIApplication.bluetoothDeviceList.clear();
                            EventBus.getDefault().postSticky("update_bluetooth_list");
                        } else if (UIApplication.bluetoothDeviceList.size() == 0 || (!list.get(0).getAddress().equals(UIApplication.bluetoothDeviceList.get(0).getAddress()))) {
                            if (list.get(0).getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO || list.get(0).getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED) {
                                if (this.mainService.lastDeviceName.isEmpty() || !this.mainService.lastDeviceName.equals(list.get(0).getAddress())) {
                                    UIApplication.bluetoothDeviceList.clear();
                                    UIApplication.bluetoothDeviceList.add(list.get(0));
                                    EventBus.getDefault().postSticky("update_bluetooth_list");
                                }
                            }
                        }
                    } else {
                        UIApplication.bluetoothDeviceList.clear();
                        EventBus.getDefault().postSticky("update_bluetooth_list");
                    }
                } catch (Exception ignored) {
                }
            }
            // Runs after the list is settled, whichever branch filled it.
            if (!this.isOnlyRefresh) {
                String lastDeviceUuid = this.mainService.sharedPreferences.getString("lastDeviceUUID", "");
                // Compares the saved address with the last element, which is the single device
                // added above when this listener filled the list.
                boolean matchesSavedDevice = UIApplication.bluetoothDeviceList.size() != 0 && lastDeviceUuid.equals(UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1).getAddress());
                // The same preference key can instead hold this fixed marker for the phone's own
                // speaker.
                boolean isLocalSpeaker = "LOCAL_SPEAKER".equals(lastDeviceUuid);
                if (matchesSavedDevice || isLocalSpeaker) {
                    UIApplication.deviceModeIndex = 1;
                    UIApplication.isChangedDeviceMode = true;
                    if (matchesSavedDevice) {
                        // Writes back the value that was just matched, keeping the key pointing at
                        // this device.
                        this.mainService.sharedPreferences.edit().putString("lastDeviceUUID", UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1).getAddress()).apply();
                    } else {
                        this.mainService.sharedPreferences.edit().putString("lastDeviceUUID", "LOCAL_SPEAKER").apply();
                    }
                    EventBus.getDefault().postSticky("update_bluetooth_list");
                    // Playback restarts after two seconds; the post is dropped if the service is
                    // destroyed first.
                    this.mainService.handler.postDelayed(() -> startPlaybackAfterBluetoothConnect(), 2000);
                } else if (TextUtils.isEmpty(lastDeviceUuid) && UIApplication.deviceModeIndex == 0 && SWDeviceManager.getInstance().getSelectedDevice() == null) {
                    UIApplication.fallbackToLocalSpeaker();
                    UIApplication.isChangedDeviceMode = true;
                    EventBus.getDefault().postSticky("update_bluetooth_list");
                    // Gives the mode change 300 ms before the sliding bar and Flutter player state
                    // are synced.
                    this.mainService.handler.postDelayed(() -> syncSlidingBarAndPlayerState(), 300);
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        LogUtils.e("Jason", "onServiceDisconnected: " + profile);
        UIApplication.bluetoothDeviceList.clear();
        EventBus.getDefault().postSticky("update_bluetooth_list");
    }
}
