/*
 * Runs on the UI thread when the status poll reports status 2. It sets the firmware dialog's title
 * and progress label to the download-failure string with the updating device's name. After 1.5
 * seconds it posts a MultiTargetRunnable tagged 9 that carries this runnable.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

        class DownloadFailedRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;

            public DownloadFailedRunnable(DownloadStatusCallback statusCallback) {
                this.statusCallback = statusCallback;
            }

            @Override
            public void run() {

                // Reads UIApplication.updatingDevice, so that field must still be set when this
                // runs.
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.fail_to_download_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress("", statusCallback.checkRunnable.owner.getString(R.string.fail_to_download_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                ((BaseActivity) statusCallback.checkRunnable.owner).handler.postDelayed(new MultiTargetRunnable(this, 9), 1500);

            }

            private void hideFirmwareDialog(){
                statusCallback.checkRunnable.owner.hideUpdateFirmwareDialog();
            }

            /**
             * Static entry point that closes the firmware dialog through this runnable's owner
             * activity.
             */
            public static void runHideFirmwareDialog(DownloadFailedRunnable downloadFailedRunnable){
                downloadFailedRunnable.hideFirmwareDialog();
            }
        }
