/*
 * Runnable that runs one device step on a SlidingFragment when executed, choosing by mode between
 * applying state, refreshing state, handling a Wi-Fi mode set and updating the view. The device is
 * captured at construction, so the step works on that instance even if the fragment's device
 * changes before run.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

public final class SlidingFragmentTask implements Runnable {
    public final int mode;
    public final SlidingFragment fragment;
    public final SWDevice device;

    public SlidingFragmentTask(SlidingFragment fragment, SWDevice device, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.device = device;
    }

    @Override public final void run() {
        // Mode 3 and every unmatched value update the device view.
        switch (mode) {
            case 0:
                SlidingFragment.applyDeviceState(fragment, device);
                break;
            case 1:
                SlidingFragment.refreshDeviceState(fragment, device);
                break;
            case 2:
                SlidingFragment.onWifiModeDeviceSet(fragment, device);
                break;
            default:
                SlidingFragment.updateDeviceView(fragment, device);
                break;
        }
    }
}
