/*
 * Wraps one call to a static SpeakerBleNotifyCallback method so it can be handed to anything that
 * runs a Runnable. It carries no values of its own besides the owner, so each handler works only
 * from the owner's state. The task has no thread of its own; it runs wherever it is executed.
 */
package com.galroria.network.fragments;

/**
 * Runnable for SpeakerBleNotifyCallback: 0 runs the add-mode flow, 1 updates volume, 2 treble, and any
 * other kind the bass seek bar.
 */
public final class DeviceScanTask implements Runnable {
    public final int kind;
    public final SpeakerBleNotifyCallback owner;

    public DeviceScanTask(SpeakerBleNotifyCallback deviceFragment$29$1, int kind) {
        this.kind = kind;
        this.owner = deviceFragment$29$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SpeakerBleNotifyCallback.runAddModeFlow(this.owner);
                return;
            case 1:
                SpeakerBleNotifyCallback.updateVolumeSeekBar(this.owner);
                return;
            case 2:
                SpeakerBleNotifyCallback.updateTrebleSeekBar(this.owner);
                return;
            // Kind 3 and any value outside 0 to 2 update the bass seek bar.
            default:
                SpeakerBleNotifyCallback.updateBassSeekBar(this.owner);
                return;
        }
    }
}
