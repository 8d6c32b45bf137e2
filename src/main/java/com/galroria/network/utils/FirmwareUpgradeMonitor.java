/*
 * Polls a device's firmware download and write status once per second, drives the activity's
 * update dialog, and ends in success, failure or timeout. start() resets all state, records the
 * device in UIApplication.updatingDevice, shows the dialog and posts the first poll. Each poll
 * sends one status request guarded by an 8 s timeout, and the result is handled on the activity
 * handler: onPollSuccess maps status codes to dialog text or an end state, and onPollFailure
 * counts consecutive failures. Every request gets an id from requestSeq, and only the id held in
 * inFlightRequestSeq is accepted. stopInternal clears the state and notifies the listener only for
 * end states.
 */
package com.galroria.network.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;

import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceUtils;
import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;

public class FirmwareUpgradeMonitor {
    private static final String TAG = "FirmwareUpgradeMonitor";

    /**
     * This 15-minute cap is measured from start() with elapsedRealtime, which keeps counting
     * during sleep and ignores wall-clock changes.
     */
    private static final long TOTAL_TIMEOUT_MS = 15 * 60 * 1000L;
    /**
     * How long status 4 may keep repeating, or polls may keep failing after it, before the upgrade
     * is taken as a success.
     */
    private static final long FINISHED_WRITE_GRACE_MS = 90 * 1000L;
    
    private static final long POLL_REQUEST_TIMEOUT_MS = 8 * 1000L;

    private static final long POLL_INTERVAL_MS = 1000L;

    /**
     * Any successful reply resets the count; 20 back-to-back timeouts take roughly 20 × (8 s + 1
     * s) ≈ 3 minutes.
     */
    private static final int MAX_CONSECUTIVE_FAILURES = 20;

    private final BaseActivity<?> activity;
    private final Listener listener;
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollOnce();
        }
    };

    public interface Listener {
        default void onUpgradeSuccess(SWDevice device) {
        }

        default void onUpgradeStopped(SWDevice device, boolean shouldRefresh, String reason) {
        }
    }

    private boolean monitoring;
    private SWDevice currentDevice;
    private long monitorStartElapsedMs;
    private long finishedWriteElapsedMs;
    private int lastStatus = -1;
    private int consecutiveFailures;
    /**
     * requestSeq grows on start, on each poll and on each stop; an inFlightRequestSeq of -1 means
     * no reply is awaited.
     */
    private int requestSeq;
    private int inFlightRequestSeq = -1;

    public FirmwareUpgradeMonitor(BaseActivity<?> activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public boolean isMonitoringDevice(SWDevice device) {
        return monitoring && isSameDevice(currentDevice, device);
    }

    public void start(SWDevice device) {
        if (!isValidDevice(device)) {
            return;
        }
        // When the same device is already being monitored, the running poll chain is kept and only
        // the dialog is shown again.
        if (monitoring && isSameDevice(currentDevice, device)) {
            ensureDialogShowing();
            return;
        }

        // notify is false, so replacing a device or restarting does not fire listener callbacks
        // for the previous device.
        stopInternal(false, false, "replace-or-start");

        currentDevice = device;
        UIApplication.updatingDevice = device;
        monitoring = true;
        monitorStartElapsedMs = SystemClock.elapsedRealtime();
        finishedWriteElapsedMs = 0L;
        lastStatus = -1;
        consecutiveFailures = 0;
        requestSeq++;
        inFlightRequestSeq = -1;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStartDialog();
            }
        });

        // Removing the runnable before posting keeps a single poll chain alive.
        activity.handler.removeCallbacks(pollRunnable);
        activity.handler.post(pollRunnable);
    }

    public void stop() {
        stopInternal(false, false, "manual-stop");
    }

    private void pollOnce() {
        // A pollRunnable that is still queued after a stop, or that runs for an invalid device,
        // does nothing.
        if (!monitoring || !isValidDevice(currentDevice)) {
            return;
        }
        if (isTotalTimeout()) {
            finishWithTimeout("total-timeout");
            return;
        }

        final SWDevice device = currentDevice;
        final int requestId = ++requestSeq;
        inFlightRequestSeq = requestId;

        // This timeout is never cancelled. A reply instead resets inFlightRequestSeq, so the
        // timeout is ignored when it fires. Example: request 5 is answered at 2 s and request 6 is
        // sent at 3 s; the timeout for 5 fires at 8 s, sees inFlight 6 and is dropped.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPollTimeout(requestId);
            }
        }, POLL_REQUEST_TIMEOUT_MS);

        SWDeviceUtils.getRemoteUpdateDownloadStatus(device.isMqttMode(), device.getUuid(), device.getIp(), new SWDeviceUtils.GetRemoteUpdateDownloadStatusCallback() {
            @Override
            public void onResponse(SwanRomDownloadStatusResultBean change) {
                // Both callbacks hop onto the handler, so all monitor state is read and written
                // from that handler's thread.
                activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPollSuccess(requestId, change);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPollFailure(requestId, error);
                    }
                });
            }
        });
    }

    private void onPollSuccess(int requestId, SwanRomDownloadStatusResultBean change) {
        if (!isCurrentRequest(requestId)) {
            return;
        }
        inFlightRequestSeq = -1;
        consecutiveFailures = 0;

        // An empty reply still counts as a success for the failure counter and simply polls again.
        if (change == null) {
            scheduleNextPoll("empty-status");
            return;
        }

        int status = change.getStatus();
        lastStatus = status;
        SWLogger.writeLog(TAG, "firmware status=" + status + ", progress=" + change.getProgress() + ", uuid=" + safeUuid(currentDevice));

        switch (status) {
            case 0:
                // Every non-4 progress status clears the grace clock, so the 90 s restarts if
                // status 4 appears again later.
                finishedWriteElapsedMs = 0L;
                updateDialog(activity.getString(R.string.init_status), "");
                scheduleNextPoll("init");
                break;
            case 1:
                finishedWriteElapsedMs = 0L;
                updateDialog(activity.getString(R.string.start_download_status), formatProgress(change.getProgress()));
                scheduleNextPoll("downloading");
                break;
            case 2:
                finishWithTerminalState(false, activity.getString(R.string.fail_to_download_firmware), "download-failed");
                break;
            case 3:
                finishedWriteElapsedMs = 0L;
                updateDialog(activity.getString(R.string.start_write_firmware), formatProgress(change.getProgress()));
                scheduleNextPoll("writing");
                break;
            case 4:
                updateDialog(activity.getString(R.string.finished_write_firmware), "");
                // The first status 4 starts the grace clock. For example, if it is first seen at
                // time t, repeated 4s keep polling until t + 90 s and then end as a success unless
                // status 6 arrives first.
                if (finishedWriteElapsedMs == 0L) {
                    finishedWriteElapsedMs = SystemClock.elapsedRealtime();
                }
                if (isFinishedWriteGraceExpired()) {
                    finishWithTerminalState(true, activity.getString(R.string.success_update_firmware), "finished-write-grace");
                } else {
                    scheduleNextPoll("finished-write-wait-success");
                }
                break;
            case 5:
                finishWithTerminalState(false, activity.getString(R.string.fail_to_write_firmware), "write-failed");
                break;
            case 6:
                finishWithTerminalState(true, activity.getString(R.string.success_update_firmware), "success-status");
                break;
            case 7:
                finishedWriteElapsedMs = 0L;
                updateDialog(activity.getString(R.string.opening_zip), "");
                scheduleNextPoll("opening-zip");
                break;
            default:
                scheduleNextPoll("unknown-status-" + status);
                break;
        }
    }

    private void onPollFailure(int requestId, String error) {
        if (!isCurrentRequest(requestId)) {
            return;
        }
        inFlightRequestSeq = -1;
        consecutiveFailures++;
        SWLogger.writeLog(TAG, "firmware status failed, count=" + consecutiveFailures
                + ", reason=" + error + ", lastStatus=" + lastStatus + ", uuid=" + safeUuid(currentDevice));

        // Polls that fail after status 4 also end as a success once the grace period has run out.
        if (lastStatus == 4 && isFinishedWriteGraceExpired()) {
            finishWithTerminalState(true, activity.getString(R.string.success_update_firmware), "finished-write-failure-grace");
            return;
        }

        if (isTotalTimeout() || consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) {
            finishWithTimeout("poll-failure-limit:" + error);
        } else {
            scheduleNextPoll("poll-failure");
        }
    }

    private void onPollTimeout(int requestId) {
        onPollFailure(requestId, "timeout");
    }

    /**
     * The final text stays visible for about 1.5 s; the listener is notified right away, before
     * the dialog is hidden.
     */
    private void finishWithTerminalState(final boolean shouldRefresh, final String status, final String reason) {
        updateDialog(status, "");
        stopInternal(true, shouldRefresh, reason);
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideUpdateDialog();
            }
        }, 1500);
    }

    private void finishWithTimeout(String reason) {
        stopInternal(true, false, reason);
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideDialogAndToastTimeout();
            }
        }, 1500);
    }

    private void stopInternal(boolean notify, boolean shouldRefresh, String reason) {
        SWDevice device = currentDevice;
        monitoring = false;
        currentDevice = null;
        inFlightRequestSeq = -1;
        // Bumping requestSeq and clearing inFlightRequestSeq make any reply or timeout still
        // pending fail isCurrentRequest.
        requestSeq++;
        activity.handler.removeCallbacks(pollRunnable);

        // The global is cleared only while it still points to this device, so a device set there
        // by other code is left alone.
        if (isSameDevice(UIApplication.updatingDevice, device)) {
            UIApplication.updatingDevice = null;
        }

        if (notify && listener != null) {
            // On success the listener gets onUpgradeSuccess first and then onUpgradeStopped.
            if (shouldRefresh) {
                listener.onUpgradeSuccess(device);
            }
            listener.onUpgradeStopped(device, shouldRefresh, reason);
        }
    }

    private void scheduleNextPoll(String reason) {
        if (!monitoring) {
            return;
        }
        SWLogger.writeLog(TAG, "schedule next firmware poll, reason=" + reason);
        activity.handler.removeCallbacks(pollRunnable);
        activity.handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    private boolean isCurrentRequest(int requestId) {
        return monitoring && inFlightRequestSeq == requestId;
    }

    private boolean isTotalTimeout() {
        // The start time is 0 only before the first start(), so this guard keeps an unstarted
        // monitor from reporting a timeout.
        return monitorStartElapsedMs > 0
                && SystemClock.elapsedRealtime() - monitorStartElapsedMs >= TOTAL_TIMEOUT_MS;
    }

    private boolean isFinishedWriteGraceExpired() {
        return finishedWriteElapsedMs > 0
                && SystemClock.elapsedRealtime() - finishedWriteElapsedMs >= FINISHED_WRITE_GRACE_MS;
    }

    private static boolean isValidDevice(SWDevice device) {
        return device != null
                && !TextUtils.isEmpty(device.getUuid())
                && !TextUtils.isEmpty(device.getIp());
    }

    private static boolean isSameDevice(SWDevice left, SWDevice right) {
        // A left side with an empty uuid never matches, not even itself.
        return left != null && right != null
                && !TextUtils.isEmpty(left.getUuid())
                && left.getUuid().equals(right.getUuid());
    }

    private static String safeUuid(SWDevice device) {
        return device == null ? "" : device.getUuid();
    }

    private static String formatProgress(int progress) {
        // For example, 37 gives "37%", while 0 or a negative value gives "" so that no progress
        // text is shown.
        return progress > 0 ? progress + "%" : "";
    }

    private String getDeviceName() {
        if (currentDevice == null || currentDevice.getSwDeviceInfo() == null
                || currentDevice.getSwDeviceInfo().getSWDeviceStatus() == null
                || TextUtils.isEmpty(currentDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName())) {
            return "";
        }
        return currentDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName();
    }

    private void showStartDialog() {
        activity.showUpdateFirmwareDialog(activity.getString(R.string.init_status), getDeviceName());
    }

    private void ensureDialogShowing() {
        // When the dialog already exists and is showing, nothing is posted.
        if (activity.updateFirmwareDialog != null && activity.updateFirmwareDialog.isShowing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStartDialog();
            }
        });
    }

    private void updateDialog(final String title, final String progress) {
        // The name is read before posting because finishWithTerminalState calls stopInternal,
        // which clears currentDevice, right after this method and before the UI runnable may run.
        final String deviceName = getDeviceName();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.changeUpdateFirmwareDialogTitle(title, deviceName);
                activity.changeUpdateFirmwareDialogProgress(progress, title, deviceName);
            }
        });
    }

    private void hideDialogAndToastTimeout() {
        // Skipped while the activity is finishing, so no dialog or toast is touched on a closing
        // screen.
        if (!activity.isFinishing()) {
            activity.hideUpdateFirmwareDialog();
            activity.showCustomToast(activity.getString(R.string.request_timeout), 1000, false);
        }
    }

    private void hideUpdateDialog() {
        if (!activity.isFinishing()) {
            activity.hideUpdateFirmwareDialog();
        }
    }
}
