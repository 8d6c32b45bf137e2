/*
 * Carries deferred work for a DeviceFragmentHandler: when run, type 0 calls its static
 * refreshEqIndex and every other type calls sendReadStatusRequest, each passing the stored
 * callback.
 */
package com.galroria.network.fragments;

public final class BluetoothMessageTaskRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final DeviceFragmentHandler callback;

    public BluetoothMessageTaskRunnable(DeviceFragmentHandler callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No type is rejected; unknown values, negatives included, take the default branch.
        switch (this.type) {
            case 0:
                DeviceFragmentHandler.refreshEqIndex(this.callback);
                return;
            default:
                DeviceFragmentHandler.sendReadStatusRequest(this.callback);
                return;
        }
    }
}
