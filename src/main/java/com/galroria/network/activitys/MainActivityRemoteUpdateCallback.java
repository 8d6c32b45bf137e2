/*
 * Receives the result of the remote firmware-update request started by
 * MainActivityUpgradeStopCallback. A failure is only logged; a success shows the updating state
 * for the captured device.
 */
package com.galroria.network.activitys;

import android.util.Log;

import io.flutter.adapter.FlutterDeviceHttpAdapter;

class MainActivityRemoteUpdateCallback implements FlutterDeviceHttpAdapter.BaseCallback {
    final MainActivityUpgradeStopCallback stopCallback;

    public MainActivityRemoteUpdateCallback(MainActivityUpgradeStopCallback mainActivity$13) {
        this.stopCallback = mainActivity$13;
    }

    @Override
    public void onFailure(String msg) {
        Log.e("test", "SetRemoteUpdateUrlfailed:" + msg);
    }

    @Override
    public void onSuccess(String msg) {
        Log.e("test", "SetRemoteUpdateUrlonSuccess:" + msg);
        // Goes through runOnUiThread because the resulting view change must run on the UI thread.
        this.stopCallback.activity.runOnUiThread(new MainActivityUpdatingStateRunnable(this));
    }
}
