/*
 * Runs an add-device screen drawn in Flutter. A singleton bound to a method channel takes commands
 * from Dart, runs repeated 4-second BLE scans, warm-connects to the first device it finds and
 * reads that device's name. It reports each stage back to Dart as an
 * "onBleProvisioningStateChanged" call that carries a status map. Control goes from onMethodCall
 * through the permission and Bluetooth checks into scanOnce, then through the scan and connection
 * listener callbacks. The adapter posts its own delays, retries and state deliveries on one
 * main-thread Handler, and pageScanActive gates the shared session fields. The host must call init
 * before any state can reach Dart, and must call onForegroundActivityResumed so that checks resume
 * when the user returns from system screens.
 */
package com.galroria.network.player;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.HowToConnectActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SetNetworkByBluetoothActivity;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;
import com.galroria.network.utils.BleWifiHotspotSuppressor;
import com.galroria.network.utils.BluetoothEnableHelper;
import com.galroria.network.utils.SetNetworkDeviceDisplayPolicy;
import com.galroria.network.utils.permission.BlePermissionGuard;

import io.flutter.ChannelNames;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both listener interfaces so that the same instance can be passed to
 * BleNetworkUtil.startScan and to BleNetworkUtil.connect, which makes scan results and connection
 * events arrive at one place.
 */
public class AddDeviceMethodChannelAdapter implements MethodChannel.MethodCallHandler,
        BleNetworkUtil.BleScanListener,
        BleNetworkUtil.BleConnectionListener {

    private static final String TAG = "AddDeviceChannel";

    /**
     * Each scan lasts this long. If it ends without a device being picked, the next scan starts
     * NEXT_SCAN_DELAY_MS later, so an empty room cycles about every 4.6 seconds.
     */
    private static final long PAGE_SCAN_TIMEOUT_MS = 4000L;
    private static final long NEXT_SCAN_DELAY_MS = 600L;
    /**
     * If the connection has not succeeded within 10 seconds of a device being found, the attempt
     * is released and scanning resumes.
     */
    private static final long WARM_CONNECT_TIMEOUT_MS = 10000L;
    /**
     * Each name-read attempt waits this long for a callback before it reports the device with the
     * best name it already has.
     */
    private static final long READ_NAME_CALLBACK_TIMEOUT_MS = 1500L;
    private static final long WIFI_SETTINGS_RETURN_CHECK_DELAY_MS = 500L;
    /**
     * After a resume, the first check runs at 500 ms and up to 4 more follow 500 ms apart, so the
     * hotspot is looked for over roughly 2.5 seconds.
     */
    private static final int MAX_WIFI_SETTINGS_RETURN_CHECK_ATTEMPTS = 4;
    private static final long BLUETOOTH_ENABLE_RECHECK_DELAY_MS = 500L;
    private static final long BLUETOOTH_ENABLE_IDLE_RECHECK_DELAY_MS = 1500L;
    /**
     * Attempts 1 to 6 recheck every 500 ms, and attempt 7 onward rechecks every 1500 ms, until
     * Bluetooth is on or the pending flag is cleared.
     */
    private static final int MAX_BLUETOOTH_ENABLE_FAST_RECHECK_ATTEMPTS = 6;

    /**
     * Declared volatile so that double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile AddDeviceMethodChannelAdapter instance;

    /**
     * Stays null until init runs. While it is null, emitState drops every state.
     */
    @Nullable
    private MethodChannel channel;
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Gates scan restarts, warm-connect timeouts, name reads and deviceFound emits. Callbacks that
     * arrive after the page stops are ignored because of this flag.
     */
    private boolean pageScanActive = false;
    private boolean pendingWifiSettingsReturnCheck = false;
    private int wifiSettingsReturnCheckAttempts = 0;
    @Nullable
    private WeakReference<Activity> pendingWifiSettingsReturnHostRef;
    private boolean pendingBluetoothEnableScan = false;
    private int bluetoothEnableReturnCheckAttempts = 0;

    @Nullable
    private BleDevice latestDevice;
    @Nullable
    private String latestResolvedDeviceName;
    @Nullable
    private String emittedDeviceFoundMac;
    /**
     * The MAC of the device picked for the current session. While it is set, other devices and
     * finished scans are ignored.
     */
    @Nullable
    private String warmConnectingDeviceMac;
    /**
     * Set when provisioning takes over, so that a later disconnect or page stop does not tear down
     * the connection being handed to the provisioning screen.
     */
    private boolean keepWarmConnectionForProvisioning = false;
    @Nullable
    private Runnable warmConnectTimeoutRunnable;

    /**
     * Kept as fields so that removeCallbacks can match the exact instance that was posted; a
     * method reference written inline would build a new object each time.
     */
    @NonNull
    private final Runnable wifiSettingsReturnCheckRunnable = this::checkPendingWifiPromptAfterSettingsReturn;
    @NonNull
    private final Runnable bluetoothEnableReturnCheckRunnable = this::checkPendingBluetoothEnableThenStartScan;

    private AddDeviceMethodChannelAdapter() {
    }

    /**
     * Double-checked locking: only the first caller takes the lock, and later calls return the
     * cached instance.
     */
    public static AddDeviceMethodChannelAdapter getInstance() {
        if (instance == null) {
            synchronized (AddDeviceMethodChannelAdapter.class) {
                if (instance == null) {
                    instance = new AddDeviceMethodChannelAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new channel on the engine's Dart executor and makes it the target of
     * emitState.
     */
    public void init(@NonNull FlutterEngine flutterEngine) {
        channel = new MethodChannel(flutterEngine.getDartExecutor(), ChannelNames.ADD_DEVICE_CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "requestBlePermissionAndStartScan":
                requestBlePermissionAndStartScan();
                result.success(null);
                break;
            case "stopBleScan":
                stopPageScan();
                result.success(null);
                break;
            case "startBleProvisioning":
                startBleProvisioning(call);
                result.success(null);
                break;
            case "openNetworkSetupGuide":
                openNetworkSetupGuide();
                result.success(null);
                break;
            case "openSystemWifiSettings":
                openSystemWifiSettings();
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Called on each foreground resume. It restarts the Bluetooth recheck at the fast delay
     * without resetting its attempt count. It also captures the resumed activity as the host for
     * the Wi-Fi prompt before scheduling that check.
     */
    public void onForegroundActivityResumed(@NonNull Activity activity) {
        if (pendingBluetoothEnableScan) {
            mainHandler.removeCallbacks(bluetoothEnableReturnCheckRunnable);
            mainHandler.postDelayed(bluetoothEnableReturnCheckRunnable, BLUETOOTH_ENABLE_RECHECK_DELAY_MS);
        }
        if (!pendingWifiSettingsReturnCheck) {
            return;
        }
        pendingWifiSettingsReturnHostRef = new WeakReference<>(activity);
        mainHandler.removeCallbacks(wifiSettingsReturnCheckRunnable);
        mainHandler.postDelayed(wifiSettingsReturnCheckRunnable, WIFI_SETTINGS_RETURN_CHECK_DELAY_MS);
    }

    /**
     * Emits checkingPermission, and on a grant checks location, BLE support and the Bluetooth
     * switch in that order. Each failed check emits its own status with a localized message and
     * stops there. With no foreground activity it emits scanError without asking for anything.
     */
    private void requestBlePermissionAndStartScan() {
        final Activity activity = resolveForegroundActivity();
        if (activity == null) {
            emitState("scanError", null, null, null);
            return;
        }
        emitState("checkingPermission", null, null, null);
        final Activity permissionActivity = activity;
        BlePermissionGuard.get().ensure(activity, BlePermissionGuard.RequestMode.ACTIVE, new BlePermissionGuard.Callback() {
            @Override
            public void onGranted() {
                // Location being off is reported to Dart as permissionDenied, with the same
                // message as a refused permission.
                if (!BleNetworkUtil.isGpsEnabled(permissionActivity)) {
                    emitState("permissionDenied", null, null,
                            permissionActivity.getString(R.string.add_device_permission_denied));
                    return;
                }
                if (!BleNetworkUtil.isBleSupported()) {
                    emitState("scanError", null, null,
                            permissionActivity.getString(R.string.add_device_ble_not_supported));
                    return;
                }
                if (!BleNetworkUtil.isBleEnabled()) {
                    emitState("bluetoothOff", null, null,
                            permissionActivity.getString(R.string.add_device_bluetooth_off));
                    // The scan does not continue from here. Once Bluetooth turns on,
                    // checkPendingBluetoothEnableThenStartScan runs this whole method again.
                    requestBluetoothEnableForAddDevicePage(permissionActivity);
                    return;
                }
                clearPendingBluetoothEnableScan();
                startPageScan();
            }

            @Override
            public void onDenied(boolean permanentlyDenied) {
                emitState("permissionDenied", null, null,
                        permissionActivity.getString(R.string.add_device_permission_denied));
            }
        });
    }

    /**
     * Clears every session field so that a device from an earlier session cannot be reported again
     * or picked up by startBleProvisioning.
     */
    private void startPageScan() {
        pageScanActive = true;
        latestDevice = null;
        latestResolvedDeviceName = null;
        warmConnectingDeviceMac = null;
        emittedDeviceFoundMac = null;
        keepWarmConnectionForProvisioning = false;
        emitState("scanning", null, null, null);
        scanOnce();
    }

    private void stopPageScan() {
        stopPageScan(true);
    }

    /**
     * With false (from startBleProvisioning), the pending Wi-Fi flag and the warm connection
     * survive. All posted handler work is still removed, including any state update to Dart that
     * has not yet been delivered.
     */
    private void stopPageScan(boolean clearWifiSettingsReturnCheck) {
        pageScanActive = false;
        mainHandler.removeCallbacksAndMessages(null);
        // Already removed by the line above, so only the reference is dropped here.
        warmConnectTimeoutRunnable = null;
        clearPendingBluetoothEnableScan();
        if (clearWifiSettingsReturnCheck) {
            pendingWifiSettingsReturnCheck = false;
            wifiSettingsReturnCheckAttempts = 0;
            pendingWifiSettingsReturnHostRef = null;
        }
        BleNetworkUtil.getInstance().unregisterScanListener(this);
        BleNetworkUtil.getInstance().unregisterConnectionListener(this);
        if (BleNetworkUtil.getInstance().isScanning()) {
            BleNetworkUtil.getInstance().stopScan("add-device-page");
        }
        // The warm connection is released only on a full stop, and only if provisioning has not
        // claimed it.
        if (clearWifiSettingsReturnCheck && !keepWarmConnectionForProvisioning) {
            releaseWarmConnectionIfOwned("page-stop");
        }
    }

    /**
     * The repeating step of the scan loop. onScanFinished and recoverPageScanAfterWarmSessionLost
     * schedule it again, and it returns at once after the page stops.
     */
    private void scanOnce() {
        if (!pageScanActive) {
            return;
        }
        if (!BleNetworkUtil.isBleEnabled()) {
            // Bluetooth was switched off between cycles. This emits bluetoothOff without a message
            // and starts the same enable-and-recheck path that the permission flow uses.
            emitState("bluetoothOff", null, null, null);
            Activity activity = resolveForegroundActivity();
            if (activity != null) {
                requestBluetoothEnableForAddDevicePage(activity);
            }
            return;
        }
        try {
            BleNetworkUtil.getInstance().startScan(PAGE_SCAN_TIMEOUT_MS, this, "add-device-page");
        } catch (Throwable e) {
            LogUtils.e(TAG, "startScan error: " + e.getMessage());
            emitState("scanError", null, null, null);
        }
    }

    /**
     * Resets the attempt count and cancels any queued recheck before asking for Bluetooth. When
     * the request is not issued, the pending flag still stays set, so the next foreground resume
     * starts the rechecks.
     */
    private void requestBluetoothEnableForAddDevicePage(@NonNull Activity activity) {
        pendingBluetoothEnableScan = true;
        bluetoothEnableReturnCheckAttempts = 0;
        mainHandler.removeCallbacks(bluetoothEnableReturnCheckRunnable);
        boolean requested = BluetoothEnableHelper.requestEnable(activity);
        BleTraceLogger.log("add-device-request-enable-bluetooth",
                "requested=" + requested + ", activity=" + activity.getClass().getSimpleName());
        if (requested) {
            mainHandler.postDelayed(bluetoothEnableReturnCheckRunnable, BLUETOOTH_ENABLE_RECHECK_DELAY_MS);
        }
    }

    /**
     * Entry points of MultiTaskRunnable's kinds 0, 1 and 2: the adapter's three posted tasks, in
     * the order it declares them.
     */
    static void runDeferredTask(AddDeviceMethodChannelAdapter adapter) {
        // Runs the Wi-Fi settings return check, which returns at once unless a check is pending.
        adapter.checkPendingWifiPromptAfterSettingsReturn();
    }

    static void runFlutterUiDisplayedTask(AddDeviceMethodChannelAdapter adapter) {
        // Runs the Bluetooth recheck, which returns at once unless pendingBluetoothEnableScan is
        // set.
        adapter.checkPendingBluetoothEnableThenStartScan();
    }

    static void runDelayedTask(AddDeviceMethodChannelAdapter adapter) {
        // Runs one scan-loop step, which does nothing once pageScanActive is false.
        adapter.scanOnce();
    }

    /**
     * Once Bluetooth is on, this reruns the full permission path instead of scanning directly, so
     * permission and location are checked again. Otherwise it counts the attempt and posts itself
     * again.
     */
    private void checkPendingBluetoothEnableThenStartScan() {
        if (!pendingBluetoothEnableScan) {
            return;
        }
        if (BleNetworkUtil.isBleEnabled()) {
            BleTraceLogger.log("add-device-bluetooth-enabled-start-scan",
                    "attempts=" + bluetoothEnableReturnCheckAttempts);
            clearPendingBluetoothEnableScan();
            requestBlePermissionAndStartScan();
            return;
        }
        bluetoothEnableReturnCheckAttempts++;
        // Example: the sixth failed check posts the next one after 500 ms, and the seventh posts
        // it after 1500 ms.
        boolean fastRecheck = bluetoothEnableReturnCheckAttempts <= MAX_BLUETOOTH_ENABLE_FAST_RECHECK_ATTEMPTS;
        long nextDelay = fastRecheck ? BLUETOOTH_ENABLE_RECHECK_DELAY_MS : BLUETOOTH_ENABLE_IDLE_RECHECK_DELAY_MS;
        BleTraceLogger.log("add-device-wait-bluetooth-enabled",
                "attempt=" + bluetoothEnableReturnCheckAttempts
                        + ", nextDelayMs=" + nextDelay
                        + ", fastWindow=" + fastRecheck);
        mainHandler.postDelayed(bluetoothEnableReturnCheckRunnable, nextDelay);
    }

    private void clearPendingBluetoothEnableScan() {
        pendingBluetoothEnableScan = false;
        bluetoothEnableReturnCheckAttempts = 0;
        mainHandler.removeCallbacks(bluetoothEnableReturnCheckRunnable);
    }

    /**
     * Looks for a device hotspot that the phone has joined after coming back from Wi-Fi settings,
     * polling while none is seen yet. When it finds one, it clears the pending state before
     * showing the prompt, so later resumes do not prompt again.
     */
    private void checkPendingWifiPromptAfterSettingsReturn() {
        if (!pendingWifiSettingsReturnCheck) {
            return;
        }
        Activity activity = resolvePendingWifiPromptHost();
        if (activity == null) {
            return;
        }

        SWDevice hotspotDevice = BleWifiHotspotSuppressor.findConnectedDeviceHotspot(activity);
        if (hotspotDevice == null) {
            // Example: with attempts at 0 to 3 the check is posted again, 4 times in all. The run
            // that sees attempts equal to 4 clears the state and gives up.
            if (wifiSettingsReturnCheckAttempts < MAX_WIFI_SETTINGS_RETURN_CHECK_ATTEMPTS) {
                wifiSettingsReturnCheckAttempts++;
                BleTraceLogger.log("add-device-wifi-settings-return-wait-hotspot",
                        "attempt=" + wifiSettingsReturnCheckAttempts
                                + "/" + MAX_WIFI_SETTINGS_RETURN_CHECK_ATTEMPTS);
                mainHandler.postDelayed(wifiSettingsReturnCheckRunnable, WIFI_SETTINGS_RETURN_CHECK_DELAY_MS);
                return;
            }
            pendingWifiSettingsReturnCheck = false;
            wifiSettingsReturnCheckAttempts = 0;
            pendingWifiSettingsReturnHostRef = null;
            BleTraceLogger.log("add-device-wifi-settings-return-no-hotspot",
                    "maxAttempts=" + MAX_WIFI_SETTINGS_RETURN_CHECK_ATTEMPTS);
            return;
        }

        // Cleared before MainActivity is checked, so when MainActivity or its dialogs adapter is
        // missing, the hotspot is remembered but no prompt is shown and no retry is scheduled.
        pendingWifiSettingsReturnCheck = false;
        wifiSettingsReturnCheckAttempts = 0;
        pendingWifiSettingsReturnHostRef = null;
        BleWifiHotspotSuppressor.rememberConfirmedDeviceHotspot(hotspotDevice);

        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity == null || mainActivity.dialogsAdapter == null) {
            BleTraceLogger.log("add-device-wifi-settings-return-no-main",
                    "hotspotDevice=" + BleTraceLogger.safe(hotspotDevice.getUuid()));
            return;
        }
        // Marks the hotspot device on MainActivity, and on its service when one exists, as the
        // device being set up, before the prompt is shown.
        mainActivity.needSetupWifiDevice = hotspotDevice;
        if (mainActivity.mainService != null) {
            mainActivity.mainService.editingDevice = hotspotDevice;
        }
        BleTraceLogger.log("add-device-wifi-settings-return-show-prompt",
                "host=" + activity.getClass().getSimpleName()
                        + ", uuid=" + BleTraceLogger.safe(hotspotDevice.getUuid()));
        mainActivity.dialogsAdapter.askifconnectnetwork(hotspotDevice, activity);
        // Tells the auto-connect coordinator that the prompt is visible, but only when both the
        // application and the coordinator exist.
        if (UIApplication.instance != null && UIApplication.instance.getBleAutoConnectCoordinator() != null) {
            UIApplication.instance.getBleAutoConnectCoordinator()
                    .onWifiDeviceHotspotPromptVisible("add-device-wifi-settings-return");
        }
    }

    private void openNetworkSetupGuide() {
        Activity activity = resolveForegroundActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, HowToConnectActivity.class));
    }

    /**
     * Sets the pending flag before launching, so that the next resume schedules the hotspot check.
     * If the Wi-Fi settings screen cannot be started, the general settings screen is opened
     * instead.
     */
    private void openSystemWifiSettings() {
        Activity activity = resolveForegroundActivity();
        if (activity == null) {
            return;
        }
        markPendingWifiSettingsReturnCheck();
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * Picks the device id from the Dart argument, falling back to the latest found device's MAC.
     * The name comes, in order, from the argument, the name read over GATT, the advertised name,
     * and finally the id itself.
     */
    private void startBleProvisioning(@NonNull MethodCall call) {
        Map<?, ?> arguments = call.arguments instanceof Map ? (Map<?, ?>) call.arguments : null;
        String deviceId = stringArg(arguments, "deviceId");
        String deviceName = stringArg(arguments, "deviceName");
        if (TextUtils.isEmpty(deviceId) && latestDevice != null) {
            deviceId = latestDevice.getMac();
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = latestResolvedDeviceName;
        }
        if (TextUtils.isEmpty(deviceName) && latestDevice != null) {
            deviceName = latestDevice.getName();
        }
        // Without any id it emits scanError and leaves the scan running.
        if (TextUtils.isEmpty(deviceId)) {
            emitState("scanError", null, null, null);
            return;
        }
        // Must be set before stopPageScan(false) so that neither the stop nor a later disconnect
        // callback drops the warm connection.
        keepWarmConnectionForProvisioning = true;
        stopPageScan(false);
        Activity activity = resolveForegroundActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, SetNetworkByBluetoothActivity.class);
        intent.putExtra("showPasswordLayout", true);
        intent.putExtra("bleDeviceMac", deviceId);
        intent.putExtra("bleDeviceName", !TextUtils.isEmpty(deviceName) ? deviceName : deviceId);
        activity.startActivity(intent);
    }

    @Override
    public void onScanStarted(boolean success) {
        // A failed start emits scanError, and no rescan is scheduled from here.
        if (!success) {
            emitState("scanError", null, null, null);
        }
    }

    /**
     * The first device with a MAC becomes the session device. Scanning stops, a 10-second timeout
     * starts and a connection begins. A repeat report for the same MAC passes the guard, so it
     * restarts the timeout and calls connect again.
     */
    @Override
    public void onDeviceFound(BleDevice bleDevice) {
        if (!pageScanActive || bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            return;
        }
        if (!TextUtils.isEmpty(warmConnectingDeviceMac)
                && !TextUtils.equals(warmConnectingDeviceMac, bleDevice.getMac())) {
            BleTraceLogger.log("add-device-ignore-extra-device",
                    "currentMac=" + BleTraceLogger.safe(warmConnectingDeviceMac)
                            + ", incoming={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
            return;
        }
        latestDevice = bleDevice;
        warmConnectingDeviceMac = bleDevice.getMac();
        // Reset so that a fresh deviceFound is sent for this connection even if the same MAC was
        // reported before.
        emittedDeviceFoundMac = null;
        if (BleNetworkUtil.getInstance().isScanning()) {
            BleNetworkUtil.getInstance().stopScan("add-device-page");
        }
        BleTraceLogger.log("add-device-found-warm-connect", BleTraceLogger.deviceSummary(bleDevice));
        scheduleWarmConnectTimeout(bleDevice);
        BleNetworkUtil.getInstance().connect(bleDevice, this);
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        if (!pageScanActive) {
            return;
        }
        if (!TextUtils.isEmpty(warmConnectingDeviceMac)) {
            BleTraceLogger.log("add-device-scan-finished-skip-restart",
                    "warmConnectingMac=" + BleTraceLogger.safe(warmConnectingDeviceMac));
            return;
        }
        mainHandler.postDelayed(this::scanOnce, NEXT_SCAN_DELAY_MS);
    }

    @Override
    public void onStartConnect() {
        BleTraceLogger.log("add-device-connect-start", "targetMac=" + BleTraceLogger.safe(warmConnectingDeviceMac));
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        // Events for any device other than the session device are ignored.
        if (!isCurrentWarmDevice(bleDevice)) {
            return;
        }
        BleTraceLogger.log("add-device-connect-fail",
                "device={" + BleTraceLogger.deviceSummary(bleDevice) + "}, error=" + BleTraceLogger.safe(
                        exception == null ? null : exception.getDescription()));
        recoverPageScanAfterWarmSessionLost("connect-fail", bleDevice);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        if (!isCurrentWarmDevice(bleDevice)) {
            return;
        }
        BleTraceLogger.log("add-device-disconnected",
                "active=" + isActiveDisConnected + ", status=" + status + ", device={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
        // Once provisioning has claimed the connection, a disconnect does not reset the page.
        if (!keepWarmConnectionForProvisioning) {
            recoverPageScanAfterWarmSessionLost("disconnect-before-provision", bleDevice);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        if (!isCurrentWarmDevice(bleDevice)) {
            return;
        }
        latestDevice = bleDevice;
        BleTraceLogger.log("add-device-connect-success",
                BleTraceLogger.deviceSummary(bleDevice) + ", status=" + status);
        cancelWarmConnectTimeout();
        readRealDeviceNameWithRetry(0);
    }

    /**
     * Captures the target MAC so that a timeout firing after the session has moved on to another
     * device does nothing. Otherwise it releases the connection first and then restarts scanning.
     */
    private void scheduleWarmConnectTimeout(@NonNull BleDevice bleDevice) {
        cancelWarmConnectTimeout();
        String targetMac = bleDevice.getMac();
        warmConnectTimeoutRunnable = () -> {
            if (!pageScanActive || TextUtils.isEmpty(targetMac) || !TextUtils.equals(warmConnectingDeviceMac, targetMac)) {
                return;
            }
            BleTraceLogger.log("add-device-warm-connect-timeout-rescan",
                    "timeoutMs=" + WARM_CONNECT_TIMEOUT_MS
                            + ", device={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
            releaseWarmConnectionIfOwned("warm-connect-timeout");
            recoverPageScanAfterWarmSessionLost("warm-connect-timeout", bleDevice);
        };
        mainHandler.postDelayed(warmConnectTimeoutRunnable, WARM_CONNECT_TIMEOUT_MS);
    }

    private void cancelWarmConnectTimeout() {
        if (warmConnectTimeoutRunnable != null) {
            mainHandler.removeCallbacks(warmConnectTimeoutRunnable);
            warmConnectTimeoutRunnable = null;
        }
    }

    /**
     * True only when the device has a non-empty MAC equal to the session device's MAC.
     */
    private boolean isCurrentWarmDevice(@Nullable BleDevice bleDevice) {
        return bleDevice != null
                && !TextUtils.isEmpty(bleDevice.getMac())
                && TextUtils.equals(warmConnectingDeviceMac, bleDevice.getMac());
    }

    /**
     * Each attempt posts its own 1500 ms fallback, which a read callback removes. If the fallback
     * fires first it emits deviceFound; a late successful read then only updates
     * latestResolvedDeviceName, because the duplicate check skips the second emit.
     */
    private void readRealDeviceNameWithRetry(int attempt) {
        BleDevice connectedDevice = latestDevice;
        if (!pageScanActive || connectedDevice == null || TextUtils.isEmpty(connectedDevice.getMac())) {
            return;
        }
        BleTraceLogger.log("add-device-read-name-start",
                "attempt=" + (attempt + 1) + "/3"
                        + ", device={" + BleTraceLogger.deviceSummary(connectedDevice) + "}");
        Runnable readNameTimeoutRunnable = () -> {
            if (!pageScanActive || !isCurrentWarmDevice(connectedDevice)) {
                return;
            }
            BleTraceLogger.log("add-device-read-name-timeout-fallback",
                    "attempt=" + (attempt + 1)
                            + ", timeoutMs=" + READ_NAME_CALLBACK_TIMEOUT_MS
                            + ", device={" + BleTraceLogger.deviceSummary(connectedDevice) + "}");
            emitDeviceFoundWithBestName(connectedDevice);
        };
        mainHandler.postDelayed(readNameTimeoutRunnable, READ_NAME_CALLBACK_TIMEOUT_MS);
        BleNetworkUtil.getInstance().readDeviceName(connectedDevice, new BleNetworkUtil.BleReadListener() {
            @Override
            public void onReadSuccess(byte[] data) {
                mainHandler.removeCallbacks(readNameTimeoutRunnable);
                // The bytes are turned into a hex string and decoded back to text. An empty result
                // falls back to the advertised name.
                String strData = ConnectedDeviceInfoBean.byteToString(data);
                String name = ConnectedDeviceInfoBean.hexStringToString("" + strData);
                if (TextUtils.isEmpty(name)) {
                    name = connectedDevice.getName();
                }
                latestResolvedDeviceName = name;
                BleTraceLogger.log("add-device-read-name-success",
                        "deviceName=" + BleTraceLogger.safe(name) + ", device={" + BleTraceLogger.deviceSummary(connectedDevice) + "}");
                emitDeviceFoundWithBestName(connectedDevice);
            }

            @Override
            public void onReadFailure(BleException exception) {
                mainHandler.removeCallbacks(readNameTimeoutRunnable);
                String errorDescription = exception == null ? null : exception.getDescription();
                BleTraceLogger.log("add-device-read-name-fail",
                        "attempt=" + (attempt + 1) + ", error=" + BleTraceLogger.safe(errorDescription)
                                + ", device={" + BleTraceLogger.deviceSummary(connectedDevice) + "}");
                // SetNetworkDeviceDisplayPolicy decides whether to retry. A retry runs 250 ms
                // later as a new attempt with its own fallback timer.
                if (SetNetworkDeviceDisplayPolicy.shouldRetryReadName(attempt, errorDescription)) {
                    mainHandler.postDelayed(() -> readRealDeviceNameWithRetry(attempt + 1), 250L);
                    return;
                }
                emitDeviceFoundWithBestName(connectedDevice);
            }
        });
    }

    /**
     * Emits deviceFound at most once per MAC per session. The name comes from
     * SetNetworkDeviceDisplayPolicy using the read and advertised names, with the MAC used when
     * both are empty.
     */
    private void emitDeviceFoundWithBestName(@NonNull BleDevice bleDevice) {
        if (!pageScanActive || TextUtils.isEmpty(bleDevice.getMac())) {
            return;
        }
        if (TextUtils.equals(emittedDeviceFoundMac, bleDevice.getMac())) {
            BleTraceLogger.log("add-device-device-found-duplicate-skip",
                    "device={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
            return;
        }
        String finalName = SetNetworkDeviceDisplayPolicy.resolveImmediateDeviceName(
                latestResolvedDeviceName,
                bleDevice.getName()
        );
        if (TextUtils.isEmpty(finalName)) {
            finalName = bleDevice.getMac();
        }
        // Recorded before emitting so that a fallback and a read result racing each other produce
        // only one deviceFound.
        emittedDeviceFoundMac = bleDevice.getMac();
        emitState("deviceFound", bleDevice.getMac(), finalName, null);
    }

    /**
     * Public so that other code can report a finished provisioning; it only emits the status and
     * changes no page state.
     */
    public void notifyProvisionSuccess() {
        emitState("provisionSuccess", null, null, null);
    }

    /**
     * Clears the session fields even when the page is stopped, but emits scanning and schedules a
     * new scan 600 ms later only while the page is active.
     */
    private void recoverPageScanAfterWarmSessionLost(@NonNull String reason, @Nullable BleDevice lostDevice) {
        cancelWarmConnectTimeout();
        BleTraceLogger.log("add-device-recover-scan-after-warm-session-lost",
                "reason=" + reason + ", device={" + BleTraceLogger.deviceSummary(lostDevice) + "}");
        warmConnectingDeviceMac = null;
        latestDevice = null;
        latestResolvedDeviceName = null;
        emittedDeviceFoundMac = null;
        if (!pageScanActive) {
            return;
        }
        emitState("scanning", null, null, null);
        mainHandler.postDelayed(this::scanOnce, NEXT_SCAN_DELAY_MS);
    }

    /**
     * Disconnects only when BleNetworkUtil is connected to the session device, or is connecting
     * while the session MAC still matches. A connection to any other device is left alone.
     */
    private void releaseWarmConnectionIfOwned(@NonNull String reason) {
        BleDevice connectingOrConnectedDevice = latestDevice;
        if (connectingOrConnectedDevice == null || TextUtils.isEmpty(connectingOrConnectedDevice.getMac())) {
            return;
        }
        BleNetworkUtil bleNetworkUtil = BleNetworkUtil.getInstance();
        BleDevice connectedDevice = bleNetworkUtil.getConnectedDevice();
        boolean connected = connectedDevice != null
                && TextUtils.equals(connectedDevice.getMac(), connectingOrConnectedDevice.getMac());
        boolean connecting = bleNetworkUtil.isConnecting()
                && TextUtils.equals(warmConnectingDeviceMac, connectingOrConnectedDevice.getMac());
        if (!connected && !connecting) {
            return;
        }
        BleTraceLogger.log("add-device-release-warm-connection",
                "reason=" + reason + ", device={" + BleTraceLogger.deviceSummary(connectingOrConnectedDevice) + "}");
        bleNetworkUtil.disconnect(connectingOrConnectedDevice);
    }

    /**
     * Resets the attempt count and cancels any queued check. The check itself is scheduled on the
     * next foreground resume.
     */
    private void markPendingWifiSettingsReturnCheck() {
        pendingWifiSettingsReturnCheck = true;
        wifiSettingsReturnCheckAttempts = 0;
        mainHandler.removeCallbacks(wifiSettingsReturnCheckRunnable);
        BleTraceLogger.log("add-device-wifi-settings-open", "pendingReturnCheck=true");
    }

    private boolean isActivityUsable(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Prefers the activity captured on resume, and falls back to the current foreground activity
     * when that one is gone, finishing or destroyed.
     */
    @Nullable
    private Activity resolvePendingWifiPromptHost() {
        Activity activity = pendingWifiSettingsReturnHostRef == null ? null : pendingWifiSettingsReturnHostRef.get();
        if (isActivityUsable(activity)) {
            return activity;
        }
        Activity foregroundActivity = resolveForegroundActivity();
        return isActivityUsable(foregroundActivity) ? foregroundActivity : null;
    }

    @Nullable
    private Activity resolveForegroundActivity() {
        return UIApplication.instance == null ? null : UIApplication.instance.getForegroundActivity();
    }

    /**
     * Snapshots the channel and builds a map with schemaVersion 1 and status, leaving out empty
     * fields. Example: ("deviceFound", mac, "Lamp", null) sends {schemaVersion: 1, status:
     * "deviceFound", deviceId: mac, deviceName: "Lamp"}.
     */
    private void emitState(
            @NonNull String status,
            @Nullable String deviceId,
            @Nullable String deviceName,
            @Nullable String message
    ) {
        MethodChannel currentChannel = channel;
        if (currentChannel == null) {
            return;
        }
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("schemaVersion", 1);
        arguments.put("status", status);
        if (!TextUtils.isEmpty(deviceId)) {
            arguments.put("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            arguments.put("deviceName", deviceName);
        }
        if (!TextUtils.isEmpty(message)) {
            arguments.put("message", message);
        }
        // Posted to the main looper because Flutter requires channel calls on the platform thread,
        // and some callers run on listener threads.
        mainHandler.post(() -> currentChannel.invokeMethod("onBleProvisioningStateChanged", arguments));
    }

    /**
     * Turns any non-null value into text with String.valueOf, so a Dart number 5 becomes "5". A
     * missing key, a null value or the text "null" all give null.
     */
    @Nullable
    private static String stringArg(@Nullable Map<?, ?> arguments, @NonNull String key) {
        if (arguments == null || !arguments.containsKey(key) || arguments.get(key) == null) {
            return null;
        }
        String value = String.valueOf(arguments.get(key));
        return "null".equals(value) ? null : value;
    }
}
