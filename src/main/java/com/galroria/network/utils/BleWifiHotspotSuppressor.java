/*
 * Checks whether the phone is on the Wi-Fi hotspot of a known device. It gathers candidate devices
 * in priority order: the device last remembered by rememberConfirmedDeviceHotspot, the main
 * activity's needSetupWifiDevice, then the master device list. Duplicates are dropped, and each
 * candidate is asked through SWWiFiSetupManager.isZentaliaHotspot. The first candidate that
 * matches is returned.
 */
package com.galroria.network.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.activitys.MainActivity;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWWiFiSetupManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BleWifiHotspotSuppressor {

    private static final String TAG = "BleHotspotSuppressor";
    /**
     * volatile so a device stored by rememberConfirmedDeviceHotspot is seen by checks running on
     * other threads.
     */
    private static volatile SWDevice lastConfirmedHotspotDevice;

    private BleWifiHotspotSuppressor() {
    }

    private static void addCandidate(@Nullable SWDevice device,
                                     @NonNull List<SWDevice> devices,
                                     @NonNull Set<String> seenKeys) {
        if (device == null || device.getSwDeviceInfo() == null) {
            return;
        }

        // The key falls back from uuid to ip to identity hash, so two objects with the same uuid
        // collapse to the one added first, which keeps the priority order.
        String key = device.getUuid();
        if (key == null || key.trim().isEmpty()) {
            key = device.getIp();
        }
        if (key == null || key.trim().isEmpty()) {
            key = String.valueOf(System.identityHashCode(device));
        }
        if (seenKeys.add(key)) {
            devices.add(device);
        }
    }

    @NonNull
    private static List<SWDevice> collectCandidateDevices() {
        List<SWDevice> devices = new ArrayList<>();
        Set<String> seenKeys = new HashSet<>();

        addCandidate(lastConfirmedHotspotDevice, devices, seenKeys);

        MainActivity mainActivity = MainActivity.getInstance();
        // MainActivity.getInstance may return null, in which case this source adds nothing.
        addCandidate(mainActivity == null ? null : mainActivity.needSetupWifiDevice,
                devices,
                seenKeys);

        for (SWDevice device : SWDeviceManager.getInstance().getMasterDeviceList()) {
            addCandidate(device, devices, seenKeys);
        }
        return devices;
    }

    @Nullable
    public static SWDevice findConnectedDeviceHotspot(@NonNull Context context) {
        for (SWDevice device : collectCandidateDevices()) {
            if (device == null) {
                continue;
            }
            // An exception for one candidate is logged and the loop moves on to the next, so one
            // failing device cannot stop the whole search.
            try {
                if (new SWWiFiSetupManager(device).isZentaliaHotspot(context)) {
                    LogUtils.e(TAG, "Connected to Zentalia hotspot, uuid=" + device.getUuid());
                    return device;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "Check Zentalia hotspot failed: " + e.getMessage());
            }
        }
        return null;
    }

    public static boolean isConnectedToKnownDeviceHotspot(@NonNull Context context) {
        return findConnectedDeviceHotspot(context) != null;
    }

    public static void rememberConfirmedDeviceHotspot(@NonNull SWDevice device) {
        // Devices without info are ignored here for the same reason addCandidate would skip them
        // later.
        if (device.getSwDeviceInfo() == null) {
            return;
        }
        lastConfirmedHotspotDevice = device;
        LogUtils.e(TAG, "Remember confirmed Zentalia hotspot device, uuid=" + device.getUuid());
    }
}
