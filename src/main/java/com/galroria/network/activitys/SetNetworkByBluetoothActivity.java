/*
 * Provisions a device's Wi-Fi over BLE: it gets a connection to the device, collects an SSID and
 * password, writes a wlanConnectApEx command, then waits for a result. Two entry modes come from
 * the intent: a normal flow that scans and connects to the device it finds, and a direct mode that
 * opens the password form for a given MAC. After the command is fully written, a BLE notify, a
 * disconnect of the page device or an HTTP status poll can each end the attempt, and a terminal
 * latch lets only the first one act. A 60-second countdown fails the attempt if none of them
 * arrives.
 */
package com.galroria.network.activitys;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.UIApplication;
import com.galroria.network.databinding.ActivitySetNetworkByBluetoothBinding;
import com.galroria.network.player.AddDeviceMethodChannelAdapter;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;
import com.galroria.network.utils.BluetoothEnableHelper;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.SetNetworkDeviceDisplayPolicy;
import com.galroria.network.utils.SetNetworkExitRecovery;
import com.galroria.network.utils.SetNetworkScanReleasePolicy;
import com.galroria.network.utils.SharedBleScanBootstrapper;
import com.galroria.network.R;

import io.flutter.adapter.LogUtils;
import com.galroria.network.utils.OkHttp3Util;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setup starts in onServiceConnected rather than onCreate: onCreate only sets the layout, and the
 * views, listeners and the BleNetworkUtil singleton are wired once that callback fires. The
 * binding, handler, sharedPreferences and toast helpers used throughout come from the base class.
 */
public class SetNetworkByBluetoothActivity extends BaseActivity<ActivitySetNetworkByBluetoothBinding> {

    /** 配网结果 HTTP 状态轮询地址 */
    private static final String PROVISION_STATUS_FALLBACK_URL =
            "http://10.10.10.254/httpapi.asp?command=getStatusEx";
    /**
     * The first HTTP status request goes out 2,000 ms after the last BLE write packet succeeds.
     * Each later request is scheduled 2,000 ms after the previous one answers or fails, so a slow
     * reply stretches the spacing instead of stacking requests.
     */
    private static final long PROVISION_HTTP_POLL_INITIAL_DELAY_MS = 2_000L;
    private static final long PROVISION_HTTP_POLL_INTERVAL_MS = 2_000L;
    /**
     * Polling stops once more than 58,000 ms have passed since it started, checked before each
     * request. Because the 60,000 ms countdown starts before the write, polling ends before the
     * countdown's own failure path runs.
     */
    private static final long PROVISION_HTTP_POLL_MAX_DURATION_MS = 58_000L;
    /**
     * An HTTP netstat of 0 or 4 counts as failure only after 20,000 ms, measured from
     * provisionStartedAtElapsedMs (the session reset), not from the start of polling. Before that,
     * the same values just lead to another poll.
     */
    private static final long PROVISION_HTTP_NETSTAT_FAIL_AFTER_MS = 20_000L;
    /**
     * Total window for one provisioning attempt. The progress bar percentage is also derived from
     * this value on every countdown tick.
     */
    private static final long PROVISION_CONNECT_TIMEOUT_MS = 60_000L;
    /**
     * With 8 attempts spaced 250 ms apart, the characteristic check runs at 0, 250, ... 1,750 ms
     * after the first try. The page therefore waits at most about 1.75 s for the write
     * characteristic before giving up.
     */
    private static final long PROVISION_CHANNEL_READY_RETRY_DELAY_MS = 250L;
    private static final int PROVISION_CHANNEL_READY_MAX_ATTEMPTS = 8;


    private static final int RC_LOCATION_STORAGE = 1;


    private boolean hasConnected = false;
    /**
     * Two mutually exclusive layouts chosen by switchMainContentState. PASSWORD_INPUT shows the
     * SSID/password form and the next button; CONNECTING shows only the progress layout. The
     * disconnect-as-success check tests the connecting layout's visibility, so CONNECTING must be
     * active for a disconnect to count.
     */
    public enum MainUiState {
        PASSWORD_INPUT,
        CONNECTING
    }

    /**
     * The device this page is working with. Scans, connection callbacks and fallback lookups of
     * BleNetworkUtil's connected device overwrite it, and disconnect events are matched against
     * its MAC.
     */
    private BleDevice bleDevice;
    /**
     * Per-attempt listeners built by connectDeviceForNetwork. They are kept in fields so the scan
     * listener can unregister itself once the target is hit, and so onDestroy can unregister both.
     */
    private BleNetworkUtil.BleScanListener tempScanListener;
    private BleNetworkUtil.BleConnectionListener tempConnectionListener;
    /**
     * Read from the bleDeviceMac extra. Together with the showPasswordLayout extra it selects
     * direct mode, and setNetwork and exit recovery compare connections against it.
     */
    private String targetDeviceMac;
    private String targetDeviceName;  // 存储目标设备的名称
    /**
     * The shared BleNetworkUtil.getInstance() object. Several methods fetch it again lazily when
     * this field is still null.
     */
    private BleNetworkUtil bleNetworkUtil;
    /**
     * Latch set once a success or failure has been acted on. Every result source checks it, so a
     * notify, a disconnect and an HTTP reply arriving for the same session produce one outcome.
     * Only resetProvisionStatusSession clears it, at the start of a new attempt.
     */
    private boolean provisionTerminalHandled = false;
    /** wlanConnectApEx 写入成功后为 true，用于断线后判定配网结果。 */
    private boolean provisionWriteSucceededAwaitingStatus = false;
    /**
     * Marks a running polling session. provisionHttpRequestInFlight, next, keeps at most one GET
     * outstanding, so a poll that fires while a request is pending does nothing.
     */
    private boolean provisionHttpPollingActive = false;
    private boolean provisionHttpRequestInFlight = false;
    /**
     * Session start, taken from SystemClock.elapsedRealtime() in resetProvisionStatusSession, so
     * wall-clock changes do not shift it. The netstat 0/4 failure rule measures from here.
     */
    private long provisionStartedAtElapsedMs = 0L;
    /**
     * Polling start, also elapsedRealtime-based. fireProvisionStatusHttpRequest compares against
     * it for the 58 s cap. It stays 0 until polling begins.
     */
    private long provisionHttpPollStartedAtElapsedMs = 0L;
    /**
     * Held as a single instance so removeCallbacks can cancel the pending poll; a fresh lambda on
     * every post could not be removed.
     */
    private final Runnable provisionStatusHttpPollRunnable = () -> fireProvisionStatusHttpRequest();
    /**
     * Rechecks Bluetooth every second and resumes connecting once it is on.
     */
    private final Runnable bleEnableRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Reruns connectDeviceForNetwork from the top, so the GPS, permission and support
            // checks are repeated before any connect.
            if (BleNetworkUtil.isBleEnabled()) {
                connectDeviceForNetwork();
            } else {
                // Reposts itself. The chain ends only when Bluetooth is on or when
                // connectDeviceForNetwork or onDestroy removes the callback.
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final BleNetworkUtil.BleScanListener activityScanListener =
            new BleNetworkUtil.BleScanListener() {
                @Override
                public void onScanStarted(boolean success) {
                    BleTraceLogger.log("set-network-scan-started", "success=" + success + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac));
                    handler.post(() -> {
                        if (!success) {
                            showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                            returnToPasswordInputAfterFailure();
                        }
                    });
                }

                @Override
                public void onDeviceFound(BleDevice device) {
                    LogUtils.e("test", "SearchResult2connect:" + device.getName());
                    BleTraceLogger.log("set-network-scan-found", BleTraceLogger.deviceSummary(device) + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac));
                    handler.post(() -> {
                        if (targetDeviceMac != null && targetDeviceMac.equals(device.getMac())) {
                            BleTraceLogger.log("set-network-scan-target-hit", "targetMac=" + BleTraceLogger.safe(targetDeviceMac));
                            // 停止扫描
                            if (bleNetworkUtil != null && bleNetworkUtil.isScanning()) {
                                BleTraceLogger.log("set-network-stop-shared-scan-for-target", "targetMac=" + BleTraceLogger.safe(targetDeviceMac));
                                bleNetworkUtil.stopScan("set-network-page");
                            }
                        }
                    });
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    boolean foundTarget = false;
                    for (BleDevice device : scanResultList) {
                        if (targetDeviceMac != null && targetDeviceMac.equals(device.getMac())) {
                            foundTarget = true;
                            break;
                        }
                    }
                    BleTraceLogger.log("set-network-scan-finished", "foundTarget=" + foundTarget + ", size=" + scanResultList.size() + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac));
                    boolean finalFoundTarget = foundTarget;
                    handler.post(() -> {
                        if (!finalFoundTarget) {
                            showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                            returnToPasswordInputAfterFailure();
                        }
                    });
                }
            };
    /**
     * Passed to connect by connectDevice, and registered with BleNetworkUtil in onServiceConnected
     * until onDestroy. Every callback hands its work to handler before touching views or fields.
     */
    private final BleNetworkUtil.BleConnectionListener activityConnectionListener =
            new BleNetworkUtil.BleConnectionListener() {
                @Override
                public void onStartConnect() {
                    BleTraceLogger.log("set-network-connecting", BleTraceLogger.deviceSummary(bleDevice));
                }

                @Override
                public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int gattStatus) {
                    handler.post(() -> {
                        BleTraceLogger.log("set-network-connected", BleTraceLogger.deviceSummary(device));
                        bleDevice = device;
                        hasConnected = true;
                        // In direct mode the password form is already up and the per-attempt
                        // listener in connectDeviceForNetwork continues the flow. This listener
                        // stops here so the form is not replaced by the normal device card.
                        if (shouldShowPasswordLayout) {
                            return;
                        }
                        showConnectedDeviceImmediately(device);
                        readDeviceName();
                    });
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    BleTraceLogger.log("set-network-disconnected", BleTraceLogger.deviceSummary(device));
                    // A disconnect only matters after a completed write;
                    // tryHandleProvisionSuccessAfterWriteDisconnected may then treat it as
                    // success.
                    handler.post(() -> tryHandleProvisionSuccessAfterWriteDisconnected(device, isActiveDisConnected, status));
                }

                @Override
                public void onConnectFail(BleDevice device, BleException exception) {
                    BleTraceLogger.log("set-network-connect-error", "device={" + BleTraceLogger.deviceSummary(device) + "}, error=" + BleTraceLogger.safe(exception == null ? null : exception.getDescription()));
                    // Any connect failure returns to the password form and clears the progress
                    // indicators.
                    handler.post(() -> {
                        showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                        returnToPasswordInputAfterFailure();
                    });
                }
            };

    /**
     * Direct-mode flag from the showPasswordLayout extra. It decides whether a connection leads
     * straight to provisioning or to the device card and a name read.
     */
    private boolean shouldShowPasswordLayout = false;

    /**
     * Normal-flow connect. It remembers the device, lets the release policy stop a running shared
     * scan first, then connects with the page-lifetime listener. It returns quietly when the
     * device or util is missing.
     */
    private void connectDevice(BleDevice bleDevice) {
        if (bleDevice == null || bleNetworkUtil == null) return;
        this.bleDevice = bleDevice;
        stopSharedScanBeforeConnect("set-network-connect-request", bleDevice);
        BleTraceLogger.log("set-network-connect-request", BleTraceLogger.deviceSummary(bleDevice) + ", shouldShowPasswordLayout=" + shouldShowPasswordLayout);
        bleNetworkUtil.connect(bleDevice, activityConnectionListener);
    }

    /**
     * Direct-mode connect path. Preconditions are checked in order: target and util, GPS,
     * permissions, BLE support, BLE on. It then switches to CONNECTING and either connects to a
     * known device at once or scans for the target MAC. Both paths use a fresh connection listener
     * that moves on to provisioning once connected.
     */
    private void connectDeviceForNetwork() {
        // 检查必要条件（MAC 地址或 bleNetworkUtil 未初始化则不可操作）
        if (targetDeviceMac == null || bleNetworkUtil == null) {
            BleTraceLogger.log("set-network-connect-for-network-abort", "missing targetMac or util, targetMac=" + BleTraceLogger.safe(targetDeviceMac));
            showCustomToast(getString(com.galroria.network.R.string.not_found_network), 1500, false);
            return;
        }
        
        // 1. 检查 GPS 是否启用
        if (!BleNetworkUtil.isGpsEnabled(this)) {
            showNormalDialog(this);
            return;
        }
        
        // 2. 检查位置权限
        if (!BleNetworkUtil.checkPermissions(this)) {
            showNormalDialog(this);
            return;
        }
        
        // 3. 检查蓝牙是否支持
        if (!BleNetworkUtil.isBleSupported()) {
            showToast(getResources().getString(R.string.not_support_Bluetooth));
            return;
        }
        
        // 4. 检查蓝牙是否已打开
        if (!BleNetworkUtil.isBleEnabled()) {
            // While Bluetooth is off, this asks once and rechecks every second until it is on.
            handler.removeCallbacks(bleEnableRetryRunnable);
            // The removeCallbacks above keeps repeated calls from starting parallel retry chains.
            // The enable request's outcome is only logged, because the retry runnable polls the
            // adapter state anyway.
            if (!BluetoothEnableHelper.requestEnable(this)) {
                LogUtils.e("test", "connectDeviceForNetwork: openBle request failed");
            }
            // 延迟重试
            handler.postDelayed(bleEnableRetryRunnable, 1000);
            return;
        }
        
        // 进入"正在连接"子状态：不展开第二张卡片
        switchMainContentState(MainUiState.CONNECTING, false);

        // 5. 搜索并连接指定MAC地址的设备
        // 优先使用已扫描列表中的设备
        BleDevice cachedDevice = bleNetworkUtil.findDiscoveredDeviceByMac(targetDeviceMac);
        if (cachedDevice != null) {
            LogUtils.e("test", "connectDeviceForNetwork: Use cached scanned device: " + cachedDevice.getMac());
            bleDevice = cachedDevice;
            BleTraceLogger.log("set-network-use-cached-device", BleTraceLogger.deviceSummary(cachedDevice));
        }
        
        // Rebuilt on each call. Unlike the page-lifetime listener, it goes on to provisioning: in
        // direct mode it waits for the write characteristic, otherwise it reads the device name.
        tempConnectionListener = new BleNetworkUtil.BleConnectionListener() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int gattStatus) {
                // 连接成功，停止扫描
                if (bleNetworkUtil != null && bleNetworkUtil.isScanning()) {
                    // Any scan still running is stopped before the provisioning or name-read work
                    // starts.
                    bleNetworkUtil.stopScan("set-network-page");
                }
                
                handler.post(() -> {
                    bleDevice = device;
                    // 设置网络
                    if (shouldShowPasswordLayout) {
                        ensureProvisionChannelReadyThenPerformSetup(0);
                    } else {
                        readDeviceName();
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                BleTraceLogger.log("set-network-temp-disconnected", "active=" + isActiveDisConnected + ", status=" + status + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                handler.post(() -> {
                    showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                    returnToPasswordInputAfterFailure();
                });
            }
        };
        
        // 如果没有找到缓存设备，启动扫描并连接
        if (bleDevice == null || !targetDeviceMac.equals(bleDevice.getMac())) {
            // Reached only when bleDevice is absent or has another MAC. For example, a cached
            // device with the target MAC skips this branch and connects at once.
            tempScanListener = new BleNetworkUtil.BleScanListener() {
                @Override
                public void onScanStarted(boolean success) {
                    handler.post(() -> {
                        if (!success) {
                            showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                            returnToPasswordInputAfterFailure();
                        }
                    });
                }

                @Override
                public void onDeviceFound(BleDevice device) {
                    handler.post(() -> {
                        // Scan results arrive for every device; only the target MAC triggers
                        // stop-scan, self-unregistration and connect. Unregistering keeps later
                        // results from reaching this listener and calling connect again.
                        if (targetDeviceMac.equals(device.getMac())) {
                            // 停止扫描
                            stopSharedScanBeforeConnect("set-network-temp-scan-hit-target", device);
                            if (bleNetworkUtil == null) {
                                return;
                            }
                            if (tempScanListener != null) {
                                bleNetworkUtil.unregisterScanListener(tempScanListener);
                                tempScanListener = null;
                            }
                            // 连接设备
                            bleDevice = device;
                            bleNetworkUtil.connect(device, tempConnectionListener);
                        }
                    });
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    // Runs when the 4 s scan ends. If the target MAC never appeared, the attempt
                    // fails back to the password form. A hit earlier in the scan has already
                    // connected, so finding it here needs no action.
                    boolean foundTarget = false;
                    for (BleDevice device : scanResultList) {
                        if (targetDeviceMac.equals(device.getMac())) {
                            foundTarget = true;
                            break;
                        }
                    }
                    
                    if (!foundTarget) {
                        handler.post(() -> {
                            showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                            returnToPasswordInputAfterFailure();
                        });
                    }
                }
            };
            
            // 4,000 ms scan budget for the target, handed to the shared-scan helper together with
            // this listener.
            ensureSharedBleScanRunning(tempScanListener, 4000L, "connectDeviceForNetwork");
        } else {
            // 如果已经有目标设备，直接连接
            bleNetworkUtil.connect(bleDevice, tempConnectionListener);
        }
    }

    /**
     * Adapter that gives SetNetworkExitRecovery the connected and page device MACs, a way to
     * disconnect either one, and a way to ask the app-wide auto-connect coordinator to scan. Each
     * method reads the fields when called, not when the adapter is created.
     */
    @NonNull
    private SetNetworkExitRecovery.ExitController createExitRecoveryController() {
        return new SetNetworkExitRecovery.ExitController() {
            @Override
            public String getConnectedDeviceMac() {
                return bleNetworkUtil != null && bleNetworkUtil.getConnectedDevice() != null
                        ? bleNetworkUtil.getConnectedDevice().getMac() : null;
            }

            @Override
            public String getPageDeviceMac() {
                return bleDevice == null ? null : bleDevice.getMac();
            }

            @Override
            public void disconnectConnectedDevice() {
                if (bleNetworkUtil == null) {
                    return;
                }
                BleDevice connectedDevice = bleNetworkUtil.getConnectedDevice();
                if (connectedDevice != null) {
                    bleNetworkUtil.disconnect(connectedDevice);
                }
            }

            @Override
            public void disconnectPageDevice() {
                if (bleNetworkUtil == null || bleDevice == null) {
                    return;
                }
                bleNetworkUtil.disconnect(bleDevice);
            }

            @Override
            public void requestAutoScanRecovery(@NonNull String reason) {
                // Skipped when the application instance or its coordinator is absent.
                if (UIApplication.instance != null && UIApplication.instance.getBleAutoConnectCoordinator() != null) {
                    UIApplication.instance.getBleAutoConnectCoordinator().ensureAutoScanRunning(reason);
                }
            }
        };
    }

    /**
     * Waits for the device to expose its provisioning write characteristic before sending
     * credentials. attempt counts from 0; each miss reposts this method 250 ms later. When attempt
     * 7 also misses, it shows a failure toast and returns to the form. It falls back to
     * BleNetworkUtil's connected device when the page has none.
     */
    private void ensureProvisionChannelReadyThenPerformSetup(int attempt) {
        if (bleNetworkUtil == null) {
            bleNetworkUtil = BleNetworkUtil.getInstance();
        }

        if (bleDevice == null) {
            BleDevice connectedDevice = bleNetworkUtil.getConnectedDevice();
            if (connectedDevice != null && bleNetworkUtil.isConnected()) {
                bleDevice = connectedDevice;
            }
        }

        // With no device at all it fails at once, without retrying.
        if (bleDevice == null) {
            BleTraceLogger.log("set-network-provision-channel-wait-abort", "reason=device-null, targetMac=" + BleTraceLogger.safe(targetDeviceMac));
            showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
            switchMainContentState(MainUiState.PASSWORD_INPUT, shouldShowDeviceNameWhenPasswordInputVisible());
            return;
        }

        boolean ready = bleNetworkUtil.hasProvisionWriteCharacteristic(bleDevice);
        BleTraceLogger.log("set-network-provision-channel-check",
                "attempt=" + (attempt + 1) + "/" + PROVISION_CHANNEL_READY_MAX_ATTEMPTS
                        + ", ready=" + ready
                        + ", device={" + BleTraceLogger.deviceSummary(bleDevice) + "}");

        if (ready) {
            performNetworkSetup();
            return;
        }

        // attempt 7 is the last allowed, since 7 >= 8 - 1.
        if (attempt >= PROVISION_CHANNEL_READY_MAX_ATTEMPTS - 1) {
            BleTraceLogger.log("set-network-provision-channel-timeout",
                    "targetMac=" + BleTraceLogger.safe(targetDeviceMac)
                            + ", pageDevice={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
            showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
            switchMainContentState(MainUiState.PASSWORD_INPUT, shouldShowDeviceNameWhenPasswordInputVisible());
            resetConnectingProgressUi();
            return;
        }

        handler.postDelayed(() -> ensureProvisionChannelReadyThenPerformSetup(attempt + 1), PROVISION_CHANNEL_READY_RETRY_DELAY_MS);
    }

    /**
     * Wraps the util in the three operations the bootstrapper is given: is a scan running,
     * register a listener, start a scan. It passes them with the listener, timeout and reason. The
     * util is captured in a final local, so the controller keeps using the instance present at
     * this call.
     */
    private void ensureSharedBleScanRunning(@NonNull BleNetworkUtil.BleScanListener listener, long scanTimeoutMs, @NonNull String reason) {
        if (bleNetworkUtil == null) {
            bleNetworkUtil = BleNetworkUtil.getInstance();
        }
        BleTraceLogger.log("set-network-ensure-shared-scan",
                "reason=" + reason
                        + ", timeoutMs=" + scanTimeoutMs
                        + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac)
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
        final BleNetworkUtil currentBleNetworkUtil = bleNetworkUtil;
        SharedBleScanBootstrapper.ensureAttached(
                new SharedBleScanBootstrapper.SharedScanController<BleNetworkUtil.BleScanListener>() {
                    @Override
                    public boolean isScanning() {
                        return currentBleNetworkUtil.isScanning();
                    }

                    @Override
                    public void registerListener(@NonNull BleNetworkUtil.BleScanListener listener) {
                        currentBleNetworkUtil.registerScanListener(listener);
                    }

                    @Override
                    public void startScan(long effectiveTimeoutMs, @NonNull BleNetworkUtil.BleScanListener listener) {
                        currentBleNetworkUtil.startScan(effectiveTimeoutMs, listener, "set-network-page");
                    }
                },
                listener,
                scanTimeoutMs,
                reason,
                message -> logSharedScanMessage(message)
        );
    }

    /**
     * One polling step. It does nothing when polling is off, the session is decided, or a request
     * is pending; past 58 s it ends polling. Otherwise it marks a request in flight and issues a
     * GET. Both callbacks clear that flag on the handler and drop the result if the session ended
     * meanwhile; otherwise they act on the netstat or schedule the next step.
     */
    private void fireProvisionStatusHttpRequest() {
        if (!provisionHttpPollingActive || provisionTerminalHandled || provisionHttpRequestInFlight) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - provisionHttpPollStartedAtElapsedMs;
        if (elapsed > PROVISION_HTTP_POLL_MAX_DURATION_MS) {
            stopProvisionStatusHttpFallback("max-duration");
            return;
        }
        provisionHttpRequestInFlight = true;
        BleTraceLogger.log("set-network-http-status-request",
                "elapsedMs=" + elapsed + ", url=" + PROVISION_STATUS_FALLBACK_URL);
        OkHttp3Util.doGet(PROVISION_STATUS_FALLBACK_URL, new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String result;
                // Body read failures go to onFailure, so they are logged and rescheduled like
                // network errors.
                try {
                    result = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(() -> {
                    provisionHttpRequestInFlight = false;
                    // Checked again after the round trip, because a BLE notify, a disconnect or
                    // the countdown may have decided the session while the request was pending.
                    if (!provisionHttpPollingActive || provisionTerminalHandled) {
                        return;
                    }
                    String netstat = parseGetStatusNetstat(result);
                    BleTraceLogger.log("set-network-http-status-ok",
                            "netstat=" + netstat + ", raw=" + abbreviateForLog(result, 160));
                    // true means the session has ended. Otherwise the response was inconclusive
                    // and another poll is scheduled.
                    if (handleProvisionHttpNetstat(netstat)) {
                        return;
                    }
                    scheduleNextProvisionHttpPollIfNeeded();
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(() -> {
                    provisionHttpRequestInFlight = false;
                    if (!provisionHttpPollingActive || provisionTerminalHandled) {
                        return;
                    }
                    BleTraceLogger.log("set-network-http-status-fail",
                            "error=" + BleTraceLogger.safe(e.getMessage()));
                    scheduleNextProvisionHttpPollIfNeeded();
                });
            }
        });
    }

    /**
     * Starts polling at most once per session: it is ignored while already polling or once the
     * outcome is known. It is triggered when the final write packet succeeds.
     */
    private void startProvisionStatusHttpFallbackIfNeeded() {
        if (provisionTerminalHandled || provisionHttpPollingActive) {
            return;
        }
        provisionHttpPollingActive = true;
        provisionHttpPollStartedAtElapsedMs = SystemClock.elapsedRealtime();
        BleTraceLogger.log("set-network-http-status-start",
                "initialDelayMs=" + PROVISION_HTTP_POLL_INITIAL_DELAY_MS
                        + ", intervalMs=" + PROVISION_HTTP_POLL_INTERVAL_MS
                        + ", maxMs=" + PROVISION_HTTP_POLL_MAX_DURATION_MS
                        + ", url=" + PROVISION_STATUS_FALLBACK_URL);
        handler.postDelayed(provisionStatusHttpPollRunnable, PROVISION_HTTP_POLL_INITIAL_DELAY_MS);
    }

    /**
     * Clears both flags and cancels a pending poll. When nothing is active it only removes
     * callbacks and skips the log line, so every exit path can call it. A request already sent
     * keeps running, but its callback sees the cleared flag and discards the result.
     */
    private void stopProvisionStatusHttpFallback(@NonNull String reason) {
        if (!provisionHttpPollingActive && !provisionHttpRequestInFlight) {
            handler.removeCallbacks(provisionStatusHttpPollRunnable);
            return;
        }
        BleTraceLogger.log("set-network-http-status-stop", "reason=" + reason);
        provisionHttpPollingActive = false;
        provisionHttpRequestInFlight = false;
        handler.removeCallbacks(provisionStatusHttpPollRunnable);
    }

    /**
     * The stop decision is left to SetNetworkScanReleasePolicy, using the current scanning flag
     * and the device MAC. Nothing happens without a util.
     */
    private void stopSharedScanBeforeConnect(@NonNull String reason, @NonNull BleDevice device) {
        if (bleNetworkUtil == null
                || !SetNetworkScanReleasePolicy.shouldStopSharedScanBeforeConnect(bleNetworkUtil.isScanning(), device.getMac())) {
            return;
        }
        BleTraceLogger.log("set-network-stop-shared-scan-before-connect",
                "reason=" + reason + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
        bleNetworkUtil.stopScan("set-network-page");
    }

    /**
     * Prepares a fresh attempt. It stops leftover polling, clears the terminal latch and the
     * awaiting flag, and restamps the session start so the 20 s netstat rule counts from this
     * attempt. It must run before the new write, because the write-success callback sets the
     * awaiting flag that this clears.
     */
    private void resetProvisionStatusSession() {
        stopProvisionStatusHttpFallback("reset-session");
        provisionTerminalHandled = false;
        provisionWriteSucceededAwaitingStatus = false;
        provisionStartedAtElapsedMs = SystemClock.elapsedRealtime();
        provisionHttpPollStartedAtElapsedMs = 0L;
    }

    /**
     * Removing first keeps a single pending poll even if this is reached twice before the runnable
     * fires.
     */
    private void scheduleNextProvisionHttpPollIfNeeded() {
        if (!provisionHttpPollingActive || provisionTerminalHandled) {
            return;
        }
        handler.removeCallbacks(provisionStatusHttpPollRunnable);
        handler.postDelayed(provisionStatusHttpPollRunnable, PROVISION_HTTP_POLL_INTERVAL_MS);
    }

    /**
     * Returns the netstat field as a string whatever its JSON type, so a numeric 2 and a string
     * "2" both become "2". An empty body, invalid JSON or a missing field gives null, which
     * callers treat as inconclusive.
     */
    private String parseGetStatusNetstat(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(result);
            Object netstat = json.opt("netstat");
            return netstat == null ? null : String.valueOf(netstat);
        } catch (JSONException e) {
            BleTraceLogger.log("set-network-http-status-parse-fail",
                    "error=" + BleTraceLogger.safe(e.getMessage())
                            + ", body=" + BleTraceLogger.safe(abbreviateForLog(result, 160)));
            return null;
        }
    }

    /**
     * Maps an HTTP netstat onto the shared outcome handling and returns true when polling should
     * stop. "2" goes through handleProvisionStatus as success; "3" fails with the password
     * message. "0" or "4" fail only after 20 s since the session start: a "4" at 12 s keeps
     * polling, a "4" at 21 s ends the session. Empty or other values return false.
     */
    private boolean handleProvisionHttpNetstat(String netstat) {
        if (TextUtils.isEmpty(netstat) || provisionTerminalHandled) {
            return provisionTerminalHandled;
        }
        if ("2".equals(netstat)) {
            return handleProvisionStatus(2, "http-getStatusEx", "{\"netstat\":2}");
        }
        if ("3".equals(netstat)) {
            handleProvisionFailure(getString(com.galroria.network.R.string.password_erro), "http-netstat-3");
            return true;
        }
        long elapsed = SystemClock.elapsedRealtime() - provisionStartedAtElapsedMs;
        if (("0".equals(netstat) || "4".equals(netstat))
                && elapsed > PROVISION_HTTP_NETSTAT_FAIL_AFTER_MS) {
            handleProvisionFailure(getString(com.galroria.network.R.string.connecting_failed), "http-netstat-" + netstat + "-timeout");
            return true;
        }
        return false;
    }

    /**
     * Treats the page device dropping off after a fully written command as success. This applies
     * only while awaiting a result, before any outcome, while the connecting layout is visible,
     * and when the disconnected MAC matches bleDevice. If bleDevice has no MAC, the match check is
     * skipped.
     */
    private void tryHandleProvisionSuccessAfterWriteDisconnected(BleDevice device, boolean delayed, int disconnectStatus) {
        if (!provisionWriteSucceededAwaitingStatus || provisionTerminalHandled) {
            return;
        }
        // The connecting layout is visible only in the CONNECTING state, so disconnects while the
        // form is shown are ignored.
        if (binding == null || binding.connectingLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        String deviceMac = device == null ? null : device.getMac();
        String expectedMac = bleDevice == null ? null : bleDevice.getMac();
        if (!TextUtils.isEmpty(expectedMac) && !TextUtils.equals(expectedMac, deviceMac)) {
            return;
        }
        BleTraceLogger.log("set-network-disconnect-after-write-success",
                "active=" + delayed + ", status=" + disconnectStatus
                        + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
        handleProvisionStatus(2, "ble-disconnect-after-write", "{\"status\":2}");
    }

    /**
     * Back depends on the screen. In the password form, direct mode releases the BLE session and
     * exits; the normal flow releases the session and returns to the device card, whose next
     * button reopens the form. Outside the form, including while connecting, it releases the
     * session and exits.
     */
    @Override
    public void onBackPressed() {
        BleTraceLogger.log("set-network-back-pressed",
                "passwordVisible=" + (binding.setPasswordLayout.getVisibility() == View.VISIBLE)
                        + ", shouldShowPasswordLayout=" + shouldShowPasswordLayout
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(bleDevice) + "}"
                        + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac));
        if (binding.setPasswordLayout.getVisibility() == View.VISIBLE) {
            // 通用处理：密码输入界面时返回，清理当前会话相关连接。
            if (shouldShowPasswordLayout) {
                // 如果是直接显示密码界面的情况，直接退出
                releaseOwnedBleSessionIfNeeded("back-exit-password");
                super.onBackPressed();
            } else {
                // 如果是从搜索到的设备进入的，返回到设备界面

                releaseOwnedBleSessionIfNeeded("back-to-search");

                // Restores the device card view; the title, next button text, colour and enabled
                // state are reset by hand here.
                binding.titleTv.setText(getString(com.galroria.network.R.string.add_device));
                binding.nextTv.setText(getString(com.galroria.network.R.string.next_step));
                binding.deviceNameTv.setVisibility(View.VISIBLE);
                binding.searchingLayout.setVisibility(View.GONE);
                binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
                binding.nextImg.setEnabled(true);
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.setPasswordLayout.setVisibility(View.GONE);
                
                // 下一步：重新进入密码输入界面
                binding.nextImg.setOnClickListener(v -> {
                    binding.titleTv.setText(getString(com.galroria.network.R.string.enter_password));
                    binding.nextTv.setText(getString(com.galroria.network.R.string.connect));
                    binding.checkbox.setImageResource(com.galroria.network.R.drawable.check_h);
                    isChecked = true;
                    binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
                    binding.nextImg.setEnabled(false);
                    // Saved passwords are keyed by SSID. The literal default is a sentinel for
                    // nothing saved, so the password is prefilled only when some other value comes
                    // back. Setting the SSID text also fires the SSID watcher added in initViews,
                    // which enables the button whenever the SSID is not blank.
                    String wifiPwd = sharedPreferences.getString(MyToolsUtil.getWiFiSSID(), "\u6ca1\u6709\u5bc6\u7801sample654321");
                    binding.edtSsid.setText(MyToolsUtil.getWiFiSSID());
                    if (!"\u6ca1\u6709\u5bc6\u7801sample654321".equals(wifiPwd)) {
                        binding.edtPsd.setText(wifiPwd);
                        binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
                        binding.nextImg.setEnabled(true);
                    }
                    LogUtils.e("test", "getWiFiSSID:" + MyToolsUtil.getWiFiSSID() + " psdSaved:" + !"\u6ca1\u6709\u5bc6\u7801sample654321".equals(wifiPwd));
                    switchMainContentState(MainUiState.PASSWORD_INPUT, false);
                    binding.nextImg.setOnClickListener(view -> setNetwork());
                });
            }
        } else {
            // 其他情况正常退出，退出后也要清理当前会话连接
            releaseOwnedBleSessionIfNeeded("back-exit");
            super.onBackPressed();
        }
    }
    /**
     * Provisioning countdown created by performNetworkSetup. It is cancelled on success, failure,
     * exit confirmation and destroy.
     */
    CountDownTimer countDownTimer ;
    /**
     * Endless spin of the searching icon, started in initViews and cancelled in onDestroy.
     */
    ObjectAnimator rotation;
    /**
     * Runs from onServiceConnected after the intent extras are read. In direct mode with a target
     * MAC it returns after the common setup and leaves the form wiring to
     * showPasswordLayoutDirectly. Otherwise it starts scanning when the GPS provider is on, then
     * wires the eye toggle, the SSID watcher and the remember checkbox.
     */
    private void initViews() {
        LogUtils.e("test", "ssid:" + MyToolsUtil.getWiFiSSID());
        BleTraceLogger.log("set-network-init-views",
                "shouldShowPasswordLayout=" + shouldShowPasswordLayout
                        + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac)
                        + ", targetName=" + BleTraceLogger.safe(targetDeviceName));

        // 为 backBtn 添加点击事件
        binding.backBtn.setOnClickListener(this::handleBackButtonClick);

        binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
        binding.nextImg.setEnabled(false);
        rotation = ObjectAnimator.ofFloat(binding.searchingImg,"rotation",0f,360f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setDuration(1000);
        rotation.start();
        // 直接进入密码输入界面时，输入控件由 showPasswordLayoutDirectly 初始化
        if (shouldShowPasswordLayout && targetDeviceMac != null) {
            return;
        }
        // 初始化 BLE
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked here; when it is off, this path starts no scan.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startLegacyScanWhenReady();
        } else {
            showNormalDialog(this);
        }

        // 用户点击密码眼的点击事件
        binding.eyeImg.setOnClickListener(v -> {
            isOpenEye = !isOpenEye;
            binding.edtPsd.setInputType(isOpenEye ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.eyeImg.setImageResource(isOpenEye ? com.galroria.network.R.drawable.icon_open_eye : com.galroria.network.R.drawable.icon_close_eye);
        });

        binding.edtPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // 监听SSID输入变化，控制箭头按钮状态
        binding.edtSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normal-flow rule: the next button depends on the SSID alone, so an empty
                // password is accepted. Direct mode needs both fields.
                if (!binding.edtSsid.getText().toString().trim().isEmpty()) {
                    binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
                    binding.nextImg.setEnabled(true);
                } else {
                    binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
                    binding.nextImg.setEnabled(false);
                }
            }
        });
        // Toggles the remember-password flag that handleProvisionStatus reads. The icon is chosen
        // from the old value before the flag flips.
        binding.checkbox.setOnClickListener(v -> {

            if (isChecked){
                binding.checkbox.setImageResource(com.galroria.network.R.drawable.check_df);
            }else  {
                binding.checkbox.setImageResource(com.galroria.network.R.drawable.check_h);
            }
            isChecked=!isChecked;
        });


    }

    /**
     * 处理返回按钮点击事件
     * 连接中时弹出退出确认框，否则执行返回
     */
    void handleBackButtonClick(View v) {
        // 判断是否处于连接中状态（即connectingLayout是否显示）
        boolean isConnecting = binding.connectingLayout.getVisibility() == View.VISIBLE;
        
        // Leaving while connecting needs confirmation. The dialog's confirm then calls
        // onBackPressed, which takes its exit branch because the password form is hidden in that
        // state.
        if (isConnecting) {
            // 如果是连接中的状态，
            showIsExitDialog();

        } else {
            // 如果不是连接中的状态，直接调用系统返回事件
            onBackPressed();
        }
    }

    /**
     * Normal-flow scan entry, reached after the permission, support and enable checks pass. When
     * Bluetooth is off it only asks for it to be enabled and returns. Scanning resumes later from
     * onActivityResult or from the state-change event.
     */
    private void startLegacyScanWhenReady() {
        if (!BleNetworkUtil.checkPermissions(this)) {
            showNormalDialog(this);

            return;
        }
        if (!BleNetworkUtil.isBleSupported()) {
            showToast(getResources().getString(R.string.not_support_Bluetooth));
            return;
        }
        if (!BleNetworkUtil.isBleEnabled()) {
            LogUtils.e("test", "openBle");
            if (!BluetoothEnableHelper.requestEnable(this)) {
                LogUtils.e("test", "openBle request failed");
            }
            return;
        }
        scan();
    }

    /**
     * The intent extras are read before initViews, because initViews and
     * showPasswordLayoutDirectly branch on them. Direct mode needs the showPasswordLayout extra
     * and a non-null bleDeviceMac.
     */
    @Override
    public void onServiceConnected() {
        bleNetworkUtil = BleNetworkUtil.getInstance();
        
        // 检查是否需要直接显示密码输入界面（从主流程进入时）
        shouldShowPasswordLayout = getIntent().getBooleanExtra("showPasswordLayout", false);
        targetDeviceMac = getIntent().getStringExtra("bleDeviceMac");
        targetDeviceName = getIntent().getStringExtra("bleDeviceName");

        
        // Registered here and removed only in onDestroy.
        bleNetworkUtil.registerConnectionListener(activityConnectionListener);

        initViews();

        // 如果需要直接显示密码界面
        if (shouldShowPasswordLayout && targetDeviceMac != null) {
            showPasswordLayoutDirectly(targetDeviceName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(com.galroria.network.R.layout.activity_set_network_by_bluetooth);
    }


    /**
     * Only one request code is handled. resultCode is only logged; whether Bluetooth is now
     * enabled decides if the scan entry path runs again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 开启蓝牙请求的返回
        if (requestCode == 16980) {
            LogUtils.e("test", "REQUEST_ENABLE_BLUETOOTH resultCode=" + resultCode);
            if (BleNetworkUtil.isBleEnabled()) {
                startLegacyScanWhenReady();
            }
        }
    }

    /**
     * Teardown order: timers and polling stop first so no callback acts on the page.
     * SetNetworkExitRecovery then handles the connection, knowing whether the page is finishing.
     * Last, every listener is unregistered and any running scan is stopped.
     */
    @Override
    public void onDestroy() {
        rotation.cancel();
        handler.removeCallbacks(bleEnableRetryRunnable);
        // 清理倒计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopProvisionStatusHttpFallback("destroy");
        provisionWriteSucceededAwaitingStatus = false;

        // isFinishing lets the recovery logic tell a real exit from other destruction of the
        // activity.
        SetNetworkExitRecovery.handleDestroy(createExitRecoveryController(), targetDeviceMac, isFinishing(), "set-network-destroy", SetNetworkByBluetoothActivity::logDestroyMessage);
        // 清理监听器
        if (bleNetworkUtil != null) {
            bleNetworkUtil.unregisterScanListener(activityScanListener);
            bleNetworkUtil.unregisterConnectionListener(activityConnectionListener);
            if (tempScanListener != null) {
                bleNetworkUtil.unregisterScanListener(tempScanListener);
                tempScanListener = null;
            }
            if (tempConnectionListener != null) {
                bleNetworkUtil.unregisterConnectionListener(tempConnectionListener);
                tempConnectionListener = null;
            }
            if (normalScanListener != null) {
                bleNetworkUtil.unregisterScanListener(normalScanListener);
                normalScanListener = null;
            }
            // 停止扫描
            if (bleNetworkUtil.isScanning()) {
                BleTraceLogger.log("set-network-stop-scan-on-destroy", "targetMac=" + BleTraceLogger.safe(targetDeviceMac) + ", pageDevice={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
                bleNetworkUtil.stopScan("set-network-page");
            }
        }
        super.onDestroy();
    }

    /**
     * Password visibility toggle. Both the initViews listener and the direct-mode listener flip
     * this shared flag.
     */
    boolean isOpenEye = false;

    /**
     * 直接显示密码输入界面（从主流程进入时使用）
     */
    private void showPasswordLayoutDirectly(String deviceName) {
        // Builds the form for direct mode. The next button needs both SSID and password non-blank;
        // one watcher on both fields enforces this, plus a check once prefilling is done. A click
        // runs setNetwork. The device name card shows only when a name is given.
        binding.titleTv.setText(getString(com.galroria.network.R.string.enter_password));
        binding.nextTv.setText(getString(com.galroria.network.R.string.connect));
        binding.checkbox.setImageResource(com.galroria.network.R.drawable.check_h);
        isChecked = true;
        binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
        binding.nextImg.setEnabled(false);
        // Same SSID-keyed lookup and sentinel default as the normal flow. A saved password is
        // prefilled, but here the button state is settled by the check after the watchers are
        // attached.
        String wifiPwd = sharedPreferences.getString(MyToolsUtil.getWiFiSSID(), "\u6ca1\u6709\u5bc6\u7801sample654321");
        binding.edtSsid.setText(MyToolsUtil.getWiFiSSID());
        if (!"\u6ca1\u6709\u5bc6\u7801sample654321".equals(wifiPwd)) {
            binding.edtPsd.setText(wifiPwd);
        }
        LogUtils.e("test", "getWiFiSSID:" + MyToolsUtil.getWiFiSSID() + " psdSaved:" + !"\u6ca1\u6709\u5bc6\u7801sample654321".equals(wifiPwd));
        binding.edtPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.eyeImg.setOnClickListener(v -> {
            isOpenEye = !isOpenEye;
            binding.edtPsd.setInputType(isOpenEye ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.eyeImg.setImageResource(isOpenEye ? com.galroria.network.R.drawable.icon_open_eye : com.galroria.network.R.drawable.icon_close_eye);
        });
        // 监听SSID和密码输入
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                String ssid = binding.edtSsid.getText().toString().trim();
                String psd = binding.edtPsd.getText().toString().trim();
                if (!ssid.isEmpty() && !psd.isEmpty()) {
                    binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
                    binding.nextImg.setEnabled(true);
                } else {
                    binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
                    binding.nextImg.setEnabled(false);
                }
            }
        };
        // The watcher is attached after the prefill above, so it never saw that text; the check
        // that follows computes the initial button state.
        binding.edtSsid.addTextChangedListener(watcher);
        binding.edtPsd.addTextChangedListener(watcher);
        // 初始箭头状态
        if (binding.edtSsid.getText().toString().trim().isEmpty() || binding.edtPsd.getText().toString().trim().isEmpty()) {
            binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
            binding.nextImg.setEnabled(false);
        } else {
            binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
            binding.nextImg.setEnabled(true);
        }

        binding.nextImg.setOnClickListener(v -> {
            // 设置网络
            setNetwork();
        });

        // 显示设备名称（如果传入了）
        if (deviceName != null && !deviceName.isEmpty()) {
            binding.deviceNameTv.setText(getString(com.galroria.network.R.string.current_device_is) + " " + deviceName);
        }
        // The name card is shown only when a non-empty name was passed in.
        switchMainContentState(MainUiState.PASSWORD_INPUT, !TextUtils.isEmpty(deviceName));
    }

    /**
     * Public hook that releases the page-owned BLE session through the same recovery path as back
     * and success.
     */
    public void disConnect() {

        releaseOwnedBleSessionIfNeeded("page-disconnect");
    }

    /**
     * Hands the recovery controller, target MAC and reason to SetNetworkExitRecovery, which may
     * disconnect or request auto-scan through that controller. It does nothing until the util
     * exists.
     */
    private void releaseOwnedBleSessionIfNeeded(@NonNull String reason) {
        if (bleNetworkUtil == null) {
            return;
        }
        SetNetworkExitRecovery.releaseOwnedSessionIfNeeded(createExitRecoveryController(), targetDeviceMac, reason, SetNetworkByBluetoothActivity::logReleaseMessage);
    }

    /**
     * On return to the form, the name card reappears only in direct mode, and only when it already
     * holds text.
     */
    private boolean shouldShowDeviceNameWhenPasswordInputVisible() {
        return shouldShowPasswordLayout && !TextUtils.isEmpty(binding.deviceNameTv.getText());
    }

    /**
     * Common failure landing: back to the form with progress zeroed. Connect and scan failures
     * call it directly; handleProvisionFailure calls it after 2 s.
     */
    void returnToPasswordInputAfterFailure() {
        switchMainContentState(MainUiState.PASSWORD_INPUT, shouldShowDeviceNameWhenPasswordInputVisible());
        resetConnectingProgressUi();
    }

    /**
     * Resets the three step checkmarks and the progress readout to 0 so the next attempt starts
     * clean.
     */
    private void resetConnectingProgressUi() {
        binding.checkbox1.setImageResource(com.galroria.network.R.drawable.check_df);
        binding.checkbox2.setImageResource(com.galroria.network.R.drawable.check_df);
        binding.checkbox3.setImageResource(com.galroria.network.R.drawable.check_df);
        binding.progressView.setProgress(0);
        binding.progressTv.setText("0");
    }

    /** 即时展示已连接设备的名称 */
    private void showConnectedDeviceImmediately(@NonNull BleDevice device) {
        // Shows a name right after connecting, before any name read finishes.
        // SetNetworkDeviceDisplayPolicy chooses between the intent name and the device's reported
        // name.
        bleDevice = device;
        String displayName = SetNetworkDeviceDisplayPolicy.resolveImmediateDeviceName(targetDeviceName, device.getName());
        BleTraceLogger.log("set-network-immediate-display",
                "deviceName=" + BleTraceLogger.safe(displayName)
                        + ", shouldShowPasswordLayout=" + shouldShowPasswordLayout
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(device) + "}");
        if (shouldShowPasswordLayout) {
            showPasswordLayoutDirectly(displayName);
        } else {
            showNormalFlowConnectedDevice(displayName);
        }
    }

    /** 普通流程：显示已连接设备名称，点击下一步进入密码输入界面 */
    private void showNormalFlowConnectedDevice(String deviceName) {
        // Normal flow: shows the device card with next enabled. The first click swaps in the
        // password form and rebinds next to setNetwork, so only the second click provisions.
        binding.deviceNameTv.setVisibility(View.VISIBLE);
        binding.searchingLayout.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.deviceNameTv.setText(getString(com.galroria.network.R.string.current_device_is) + " " + deviceName);
        binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
        binding.nextImg.setEnabled(true);
        binding.nextImg.setOnClickListener(v -> {
            binding.titleTv.setText(getString(com.galroria.network.R.string.enter_password));
            binding.nextTv.setText(getString(com.galroria.network.R.string.connect));
            binding.checkbox.setImageResource(com.galroria.network.R.drawable.check_h);
            isChecked = true;
            binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
            binding.nextImg.setEnabled(false);
            String wifiPwd = sharedPreferences.getString(MyToolsUtil.getWiFiSSID(), "\u6ca1\u6709\u5bc6\u7801sample654321");
            binding.edtSsid.setText(MyToolsUtil.getWiFiSSID());
            if (!"\u6ca1\u6709\u5bc6\u7801sample654321".equals(wifiPwd)) {
                binding.edtPsd.setText(wifiPwd);
                binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
                binding.nextImg.setEnabled(true);
            }
            LogUtils.e("test", "getWiFiSSID:" + MyToolsUtil.getWiFiSSID() + " psdSaved:" + !"\u6ca1\u6709\u5bc6\u7801sample654321".equals(wifiPwd));
            switchMainContentState(MainUiState.PASSWORD_INPUT, false);
            binding.nextImg.setOnClickListener(view -> setNetwork());
        });
    }

    /**
     * Separate static log sinks passed as method references to the recovery and scan helpers. All
     * of them write to the same tag.
     */
    static void logDestroyMessage(String message) {
        LogUtils.e("test", message);
    }

    static void logReleaseMessage(String message) {
        LogUtils.e("test", message);
    }

    static void logSharedScanMessage(String message) {
        LogUtils.e("test", message);
    }

    /**
     * Opens this app's system details screen. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * activity start it.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /** 显示退出弹窗 */
    private void showIsExitDialog() {
        // Confirm cancels the countdown before going back, so its onFinish does not show a failure
        // toast while the page exits. Polling is stopped later, in onDestroy.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.disconnect_message))//设置标题
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), (dialog, which) -> {
                    dialog.dismiss(); // 关闭对话框
                })//设置第一个按钮的创建
                .setPositiveButton(getString(com.galroria.network.R.string.button_sure_default), (dialog, which) -> {
                    dialog.dismiss(); // 关闭对话框
                    if(countDownTimer!=null){
                         countDownTimer.cancel();
                    }
                    // 用户选择退出页面
                    onBackPressed();
                })//设置第二个按钮的创建
                .create()//创建对话框
                .show();
    }


    /**
     * Reacts only to the Bluetooth state-change event by rerunning the normal scan. The
     * subscription runs it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String msg) {
        // 处理蓝牙状态改变事件
        if (msg.equals("ACTION_STATE_CHANGED")) {
            // 蓝牙状态变化事件
            scan();
        }
    }

    public static void showNormalDialog(Activity activity) {


    }

    /**
     * Created once and reused, so repeated scan() calls pass the same listener instead of stacking
     * new ones.
     */
    private BleNetworkUtil.BleScanListener normalScanListener;

    /**
     * 搜索连接配网设备
     */
    public void scan() {
        // Normal-flow scan with a 4,000 ms budget. The listener has no MAC filter: each found
        // device becomes the page device and is connected to at once. The next button stays
        // disabled until a successful connection shows the device card.
        LogUtils.e("test", "SearchResult2:scan");
        BleTraceLogger.log("set-network-scan-entry", "normal flow scan() called");
        if (bleNetworkUtil == null) {
            bleNetworkUtil = BleNetworkUtil.getInstance();
        }
        if (normalScanListener == null) {

            normalScanListener = new BleNetworkUtil.BleScanListener() {
                @Override
                public void onScanStarted(boolean success) {
                }

                @Override
                public void onDeviceFound(BleDevice device) {
                    LogUtils.e("test", "SearchResult2connect:" + device.getName());
                    BleTraceLogger.log("set-network-normal-scan-found", BleTraceLogger.deviceSummary(device));
                    // 普通流程：记录设备并连接
                    bleDevice = device;
                    binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
                    binding.nextImg.setEnabled(false);
                    connectDevice(device);
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                }
            };
        }
        ensureSharedBleScanRunning(normalScanListener, 4000L, "SearchResult2");
    }

    /**
     * Remember-password flag. It defaults to true and is reset to true whenever the form opens;
     * when true, a successful provisioning stores the password under the SSID.
     */
    boolean isChecked = true;

    /**
     * Starts the name read at the first of three attempts.
     */
    public void readDeviceName() {
        readDeviceNameWithRetry(0);
    }

    /**
     * Reads the device name over BLE, with up to three attempts in total (retryCount 0, 1, 2),
     * each 1 s after the last. It retries when the read fails, returns an empty name, or the link
     * drops passively. A non-empty name fills the device card. After the third failure the card is
     * left as it is, except that a final passive disconnect shows a toast and the no-device
     * layout.
     */
    private void readDeviceNameWithRetry(int retryCount) {
        LogUtils.e("test", "readDeviceName01");
        BleTraceLogger.log("set-network-read-name-start", "attempt=" + (retryCount + 1) + "/" + 3 + ", pageDevice={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
        if (bleDevice == null || bleNetworkUtil == null) {
            BleTraceLogger.log("set-network-read-name-abort", "reason=device-or-util-null, attempt=" + (retryCount + 1));
            return;
        }
        LogUtils.e("test", "readDeviceName02");
        bleNetworkUtil.readDeviceName(bleDevice, new BleNetworkUtil.BleReadListener() {
            public void onStartConnect() {
                BleTraceLogger.log("set-network-read-name-start-connect", BleTraceLogger.deviceSummary(bleDevice));
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils.e("test", "onConnectFail: " + (exception == null ? null : exception.getDescription()));
                BleTraceLogger.log("set-network-read-name-connect-fail", "device={" + BleTraceLogger.deviceSummary(bleDevice) + "}, error=" + BleTraceLogger.safe(exception == null ? null : exception.getDescription()));
                
                // 如果重试次数小于3次，延迟后重试
                if (retryCount < 2) {
                    BleTraceLogger.log("set-network-read-name-retry-connect", "nextAttempt=" + (retryCount + 2));
                    handler.postDelayed(() -> readDeviceNameWithRetry(retryCount + 1), 1000);
                } else {
                    // 超过重试次数，保持隐藏状态
                    BleTraceLogger.log("set-network-read-name-give-up", "attempts=" + (retryCount + 1));
                }
            }

            public void onConnectSuccess(BleDevice device, BluetoothGatt bluetoothGatt, int status) {
                LogUtils.e("test", "onConnectSuccess: status=" + status + ", device=" + device.getMac());
                BleTraceLogger.log("set-network-read-name-connect-success", "status=" + status + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
                
                // A non-zero status in this callback hides the name card and shows the no-device
                // layout.
                if (status != 0) {
                    // 连接状态异常，隐藏界面
                    handler.post(() -> {
                        binding.deviceNameTv.setVisibility(View.GONE);
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onReadSuccess(byte[] data) {
                // The raw bytes pass through ConnectedDeviceInfoBean's two converters to become
                // the text name; null or empty counts as a failed read.
                String deviceName = ConnectedDeviceInfoBean.hexStringToString(ConnectedDeviceInfoBean.byteToString(data) + "");
                LogUtils.e("test", "onConnectSuccess1:" + deviceName);
                BleTraceLogger.log("set-network-read-name-success", "name=" + deviceName + ", device={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
                
                if (deviceName == null || deviceName.isEmpty()) {
                    // 获取设备名称失败，重试
                    if (retryCount < 2) {
                        BleTraceLogger.log("set-network-read-name-empty-retry", "nextAttempt=" + (retryCount + 2));
                        handler.postDelayed(() -> readDeviceNameWithRetry(retryCount + 1), 1000);
                    } else {
                        // 超过重试次数，保持隐藏状态
                        BleTraceLogger.log("set-network-read-name-empty-give-up", "attempts=" + (retryCount + 1));
                    }
                    return;
                }

                handler.post(() -> {
                    binding.deviceNameTv.setVisibility(View.VISIBLE);
                    binding.searchingLayout.setVisibility(View.GONE);
                    binding.noDataLayout.setVisibility(View.GONE);
                    binding.deviceNameTv.setText(getString(com.galroria.network.R.string.current_device_is) + " " + deviceName);
                });
            }

            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.e("test", "onDisConnected: isActiveDisConnected=" + isActiveDisConnected + ", status=" + status);
                BleTraceLogger.log("set-network-read-name-disconnected", "active=" + isActiveDisConnected + ", status=" + status + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
                
                // 如果是被动断开（如超时）且重试次数小于3次，重试
                if (!isActiveDisConnected && retryCount < 2) {
                    BleTraceLogger.log("set-network-read-name-retry-after-disconnect", "nextAttempt=" + (retryCount + 2));
                    handler.postDelayed(() -> readDeviceNameWithRetry(retryCount + 1), 1000);
                } else if (!isActiveDisConnected) {
                    // 超过重试次数，显示失败提示
                    handler.post(() -> {
                        showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                        binding.deviceNameTv.setVisibility(View.GONE);
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }

    /**
     * 更新连接按钮状态
     */
    private void updateConnectButtonState() {
        String ssid = binding.edtSsid.getText().toString().trim();
        String psd = binding.edtPsd.getText().toString().trim();
        if (!ssid.isEmpty() && !psd.isEmpty()) {
            binding.nextImg.setCardBackgroundColor(Color.parseColor("#111111"));
            binding.nextImg.setEnabled(true);
        } else {
            binding.nextImg.setCardBackgroundColor(Color.parseColor("#50111111"));
            binding.nextImg.setEnabled(false);
        }
    }

    /**
     * Caps log text: a 200-character body becomes its first 160 characters plus "...", 163 in all.
     * Null and short strings pass through unchanged.
     */
    private String abbreviateForLog(String source, int maxLen) {
        if (source == null) {
            return null;
        }
        if (source.length() <= maxLen) {
            return source;
        }
        return source.substring(0, maxLen) + "...";
    }

    /**
     * Next-button action in the form. Direct mode reuses the current connection only when
     * BleNetworkUtil reports it connected to exactly the target MAC; otherwise it goes through
     * connectDeviceForNetwork. The normal flow relies on the connection made while scanning and
     * goes straight to the characteristic wait.
     */
    private void setNetwork() {
        if (shouldShowPasswordLayout) {
            BleDevice connectedDevice = bleNetworkUtil.getConnectedDevice();
            boolean canDirectAttempt = connectedDevice != null
                    && connectedDevice.getMac() != null
                    && connectedDevice.getMac().equals(targetDeviceMac)
                    && bleNetworkUtil.isConnected();
            if (canDirectAttempt) {
                bleDevice = connectedDevice;
                ensureProvisionChannelReadyThenPerformSetup(0);
            } else {
                connectDeviceForNetwork();
            }
        } else {
            ensureProvisionChannelReadyThenPerformSetup(0);
        }
    }

    // ==================== BLE相关方法 ====================
    /**
     * 执行网络配置
     * 发送配网命令并启动倒计时
     */
    private void performNetworkSetup() {
        // Starts one provisioning attempt: reset the session, resolve the device, show the
        // connecting layout, build the command, restart the 60 s countdown, then write. The
        // countdown starts before the write, so a write that never completes still ends in the
        // timeout failure.
        resetProvisionStatusSession();
        if (bleDevice == null) {
            // 尝试从BleNetworkUtil获取当前连接的设备
            BleDevice connectedDevice = bleNetworkUtil.getConnectedDevice();
            if (connectedDevice != null && bleNetworkUtil.isConnected()) {
                bleDevice = connectedDevice;
                LogUtils.e("test", "performNetworkSetup: Using connected device from BleNetworkUtil");
            } else {
                LogUtils.e("test", "performNetworkSetup: No device available, cannot setup network");
                showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                switchMainContentState(MainUiState.PASSWORD_INPUT, shouldShowDeviceNameWhenPasswordInputVisible());
                return;
            }
        }

        LogUtils.e("test", "performNetworkSetup: Starting network setup, device: " + bleDevice.getMac());
        BleTraceLogger.log("set-network-perform-setup", BleTraceLogger.deviceSummary(bleDevice) + ", ssid=" + BleTraceLogger.safe(binding.edtSsid.getText().toString()));

        switchMainContentState(MainUiState.CONNECTING, false);

        // 构建并发送网络配置命令
        String cmd = "wlanConnectApEx:ssid=" + MyToolsUtil.strTo16(binding.edtSsid.getText().toString()) + ":pwd=" + MyToolsUtil.strTo16(binding.edtPsd.getText().toString()) + ":";
        // The command built above passes the SSID and the password each through
        // MyToolsUtil.strTo16 and joins them as key=value fields ending in a colon. Only its
        // length is logged.
        LogUtils.e("test", "performNetworkSetup: Command: wlanConnectApEx, length=" + cmd.length());
        BleTraceLogger.log("set-network-command", "payloadLength=" + cmd.length());

        // 清理之前的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 启动配网倒计时，更新进度；超时仍无结果则按失败处理
        countDownTimer = new CountDownTimer(PROVISION_CONNECT_TIMEOUT_MS, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share as an integer percent. For example, 45,000 ms left gives (60,000 -
                // 45,000) * 100 / 60,000 = 25. The multiplication is done on long before the cast
                // to int.
                int progress = (int) ((PROVISION_CONNECT_TIMEOUT_MS - millisUntilFinished) * 100 / PROVISION_CONNECT_TIMEOUT_MS);
                binding.progressView.setProgress(progress);
                binding.progressTv.setText(String.valueOf(progress));
            }

            @Override
            public void onFinish() {
                // If a result already arrived, the timer does nothing. Otherwise this is the
                // timeout failure: polling stops and the page returns to the form.
                if (provisionTerminalHandled) {
                    return;
                }
                stopProvisionStatusHttpFallback("countdown-finish");
                provisionWriteSucceededAwaitingStatus = false;
                showCustomToast(getString(com.galroria.network.R.string.connecting_failed), 1500, false);
                switchMainContentState(MainUiState.PASSWORD_INPUT, shouldShowDeviceNameWhenPasswordInputVisible());
                resetConnectingProgressUi();
            }
        };
        countDownTimer.start();

        // getBytes() uses the platform default charset on the command text.
        writeDatas(cmd.getBytes());
    }

    /**
     * Writes the command and subscribes to notifications in one call. The write listener may
     * report several packets; only the last one (current == total) marks the command as sent and
     * starts HTTP polling. Notifications are parsed into a status and passed on the UI thread to
     * handleProvisionStatus, which decides whether the session ends.
     */
    public void writeDatas(byte[] data) {
        if (bleNetworkUtil == null) {
            LogUtils.e("test", "writeDatas: bleNetworkUtil is null");
            BleTraceLogger.log("set-network-write-abort", "bleNetworkUtil is null");
            return;
        }
        
        // 确保有可用的设备
        BleDevice targetDevice = bleDevice;
        if (targetDevice == null) {
            BleDevice connectedDevice = bleNetworkUtil.getConnectedDevice();
            if (connectedDevice != null && bleNetworkUtil.isConnected()) {
                targetDevice = connectedDevice;
                bleDevice = connectedDevice;
                LogUtils.e("test", "writeDatas: Using connected device from BleNetworkUtil");
                BleTraceLogger.log("set-network-write-use-connected", BleTraceLogger.deviceSummary(targetDevice));
            } else {
                LogUtils.e("test", "writeDatas: No device available");
                BleTraceLogger.log("set-network-write-abort", "no device available, targetMac=" + BleTraceLogger.safe(targetDeviceMac));
                return;
            }
        }
        
        bleNetworkUtil.writeData(targetDevice, data, new BleNetworkUtil.BleWriteListener() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                BleTraceLogger.log("set-network-write-success", "current=" + current + ", total=" + total);
                // With total 3, for example, packets 1 and 2 return here and only packet 3
                // continues.
                if (current < total) {
                    return;
                }
                // 写入完成，等待配网结果（BLE notify / 断线 / HTTP 状态轮询）
                provisionWriteSucceededAwaitingStatus = true;
                startProvisionStatusHttpFallbackIfNeeded();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                BleTraceLogger.log("set-network-write-fail", "error=" + BleTraceLogger.safe(exception == null ? null : exception.getDescription()));
                // After a failed write the countdown keeps running, so the attempt ends through
                // the timeout unless a notify result arrives first.
                stopProvisionStatusHttpFallback("write-fail");
                provisionWriteSucceededAwaitingStatus = false;
            }
        }, new BleNetworkUtil.BleNotifyListener() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtils.e("test", "onNotifyFailure: " + exception.getDescription());
                BleTraceLogger.log("set-network-notify-fail", "error=" + BleTraceLogger.safe(exception.getDescription()));
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                String resultStr = ConnectedDeviceInfoBean.hexStringToString(ConnectedDeviceInfoBean.byteToString(data) + "");
                LogUtils.e("test", "onCharacteristicChanged:" + ConnectedDeviceInfoBean.byteToString(data) + " message:" + resultStr);
                BleTraceLogger.log("set-network-notify-change", "status=" + BleNetworkUtil.parseNetworkStatus(data) + ", raw=" + ConnectedDeviceInfoBean.byteToString(data) + ", message=" + BleTraceLogger.safe(resultStr));

                final String finalResultStr = resultStr;
                // handleProvisionStatus rejects negative codes without effect and logs other
                // unrecognised codes as non-terminal.
                int status = BleNetworkUtil.parseNetworkStatus(data);
                runOnUiThread(() -> {
                    if (handleProvisionStatus(status, "ble-status", finalResultStr)) {
                        return;
                    }
                    BleTraceLogger.log("set-network-status-non-terminal", "status=" + status + ", message=" + BleTraceLogger.safe(finalResultStr));
                });
            }
        });
    }

    /**
     * 统一处理配网终态。
     */
    private boolean handleProvisionStatus(int status, @NonNull String source, String rawMessage) {
        // Shared outcome handler for BLE notify, disconnect and HTTP success. It returns true when
        // the status is terminal or a result was already handled, and false for negative or
        // unrecognised codes. Status 2 latches, stops polling and the countdown, fills the
        // progress, saves the password if remember is on, and exits. Statuses 3 and 4 fail with
        // the password message; status 5 fails with the network-not-found message.
        if (status < 0) {
            return false;
        }
        if (provisionTerminalHandled) {
            BleTraceLogger.log("set-network-status-ignore-terminal",
                    "source=" + source + ", status=" + status);
            return true;
        }
        BleTraceLogger.log("set-network-status-handle",
                "source=" + source + ", status=" + status + ", raw=" + BleTraceLogger.safe(rawMessage));
        if (status == 2) {
            provisionTerminalHandled = true;
            provisionWriteSucceededAwaitingStatus = false;
            stopProvisionStatusHttpFallback("success-" + source);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            binding.checkbox2.setImageResource(com.galroria.network.R.drawable.check_h);
            binding.checkbox3.setImageResource(com.galroria.network.R.drawable.check_h);
            binding.progressView.setProgress(100);
            binding.progressTv.setText("100");
            // The password is stored under the SSID key that the form lookups read back.
            if (isChecked) {
                sharedPreferences.edit()
                        .putString(binding.edtSsid.getText().toString(), binding.edtPsd.getText().toString())
                        .apply();
            }
            completeProvisionSuccessAndExit(source);
            return true;
        }
        if (status == 3) {
            handleProvisionFailure(getString(com.galroria.network.R.string.password_erro), source + "-status-3-password-error");
            return true;
        }
        if (status == 4) {
            handleProvisionFailure(getString(com.galroria.network.R.string.password_erro), source + "-status-4");
            return true;
        }
        if (status == 5) {
            handleProvisionFailure(getString(com.galroria.network.R.string.not_found_network), source + "-status-5");
            return true;
        }
        return false;
    }

    /**
     * Failure counterpart of the success path. It latches once, stops polling and the countdown,
     * shows the message, then returns to the form 2,000 ms later.
     */
    private void handleProvisionFailure(@NonNull String message, @NonNull String reason) {
        if (provisionTerminalHandled) {
            return;
        }
        provisionTerminalHandled = true;
        provisionWriteSucceededAwaitingStatus = false;
        stopProvisionStatusHttpFallback("failure-" + reason);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.checkbox2.setImageResource(com.galroria.network.R.drawable.check_h);
        showCustomToast(message, 1500, false);
        handler.postDelayed(this::returnToPasswordInputAfterFailure, 2000L);
    }

    /**
     * Success exit: notifies AddDeviceMethodChannelAdapter first, releases the page's BLE session,
     * then finishes with RESULT_OK.
     */
    private void completeProvisionSuccessAndExit(@NonNull String source) {
        BleTraceLogger.log("set-network-success-fast-exit",
                "source=" + source
                        + ", targetMac=" + BleTraceLogger.safe(targetDeviceMac)
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(bleDevice) + "}");
        AddDeviceMethodChannelAdapter.getInstance().notifyProvisionSuccess();
        releaseOwnedBleSessionIfNeeded("provision-success-" + source);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * CONNECTING hides the form, the next button and all cards, then returns early. PASSWORD_INPUT
     * shows the form and the next button, and shows the name card only when asked.
     */
    private void switchMainContentState(@NonNull MainUiState state, boolean showDeviceNameCard) {
        if (state == MainUiState.CONNECTING) {
            binding.titleTv.setText(getString(com.galroria.network.R.string.device_connect));
            binding.setPasswordLayout.setVisibility(View.GONE);
            binding.connectingLayout.setVisibility(View.VISIBLE);
            binding.nextImg.setVisibility(View.GONE);
            binding.deviceNameTv.setVisibility(View.GONE);
            binding.searchingLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            return;
        }

        binding.titleTv.setText(getString(com.galroria.network.R.string.enter_password));
        binding.setPasswordLayout.setVisibility(View.VISIBLE);
        binding.connectingLayout.setVisibility(View.GONE);
        binding.nextImg.setVisibility(View.VISIBLE);
        binding.deviceNameTv.setVisibility(showDeviceNameCard ? View.VISIBLE : View.GONE);
        binding.searchingLayout.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
    }



}
