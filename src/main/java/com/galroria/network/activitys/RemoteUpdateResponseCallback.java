/*
 * Handles the device's answer to the remote-update request. On success it logs the reply and moves
 * to the UI thread with RemoteUpdateDoneRunnable, which starts status polling. On failure it only
 * logs the message, so no polling begins.
 */
package com.galroria.network.activitys;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

class RemoteUpdateResponseCallback implements SWDeviceUtils.BaseCallback {

            final RemoteUpdateCallback remoteUpdateCallback;

public RemoteUpdateResponseCallback(RemoteUpdateCallback remoteUpdateCallback) {
        this.remoteUpdateCallback = remoteUpdateCallback;
        }

        @Override
        public void onResponse(String response) {
            LogUtils.e("test", "SetRemoteUpdateUrlonSuccess:" + response);
            remoteUpdateCallback.owner.runOnUiThread(new RemoteUpdateDoneRunnable(this));
        }

        @Override
        public void onFailure(String message) {
            LogUtils.e("test", "SetRemoteUpdateUrlfailed:" + message);
        }
    }
