/*
 * Wraps sixteen static DeviceFragment tasks in one Runnable type, so any of them can be posted or
 * scheduled wherever a Runnable is accepted, with the fragment captured at construction. run reads
 * only which and calls the matching task with that fragment. The runnable itself holds no state
 * beyond its two final fields.
 */
package com.galroria.network.fragments;

/** Runs one of the device fragment's tasks, chosen by {@code which}. */
public final class DeviceFragmentRunnable implements Runnable {
    /**
     * 0 to 14 select a listed task, and 15 or any value outside 0 to 14 runs onSetEqButtons.
     */
    public final int which;
    /**
     * Held for the runnable's lifetime, so an instance that is posted but not yet run keeps the
     * fragment reachable.
     */
    public final DeviceFragment fragment;

    public DeviceFragmentRunnable(DeviceFragment deviceFragment, int which) {
        this.which = which;
        this.fragment = deviceFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.which) {
            case 0:
                DeviceFragment.runPendingRefresh(this.fragment);
                return;
            case 1:
                DeviceFragment.sendBassVolume(this.fragment);
                return;
            case 2:
                DeviceFragment.onSettingDspRefresh(this.fragment);
                return;
            case 3:
                DeviceFragment.runPendingUpdate(this.fragment);
                return;
            case 4:
                DeviceFragment.callSettingDspAltAction(this.fragment);
                return;
            case 5:
                DeviceFragment.onSettingDspRefreshAll(this.fragment);
                return;
            case 6:
                DeviceFragment.runPendingSync(this.fragment);
                return;
            case 7:
                DeviceFragment.onSettingDspReset(this.fragment);
                return;
            case 8:
                DeviceFragment.runPendingCheck(this.fragment);
                return;
            case 9:
                DeviceFragment.onEqModeBtnClick(this.fragment);
                return;
            case 10:
                DeviceFragment.allowModeChange(this.fragment);
                return;
            case 11:
                DeviceFragment.resolveRealEqIndex(this.fragment);
                return;
            case 12:
                DeviceFragment.readRealEqIndex(this.fragment);
                return;
            case 13:
                DeviceFragment.callSettingDspAction(this.fragment);
                return;
            case 14:
                DeviceFragment.runPendingRedraw(this.fragment);
                return;
            // With which 20, for example, no case matches and this branch runs.
            default:
                DeviceFragment.onSetEqButtons(this.fragment);
                return;
        }
    }
}
