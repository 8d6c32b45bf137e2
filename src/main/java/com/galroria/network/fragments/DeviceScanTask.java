package com.galroria.network.fragments;

/**
 * Runnable for DeviceFragment_29_1: 0 runs the add-mode flow, 1 updates volume, 2 treble, and any
 * other kind the bass seek bar.
 */
public final class DeviceScanTask implements Runnable {
    public final int kind;
    public final DeviceFragment_29_1 owner;

    public DeviceScanTask(DeviceFragment_29_1 deviceFragment$29$1, int i) {
        this.kind = i;
        this.owner = deviceFragment$29$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceFragment_29_1.runAddModeFlow(this.owner);
                return;
            case 1:
                DeviceFragment_29_1.updateVolumeSeekBar(this.owner);
                return;
            case 2:
                DeviceFragment_29_1.updateTrebleSeekBar(this.owner);
                return;
            default:
                DeviceFragment_29_1.updateBassSeekBar(this.owner);
                return;
        }
    }
}
