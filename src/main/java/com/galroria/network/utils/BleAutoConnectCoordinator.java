/*
 * Runs an automatic Bluetooth LE scan loop and a bottom "device found" dialog, all on the main
 * thread. Scan rounds are posted through mainHandler to runScanRound, which checks a chain of
 * preconditions before starting a timed scan. Scan, connect, disconnect and dialog-dismiss
 * callbacks report to the state machine, whose returned delay is passed to scheduleNextScan to
 * post the next round, where -1 means stop. Connection callbacks only act on the device whose MAC
 * is held in activeAutoFlowDeviceMac. At many steps, being joined to a device hotspot suppresses
 * the flow: the dialog closes, scanning stops, a Wi-Fi prompt may be requested and a recheck is
 * posted.
 */
package com.galroria.network.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SetNetworkByBluetoothActivity;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Coordinates auto BLE device discovery and the device-found dialog.
 * Auto provisioning is disabled.
 */
public class BleAutoConnectCoordinator implements BleNetworkUtil.BleScanListener, BleNetworkUtil.BleConnectionListener {

    private static final String TAG = "BleAutoCoordinator";
    private static final boolean AUTO_PROVISIONING_ENABLED = false;
    /**
     * Scan length passed to startScan in runScanRound; the log line there states 4 seconds in
     * text, so change both together.
     */
    private static final long SCAN_TIMEOUT_MS = 4000L;
    /**
     * Delay before runScanRound is posted again after a hotspot suppression; that round starts by
     * repeating the hotspot check.
     */
    private static final long HOTSPOT_SUPPRESS_RECHECK_MS = 4000L;

    @NonNull
    private final UIApplication application;
    @NonNull
    private final Handler mainHandler;
    @NonNull
    private final BleAutoConnectStateMachine stateMachine;
    /**
     * MACs are added here when the user confirms the ignore prompt.
     */
    @NonNull
    private final Set<String> ignoredDeviceMacs;

    /**
     * Held weakly so this object does not keep a paused or finished activity alive; it is cleared
     * when that activity pauses and when the app goes to the background.
     */
    @Nullable
    private WeakReference<FragmentActivity> resumedActivityRef;
    /**
     * Current device dialog, or null; the dismiss and cancel listeners and
     * dismissDeviceFoundDialogIfShowing all reset it.
     */
    @Nullable
    private AlertDialog deviceFoundDialog;
    /**
     * One reused runnable, created lazily, so that removeCallbacks in cancelScheduledScan can find
     * and drop a pending round before another is posted.
     */
    @Nullable
    private Runnable scanRoundRunnable;
    /**
     * Device that owns the current connection flow; callbacks about other devices are ignored by
     * isOwnedDevice, which compares against the MAC field below.
     */
    @Nullable
    private BleDevice activeAutoFlowDevice;
    @Nullable
    private String activeAutoFlowDeviceMac;
    /**
     * Name read from the connected device, or its advertised name when the read or parse fails;
     * cleared by clearActiveAutoFlowDevice.
     */
    @Nullable
    private String activeDeviceRealName;
    /**
     * True only between a Connect click and the resulting dismiss, telling the dismiss handler to
     * keep the device and its connection; it is reset to false after each dismiss.
     */
    private boolean dialogDismissKeepsConnection;
    /**
     * Set when the app goes to the background; runScanRound aborts while it is true.
     */
    private boolean suspendedByForegroundPage;
    private boolean listenersRegistered;

    public BleAutoConnectCoordinator(@NonNull UIApplication application) {
        this.application = application;
        // Bound to the main looper, so posted scan rounds, dialog work and the delayed name read
        // run on the UI thread whatever thread scheduled them.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.stateMachine = new BleAutoConnectStateMachine();
        this.ignoredDeviceMacs = new HashSet<>();
    }

    /**
     * Only logs the reason; no round is scheduled from here.
     */
    public void ensureAutoScanRunning(@NonNull String reason) {
        BleTraceLogger.log("coordinator-disabled", "ensureAutoScanRunning, reason=" + reason);
    }

    /**
     * A resume cancels any pending round and closes the dialog; dismissDeviceFoundDialogIfShowing
     * also disconnects the owned device unless a Connect click is in progress.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        BleTraceLogger.log("coordinator-disabled", "activity-resumed, activity=" + activity.getClass().getSimpleName());
        cancelScheduledScan();
        dismissDeviceFoundDialogIfShowing();
    }

    public void onActivityPaused(@NonNull Activity activity) {
        FragmentActivity resumedActivity = getResumedActivity();
        // Pauses of activities other than the one held in resumedActivityRef are ignored, so a
        // second activity pausing cannot tear down this host's dialog.
        if (resumedActivity == null || resumedActivity != activity) {
            return;
        }
        resumedActivityRef = null;
        BleTraceLogger.log("coordinator-activity-paused", "activity=" + activity.getClass().getSimpleName());
        dismissDeviceFoundDialogIfShowing();
        stateMachine.onDialogHostLost();
    }

    /**
     * Going to the background tears everything down: the pending round, any scan, the dialog, the
     * state machine's host and the owned device.
     */
    public void onApplicationBackgrounded() {
        resumedActivityRef = null;
        BleTraceLogger.log("coordinator-app-background", "enter background, clear resumed activity");
        suspendedByForegroundPage = true;
        cancelScheduledScan();
        stopScanningIfNeeded("app-backgrounded");
        dismissDeviceFoundDialogIfShowing();
        stateMachine.onDialogHostLost();
        clearActiveAutoFlowDevice(false);
    }

    public void onWifiDeviceHotspotPromptVisible(@NonNull String reason) {
        // Callable from any thread: runs inline when already on the main looper, otherwise posts
        // to it so the dialog and state are only touched on the UI thread.
        if (Looper.myLooper() == mainHandler.getLooper()) {
            handleHotspotPrompt(reason);
            return;
        }
        mainHandler.post(() -> handleHotspotPrompt(reason));
    }

    private void handleHotspotPrompt(String reason) {
        pauseAutoFlowIfConnectedToDeviceHotspot("wifi-hotspot-prompt-" + reason);
    }

    /**
     * Returns true when the flow was suppressed, and every caller returns right away on true. The
     * dialog is dismissed before the device is cleared because dismissDeviceFoundDialogIfShowing
     * disconnects activeAutoFlowDevice; clearing first would skip that disconnect.
     */
    private boolean pauseAutoFlowIfConnectedToDeviceHotspot(@NonNull String reason) {
        SWDevice hotspotDevice = BleWifiHotspotSuppressor.findConnectedDeviceHotspot(application);
        if (hotspotDevice == null) {
            return false;
        }
        LogUtils.e(TAG, "Suppress auto BLE flow while phone is on device hotspot, reason=" + reason);
        BleTraceLogger.log("coordinator-hotspot-suppress", "reason=" + reason);
        dismissDeviceFoundDialogIfShowing();
        clearActiveAutoFlowDevice(false);
        stateMachine.onAutoFlowSuppressed();
        stopScanningIfNeeded("device-hotspot-" + reason);
        requestWifiPromptAfterBleSuppressIfNeeded(hotspotDevice, reason);
        // The recheck is posted directly rather than through scheduleNextScan, because
        // scheduleNextScan runs this same hotspot check first and would call back into this
        // method.
        scheduleHotspotRecheck(reason);
        return true;
    }

    /**
     * Registers this object once as both scan and connection listener; the flag stops repeat calls
     * from adding it twice.
     */
    private void ensureListenersRegistered() {
        if (listenersRegistered) {
            return;
        }
        BleNetworkUtil.getInstance().registerScanListener(this);
        BleNetworkUtil.getInstance().registerConnectionListener(this);
        listenersRegistered = true;
    }

    @Nullable
    private FragmentActivity getResumedActivity() {
        return resumedActivityRef == null ? null : resumedActivityRef.get();
    }

    private boolean shouldSuspendForActivity(@NonNull Activity activity) {
        // True for any activity that is not a MainActivity, and also for
        // SetNetworkByBluetoothActivity even if it is one; a plain MainActivity gives false.
        return !(activity instanceof MainActivity) || activity instanceof SetNetworkByBluetoothActivity;
    }

    private void scheduleHotspotRecheck(@NonNull String reason) {
        // Cancelling first keeps at most one round pending, since the same runnable instance is
        // posted each time.
        cancelScheduledScan();
        if (scanRoundRunnable == null) {
            scanRoundRunnable = this::runScanRound;
        }
        LogUtils.e(TAG, "Schedule hotspot recheck after " + HOTSPOT_SUPPRESS_RECHECK_MS + " ms, reason=" + reason);
        mainHandler.postDelayed(scanRoundRunnable, HOTSPOT_SUPPRESS_RECHECK_MS);
    }

    /** Schedules a scan round right away; used by the permission callback. */
    public static void scheduleImmediateScan(BleAutoConnectCoordinator coordinator, String reason) {
        // A delay of zero still goes through scheduleNextScan, so the hotspot check and cancel
        // apply, and the round runs on a later pass of the main loop, not inline.
        coordinator.scheduleNextScan(0L, reason);
    }

    private void scheduleNextScan(long delayMs, @NonNull String reason) {
        // A delay of -1 means no further scan should be scheduled
        if (delayMs == -1L) {
            LogUtils.e(TAG, "Skip schedule next scan, reason=" + reason);
            return;
        }
        // A device hotspot stops scheduling here; the recheck posted by the suppression takes over
        // instead.
        if (pauseAutoFlowIfConnectedToDeviceHotspot("schedule-" + reason)) {
            return;
        }
        // Repeated calls replace the pending round rather than stacking several.
        cancelScheduledScan();
        if (scanRoundRunnable == null) {
            scanRoundRunnable = this::runScanRound;
        }
        LogUtils.e(TAG, "Schedule next scan after " + delayMs + " ms, reason=" + reason);
        mainHandler.postDelayed(scanRoundRunnable, delayMs);
    }

    private void cancelScheduledScan() {
        if (scanRoundRunnable != null) {
            mainHandler.removeCallbacks(scanRoundRunnable);
        }
    }

    /**
     * Checks run in order and the first failing one returns without scheduling anything, so such
     * an abort ends the loop until another callback schedules a round. Only the Bluetooth-off
     * branch reschedules itself.
     */
    private void runScanRound() {
        if (suspendedByForegroundPage) {
            LogUtils.e(TAG, "Abort scan round, suspended by current page");
            return;
        }
        if (pauseAutoFlowIfConnectedToDeviceHotspot("scan-round")) {
            return;
        }
        FragmentActivity activity = getResumedActivity();
        if (activity == null) {
            LogUtils.e(TAG, "Abort scan round, no resumed activity");
            return;
        }
        if (!stateMachine.canStartScanRound()) {
            LogUtils.e(TAG, "Abort scan round, state machine not idle");
            return;
        }
        if (BleNetworkUtil.getInstance().isScanning()) {
            LogUtils.e(TAG, "Abort scan round, BLE already scanning");
            return;
        }
        if (BleNetworkUtil.getInstance().isConnected() || BleNetworkUtil.getInstance().isConnecting()) {
            LogUtils.e(TAG, "Abort scan round, BLE already connected/connecting");
            return;
        }
        if (!BleNetworkUtil.checkPermissions(activity)) {
            LogUtils.e(TAG, "Abort scan round, permissions missing");
            return;
        }
        if (!BleNetworkUtil.isGpsEnabled(activity)) {
            LogUtils.e(TAG, "Abort scan round, GPS disabled");
            return;
        }
        if (!BleNetworkUtil.isBleSupported()) {
            LogUtils.e(TAG, "Abort scan round, BLE not supported");
            return;
        }
        if (!BleNetworkUtil.isBleEnabled()) {
            // Asks the user to turn Bluetooth on, then waits the state machine's delay and tries
            // again; a delay of -1 stops the loop. The reason text records whether the request
            // could be made.
            boolean requested = BluetoothEnableHelper.requestEnable(activity);
            long delay = stateMachine.onBluetoothEnableRequested();
            scheduleNextScan(delay, requested ? "ble-enable-wait" : "ble-enable-request-failed");
            LogUtils.e(TAG, "Abort scan round, waiting BLE enabled, requested=" + requested);
            return;
        }

        try {
            LogUtils.e(TAG, "Start scanning for 4 seconds");
            // Results come back through onScanStarted and onScanFinished on this object, passed
            // here as the scan listener.
            BleNetworkUtil.getInstance().startScan(SCAN_TIMEOUT_MS, this);
        } catch (SecurityException e) {
            // A SecurityException is only logged; no further round is scheduled from this path.
            LogUtils.e(TAG, "SecurityException when start scan: " + e.getMessage());
        }
    }

    /**
     * Individual results are not used; rounds react only to scan start and finish.
     */
    @Override
    public void onDeviceFound(BleDevice device) {
    }

    @Override
    public void onScanStarted(boolean success) {
        // The state machine is updated before the hotspot check, so it sees the scan start even
        // when the flow is then suppressed.
        stateMachine.onScanStarted(success);
        LogUtils.e(TAG, "Scan started: " + success);
        if (success) {
            pauseAutoFlowIfConnectedToDeviceHotspot("scan-started");
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        // A null result list is logged as 0 devices.
        LogUtils.e(TAG, "Scan finished, found " + (scanResultList == null ? 0 : scanResultList.size()) + " devices");
        // The delay is taken from the state machine before the hotspot check, so the scan end is
        // recorded even when suppression then skips scheduling.
        long delay = stateMachine.onScanFinished();
        if (pauseAutoFlowIfConnectedToDeviceHotspot("scan-finished")) {
            return;
        }
        scheduleNextScan(delay, "scan-finished");
    }

    @Override
    public void onStartConnect() {
        // This callback has no device argument, so ownership is judged only by whether an owned
        // MAC is set.
        if (!hasOwnedConnectionFlow()) {
            return;
        }
        if (pauseAutoFlowIfConnectedToDeviceHotspot("connect-started")) {
            return;
        }
        stateMachine.onConnectStarted();
        LogUtils.e(TAG, "Start connecting device");
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        if (!isOwnedDevice(bleDevice)) {
            return;
        }
        LogUtils.e(TAG, "Connect fail: " + (exception == null ? "unknown" : exception.getDescription()));
        // Clears the owned device before the state machine returns its retry delay, so the next
        // round starts with no device held.
        clearActiveAutoFlowDevice(false);
        long delay = stateMachine.onConnectFailed();
        scheduleNextScan(delay, "connect-fail");
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        if (!isOwnedDevice(bleDevice)) {
            return;
        }
        if (pauseAutoFlowIfConnectedToDeviceHotspot("connect-success")) {
            return;
        }
        LogUtils.e(TAG, "Connect success, reading device name");
        stateMachine.onConnectSucceeded();
        // The name read is deferred 1000 ms on the main thread; the posted task checks ownership
        // again because the device may be cleared or disconnected by then.
        mainHandler.postDelayed(() -> readDeviceNameAndShowDialog(bleDevice), 1000);
    }

    private void readDeviceNameAndShowDialog(@NonNull BleDevice device) {
        if (!isOwnedDevice(device)) {
            return;
        }
        // Bytes read are turned into a hex string and then into text. A parse error or read
        // failure falls back to the advertised name, and every outcome then tries to show the
        // dialog.
        BleNetworkUtil.getInstance().readDeviceName(device, new BleNetworkUtil.BleReadListener() {
            @Override
            public void onReadSuccess(byte[] value) {
                try {
                    String resultHexStr = ConnectedDeviceInfoBean.byteToString(value);
                    String realName = ConnectedDeviceInfoBean.hexStringToString("" + resultHexStr);
                    activeDeviceRealName = realName;
                    LogUtils.e(TAG, "Device real name: " + realName);
                } catch (Exception e) {
                    LogUtils.e(TAG, "Parse device name error: " + e.getMessage());
                    activeDeviceRealName = device.getName();
                }
                tryShowPendingDialogIfNeeded();
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils.e(TAG, "Read device name fail: " + (exception == null ? "unknown" : exception.getDescription()));
                activeDeviceRealName = device.getName();
                tryShowPendingDialogIfNeeded();
            }
        });
    }

    private void requestWifiPromptAfterBleSuppressIfNeeded(@NonNull SWDevice device, @NonNull String reason) {
        boolean isHotspotPromptSource = reason.startsWith("wifi-hotspot-prompt");
        // The policy gets two fixed true values, so only the reason varies:
        // "wifi-hotspot-prompt-…" reasons from handleHotspotPrompt give true, while "schedule-…"
        // or "scan-round" give false.
        if (!ProvisioningPromptHandoffPolicy.shouldRequestWifiPromptAfterBleSuppress(
                true, true, isHotspotPromptSource)) {
            return;
        }
        MainActivity activity = MainActivity.getInstance();
        // Without a live MainActivity instance there is nothing to ask, so the Wi-Fi prompt is
        // skipped.
        if (activity == null) {
            return;
        }
        activity.requestWifiProvisioningPromptIfNeeded(device, "ble-hotspot-suppress-" + reason);
    }

    private void tryShowPendingDialogIfNeeded() {
        // Shows only for an owned device, without hotspot suppression, when no dialog is showing
        // and a live foreground host exists; otherwise it returns with the device still held, so a
        // later call can show it.
        if (activeAutoFlowDevice == null || TextUtils.isEmpty(activeAutoFlowDeviceMac)) {
            return;
        }
        if (pauseAutoFlowIfConnectedToDeviceHotspot("dialog-before-show")) {
            return;
        }
        if (deviceFoundDialog != null && deviceFoundDialog.isShowing()) {
            return;
        }
        FragmentActivity activity = getResumedActivity();
        if (activity == null || suspendedByForegroundPage || activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.e(TAG, "Delay showing device dialog, no valid foreground host");
            return;
        }
        // The state machine learns of the dialog before it is built and shown.
        stateMachine.onDialogShown();
        // Falls back to the advertised name when no real name was read, for example when the read
        // returned empty text.
        String deviceName = TextUtils.isEmpty(activeDeviceRealName) ? activeAutoFlowDevice.getName() : activeDeviceRealName;
        showDeviceFoundDialog(activity, activeAutoFlowDevice, deviceName);
    }

    private void showDeviceFoundDialog(@NonNull FragmentActivity activity, @NonNull BleDevice device, @Nullable String deviceName) {
        String realName = TextUtils.isEmpty(deviceName) ? device.getName() : deviceName;
        LogUtils.e(TAG, "Show device found dialog: " + realName);
        ProvisioningDialogSwitchHelper.dismissWifiPromptBeforeBlePrompt(activity, "coordinator-device-found-dialog");

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ask_connect, null);
        TextView connect_btn = view.findViewById(R.id.connect_btn);
        TextView device_name_tv = view.findViewById(R.id.device_name_tv);
        TextView serie_name_tv = view.findViewById(R.id.serie_name_tv);
        TextView ignore_btn = view.findViewById(R.id.ignore_btn);
        ignore_btn.setVisibility(View.VISIBLE);
        device_name_tv.setText(activity.getString(R.string.ble_pair_dialog_model_format, realName));
        serie_name_tv.setText(activity.getString(R.string.ble_pair_dialog_serial_format, device.getMac()));

        // Not cancelable, so Back and outside taps do not close it; only the two buttons and code
        // can dismiss it.
        deviceFoundDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .create();
        // Reset for each new dialog so a value left from an earlier dialog cannot keep this
        // device's connection on dismiss.
        dialogDismissKeepsConnection = false;
        deviceFoundDialog.setOnDismissListener(dialog -> handleDeviceFoundDialogDismissed(dialog));
        // A cancel only drops the reference; on Android a cancel also leads to dismiss, so the
        // dismiss listener still does the state work.
        deviceFoundDialog.setOnCancelListener(dialog -> clearDeviceFoundDialogRef(dialog));
        deviceFoundDialog.show();

        Window window = deviceFoundDialog.getWindow();
        // Turns the dialog into a full-width panel at the bottom of the screen with a transparent
        // background around its layout.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }

        ignore_btn.setOnClickListener(v -> {
            showIgnoreConfirmDialog(activity, device, ignore_btn);
        });

        connect_btn.setOnClickListener(v -> {
            openNetworkSetupPage(activity, device, connect_btn);
        });
    }

    /**
     * Confirming records the MAC, makes sure the dismiss will not keep the connection, disconnects
     * the device and dismisses the main dialog, whose dismiss handler then clears the device and
     * schedules the next round. Cancelling leaves the main dialog open.
     */
    private void showIgnoreConfirmDialog(FragmentActivity activity, BleDevice device, View view) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.ignore_ble_network_tip))
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(activity.getString(R.string.button_sure_default), (dialog, which) -> {
                    dialog.dismiss();
                    ignoredDeviceMacs.add(device.getMac());
                    dialogDismissKeepsConnection = false;
                    BleNetworkUtil.getInstance().disconnect(device);
                    if (deviceFoundDialog != null) {
                        deviceFoundDialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    private void openNetworkSetupPage(FragmentActivity activity, BleDevice device, View view) {
        // Set before dismissing so handleDeviceFoundDialogDismissed keeps the device and
        // connection for the setup page, which receives the MAC and name as extras.
        dialogDismissKeepsConnection = true;
        if (deviceFoundDialog != null) {
            deviceFoundDialog.dismiss();
        }

        Intent intent = new Intent(activity, SetNetworkByBluetoothActivity.class);
        intent.putExtra("showPasswordLayout", true);
        intent.putExtra("bleDeviceMac", device.getMac());
        intent.putExtra("bleDeviceName", device.getName());
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * The flag is read by the state machine and for clearing before it is reset, and the next
     * round is scheduled last with the state machine's delay.
     */
    private void handleDeviceFoundDialogDismissed(DialogInterface dialog) {
        deviceFoundDialog = null;
        long delay = stateMachine.onDialogDismissed(dialogDismissKeepsConnection);
        if (!dialogDismissKeepsConnection) {
            clearActiveAutoFlowDevice(false);
        }
        dialogDismissKeepsConnection = false;
        scheduleNextScan(delay, "dialog-dismiss");
    }

    private void clearDeviceFoundDialogRef(DialogInterface dialog) {
        deviceFoundDialog = null;
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        if (!isOwnedDevice(device)) {
            return;
        }
        LogUtils.e(TAG, "Device disconnected, active=" + isActiveDisConnected + ", status=" + status);
        clearActiveAutoFlowDevice(false);
        stateMachine.onDisconnected();
        // An owned disconnect always retries after a fixed 1000 ms rather than a state-machine
        // delay.
        scheduleNextScan(1000L, "disconnect");
    }

    private boolean hasOwnedConnectionFlow() {
        return !TextUtils.isEmpty(activeAutoFlowDeviceMac);
    }

    /**
     * Ownership is by MAC equality; a null device or an empty owned MAC gives false.
     */
    private boolean isOwnedDevice(@Nullable BleDevice device) {
        return device != null
                && !TextUtils.isEmpty(activeAutoFlowDeviceMac)
                && TextUtils.equals(activeAutoFlowDeviceMac, device.getMac());
    }

    /**
     * With keepDialog true only the read name is cleared; every caller here passes false, which
     * also drops the device, its MAC and the keep-connection flag.
     */
    private void clearActiveAutoFlowDevice(boolean keepDialog) {
        activeDeviceRealName = null;
        if (!keepDialog) {
            activeAutoFlowDeviceMac = null;
            activeAutoFlowDevice = null;
            dialogDismissKeepsConnection = false;
        }
    }

    private void dismissDeviceFoundDialogIfShowing() {
        // Disconnects the owned device first unless a Connect click is keeping it. A showing
        // dialog's dismiss then runs handleDeviceFoundDialogDismissed, which may schedule a round,
        // and the field is nulled again for a dialog that was not showing.
        if (!dialogDismissKeepsConnection && activeAutoFlowDevice != null) {
            BleNetworkUtil.getInstance().disconnect(activeAutoFlowDevice);
        }
        if (deviceFoundDialog != null && deviceFoundDialog.isShowing()) {
            deviceFoundDialog.dismiss();
        }
        deviceFoundDialog = null;
    }

    private void stopScanningIfNeeded(@NonNull String reason) {
        // Stops only an active scan, so calling this while idle does nothing.
        if (BleNetworkUtil.getInstance().isScanning()) {
            LogUtils.e(TAG, "Stop BLE scan due to: " + reason);
            BleNetworkUtil.getInstance().stopScan();
        }
    }
}
