package com.galroria.network.activitys;

import android.util.Log;

import io.flutter.adapter.FlutterDeviceHttpAdapter;

class MainActivity_13_1 implements FlutterDeviceHttpAdapter.BaseCallback {
    final MainActivity_13 stopCallback;

    public MainActivity_13_1(MainActivity_13 mainActivity$13) {
        this.stopCallback = mainActivity$13;
    }

    @Override
    public void onFailure(String msg) {
        Log.e("test", "SetRemoteUpdateUrlfailed:" + msg);
    }

    @Override
    public void onSuccess(String msg) {
        Log.e("test", "SetRemoteUpdateUrlonSuccess:" + msg);
        // The UI update is posted with runOnUiThread, because this callback may arrive off the UI
        // thread. Failures are only logged.
        this.stopCallback.activity.runOnUiThread(new MainActivity_13_1_1(this));
    }
}
