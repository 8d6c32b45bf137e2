/*
 * A runnable that performs one of four static tasks chosen by mode. It can dismiss the loading
 * dialog, allow a device voice change, close the progress dialog, or run MainScrcpyActivity's
 * posted task.
 */
package com.galroria.network.activitys;

import org.client.scrcpy.utils.Progress;

public final class StaticTaskRunnable
        implements Runnable {
    public final int mode;

    public StaticTaskRunnable(int n) {
        this.mode = n;
    }

    @Override
    public final void run() {
        // Any value other than 0, 1 and 2 reaches runPostedTask after the switch.
        switch (this.mode) {
            case 0: {
                BaseActivity.dismissLoadingDialog();
                return;
            }
            case 1: {
                MainActivity.allowDeviceVoiceChange();
                return;
            }
            case 2: {
                Progress.closeDialog();
                return;
            }
        }
        MainScrcpyActivity.runPostedTask();
    }
}
