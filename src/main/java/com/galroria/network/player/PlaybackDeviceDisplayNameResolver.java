/*
 * Builds the device label shown in the player. resolveBaseName picks the first non-empty name from
 * several sources, resolveSlaveCount counts the device's slave list, and resolveForPlayer joins
 * the two as "name+n". Everything is static and stateless, and a null device yields "" or 0.
 */
package com.galroria.network.player;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceInfo;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import io.flutter.adapter.SlaveBean;

import java.util.List;

/**
 * 统一解析播放器展示的设备名称。
 *
 * 输出阶梯（获得设备后）：
 * - 有从设备：{@code deviceName+n}，其中 n=从设备数量。
 * - 无从设备：直接展示 {@code deviceName}。
 */
public final class PlaybackDeviceDisplayNameResolver {

    private PlaybackDeviceDisplayNameResolver() {
    }

    @NonNull
    public static String resolveBaseName(@Nullable SWDevice device) {
        if (device == null) {
            return "";
        }
        // Sources are tried in priority order: the status device name, the friendly name, the
        // device name, the uuid, and finally the literal "Speaker".
        SWDeviceInfo info = device.getSwDeviceInfo();
        SWDeviceStatus status = info != null
                ? info.getSWDeviceStatus()
                : null;
        if (status != null && !TextUtils.isEmpty(status.getDeviceName())) {
            return status.getDeviceName();
        }
        if (!TextUtils.isEmpty(device.getFriendlyName())) {
            return device.getFriendlyName();
        }
        if (!TextUtils.isEmpty(device.getDeviceName())) {
            return device.getDeviceName();
        }
        String uuid = device.getUuid();
        // Because of the "Speaker" fallback, a non-null device never gets an empty base name.
        return !TextUtils.isEmpty(uuid) ? uuid : "Speaker";
    }

    /**
     * 输出阶梯：
     * 1) 先解析基础名称 {@code deviceName}
     * 2) 从设备数量决定最终字符串形态：
     *    - n>0 且名称非空：{@code deviceName+n}，n=从设备数量
     *    - 其余：{@code deviceName}
     */
    @NonNull
    public static String resolveForPlayer(@Nullable SWDevice device) {
        if (device == null) {
            return "";
        }
        String base = resolveBaseName(device);
        int subCount = resolveSlaveCount(device);
        // The base name is never empty for a non-null device, so the suffix appears whenever there
        // are slaves. Example: "Living Room" with 2 slaves gives "Living Room+2"; with 0 slaves it
        // gives "Living Room".
        if (subCount > 0 && !TextUtils.isEmpty(base)) {
            return base + "+" + subCount;
        }
        return base;
    }

    public static int resolveSlaveCount(@Nullable SWDevice device) {
        if (device == null) {
            return 0;
        }
        SWDeviceInfo info = device.getSwDeviceInfo();
        if (info == null) {
            return 0;
        }
        List<SlaveBean.SlaveListDTO> slaveList = info.getSlaveList();
        // A missing slave list counts as zero slaves.
        return slaveList == null ? 0 : slaveList.size();
    }
}
