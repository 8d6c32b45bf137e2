package com.galroria.network.fragments;

/**
 * Runs one DeviceFragment_32_1 task chosen by action.
 */
public final class DeviceFragment32TaskRunnable implements Runnable {
    public final int action;
    public final DeviceFragment_32_1 owner;

    public DeviceFragment32TaskRunnable(DeviceFragment_32_1 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0 runs the add-mode flow, 1 updates volume and 2 treble. Any other value updates bass
        // progress, so a wrong action silently moves the bass display.
        switch (this.action) {
            case 0: {
                DeviceFragment_32_1.runAddModeFlow(this.owner);
                return;
            }
            case 1: {
                DeviceFragment_32_1.runVolumeProgressUpdate(this.owner);
                return;
            }
            case 2: {
                DeviceFragment_32_1.runTrebleProgressUpdate(this.owner);
                return;
            }
        }
        DeviceFragment_32_1.runBassProgressUpdate(this.owner);
    }
}
