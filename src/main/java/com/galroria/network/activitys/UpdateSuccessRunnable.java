/*
 * UI-thread step for a status-6 poll reply, after the callback has already stopped polling. It
 * shows the success string as the firmware dialog's title and progress label with the updating
 * device's name. After 1.5 seconds it posts a MultiTargetRunnable tagged 11 that carries this
 * runnable.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

        class UpdateSuccessRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;

            public UpdateSuccessRunnable(DownloadStatusCallback statusCallback) {
                this.statusCallback = statusCallback;
            }

            @Override
            public void run() {

                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.success_update_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress("", statusCallback.checkRunnable.owner.getString(R.string.success_update_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                ((BaseActivity) statusCallback.checkRunnable.owner).handler.postDelayed(new MultiTargetRunnable(this, 11), 1500);

            }

            private void hideFirmwareDialog(){
                statusCallback.checkRunnable.owner.hideUpdateFirmwareDialog();
            }

            /**
             * Static entry point that closes the firmware dialog through this runnable's owner
             * activity.
             */
            public static void runHideFirmwareDialog(UpdateSuccessRunnable updateSuccessRunnable){
                updateSuccessRunnable.hideFirmwareDialog();
            }
        }
