package com.galroria.network.activitys;

import android.util.Log;

import io.flutter.adapter.FlutterDeviceHttpAdapter;

class MainActivity$13$1 implements FlutterDeviceHttpAdapter.BaseCallback {
    final MainActivity$13 this$0;

    public MainActivity$13$1(MainActivity$13 mainActivity$13) {
        this.this$0 = mainActivity$13;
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
        this.this$0.this$0.runOnUiThread(new MainActivity$13$1$1(this));
    }
}
