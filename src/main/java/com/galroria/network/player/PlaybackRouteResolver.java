/*
 * Decides which output the player should use (a Wi-Fi device known to SWDeviceManager, the newest
 * Bluetooth device, or the phone's own speaker) and writes that choice back into shared app state.
 * resolveInternal tries candidates in an order driven by UIApplication.deviceModeIndex (0 Wi-Fi, 1
 * Bluetooth or local, 2 Apple Music), then falls back to the local speaker.
 * applyRouteToSystemState turns a snapshot into state: the mode index, the remembered device id
 * under "lastDeviceUUID" in SharedPreferences, the SWDeviceManager selection, and finally
 * PlayerManager. resolve() can also change state, because a stale Wi-Fi selection is cleared and
 * the fallback path resets the mode. The remembered id holds a Wi-Fi uuid, a Bluetooth address or
 * a marker string, and a Wi-Fi uuid survives temporary local routes so it can be picked up again.
 */
package com.galroria.network.player;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide singleton with no fields of its own; everything it reads or writes lives in
 * UIApplication statics, SWDeviceManager, PlayerManager and SharedPreferences.
 */
public final class PlaybackRouteResolver {
    /**
     * Volatile so that a thread passing the unsynchronized first check sees a fully constructed
     * instance.
     */
    private static volatile PlaybackRouteResolver sInstance;

    private PlaybackRouteResolver() {
    }

    @NonNull
    public static PlaybackRouteResolver getInstance() {
        if (sInstance == null) {
            synchronized (PlaybackRouteResolver.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (sInstance == null) {
                    sInstance = new PlaybackRouteResolver();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public PlaybackRouteSnapshot resolve() {
        return resolveInternal();
    }

    @NonNull
    public PlaybackRouteSnapshot ensureValidRoute(@NonNull String reason) {
        PlaybackRouteSnapshot snapshot = resolveInternal();
        applyRouteToSystemState(snapshot, reason);
        return snapshot;
    }

    public boolean hasValidRoute() {
        return true;
    }

    @NonNull
    public PlaybackRouteSnapshot switchToRoute(@NonNull PlaybackRouteType routeType, @NonNull String reason) {
        PlaybackRouteSnapshot snapshot = null;
        switch (routeType) {
            case WIFI:
                snapshot = tryResolveWifi();
                break;
            case BLUETOOTH:
                snapshot = tryResolveBluetooth();
                break;
            case APPLE_MUSIC:
                snapshot = tryResolveAppleMusic();
                break;
            case LOCAL_SPEAKER:
            default:
                snapshot = buildLocalSpeakerSnapshot();
                break;
        }

        if (snapshot == null) {
            snapshot = buildLocalSpeakerSnapshot();
        }
        applyRouteToSystemState(snapshot, reason);
        return snapshot;
    }

    @NonNull
    public PlaybackRouteSnapshot applyResolvedRoute(@NonNull PlaybackRouteSnapshot snapshot,
                                                    @NonNull String reason) {
        applyRouteToSystemState(snapshot, reason);
        return snapshot;
    }

    /**
     * Uses the stored id and the current Bluetooth addresses; true means the stored id is a Wi-Fi
     * uuid that a local route should not overwrite.
     */
    public boolean shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute() {
        return shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute(
                readLastDeviceUuid(),
                extractBluetoothAddresses()
        );
    }

    @NonNull
    private PlaybackRouteSnapshot resolveInternal() {
        PlaybackRouteSnapshot snapshot;

        if (UIApplication.deviceModeIndex == 2) {
            snapshot = tryResolveAppleMusic();
            if (snapshot != null) {
                return snapshot;
            }
        }

        if (UIApplication.deviceModeIndex == 0) {
            snapshot = tryResolveWifi();
            if (snapshot != null) {
                return snapshot;
            }
        }

        // Runs in every mode, so a remembered Wi-Fi uuid still in the master list wins over
        // Bluetooth and the local speaker even when the mode index is 1.
        snapshot = tryResolveWifiByLastUuid();
        if (snapshot != null) {
            return snapshot;
        }

        if (UIApplication.deviceModeIndex == 1 && !UIApplication.bluetoothDeviceList.isEmpty()) {
            snapshot = tryResolveBluetooth();
            if (snapshot != null) {
                return snapshot;
            }
        }

        if (UIApplication.deviceModeIndex == 1 && UIApplication.isLocalSpeakerMode()) {
            return buildLocalSpeakerSnapshot();
        }

        if ("APPLE_MUSIC".equals(readLastDeviceUuid())) {
            snapshot = tryResolveAppleMusic();
            if (snapshot != null) {
                return snapshot;
            }
        }

        // Only this path changes state during plain resolution: it sets mode 1 and clears the
        // Wi-Fi selection before the snapshot is built.
        autoFallbackToLocalSpeaker();
        return buildLocalSpeakerSnapshot();
    }

    @Nullable
    private PlaybackRouteSnapshot tryResolveWifi() {
        SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
        if (device == null) {
            return null;
        }
        if (!isDeviceStillInMasterList(device)) {
            SWDeviceManager.getInstance().setSelectedDevice(null);
            return null;
        }
        String deviceDisplayName = resolveWifiDeviceDisplayName(device);
        MusicDataBean.DataBean currentMusic = resolveWifiMusic(device);
        return new PlaybackRouteSnapshot(
                PlaybackRouteType.WIFI,
                deviceDisplayName,
                PlayMode.WIFI,
                device,
                currentMusic,
                false
        );
    }

    @Nullable
    private PlaybackRouteSnapshot tryResolveWifiByLastUuid() {
        String lastDeviceUuid = readLastDeviceUuid();
        SWDevice device = findWifiDeviceByUuid(SWDeviceManager.getInstance().getMasterDeviceList(), lastDeviceUuid);
        if (device == null) {
            return null;
        }
        String deviceDisplayName = resolveWifiDeviceDisplayName(device);
        MusicDataBean.DataBean currentMusic = resolveWifiMusic(device);
        return new PlaybackRouteSnapshot(
                PlaybackRouteType.WIFI,
                deviceDisplayName,
                PlayMode.WIFI,
                device,
                currentMusic,
                false
        );
    }

    @Nullable
    private PlaybackRouteSnapshot tryResolveBluetooth() {
        if (UIApplication.bluetoothDeviceList.isEmpty()) {
            return null;
        }
        String deviceDisplayName = resolveBluetoothDisplayName(
                UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1));
        MusicDataBean.DataBean currentMusic = UIApplication.playingBluetoothMusic;
        return new PlaybackRouteSnapshot(
                PlaybackRouteType.BLUETOOTH,
                deviceDisplayName,
                PlayMode.BLUETOOTH,
                null,
                currentMusic,
                false
        );
    }

    @Nullable
    private PlaybackRouteSnapshot tryResolveAppleMusic() {
        return null;
    }

    @NonNull
    private PlaybackRouteSnapshot buildLocalSpeakerSnapshot() {
        MusicDataBean.DataBean currentMusic = resolveLocalSpeakerMusic();
        return new PlaybackRouteSnapshot(
                PlaybackRouteType.LOCAL_SPEAKER,
                "Speaker",
                PlayMode.BLUETOOTH,
                null,
                currentMusic,
                true
        );
    }

    /**
     * Mirrors the LOCAL_SPEAKER branch of applyRouteToSystemState but leaves PlayerManager alone;
     * the caller builds the snapshot afterwards.
     */
    private void autoFallbackToLocalSpeaker() {
        UIApplication.deviceModeIndex = 1;
        if (!shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute()) {
            writeLastDeviceUuid("LOCAL_SPEAKER");
        }
        SWDeviceManager.getInstance().setSelectedDevice(null);
    }

    /**
     * The mode index, stored id and device selection are all written before
     * PlayerManager.applyRouteState, so the player sees a consistent state when it reacts.
     */
    private void applyRouteToSystemState(@NonNull PlaybackRouteSnapshot snapshot, @NonNull String reason) {
        switch (snapshot.routeType) {
            case WIFI:
                UIApplication.deviceModeIndex = 0;
                // A Wi-Fi snapshot without a device changes only the mode index and keeps the
                // previous selection and stored id.
                if (snapshot.wifiDevice != null) {
                    writeLastDeviceUuid(snapshot.wifiDevice.getUuid());
                    SWDeviceManager.getInstance().setSelectedDevice(snapshot.wifiDevice);
                }
                break;
            case BLUETOOTH:
                UIApplication.deviceModeIndex = 1;
                // The newest Bluetooth address replaces the stored id only if that would not
                // discard a remembered Wi-Fi uuid. If the stored id is an address in the current
                // list, the check gives false and it is overwritten; if it is a Wi-Fi uuid, it is
                // kept.
                if (!UIApplication.bluetoothDeviceList.isEmpty()
                        && !shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute()) {
                    writeLastDeviceUuid(UIApplication.bluetoothDeviceList
                            .get(UIApplication.bluetoothDeviceList.size() - 1).getAddress());
                }
                SWDeviceManager.getInstance().setSelectedDevice(null);
                break;
            case APPLE_MUSIC:
                UIApplication.deviceModeIndex = 2;
                writeLastDeviceUuid("APPLE_MUSIC");
                SWDeviceManager.getInstance().setSelectedDevice(null);
                break;
            case LOCAL_SPEAKER:
                UIApplication.deviceModeIndex = 1;
                if (!shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute()) {
                    writeLastDeviceUuid("LOCAL_SPEAKER");
                }
                SWDeviceManager.getInstance().setSelectedDevice(null);
                break;
            default:
                break;
        }
        PlayerManager.getInstance().applyRouteState(
                snapshot.playMode,
                snapshot.deviceDisplayName,
                snapshot.currentMusic
        );
        // Logged at error level on every apply, with the reason supplied by the caller.
        LogUtils.e("PlaybackRouteResolver", "applyRouteToSystemState reason=" + reason + " snapshot=" + snapshot);
    }

    /**
     * A device with an empty uuid, or an empty or null master list, counts as gone.
     */
    private boolean isDeviceStillInMasterList(@NonNull SWDevice device) {
        String uuid = device.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        List<SWDevice> masterList = SWDeviceManager.getInstance().getMasterDeviceList();
        if (masterList == null || masterList.isEmpty()) {
            return false;
        }
        // Collects the master uuids into a set, skipping null devices and empty uuids, before the
        // membership test.
        Set<String> uuidSet = new HashSet<>(masterList.size() * 2);
        for (SWDevice masterDevice : masterList) {
            if (masterDevice != null && !TextUtils.isEmpty(masterDevice.getUuid())) {
                uuidSet.add(masterDevice.getUuid());
            }
        }
        return uuidSet.contains(uuid);
    }

    @Nullable
    public static SWDevice findWifiDeviceByUuid(@Nullable List<SWDevice> masterDeviceList, @Nullable String deviceUuid) {
        if (TextUtils.isEmpty(deviceUuid)
                || masterDeviceList == null
                || masterDeviceList.isEmpty()
                || isVirtualRouteMarker(deviceUuid)) {
            return null;
        }

        for (SWDevice device : masterDeviceList) {
            if (device == null) {
                continue;
            }
            if (deviceUuid.equals(device.getUuid())) {
                return device;
            }
        }
        return null;
    }

    @NonNull
    private String resolveWifiDeviceDisplayName(@NonNull SWDevice device) {
        return PlaybackDeviceDisplayNameResolver.resolveForPlayer(device);
    }

    @NonNull
    private String resolveBluetoothDisplayName(@Nullable BluetoothDevice device) {
        if (device != null) {
            try {
                String name;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    name = device.getAlias();
                } else {
                    name = device.getName();
                }
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            } catch (SecurityException ignored) {
            }
        }
        return "Bluetooth";
    }

    @Nullable
    private MusicDataBean.DataBean resolveWifiMusic(@NonNull SWDevice device) {
        try {
            MusicDataBean.DataBean mediaInfo = device.getMediaInfo();
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getPlayUrl())) {
                return mediaInfo;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Nullable
    private MusicDataBean.DataBean resolveLocalSpeakerMusic() {
        if (UIApplication.playingBluetoothMusic != null) {
            return UIApplication.playingBluetoothMusic;
        }

        try {
            MainService mainService = findMainService();
            if (mainService == null
                    || mainService.mainActivity == null
                    || mainService.mainActivity.blePlayMusicAdapter == null) {
                return null;
            }

            MainActivityBlePlayMusicAdapter adapter = mainService.mainActivity.blePlayMusicAdapter;
            List<MusicDataBean.DataBean> musicList = adapter.musicList;
            int musicIndex = adapter.musicIndex;
            if (musicList == null || musicList.isEmpty() || musicIndex < 0 || musicIndex >= musicList.size()) {
                return null;
            }

            Object item = musicList.get(musicIndex);
            return item instanceof MusicDataBean.DataBean ? (MusicDataBean.DataBean) item : null;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Nullable
    private MainService findMainService() {
        try {
            if (MainActivity.getInstance() != null) {
                return MainActivity.getInstance().mainService;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @NonNull
    private List<String> extractBluetoothAddresses() {
        List<String> addresses = new ArrayList<>(UIApplication.bluetoothDeviceList.size());
        for (BluetoothDevice device : UIApplication.bluetoothDeviceList) {
            if (device != null && !TextUtils.isEmpty(device.getAddress())) {
                addresses.add(device.getAddress());
            }
        }
        return addresses;
    }

    /**
     * Does nothing when the application instance is not set yet; apply() writes to disk in the
     * background.
     */
    private void writeLastDeviceUuid(@NonNull String uuid) {
        Context appContext = UIApplication.instance;
        if (appContext == null) {
            return;
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("lastDeviceUUID", uuid).apply();
    }

    @NonNull
    private String readLastDeviceUuid() {
        Context appContext = UIApplication.instance;
        if (appContext == null) {
            return "";
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
        return sharedPreferences.getString("lastDeviceUUID", "");
    }

    /**
     * These two strings are stored as the remembered id for routes that have no real device, so
     * they must never be matched as Wi-Fi uuids.
     */
    public static boolean isVirtualRouteMarker(@Nullable String deviceUuid) {
        return "LOCAL_SPEAKER".equals(deviceUuid)
                || "APPLE_MUSIC".equals(deviceUuid);
    }

    /**
     * True when the remembered device is neither a virtual route marker nor one of the
     * given Bluetooth addresses, i.e. it still points at a Wi-Fi device.
     */
    public static boolean shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute(
            @Nullable String lastDeviceUuid,
            @Nullable List<String> bluetoothAddresses) {
        if (TextUtils.isEmpty(lastDeviceUuid)) {
            return false;
        }
        if (isVirtualRouteMarker(lastDeviceUuid)) {
            return false;
        }
        // A null address list counts as not containing the id, so any non-marker stored id is
        // preserved; for example, a stored uuid "abc" with a null list gives true.
        return bluetoothAddresses == null || !bluetoothAddresses.contains(lastDeviceUuid);
    }
}
