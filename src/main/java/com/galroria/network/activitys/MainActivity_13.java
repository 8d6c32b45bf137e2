package com.galroria.network.activitys;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.SWDevice;

/**
 * After the control call succeeds, the device at its IP is told to update from val$url. Failure is
 * ignored.
 */
class MainActivity_13 implements FlutterPlayControlAdapter.ControlCallback {
    final MainActivity this$0;
    final SWDevice val$selectedDevice;
    final String val$url;

    public MainActivity_13(MainActivity mainActivity, SWDevice sWDevice, String str) {
        this.this$0 = mainActivity;
        this.val$selectedDevice = sWDevice;
        this.val$url = str;
    }

    @Override
    public void fail(Object data) {
    }

    @Override
    public void success(Object data) {
        MainActivity.getDeviceHttpAdapter(this.this$0).remoteUpdate(this.val$selectedDevice.getIp(), this.val$url, new MainActivity_13_1(this));
    }
}
