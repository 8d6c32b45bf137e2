/*
 * Handles the result of writing the network settings to the device over BLE. Each result is
 * handled on the UI thread. A successful write sets the awaiting-status flag and starts HTTP
 * fallback polling, which HttpStatusCallback then carries on. A failed write clears that flag,
 * stops polling with the reason "write-fail", cancels the countdown, shows a failure toast,
 * returns the screen to password input and resets the connecting UI.
 */
package com.galroria.network.activitys;

import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;

import io.flutter.adapter.LogUtils;

class WriteResultListener implements BleNetworkUtil.BleWriteListener {

    WriteResultListener(SetNetworkByBluetoothActivity activity) {
        this.activity = activity;
    }

    private final SetNetworkByBluetoothActivity activity;

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        // The written bytes are decoded the same way as a read name, first to a hex string and
        // then to text. The result is used only for logging.
        String message = ConnectedDeviceInfoBean.byteToString(justWrite);
        message = ConnectedDeviceInfoBean.hexStringToString("" + message);
        LogUtils.e("test", "onWriteSuccess:" + message);
        BleTraceLogger.log("set-network-write-success",
                "message=" + BleTraceLogger.safe(message));
        activity.runOnUiThread(this::handleWriteSuccess);
    }

    @Override
    public void onWriteFailure(BleException exception) {
        LogUtils.e("test", "onWriteFailure:" + exception.getDescription());
        BleTraceLogger.log("set-network-write-fail",
                "error=" + BleTraceLogger.safe(exception.getDescription()));
        activity.runOnUiThread(this::handleWriteFailure);
    }

    private void handleWriteFailure() {
        // The flag is cleared and polling stopped first, so a late status reply finds polling
        // inactive and is ignored by HttpStatusCallback.
        SetNetworkByBluetoothActivity.setProvisionWriteSucceededAwaitingStatus(activity, false);
        SetNetworkByBluetoothActivity.stopHttpFallbackPolling(activity, "write-fail");
        // 1. Stop timer
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }

        // 2. Show failure message
        activity.showCustomToast(activity.getString(R.string.connecting_failed), 1500, false);

        // 3. Restore UI state
        SetNetworkByBluetoothActivity.switchContentState(activity, SetNetworkByBluetoothActivity.MainUiState.PASSWORD_INPUT,
                SetNetworkByBluetoothActivity.isDeviceNameVisibleOnPasswordInput(activity));
        SetNetworkByBluetoothActivity.resetConnectingUi(activity);
    }

    private void handleWriteSuccess() {
        // The flag is set before polling starts, so every poll begins with the write already
        // recorded as succeeded.
        SetNetworkByBluetoothActivity.setProvisionWriteSucceededAwaitingStatus(activity, true);
        SetNetworkByBluetoothActivity.startHttpFallbackPolling(activity);
    }
}
