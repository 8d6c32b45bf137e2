/*
 * Takes the BLE permission outcome for an automatic scan, labelled by reason. A denial is only
 * logged, with whether it is permanent. A grant logs a recovery trace and asks the coordinator for
 * an immediate scan.
 */
package com.galroria.network.utils;

import com.galroria.network.utils.permission.BlePermissionGuard;

import io.flutter.adapter.LogUtils;

class BleAutoConnectPermissionCallback implements BlePermissionGuard.Callback {
    final BleAutoConnectCoordinator coordinator;
    final String reason;

    public BleAutoConnectPermissionCallback(BleAutoConnectCoordinator coordinator, String reason) {
        this.coordinator = coordinator;
        this.reason = reason;
    }

    @Override
    public void onDenied(boolean permanentlyDenied) {
        LogUtils.e("BleAutoCoordinator", "Skip auto BLE scan due to missing permission, blocked=" + permanentlyDenied + ", reason=" + reason);
    }

    @Override
    public void onGranted() {
        BleTraceLogger.log("coordinator-scan-recover", "reason=" + reason + "-granted");
        // The suffix marks the scan as resumed after the grant, so "x" is scanned as "x-granted".
        BleAutoConnectCoordinator.scheduleImmediateScan(coordinator, reason + "-granted");
    }
}
