/*
 * Handles the result of one attempt to read the device name over BLE. On success the bytes go
 * through byteToString and then hexStringToString, and the result is shown after the
 * current-device label. On failure, SetNetworkDeviceDisplayPolicy decides from the attempt number
 * and the error text whether to retry. If it allows a retry, readDeviceNameAttempt runs 250 ms
 * later on the activity's handler with the next attempt number.
 */
package com.galroria.network.activitys;

import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;
import com.galroria.network.utils.SetNetworkDeviceDisplayPolicy;

import io.flutter.adapter.LogUtils;

/**
 * Read device name callbacks
 */
class ReadNameListener implements BleNetworkUtil.BleReadListener {

    ReadNameListener(SetNetworkByBluetoothActivity activity, int attempt) {
        this.activity = activity;
        this.attempt = attempt;
    }
    private final SetNetworkByBluetoothActivity activity;
    /**
     * Zero-based index of this read. The logs show it one-based, so attempt 0 is logged as 1 and
     * its scheduled retry as 2.
     */
    private final int attempt;

    @Override
    public void onReadSuccess(byte[] data) {
        String deviceName = ConnectedDeviceInfoBean.byteToString(data);
        // Concatenating with "" turns a null result from byteToString into the text "null" instead
        // of passing null on.
        deviceName = ConnectedDeviceInfoBean.hexStringToString("" + deviceName);
        activity.binding.deviceNameTv.setText(activity.getString(R.string.current_device_is) + " " + deviceName);
        LogUtils.e("test", "onReadSuccess:" + ConnectedDeviceInfoBean.byteToString(data) + " message:" + deviceName);
        BleTraceLogger.log("set-network-read-name-success",
                "attempt=" + (attempt + 1) + ", deviceName=" + BleTraceLogger.safe(deviceName)
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(SetNetworkByBluetoothActivity.getBleDevice(activity)) + "}");
    }

    @Override
    public void onReadFailure(BleException exception) {
        // A null exception is allowed here and is logged with a null error.
        String error = exception == null ? null : exception.getDescription();
        LogUtils.e("test", "onReadFailure: " + error);
        BleTraceLogger.log("set-network-read-name-fail",
                "attempt=" + (attempt + 1) + ", error=" + BleTraceLogger.safe(error)
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(SetNetworkByBluetoothActivity.getBleDevice(activity)) + "}");
        if (!SetNetworkDeviceDisplayPolicy.shouldRetryReadName(attempt, error)) {
            return;
        }
        BleTraceLogger.log("set-network-read-name-retry-scheduled",
                "nextAttempt=" + (attempt + 2)
                        + ", delayMs=250"
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(SetNetworkByBluetoothActivity.getBleDevice(activity)) + "}");
        // The failed attempt number is captured here. For attempt 0, the retry calls
        // readDeviceNameAttempt with 1 after 250 ms.
        activity.handler.postDelayed(() -> retryReadName(attempt), 250L);
    }

    private void retryReadName(int failedAttempt) {
        SetNetworkByBluetoothActivity.readDeviceNameAttempt(activity, failedAttempt + 1);
    }
}
