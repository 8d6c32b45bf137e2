/*
 * Receives the result of a volume player command sent through the device utilities and only logs
 * it under the tag "test", with the message on failure.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

class SlidingVolumeCommandCallback implements SWDeviceUtils.BaseCallback {
    final SlidingFragment$6 parent;

    public SlidingVolumeCommandCallback(SlidingFragment$6 parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String msg) {
        LogUtils.e("test", "setPlayerCmd_volfailed:" + msg);
    }

    @Override
    public void onResponse(String msg) {
        LogUtils.e("test", "setPlayerCmd_volsuccess");
    }
}
