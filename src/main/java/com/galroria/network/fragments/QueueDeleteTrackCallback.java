/*
 * Runs after a control call. On success, when a device was captured at construction, it asks the
 * fragment's mSWPlayControl to delete the track at index 1 and passes the outcome to
 * QueueDeleteTrackResultCallback. A failure does nothing.
 */
package com.galroria.network.fragments;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDevice;

class QueueDeleteTrackCallback implements ControlCallback
{
    final SlidingFragment fragment;
    final SWDevice selectedSWDevice;

    public QueueDeleteTrackCallback(final SlidingFragment fragment, final SWDevice selectedSWDevice) {
        this.fragment = fragment;
        this.selectedSWDevice = selectedSWDevice;
    }

    @Override
    public void fail(final IResponse response) {
    }
    
    @Override
    public void success(final IResponse response) {
        if (this.selectedSWDevice != null) {
            this.fragment.mSWPlayControl.deleteTrackWithIndex(1, new QueueDeleteTrackResultCallback(this));
        }
    }
}
