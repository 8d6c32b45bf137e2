/*
 * UI-thread step for a status-5 poll reply, sent after polling has been switched off. It puts the
 * write-failure string in the firmware dialog's title and progress label, along with the updating
 * device's name. After 1.5 seconds it posts a MultiTargetRunnable tagged 10 that carries itself.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

        class WriteFailedRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;

            public WriteFailedRunnable(DownloadStatusCallback statusCallback) {
                this.statusCallback = statusCallback;
            }

            @Override
            public void run() {

                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.fail_to_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress("", statusCallback.checkRunnable.owner.getString(R.string.fail_to_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                ((BaseActivity) statusCallback.checkRunnable.owner).handler.postDelayed(new MultiTargetRunnable(this, 10), 1500);

            }

            private void hideFirmwareDialog(){
                statusCallback.checkRunnable.owner.hideUpdateFirmwareDialog();
            }

            /**
             * Static entry point that hides the firmware dialog via the owner activity reached
             * through the status callback.
             */
            public static void runHideFirmwareDialog(WriteFailedRunnable writeFailedRunnable){
                writeFailedRunnable.hideFirmwareDialog();
            }
        }
