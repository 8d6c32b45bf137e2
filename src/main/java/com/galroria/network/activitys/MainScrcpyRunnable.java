package com.galroria.network.activitys;

/**
 * Deferred task for MainScrcpyActivity. The selector decides whether capture, restart, connect,
 * stop or release runs when posted.
 */
public final class MainScrcpyRunnable implements Runnable {
    public final int switching_field;
    public final MainScrcpyActivity val$context;

    public MainScrcpyRunnable(MainScrcpyActivity mainScrcpyActivity, int i) {
        this.switching_field = i;
        this.val$context = mainScrcpyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                MainScrcpyActivity.startScreenCapture(this.val$context);
                return;
            case 1:
                MainScrcpyActivity.restartScrcpy(this.val$context);
                return;
            case 2:
                MainScrcpyActivity.connectDevice(this.val$context);
                return;
            case 3:
                MainScrcpyActivity.stopScrcpy(this.val$context);
                return;
            // Any selector above 3 or below 0 ends in release.
            default:
                MainScrcpyActivity.releaseScrcpy(this.val$context);
                return;
        }
    }
}
