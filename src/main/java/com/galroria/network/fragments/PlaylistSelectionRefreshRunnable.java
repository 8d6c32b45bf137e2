/*
 * Defers one of two queue-removal completion handlers of SlidingFragment, passing them the stored
 * index and device when run.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

/** SlidingFragment 中携带位置与设备的 Runnable，按 action 分发。 */
public final class PlaylistSelectionRefreshRunnable implements Runnable {

    public final SlidingFragment fragment;
    public final int index;
    public final SWDevice device;

    public PlaylistSelectionRefreshRunnable(SlidingFragment fragment, int index, SWDevice swDevice, int pos) {
        this.fragment = fragment;
        this.index = index;
        this.device = swDevice;
        this.action = pos;
    }

    /**
     * Declared after the constructor but assigned in it, like the other final fields.
     */
    public final int action;

    @Override
    public final void run() {
        // Only action 0 calls onRemoveTracksInQueueSuccess; any other value, such as 1 or -1,
        // calls onRemoveTracksInQueueSuccess2.
        switch (action) {
            case 0:
                SlidingFragment.onRemoveTracksInQueueSuccess(fragment, index, device);
                return;
            default:
                SlidingFragment.onRemoveTracksInQueueSuccess2(fragment, index, device);
                return;
        }
    }
}
