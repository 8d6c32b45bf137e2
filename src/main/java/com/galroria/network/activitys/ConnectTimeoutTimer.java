package com.galroria.network.activitys;

import android.os.CountDownTimer;

import com.galroria.network.R;

/**
 * Connection timeout countdown
 */
class ConnectTimeoutTimer extends CountDownTimer {

    ConnectTimeoutTimer(SetNetworkByBluetoothActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    private final SetNetworkByBluetoothActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed percentage of a 60-second countdown
        int progress = (int) ((60000 - millisUntilFinished) * 100 / 60000);
        if (progress == 10) {// Change progress animation at fixed percentage
            activity.binding.checkbox1.setImageResource(R.drawable.check_h);
        }
        if (progress == 50) {// Change progress animation at fixed percentage
            activity.binding.checkbox2.setImageResource(R.drawable.check_h);
        }
        // Only exact matches update the view, so the tick interval decides which of these
        // percentages are ever shown.
        if (progress == 10 || progress == 30 || progress == 40 || 
            progress == 50 || progress == 60 || progress == 80 || progress == 90) {
            // Update progress bar display
            activity.binding.progressView.setProgress(progress);
            activity.binding.progressTv.setText("" + progress);
        }
    }

    @Override
    public void onFinish() {
        // 1. Clear the awaiting-status flag and stop fallback polling
        SetNetworkByBluetoothActivity.setProvisionWriteSucceededAwaitingStatus(activity, false);
        SetNetworkByBluetoothActivity.stopHttpFallbackPolling(activity, "countdown-finish");

        // 2. Restore UI state to password input
        SetNetworkByBluetoothActivity.switchContentState(activity, SetNetworkByBluetoothActivity.MainUiState.PASSWORD_INPUT,
                SetNetworkByBluetoothActivity.isDeviceNameVisibleOnPasswordInput(activity));
        SetNetworkByBluetoothActivity.resetConnectingUi(activity);

        // 3. Show timeout prompt
        activity.handler.postDelayed(this::showConnectTimeoutToast, 300);
    }

    private void showConnectTimeoutToast() {
        activity.showCustomToast(activity.getString(R.string.conntect_time_out), 1500, false);
    }
}
