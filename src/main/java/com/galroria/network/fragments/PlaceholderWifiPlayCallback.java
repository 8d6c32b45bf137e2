package com.galroria.network.fragments;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

/**
 * Callback for the placeholder play on an empty queue over Wi-Fi. On success it deletes the track
 * at index 1, and PlaceholderWifiDeleteCallback continues from there.
 */
class PlaceholderWifiPlayCallback implements FlutterPlayControlAdapter.ControlCallback {
    final SlidingFragment slidingFragment;
    final SWDevice selectedDevice;

    public PlaceholderWifiPlayCallback(SlidingFragment slidingFragment, SWDevice selectedDevice) {
        this.slidingFragment = slidingFragment;
        this.selectedDevice = selectedDevice;
    }

    @Override
    public void success(Object data) {
        LogUtils.e("playlistDebug", "empty queue wifi placeholder play success, response=" + data);
        if (selectedDevice != null) {
            slidingFragment.mSWPlayControl.deleteTrackWithIndex(1, new PlaceholderWifiDeleteCallback(this));
        }
    }

    @Override
    public void fail(Object msg) {
        // Failure is only logged; no cleanup follows.
        LogUtils.e("playlistDebug", "empty queue wifi placeholder play fail, response=" + msg);
    }
}
