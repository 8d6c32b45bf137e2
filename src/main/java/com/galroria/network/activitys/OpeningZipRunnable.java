/*
 * UI-thread step for a status-7 poll reply. It titles the firmware dialog with the opening-zip
 * string and the updating device's name, and clears the progress text by passing an empty string.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

        class OpeningZipRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;

            public OpeningZipRunnable(DownloadStatusCallback statusCallback) {
                this.statusCallback = statusCallback;
            }

            @Override
            public void run() {

                // Polling goes on after this status, so a later reply replaces this text.
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.opening_zip), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress("", statusCallback.checkRunnable.owner.getString(R.string.opening_zip), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());

            }

        }
