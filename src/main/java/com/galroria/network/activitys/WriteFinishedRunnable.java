/*
 * UI-thread step for a status-4 poll reply. It shows the finished-write string as the firmware
 * dialog's title and progress label with the updating device's name, and leaves the progress text
 * empty. Polling goes on, so the next reply updates the dialog again.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

        class WriteFinishedRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;

            public WriteFinishedRunnable(DownloadStatusCallback statusCallback) {
                this.statusCallback = statusCallback;
            }

            @Override
            public void run() {

                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.finished_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress("", statusCallback.checkRunnable.owner.getString(R.string.finished_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());

            }

        }
