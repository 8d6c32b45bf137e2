/*
 * UI-thread step for a status-0 poll reply: it only retitles the custom dialog with the
 * init-status string and leaves the firmware dialog as it is.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;

        class InitStatusRunnable implements Runnable {

            final DownloadStatusCallback statusCallback;


            public InitStatusRunnable(DownloadStatusCallback statusCallback) {
                this.statusCallback = statusCallback;
            }

            @Override
            public void run() {

                statusCallback.checkRunnable.owner.changeCustomDialogTitle(statusCallback.checkRunnable.owner.getString(R.string.init_status));


            }
        }
