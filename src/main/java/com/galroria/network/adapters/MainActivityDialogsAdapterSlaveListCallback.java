/*
 * Handles the result of a slave-list request for the change-voice dialog. A failure and a response
 * share one AtomicBoolean with the caller, so only the first result to arrive is handled. That
 * result removes the pending timeout runnable from the activity's handler and binds the dialog
 * content for the selected device. A failure binds an empty list on the UI thread, after a timeout
 * toast when the message is a timeout, and a response binds the received list.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SlaveBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class MainActivityDialogsAdapterSlaveListCallback implements SWDeviceUtils.GetSlaveListCallback {
    final AtomicBoolean hasHandledVoiceDialogSlaveResult;
    final Runnable slaveListDialogTimeoutRunnable;
    final View val$view;
    final SWDevice selectedSWDevice;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterSlaveListCallback(MainActivityDialogsAdapter this$0, AtomicBoolean handled, Runnable timeoutRunnable, View view, SWDevice selectedDevice) {
        this.this$0 = this$0;
        this.hasHandledVoiceDialogSlaveResult = handled;
        this.slaveListDialogTimeoutRunnable = timeoutRunnable;
        this.val$view = view;
        this.selectedSWDevice = selectedDevice;
    }

    @Override
    public void onFailure(String msg) {
        // compareAndSet lets only the first caller that flips the shared flag go on; a result that
        // comes after the flag is already true does nothing.
        if (this.hasHandledVoiceDialogSlaveResult.compareAndSet(false, true)) {
            ((BaseActivity) this.this$0.mainActivity).handler.removeCallbacks(this.slaveListDialogTimeoutRunnable);
            LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog7");
            LogUtils.e("test", "slavef:" + msg);
            View view = this.val$view;
            SWDevice device = this.selectedSWDevice;
            this.this$0.mainActivity.runOnUiThread(() -> {
                // A timeout message adds a one-second toast, but every failure still binds the
                // dialog, so it never stays empty.
                if (this.this$0.isTimeoutMessage(msg)) {
                    MainActivity mainActivity = this.this$0.mainActivity;
                    mainActivity.showCustomToast(mainActivity.getString(R.string.request_timeout), 1000, false);
                }
                this.this$0.bindChangeVoiceDialogContent(view, device, new ArrayList<>());
            });
        }

    }

    @Override
    public void onResponse(List<SlaveBean.SlaveListDTO> slaveList) {
        // The same one-shot gate applies here, but the list is bound on whichever thread delivers
        // the callback, not posted to the UI thread.
        if (this.hasHandledVoiceDialogSlaveResult.compareAndSet(false, true)) {
            ((BaseActivity) this.this$0.mainActivity).handler.removeCallbacks(this.slaveListDialogTimeoutRunnable);
            LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog3");
            this.this$0.bindChangeVoiceDialogContent(this.val$view, this.selectedSWDevice, slaveList);
            LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog6");
        }

    }
}
