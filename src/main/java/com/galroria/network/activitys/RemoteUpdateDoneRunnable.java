/*
 * Runs on the UI thread once the device accepts the update URL, and starts status polling. It
 * records the device in UIApplication.updatingDevice, opens a loading dialog with the init-status
 * string, sets isCheckDownProess and posts checkDownProess to run at once.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

        class RemoteUpdateDoneRunnable implements Runnable {

            final RemoteUpdateResponseCallback responseCallback;

public RemoteUpdateDoneRunnable(RemoteUpdateResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
        }

        @Override
        public void run() {
            // Must be set before the first poll, because the poll skips its request while
            // updatingDevice is null.
            UIApplication.updatingDevice = responseCallback.remoteUpdateCallback.selectedSWDevice;
            responseCallback.remoteUpdateCallback.owner.showLoadingDialog(responseCallback.remoteUpdateCallback.owner.getString(R.string.init_status));
            responseCallback.remoteUpdateCallback.owner.isCheckDownProess = true;
            responseCallback.remoteUpdateCallback.owner.handler.post(responseCallback.remoteUpdateCallback.owner.checkDownProess);
        }
    }
