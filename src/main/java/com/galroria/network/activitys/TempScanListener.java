/*
 * Scans for the target device again before provisioning and connects to it through the activity's
 * temp connection listener. Devices whose MAC does not match are ignored. On a match, the device
 * is stored, the scan is stopped through stopScanForTargetHit, and connect is called. At scan end,
 * a stored device together with an open link counts as success, and the activity's temp scan
 * listener is removed quietly. Any other outcome shows a not-found toast on the UI thread, returns
 * the screen to password input and removes that listener.
 */
package com.galroria.network.activitys;

import com.clj.fastble.data.BleDevice;
import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;

import io.flutter.adapter.LogUtils;

import java.util.List;

class TempScanListener implements BleNetworkUtil.BleScanListener {

    TempScanListener(SetNetworkByBluetoothActivity activity) {
        this.activity = activity;
    }

    private final SetNetworkByBluetoothActivity activity;

    @Override
    public void onDeviceFound(BleDevice device) {
        // Only an exact, case-sensitive MAC match goes further; a null target MAC or a null device
        // MAC never matches.
        if (SetNetworkByBluetoothActivity.getTargetDeviceMac(activity) == null || device.getMac() == null
                || !device.getMac().equals(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity))) {
            return;
        }

        LogUtils.e("test", "connectDeviceForNetwork: Found target device: " + device.getMac());
        BleTraceLogger.log("set-network-temp-scan-hit-target",
                BleTraceLogger.deviceSummary(device)
                        + ", targetMac=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity)));
        // The device is stored first, then the scan is stopped, then connect is called. connect
        // gets whatever temp connection listener the activity holds at this moment.
        SetNetworkByBluetoothActivity.setBleDevice(activity, device);
        SetNetworkByBluetoothActivity.stopScanForTargetHit(activity, device);
        SetNetworkByBluetoothActivity.getBleNetworkUtil(activity)
                .connect(device, SetNetworkByBluetoothActivity.getTempConnectionListener(activity));
    }

    @Override
    public void onScanFinished(List<BleDevice> deviceList) {
        // Both checks are needed, because a stored device only shows that a hit was seen. For
        // example, a hit whose connect has not succeeded leaves isConnected false and falls
        // through to the fallback path.
        if (SetNetworkByBluetoothActivity.getBleDevice(activity) != null
                && SetNetworkByBluetoothActivity.getBleNetworkUtil(activity).isConnected()) {
            if (SetNetworkByBluetoothActivity.getTempScanListener(activity) != null) {
                SetNetworkByBluetoothActivity.getBleNetworkUtil(activity)
                        .unregisterScanListener(SetNetworkByBluetoothActivity.getTempScanListener(activity));
                SetNetworkByBluetoothActivity.clearTempScanListener(activity);
            }
            return;
        }

        LogUtils.e("test", "connectDeviceForNetwork: Scan finished, device not found or not connected");
        BleTraceLogger.log("set-network-temp-scan-finished",
                "notConnected=true, targetMac=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity))
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(SetNetworkByBluetoothActivity.getBleDevice(activity)) + "}");
        // The toast and the state switch change views, so the fallback is posted to the UI thread.
        activity.runOnUiThread(this::handleScanFinishedFallback);
    }

    @Override
    public void onScanStarted(boolean success) {
        LogUtils.e("test", "connectDeviceForNetwork: Scan started: " + success);
        BleTraceLogger.log("set-network-temp-scan-started",
                "success=" + success + ", targetMac="
                        + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity)));
    }

    private void handleScanFinishedFallback() {
        activity.showCustomToast(activity.getString(R.string.not_found_network), 1500, false);
        SetNetworkByBluetoothActivity.switchContentState(activity, SetNetworkByBluetoothActivity.MainUiState.PASSWORD_INPUT,
                SetNetworkByBluetoothActivity.isDeviceNameVisibleOnPasswordInput(activity));
        // The listener is unregistered only after the UI is restored. The null check skips removal
        // when the listener was already cleared.
        if (SetNetworkByBluetoothActivity.getTempScanListener(activity) != null) {
            SetNetworkByBluetoothActivity.getBleNetworkUtil(activity)
                    .unregisterScanListener(SetNetworkByBluetoothActivity.getTempScanListener(activity));
            SetNetworkByBluetoothActivity.clearTempScanListener(activity);
        }
    }
}
