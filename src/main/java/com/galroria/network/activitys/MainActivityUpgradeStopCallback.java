package com.galroria.network.activitys;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.SWDevice;

/**
 * After the control call succeeds, the device at its IP is told to update from url. Failure is
 * ignored.
 */
class MainActivityUpgradeStopCallback implements FlutterPlayControlAdapter.ControlCallback {
    final MainActivity activity;
    final SWDevice selectedDevice;
    final String url;

    public MainActivityUpgradeStopCallback(MainActivity mainActivity, SWDevice sWDevice, String str) {
        this.activity = mainActivity;
        this.selectedDevice = sWDevice;
        this.url = str;
    }

    @Override
    public void fail(Object data) {
    }

    @Override
    public void success(Object data) {
        MainActivity.getDeviceHttpAdapter(this.activity).remoteUpdate(this.selectedDevice.getIp(), this.url, new MainActivityRemoteUpdateCallback(this));
    }
}
