/*
 * Performs one poll of a device's firmware download status. While isCheckDownProess is set and
 * UIApplication.updatingDevice is not null, it sends an HTTP GET to that device's IP and hands the
 * reply to DownloadStatusCallback, which decides whether to post the next poll.
 */
package com.galroria.network.activitys;

import com.galroria.network.UIApplication;
import com.galroria.network.utils.OkHttp3Util;

        class CheckDownloadProgressRunnable implements Runnable {

            final MainActivity owner;

            public CheckDownloadProgressRunnable(MainActivity owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                if (owner.isCheckDownProess && UIApplication.updatingDevice != null) {
                    OkHttp3Util.doGet("http://" + UIApplication.updatingDevice.getIp() + "/httpapi.asp?command=getMvRomDownloadStatus", new DownloadStatusCallback(this));
                }
            }

        }
