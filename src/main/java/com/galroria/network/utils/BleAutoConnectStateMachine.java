/*
 * Tracks five flags for an automatic BLE cycle of scan, connect, prompt and dialog, and tells the
 * caller whether to schedule the next scan round. Event methods change the flags. Those that
 * return a long give a delay in milliseconds, or NO_SCHEDULE when something is still in progress.
 * The usual order is onScanStarted, onDeviceFound, onConnectSucceeded, onDialogShown, then
 * onDialogDismissed.
 */
package com.galroria.network.utils;

public class BleAutoConnectStateMachine {

    /**
     * Sentinel meaning no retry should be posted; any other return value is a delay in
     * milliseconds.
     */
    public static final long NO_SCHEDULE = -1L;
    public static final long RETRY_AFTER_BLE_ENABLE_REQUEST_MS = 2000L;
    public static final long NEXT_SCAN_DELAY_MS = 4000L;
    public static final long RETRY_AFTER_CONNECT_FAIL_MS = 2000L;
    public static final long RETRY_AFTER_DIALOG_DISMISS_MS = 1000L;

    private boolean scanRunning;
    private boolean connecting;
    private boolean connected;
    private boolean promptPending;
    private boolean dialogShowing;

    /**
     * Unlike canStartScanRound, this ignores scanRunning, so a device reported while a scan is
     * still running can be taken.
     */
    public boolean canAcceptFoundDevice() {
        return !connecting && !connected && !promptPending && !dialogShowing;
    }

    public boolean canStartScanRound() {
        return !scanRunning && !connecting && !connected && !promptPending && !dialogShowing;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Being connected alone does not count, so after a dismissal with shouldStayConnected true
     * this returns false.
     */
    public boolean isPromptFlowActive() {
        return connecting || promptPending || dialogShowing;
    }

    /**
     * Resets every flag to idle but returns no delay, so the caller has to restart scanning
     * itself.
     */
    public void onAutoFlowSuppressed() {
        scanRunning = false;
        connecting = false;
        connected = false;
        promptPending = false;
        dialogShowing = false;
    }

    /**
     * Changes no state; with all flags false it returns 2000.
     */
    public long onBluetoothEnableRequested() {
        return canStartScanRound() ? RETRY_AFTER_BLE_ENABLE_REQUEST_MS : NO_SCHEDULE;
    }

    /**
     * Leaves scanRunning untouched, so if a scan is still marked running this returns NO_SCHEDULE
     * and the next round waits for onScanFinished.
     */
    public long onConnectFailed() {
        connecting = false;
        connected = false;
        promptPending = false;
        dialogShowing = false;
        return canStartScanRound() ? RETRY_AFTER_CONNECT_FAIL_MS : NO_SCHEDULE;
    }

    public void onConnectStarted() {
        connecting = true;
    }

    public void onConnectSucceeded() {
        connecting = false;
        connected = true;
        // promptPending keeps both gates closed until onDialogShown and then onDialogDismissed
        // run.
        promptPending = true;
    }

    /**
     * Clears scanRunning and sets connecting in one step, so a second device found before the
     * connect ends is rejected with false.
     */
    public boolean onDeviceFound() {
        if (!canAcceptFoundDevice()) {
            return false;
        }
        scanRunning = false;
        connecting = true;
        return true;
    }

    /**
     * With shouldStayConnected true, connected stays set and this returns NO_SCHEDULE; with false
     * and no other flags set it returns 1000.
     */
    public long onDialogDismissed(boolean shouldStayConnected) {
        dialogShowing = false;
        promptPending = false;
        connected = shouldStayConnected;
        return canStartScanRound() ? RETRY_AFTER_DIALOG_DISMISS_MS : NO_SCHEDULE;
    }

    /**
     * Leaves promptPending and connected as they are, so scanning stays blocked while still
     * connected.
     */
    public void onDialogHostLost() {
        dialogShowing = false;
    }

    public void onDialogShown() {
        promptPending = false;
        dialogShowing = true;
    }

    /**
     * Unlike onConnectFailed, this leaves dialogShowing set and schedules nothing.
     */
    public void onDisconnected() {
        connecting = false;
        connected = false;
        promptPending = false;
    }

    public long onScanFinished() {
        scanRunning = false;
        // For example, after a round with no device found and all flags false, this returns 4000.
        return canStartScanRound() ? NEXT_SCAN_DELAY_MS : NO_SCHEDULE;
    }

    public void onScanStarted(boolean started) {
        // Pass false when the scan could not start, so that a later round is not blocked.
        scanRunning = started;
    }
}
