/*
 * Runnable that performs one step on MainScrcpyActivity, picked by kind. The steps are start
 * screen capture (0), restart (1), connect device (2), stop (3), and release for any other value.
 * Each call receives only the activity, so all needed state must already be on it when run
 * executes.
 */
package com.galroria.network.activitys;

public final class MainScrcpyRunnable implements Runnable {
    public final int kind;
    public final MainScrcpyActivity context;

    public MainScrcpyRunnable(MainScrcpyActivity mainScrcpyActivity, int i) {
        this.kind = i;
        this.context = mainScrcpyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainScrcpyActivity.startScreenCapture(this.context);
                return;
            case 1:
                MainScrcpyActivity.restartScrcpy(this.context);
                return;
            case 2:
                MainScrcpyActivity.connectDevice(this.context);
                return;
            case 3:
                MainScrcpyActivity.stopScrcpy(this.context);
                return;
            default:
                MainScrcpyActivity.releaseScrcpy(this.context);
                return;
        }
    }
}
