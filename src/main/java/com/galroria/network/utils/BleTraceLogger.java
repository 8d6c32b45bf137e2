/*
 * Builds short one-line text summaries of BLE connection state, single devices, device lists and
 * scan state. log writes every line under one tag through LogUtils.e, prefixed with a stage label.
 * Null or empty strings are shown as "<empty>", and a null device as "device=null", so log lines
 * keep a fixed shape.
 */
package com.galroria.network.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clj.fastble.data.BleDevice;

import io.flutter.adapter.LogUtils;

import java.util.List;

public final class BleTraceLogger {

    private static final String TAG = "BLE_TRACE";

    private BleTraceLogger() {
    }

    @NonNull
    public static String connectionStateSummary(boolean connected,
                                                boolean connecting,
                                                @Nullable BleDevice connectedDevice,
                                                @Nullable BleDevice connectingDevice) {
        return "connected=" + connected
                + ", connecting=" + connecting
                + ", connectedDevice={" + deviceSummary(connectedDevice) + "}"
                + ", connectingDevice={" + deviceSummary(connectingDevice) + "}";
    }

    @NonNull
    public static String deviceListSummary(@Nullable List<BleDevice> devices) {
        if (devices == null || devices.isEmpty()) {
            return "count=0";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("count=").append(devices.size()).append(", devices=[");
        // Lists at most five devices; for example, seven devices give "count=7", five entries and
        // then "; ...".
        int limit = Math.min(devices.size(), 5);
        for (int i = 0; i < limit; i++) {
            if (i > 0) {
                builder.append("; ");
            }
            builder.append(deviceSummary(devices.get(i)));
        }
        if (devices.size() > limit) {
            builder.append("; ...");
        }
        builder.append("]");
        return builder.toString();
    }

    @NonNull
    public static String deviceSummary(@Nullable BleDevice device) {
        if (device == null) {
            return "device=null";
        }
        return "name=" + safe(device.getName()) + ", mac=" + safe(device.getMac());
    }

    public static void log(@NonNull String stage, @NonNull String message) {
        // Every trace line goes out at error level, in the form "[stage] message".
        LogUtils.e(TAG, "[" + stage + "] " + message);
    }

    @NonNull
    public static String macSummary(@Nullable String mac) {
        return "mac=" + safe(mac);
    }

    @NonNull
    public static String safe(@Nullable String value) {
        // TextUtils.isEmpty treats both null and "" as empty.
        return TextUtils.isEmpty(value) ? "<empty>" : value;
    }

    @NonNull
    public static String scanStateSummary(boolean scanning, int listenerCount, int scanResultCount) {
        // scanResultCount is printed under the label cacheCount.
        return "scanning=" + scanning
                + ", listeners=" + listenerCount
                + ", cacheCount=" + scanResultCount;
    }
}
