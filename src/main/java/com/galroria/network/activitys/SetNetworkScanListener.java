/*
 * Watches a shared BLE scan for the device whose MAC the activity targets. When a found device's
 * MAC equals the target, the device is stored on the activity and a connection starts at once,
 * even while the scan may still be running. When the scan ends with no target hit and no open
 * link, a not-found toast is shown and the no-data layout replaces the searching one on the UI
 * thread. The targetFound flag is reset at each scan start, so the same listener can serve
 * repeated scans.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;

import io.flutter.adapter.LogUtils;

import java.util.List;

/**
 * Scan listener for Bluetooth scanning
 */
class SetNetworkScanListener implements BleNetworkUtil.BleScanListener {

    SetNetworkScanListener(SetNetworkByBluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStarted(boolean success) {
        // Reset here so that a hit from an earlier scan cannot hide the not-found state of this
        // one.
        targetFound = false;
        LogUtils.e("test", "Scan started: " + success);
        BleTraceLogger.log("set-network-shared-scan-started",
                "success=" + success + ", targetMac="
                        + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity)));
    }

    @Override
    public void onScanFinished(List<BleDevice> deviceList) {
        // A target hit starts a connection during the scan, so a target hit or an already-connected
        // link at scan end means the device was found and the not-found state must stay hidden.
        if (targetFound || SetNetworkByBluetoothActivity.getBleNetworkUtil(activity).isConnected()) {
            return;
        }
        activity.runOnUiThread(this::showNotFoundState);
    }

    private void showNotFoundState() {
        BleTraceLogger.log("set-network-scan-finished-not-found",
                "targetMac=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity)));
        activity.showCustomToast(activity.getString(R.string.not_found_network), 1500, false);
        activity.binding.searchingLayout.setVisibility(View.GONE);
        activity.binding.noDataLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDeviceFound(BleDevice device) {
        // The match uses case-sensitive String.equals; a null target MAC or a null device MAC
        // never matches.
        if (SetNetworkByBluetoothActivity.getTargetDeviceMac(activity) != null &&
            device.getMac() != null &&
            device.getMac().equals(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity))) {

            LogUtils.e("test", "Found target device: " + device.getName());
            BleTraceLogger.log("set-network-target-found",
                    BleTraceLogger.deviceSummary(device)
                            + ", targetMac=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity)));
            // Found target device, save device and connect
            targetFound = true;
            // The device is stored before the connect starts, so the activity already holds it
            // when the connection callbacks arrive.
            SetNetworkByBluetoothActivity.setBleDevice(activity, device);
            SetNetworkByBluetoothActivity.connectScannedDevice(activity, device);
        }
    }

    private final SetNetworkByBluetoothActivity activity;

    /**
     * Volatile so that a write in onDeviceFound is visible to onScanFinished even if the scan
     * library calls them on different threads.
     */
    private volatile boolean targetFound;
}
