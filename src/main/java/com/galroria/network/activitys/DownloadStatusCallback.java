/*
 * Receives the reply to one download-status poll and drives the update dialog from it. onResponse
 * parses the JSON status, fills in progress for statuses 1 and 3, and hands a matching runnable to
 * the UI thread. For statuses 0, 1, 3, 4 and 7 it reposts owner.checkDownProess after one second.
 * Statuses 2, 5 and 6 clear isCheckDownProess, which ends the loop. A network failure either
 * retries the poll or, on a timeout or refused connection, posts a MultiTargetRunnable tagged 8.
 */
package com.galroria.network.activitys;

import com.galroria.network.R;
import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;
import io.flutter.adapter.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

        class DownloadStatusCallback implements Callback {

            /**
             * The poll that issued this request; its owner is the activity whose handler, dialogs
             * and flag every branch uses.
             */
            final CheckDownloadProgressRunnable checkRunnable;

            public DownloadStatusCallback(CheckDownloadProgressRunnable checkRunnable) {
                this.checkRunnable = checkRunnable;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("test", "SetRemoteUpdateUrlfailed:" + e.getMessage());
                // Only a message of exactly "timeout", or one containing "failed to connect to",
                // takes this branch; a null message falls through to a plain retry one second
                // later.
                if ("timeout".equals(e.getMessage())||(e.getMessage() != null && e.getMessage().contains("failed to connect to"))) {
                    ((BaseActivity) checkRunnable.owner).handler.postDelayed(new MultiTargetRunnable(this, 8), 1500);
                } else {
                    checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = new String(response.body().bytes());

                    LogUtils.e("test", "getMvRomDownloadStatus:" + body);
                    JSONObject jsonObj = new JSONObject(body);
                    SwanRomDownloadStatusResultBean bean = new SwanRomDownloadStatusResultBean();
                    bean.setStatus(jsonObj.getInt("status"));
                    // Only statuses 1 and 3 carry a progress value; for any other status the
                    // bean's progress is not set here.
                    if (bean.getStatus() == 1) {
                        bean.setProgress(jsonObj.getInt("progress"));
                    } else if (bean.getStatus() == 3) {
                        int twsize = jsonObj.getInt("twsize");
                        // Computes a whole percent with integer division: wsize 512 and twsize
                        // 2048 give 512*100/2048 = 25. A twsize of 0 throws ArithmeticException,
                        // and the catch below turns that into a retry.
                        bean.setProgress(jsonObj.getInt("wsize") * 100 / twsize);
                    }

                    // A status outside 0 to 7 matches no branch, so no runnable runs and no next
                    // poll is posted.
                    if (bean.getStatus() == 0) {
                        checkRunnable.owner.runOnUiThread(new InitStatusRunnable(this));
                        checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                    } else if (bean.getStatus() == 1) {
                        checkRunnable.owner.runOnUiThread(new DownloadProgressRunnable(this, bean));
                        checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                    } else if (bean.getStatus() == 2) {
                        // The flag is cleared before the runnable is queued, so any poll still
                        // pending returns without sending a request.
                        checkRunnable.owner.isCheckDownProess = false;
                        checkRunnable.owner.runOnUiThread(new DownloadFailedRunnable(this));
                    } else if (bean.getStatus() == 3) {
                        checkRunnable.owner.runOnUiThread(new WriteProgressRunnable(this, bean));
                        checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                    } else if (bean.getStatus() == 4) {
                        checkRunnable.owner.runOnUiThread(new WriteFinishedRunnable(this));
                        checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                    } else if (bean.getStatus() == 5) {
                        checkRunnable.owner.isCheckDownProess = false;
                        checkRunnable.owner.runOnUiThread(new WriteFailedRunnable(this));
                    } else if (bean.getStatus() == 6) {
                        checkRunnable.owner.isCheckDownProess = false;
                        checkRunnable.owner.runOnUiThread(new UpdateSuccessRunnable(this));
                    } else if (bean.getStatus() == 7) {
                        checkRunnable.owner.runOnUiThread(new OpeningZipRunnable(this));
                        checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                    }

                } catch (Exception e) {
                    LogUtils.e("test", "getMvRomDownloadStatuse:" + e);
                    // Any read or parse error, including a missing JSON key, is treated as
                    // transient, and the poll is retried after one second.
                    checkRunnable.owner.handler.postDelayed(checkRunnable.owner.checkDownProess, 1000);
                }
            }

            private void showTimeoutToast(){
                checkRunnable.owner.hideUpdateFirmwareDialog();
                checkRunnable.owner.showCustomToast(checkRunnable.owner.getString(R.string.request_timeout), 1000, false);
            }

            /**
             * Static entry point that hides the firmware dialog and then shows the request-timeout
             * toast.
             */
            public static void hideDialogWithTimeoutToast(DownloadStatusCallback target){
                target.showTimeoutToast();
            }
        }
