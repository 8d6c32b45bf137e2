/*
 * Runnable that performs one of six SbcDataActivity steps for the stored activity, chosen by kind.
 * Four of them show the saved, connected, playing and stopped states; the other two are a
 * recording loop and a Bluetooth connect routine.
 */
package com.galroria.network.activitys;

public final class SbcDataRunnable implements Runnable {

    public final int kind;
    public final SbcDataActivity target;

    public SbcDataRunnable(SbcDataActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 1 runs the recording loop on whatever thread the runnable is executed on. Kinds 0,
        // 2, 3 and 4 call the show routines, and any value of 5 or more, or below 0, runs the
        // connect routine.
        switch (kind) {
            case 0:
                SbcDataActivity.showSaveSuccess(this.target);
                break;
            case 1:
                SbcDataActivity.runRecordingLoop(this.target);
                break;
            case 2:
                SbcDataActivity.showConnectedState(this.target);
                break;
            case 3:
                SbcDataActivity.showPlayingState(this.target);
                break;
            case 4:
                SbcDataActivity.showStoppedState(this.target);
                break;
            default:
                SbcDataActivity.runBluetoothConnect(this.target);
                break;
        }
    }
}
