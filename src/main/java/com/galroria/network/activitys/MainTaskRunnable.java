/*
 * A runnable that calls one of two static methods on MainActivity$9$1$1 with the stored owner,
 * chosen by mode.
 */
package com.galroria.network.activitys;

public final class MainTaskRunnable
        implements Runnable {
    public final int mode;
    public final MainActivity$9$1$1 owner;

    public MainTaskRunnable(
            MainActivity$9$1$1 callback,
            int n) {
        this.mode = n;
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Mode 0 leaves the switch and reaches enableAfterPull; any other mode runs
        // enableAfterPull2.
        switch (this.mode) {
            default: {
                MainActivity$9$1$1.enableAfterPull2(this.owner);
                return;
            }
            case 0: 
        }
        MainActivity$9$1$1.enableAfterPull(this.owner);
    }
}
