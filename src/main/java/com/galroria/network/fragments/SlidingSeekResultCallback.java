/*
 * Handles the reply to a seek sent through the control path, and on success turns the seek bar's
 * 0..10000 progress into the selected device's position. Both outcomes post the same one-second
 * reset of notAfterPull on the fragment's handler.
 */
package com.galroria.network.fragments;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;

/**
 * Result of the control-path seek. Failure only sets notAfterPull back after one second. Success
 * first stores the new position locally.
 */
class SlidingSeekResultCallback implements ControlCallback {
    /**
     * Gives access to the seek bar directly and to the fragment through parent.parent.
     */
    final SlidingSeekPlayControlCallback parent;

    public SlidingSeekResultCallback(SlidingSeekPlayControlCallback callback) {
        this.parent = callback;
    }

    @Override
    public void fail(IResponse response) {
        this.parent.parent.fragment.handler.postDelayed(() -> this.parent.parent.fragment.notAfterPull = true, 1000L);
    }

    @Override
    public void success(IResponse response) {
        // A null selected device or a totlen that is not an integer throws here, and the exception
        // is only logged.
        try {
            if (SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean() != null) {
                // Same 0..10000 scaling as the MQTT path: totlen 300 with progress 5000 gives
                // curpos 150.
                String currentPosition = String.valueOf(Integer.parseInt(SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean().getTotlen()) * this.parent.seekBar.getProgress() / 10000);
                LogUtils.e("curpos:" + currentPosition + " totlen:" + SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean().getTotlen());
                SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean().setCurpos(currentPosition);
            }
        } catch (Exception e) {
            LogUtils.e("seek position update failed: " + e);
        }
        // This sits outside the try, so notAfterPull is reset even when the position update fails.
        this.parent.parent.fragment.handler.postDelayed(() -> this.parent.parent.fragment.notAfterPull = true, 1000L);

    }
}
