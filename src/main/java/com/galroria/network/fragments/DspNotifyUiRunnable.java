/*
 * Runnable form of the four UI updates of DspBleNotifyCallback, one chosen by action.
 */
package com.galroria.network.fragments;

/**
 * Runs one DspBleNotifyCallback task chosen by action.
 */
public final class DspNotifyUiRunnable implements Runnable {
    public final int action;
    public final DspBleNotifyCallback owner;

    public DspNotifyUiRunnable(DspBleNotifyCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Action 0 runs addModeFlow, 1 updates the volume seekbar and 2 the treble seekbar. Any
        // other value, not only 3, falls through to the bass update; for example, 7 updates bass.
        switch (this.action) {
            case 0: {
                DspBleNotifyCallback.runAddModeFlow(this.owner);
                return;
            }
            case 1: {
                DspBleNotifyCallback.runVolumeProgressUpdate(this.owner);
                return;
            }
            case 2: {
                DspBleNotifyCallback.runTrebleProgressUpdate(this.owner);
                return;
            }
        }
        DspBleNotifyCallback.runBassProgressUpdate(this.owner);
    }
}
