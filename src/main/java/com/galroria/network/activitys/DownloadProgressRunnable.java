/*
 * UI-thread step for a status-1 poll reply. It titles the firmware dialog with the download-status
 * string and shows the bean's progress as a percent next to the updating device's name, so 42
 * becomes "42%".
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;

        class DownloadProgressRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;


            /**
             * Parsed status reply; its progress was copied from the JSON "progress" field before
             * this runnable was created.
             */
            final SwanRomDownloadStatusResultBean bean;

            public DownloadProgressRunnable(DownloadStatusCallback statusCallback, SwanRomDownloadStatusResultBean bean) {
                this.statusCallback = statusCallback;
                this.bean = bean;
            }

            @Override
            public void run() {

                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.start_download_status), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress(bean.getProgress() + "%", statusCallback.checkRunnable.owner.getString(R.string.start_download_status), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());

            }

        }
