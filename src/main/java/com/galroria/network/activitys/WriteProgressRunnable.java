/*
 * UI-thread step for a status-3 poll reply: it titles the firmware dialog with the write-start
 * string and shows the bean's progress as a percent next to the updating device's name.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;

        class WriteProgressRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;


            /**
             * Its progress is the whole percent that DownloadStatusCallback derived from wsize and
             * twsize, so 25 is shown as "25%".
             */
            final SwanRomDownloadStatusResultBean bean;

            public WriteProgressRunnable(DownloadStatusCallback statusCallback, SwanRomDownloadStatusResultBean bean) {
                this.statusCallback = statusCallback;
                this.bean = bean;
            }

            @Override
            public void run() {

                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.start_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                statusCallback.checkRunnable.owner.changeUpdateFirmwareDialogProgress(bean.getProgress() + "%", statusCallback.checkRunnable.owner.getString(R.string.start_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());

            }

        }
