/*
 * Mode 0 calls handleModeZero, mode 1 calls handleModeOne, and every other value, negative ones
 * included, goes to handleOtherMode. The reference is passed on as it is, so the handlers see
 * whatever the code that built the runner stored in it.
 */
package com.pelbevia.android.cling;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of the WifiChangedCast handlers, chosen by mode, on the shared reference.
 */
public final class WifiChangedRunner implements Runnable {
    public final AtomicReference reference;
    public final int mode;

    public WifiChangedRunner(AtomicReference reference, int mode) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WifiChangedCast.handleModeZero(this.reference);
                break;
            case 1:
                WifiChangedCast.handleModeOne(this.reference);
                break;
            default:
                WifiChangedCast.handleOtherMode(this.reference);
        }

    }
}
