/*
 * Wraps the BleManager library as one shared instance that scans for provisioning advertisements,
 * tracks a single connected or connecting device, and sends a provisioning payload before watching
 * for the device's status. Each scan is tagged with an owner string, so only the caller that
 * started a scan can stop it, and matching devices are cached by MAC for later lookup. connect,
 * disconnect and the GATT callbacks keep the connection state in connectedDevice, connectingDevice
 * and their flags, and writeData and the read poll check that state before they touch the device.
 * A provisioning write runs as a chain: MTU request or timeout, write to the ff06 characteristic,
 * notifications on ff06 and then ff07, and finally periodic reads until a status from 2 to 5
 * arrives. Delayed steps are posted on a main-looper Handler, and one-element boolean arrays
 * shared between a callback and its fallback make the write, the status observer and the read poll
 * each start at most once per write.
 */
package com.galroria.network.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

import io.flutter.adapter.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class BleNetworkUtil {
    /**
     * Delay between status reads in the fallback poll. The next read is posted only after the
     * previous read's callback, so the real spacing is this value plus the read's own latency.
     */
    private static final long PROVISION_READ_POLL_INTERVAL_MS = 2000L;
    /**
     * Cap on the poll's run time, measured from its start with elapsedRealtime. A tick that finds
     * more than this elapsed stops without scheduling another. With zero-latency reads, ticks at
     * 0, 2, 4 ... 50 seconds give at most 26 reads, because 50,000 is not greater than the cap.
     */
    private static final long PROVISION_READ_POLL_MAX_DURATION_MS = 50_000L;
    /**
     * How long writeData waits for either MTU callback before it writes anyway.
     */
    private static final long PROVISION_MTU_FALLBACK_TIMEOUT_MS = 1500L;
    /**
     * Pause before subscribing again with the characteristic-descriptor option after a notify
     * fails with a descriptor-null error.
     */
    private static final long PROVISION_NOTIFY_DESCRIPTOR_RETRY_DELAY_MS = 200L;
    /**
     * If no write callback has arrived this long after the write is dispatched, the status
     * observer starts anyway, unless the write has already failed.
     */
    private static final long PROVISION_WRITE_STATUS_OBSERVER_FALLBACK_DELAY_MS = 600L;
    /**
     * Four-digit fragments matched as substrings against lowercased characteristic UUIDs. Any UUID
     * containing ff06 anywhere counts as the send side (write target and first notify target), and
     * any containing ff07 counts as the receive side.
     */
    private static final String PROVISION_SEND_CHARACTERISTIC = "ff06";
    private static final String PROVISION_RECV_CHARACTERISTIC = "ff07";
    /**
     * Per-scan caps on debug lines for non-matching advertisements. The counters they limit live
     * in the scan callback and are reset in onScanStarted.
     */
    private static final int RAW_SCAN_DEBUG_LIMIT = 12;
    private static final int FILTERED_CANDIDATE_DEBUG_LIMIT = 12;
    /**
     * Maximum characters kept from the printable-ASCII and hex renderings of a scan record in
     * debug summaries. 96 hex characters cover the first 48 bytes.
     */
    private static final int SCAN_RECORD_ASCII_LIMIT = 120;
    private static final int SCAN_RECORD_HEX_LIMIT = 96;
    private static final String TAG = "BleNetworkUtil";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BleNetworkUtil instance;
    /**
     * The device whose connect callback succeeded. It is cleared on connect failure, on a
     * disconnect callback for its MAC, or by disconnect. isConnected requires both this field and
     * hasConnected.
     */
    private BleDevice connectedDevice;
    /**
     * The device of the attempt in flight. It is set before the library call so that a second
     * connect request can see it.
     */
    private BleDevice connectingDevice;
    /**
     * True while a scan that started successfully has neither finished nor been stopped through
     * stopScan.
     */
    private boolean isScanning = false;
    private BleScanCallback currentScanCallback;
    /**
     * Every scan callback is forwarded to these listeners. The list is copy-on-write, so each
     * dispatch loop iterates a snapshot and a listener may unregister from inside its own
     * callback.
     */
    private final CopyOnWriteArrayList<BleScanListener> scanListeners = new CopyOnWriteArrayList<>();
    /**
     * Owner tag recorded for each scan listener, normalized so that null or blank becomes legacy.
     */
    private final ConcurrentHashMap<BleScanListener, String> scanListenerOwners = new ConcurrentHashMap<>();
    /**
     * Provisioning devices seen since the last successful scan start, at most one entry per MAC,
     * searched by findDiscoveredDeviceByMac.
     */
    private final CopyOnWriteArrayList<BleDevice> discoveredDevices = new CopyOnWriteArrayList<>();
    /**
     * Together with connectedDevice this forms the link state; every shown path sets or clears the
     * two together, and the same holds for isConnecting and connectingDevice.
     */
    private boolean hasConnected = false;
    private boolean isConnecting = false;
    /**
     * These listeners receive every GATT callback of every connect attempt, including attempts
     * requested by other callers.
     */
    private final CopyOnWriteArrayList<BleConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String gattService = "0000ff05-0000-1000-8000-00805f9b34fb";
    private String cCharacter = "0000ff06-0000-1000-8000-00805f9b34fb";
    /**
     * The MTU timeout, status-observer fallback, notify retries and read-poll ticks are all posted
     * here, so these delayed steps run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Owner tags for startScan and stopScan. A null or blank owner is treated as legacy, so the
     * legacy overloads and untagged calls share one owner.
     */
    public static final String SCAN_OWNER_LEGACY = "legacy";
    public static final String SCAN_OWNER_ADD_DEVICE_PAGE = "add-device-page";
    public static final String SCAN_OWNER_SET_NETWORK_PAGE = "set-network-page";
    /**
     * Owner of the scan in progress, or null when none is running. Only a stopScan whose
     * normalized owner equals it may cancel the scan.
     */
    @Nullable
    private String activeScanOwner;

    /**
     * Private, so getInstance is the only way to get the shared instance.
     */
    private BleNetworkUtil() {
    }

    /**
     * Double-checked locking. The unsynchronized check keeps later calls free of the lock, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static BleNetworkUtil getInstance() {
        if (instance == null) {
            synchronized (BleNetworkUtil.class) {
                if (instance == null) {
                    instance = new BleNetworkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * From Android 12 (API S), the Bluetooth scan and connect runtime permissions are checked in
     * addition to fine and coarse location. Earlier releases check only the two location
     * permissions.
     */
    public static boolean checkPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return XXPermissions.isGrantedPermissions(context,
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission(),
                    PermissionLists.getBluetoothConnectPermission(),
                    PermissionLists.getBluetoothScanPermission()
            );
        } else {
            return XXPermissions.isGrantedPermissions(context,
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission());
        }
    }

    /**
     * Looks only at the GPS provider, not network location. Returns false when the location
     * service is unavailable.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isBleSupported() {
        return BleManager.getInstance().isSupportBle();
    }

    public static boolean isBleEnabled() {
        return BleManager.getInstance().isBlueEnable();
    }

    /**
     * Library failures are logged and swallowed, so callers get no signal that Bluetooth stayed
     * off and must check isBleEnabled themselves.
     */
    public static void enableBluetooth() {
        try {
            BleManager.getInstance().enableBluetooth();
        } catch (Exception e) {
            LogUtils.e(TAG, "enableBluetooth error: " + e.getMessage());
        }
    }

    /**
     * Compares owners after normalization. For example, (null, " legacy ") gives true because both
     * become legacy, while (add-device-page, null) gives false.
     */
    public static boolean shouldStopScanForOwner(@Nullable String activeOwner, @Nullable String requestOwner) {
        return normalizeScanOwner(activeOwner).equals(normalizeScanOwner(requestOwner));
    }

    /**
     * Trims the owner and maps null, empty or whitespace-only values to the legacy tag, so stored
     * and compared owners never carry surrounding spaces.
     */
    @NonNull
    private static String normalizeScanOwner(@Nullable String owner) {
        if (owner == null || owner.trim().isEmpty()) {
            return SCAN_OWNER_LEGACY;
        }
        return owner.trim();
    }

    /**
     * Ignores null and listeners already in the list, so registering the same listener twice still
     * gives one callback per event.
     */
    public void registerConnectionListener(BleConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void unregisterConnectionListener(BleConnectionListener listener) {
        if (listener != null) {
            connectionListeners.remove(listener);
        }
    }

    /**
     * Empties both listener lists but leaves scan and connection state as they are. A scan or
     * connect in progress keeps running with nobody left to receive its callbacks.
     */
    public void clearAllListeners() {
        scanListeners.clear();
        connectionListeners.clear();
        LogUtils.e(TAG, "All listeners cleared");
    }

    /**
     * Registers the listener before any early return, so even an ignored request leaves it
     * subscribed to the current attempt's callbacks; a null device returns before registering. The
     * checks run in order: same device already connecting is ignored, another device connecting is
     * ignored, another device connected is disconnected first, same device connected has its
     * success replayed, and anything else starts a new attempt.
     */
    public void connect(BleDevice device, BleConnectionListener listener) {
        if (device == null) {
            BleTraceLogger.log("connect-skip", "device=null, listenerProvided=" + (listener != null));
            return;
        }
        BleTraceLogger.log("connect-request", BleTraceLogger.deviceSummary(device)
                + ", listenerProvided=" + (listener != null) + ", "
                + BleTraceLogger.connectionStateSummary(isConnected(), isConnecting(), connectedDevice, connectingDevice));
        if (listener != null) {
            registerConnectionListener(listener);
        }

        // A repeat request for the device already in flight is dropped, but that attempt's outcome
        // still reaches the listener registered just above.
        if (isConnecting && connectingDevice != null && connectingDevice.getMac().equals(device.getMac())) {
            LogUtils.e(TAG, "Device already connecting: " + device.getMac());
            return;
        }
        // Only one attempt runs at a time. A request for a different device while one is in flight
        // is dropped, and the caller hears only the later callbacks of the first device.
        if (isConnecting && connectingDevice != null && !connectingDevice.getMac().equals(device.getMac())) {
            LogUtils.e(TAG, "Another device is connecting, skip new request. current="
                    + connectingDevice.getMac() + ", incoming=" + device.getMac());
            return;
        }

        // Switching devices: disconnect clears hasConnected and connectedDevice at once, so the
        // reuse check below fails and a fresh attempt follows.
        if (hasConnected && connectedDevice != null && !connectedDevice.getMac().equals(device.getMac())) {
            BleTraceLogger.log("connect-switch-device",
                    "disconnect previous before connect new, current={" + BleTraceLogger.deviceSummary(connectedDevice)
                            + "}, next={" + BleTraceLogger.deviceSummary(device) + "}");
            disconnect();
        }

        // Reuse path: every registered listener, not only the new one, gets onConnectSuccess
        // again, with a null gatt and status 0 in place of real values.
        if (hasConnected && connectedDevice != null && connectedDevice.getMac().equals(device.getMac())) {
            LogUtils.e(TAG, "Device already connected: " + device.getMac());
            BleTraceLogger.log("connect-reuse", BleTraceLogger.deviceSummary(device)
                    + ", " + BleTraceLogger.connectionStateSummary(
                    isConnected(), isConnecting(), connectedDevice, connectingDevice));
            for (BleConnectionListener l : connectionListeners) {
                try {
                    l.onConnectSuccess(device, null, 0);
                } catch (Exception e) {
                    LogUtils.e(TAG, "Error in connection listener: " + e.getMessage());
                }
            }
            return;
        }

        LogUtils.e(TAG, "Connecting to device: " + device.getName() + " MAC: " + device.getMac());
        BleTraceLogger.log("connect-dispatch", BleTraceLogger.deviceSummary(device));
        // The attempt is marked busy before the library is called, so any connect call that
        // arrives before onStartConnect sees this attempt.
        isConnecting = true;
        connectingDevice = device;

        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // Repeats the busy state set before dispatch and tells listeners the attempt has
                // begun.
                isConnecting = true;
                connectingDevice = device;
                BleTraceLogger.log("connect-started", BleTraceLogger.deviceSummary(device)
                        + ", " + BleTraceLogger.connectionStateSummary(
                        isConnected(), isConnecting(), connectedDevice, connectingDevice));
                // Each listener call is wrapped, so an exception in one listener does not keep the
                // rest from being told. Every listener dispatch loop in this class uses the same
                // pattern.
                for (BleConnectionListener l : connectionListeners) {
                    try {
                        l.onStartConnect();
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Error in connection listener: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                // A failed attempt also clears any recorded link, not just the attempt.
                // connectingDevice is cleared only when the failing MAC is the one in flight.
                isConnecting = false;
                hasConnected = false;
                if (connectingDevice != null && connectingDevice.getMac().equals(device.getMac())) {
                    connectingDevice = null;
                }
                connectedDevice = null;
                LogUtils.e(TAG, "Connect fail: " + exception.getDescription());
                BleTraceLogger.log("connect-failed", BleTraceLogger.deviceSummary(device)
                        + ", error=" + BleTraceLogger.safe(exception.getDescription())
                        + ", " + BleTraceLogger.connectionStateSummary(
                        isConnected(), isConnecting(), connectedDevice, connectingDevice));
                for (BleConnectionListener l : connectionListeners) {
                    try {
                        l.onConnectFail(device, exception);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Error in connection listener: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // Moves the device from connecting to connected. writeData,
                // hasProvisionWriteCharacteristic and the read poll all require this recorded
                // link.
                isConnecting = false;
                hasConnected = true;
                connectingDevice = null;
                connectedDevice = device;
                LogUtils.e(TAG, "Connect success: " + device.getName());
                BleTraceLogger.log("connect-success", BleTraceLogger.deviceSummary(device)
                        + ", " + BleTraceLogger.connectionStateSummary(
                        isConnected(), isConnecting(), connectedDevice, connectingDevice));
                for (BleConnectionListener l : connectionListeners) {
                    try {
                        l.onConnectSuccess(device, gatt, status);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Error in connection listener: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Only the reported MAC's state is cleared, so a late callback from a previous
                // device leaves the attempt or link of the next one as it is.
                if (connectingDevice != null && connectingDevice.getMac().equals(device.getMac())) {
                    isConnecting = false;
                    connectingDevice = null;
                }
                if (connectedDevice != null && connectedDevice.getMac().equals(device.getMac())) {
                    hasConnected = false;
                    connectedDevice = null;
                }
                LogUtils.e(TAG, "Disconnected: " + device.getName());
                BleTraceLogger.log("connect-disconnected", "active=" + isActiveDisConnected
                        + ", status=" + status + ", " + BleTraceLogger.deviceSummary(device)
                        + ", " + BleTraceLogger.connectionStateSummary(
                        isConnected(), isConnecting(), connectedDevice, connectingDevice));
                for (BleConnectionListener l : connectionListeners) {
                    try {
                        l.onDisConnected(isActiveDisConnected, device, gatt, status);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Error in connection listener: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Targets the connected device first, and the one in flight only when nothing is connected.
     * With neither recorded, it just resets all four state fields.
     */
    public void disconnect() {
        BleDevice deviceToDisconnect = connectedDevice;
        if (deviceToDisconnect == null) {
            deviceToDisconnect = connectingDevice;
        }
        if (deviceToDisconnect != null) {
            disconnect(deviceToDisconnect);
        } else {
            isConnecting = false;
            connectingDevice = null;
            hasConnected = false;
            connectedDevice = null;
        }
    }

    /**
     * Does nothing unless the device's MAC equals the connected or connecting MAC, so a device
     * object for any other MAC is ignored. State for the matched role is cleared right after the
     * library is asked to disconnect, without waiting for onDisConnected, whose own MAC checks
     * then find nothing left to clear.
     */
    public void disconnect(BleDevice device) {
        if (device == null) {
            return;
        }
        String targetMac = device.getMac();
        String connectedMac = connectedDevice == null ? null : connectedDevice.getMac();
        String connectingMac = connectingDevice == null ? null : connectingDevice.getMac();
        if (!shouldDisconnectDevice(targetMac, connectedMac, connectingMac)) {
            return;
        }

        // Both can be true when the same MAC is recorded as both connected and connecting; in that
        // case both roles are cleared.
        boolean targetIsConnected = targetMac != null && targetMac.equals(connectedMac);
        boolean targetIsConnecting = targetMac != null && targetMac.equals(connectingMac);

        LogUtils.e(TAG, "Disconnect target device: " + targetMac
                + ", connected=" + targetIsConnected
                + ", connecting=" + targetIsConnecting);
        BleTraceLogger.log("disconnect-target", BleTraceLogger.deviceSummary(device)
                + ", " + BleTraceLogger.connectionStateSummary(
                isConnected(), isConnecting(), connectedDevice, connectingDevice));
        BleManager.getInstance().disconnect(device);

        if (targetIsConnecting) {
            isConnecting = false;
            connectingDevice = null;
        }
        if (targetIsConnected) {
            hasConnected = false;
            connectedDevice = null;
        }
    }

    /**
     * Both the flag and the device must be set; a flag left true with a null device still reads as
     * not connected.
     */
    public boolean isConnected() {
        return hasConnected && connectedDevice != null;
    }

    public boolean isConnecting() {
        return isConnecting && connectingDevice != null;
    }

    /**
     * Null whenever no link is recorded, because every shown path clears this field together with
     * hasConnected.
     */
    public BleDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Callbacks for readDeviceName. A failure found before any GATT read arrives as a
     * MyBleException with code 1001.
     */
    public interface BleReadListener {
        void onReadSuccess(byte[] data);

        void onReadFailure(BleException exception);
    }

    /**
     * Receives notify subscription results and every status payload, whether it came from a
     * notification on either characteristic or from a poll read.
     */
    public interface BleNotifyListener {
        void onNotifySuccess();

        void onNotifyFailure(BleException exception);

        void onCharacteristicChanged(byte[] data);
    }

    /**
     * Mirrors the library's write callback; current, total and the written bytes are passed
     * through unchanged.
     */
    public interface BleWriteListener {
        void onWriteSuccess(int current, int total, byte[] justWritten);

        void onWriteFailure(BleException exception);
    }

    /**
     * Picks the characteristic to read from the cached GATT services. A UUID containing 2a24 wins;
     * otherwise the first UUID containing ff07 is the fallback. The search stops after the first
     * service that holds a 2a24 match, and within that service a later 2a24 match replaces an
     * earlier one. A null device does nothing and never calls the listener. With no services or no
     * match, the listener gets a failure and no read is made.
     */
    public void readDeviceName(BleDevice device, BleReadListener listener) {
        LogUtils.e("test", "readDeviceName03");
        if (device != null) {
            LogUtils.e("test", "readDeviceName04");
            String serviceUUID = null;
            String characteristicUUID = null;

            if (BleManager.getInstance() != null &&
                    BleManager.getInstance().getBluetoothGattServices(device) != null) {

                String fallbackServiceUUID = null;
                String fallbackCharacteristicUUID = null;

                for (BluetoothGattService service :
                        BleManager.getInstance().getBluetoothGattServices(device)) {

                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {

                        LogUtils.e("test", "readDeviceName05:" + characteristic.getUuid().toString());
                        // Lowercased so the substring tests match no matter how the UUID string is
                        // cased.
                        String uuid = characteristic.getUuid().toString().toLowerCase(Locale.US);

                        if (uuid.contains("2a24")) {
                            serviceUUID = service.getUuid().toString();
                            characteristicUUID = characteristic.getUuid().toString();
                        } else if (uuid.contains(PROVISION_RECV_CHARACTERISTIC)) {
                            // Keeps only the first ff07 seen, so services listed later cannot
                            // replace the fallback.
                            if (fallbackServiceUUID == null && fallbackCharacteristicUUID == null) {
                                fallbackServiceUUID = service.getUuid().toString();
                                fallbackCharacteristicUUID = characteristic.getUuid().toString();
                            }
                        }
                    }
                    // 如果找到设备名称特征，就停止搜索
                    if (serviceUUID != null) {
                        break;
                    }
                }

                // The service and characteristic fallbacks are assigned separately but were
                // recorded as a pair, so both come from the same characteristic.
                if (serviceUUID == null) {
                    serviceUUID = fallbackServiceUUID;
                }
                if (characteristicUUID == null) {
                    characteristicUUID = fallbackCharacteristicUUID;
                }
            }
            LogUtils.e("test", "readDeviceName06");

            if (serviceUUID != null && characteristicUUID != null) {
                LogUtils.e("test", "readDeviceName07");
                BleManager.getInstance().read(device, serviceUUID, characteristicUUID, new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (listener != null) {
                            listener.onReadSuccess(data);
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        if (listener != null) {
                            listener.onReadFailure(exception);
                        }
                    }
                });
            } else {
                LogUtils.e(TAG, "Device name characteristic not found");
                if (listener != null) {
                    listener.onReadFailure(new MyBleException("Characteristic not found"));
                }
            }
        }
    }

    /**
     * Starts the provisioning chain only when the given device is the connected one. Otherwise the
     * write listener, if any, gets an immediate failure and nothing is sent. It then requests an
     * MTU and writes after whichever comes first: the MTU change, an MTU failure or the 1.5 s
     * timer. A slow or failed MTU change therefore still leads to one write.
     */
    public void writeData(BleDevice device, byte[] data, BleWriteListener writeListener, BleNotifyListener notifyListener) {
        if (device == null || data == null) {
            BleTraceLogger.log("provision-write-skip", "deviceOrDataNull=true");
            if (writeListener != null) {
                writeListener.onWriteFailure(new MyBleException("Device or data is null"));
            }
            return;
        }

        // Compared by MAC with TextUtils.equals, so a different BleDevice object with the
        // connected MAC is accepted.
        if (!isConnected() || connectedDevice == null || !TextUtils.equals(connectedDevice.getMac(), device.getMac())) {
            BleTraceLogger.log("provision-write-skip", "reason=not-connected, request={"
                    + BleTraceLogger.deviceSummary(device) + "}, "
                    + BleTraceLogger.connectionStateSummary(
                    isConnected(), isConnecting(), connectedDevice, connectingDevice));
            if (writeListener != null) {
                writeListener.onWriteFailure(new MyBleException("Device is not connected"));
            }
            return;
        }

        // One-element array so the lambda and the anonymous callback share a mutable flag. The
        // first of the three paths to see it false sets it and performs the write; the others
        // return.
        final boolean[] writeDispatched = new boolean[]{false};
        final Runnable mtuFallbackTask = () -> handleMtuTimeout(writeDispatched, device, data, writeListener, notifyListener);

        // The timer is posted before setMtu, so it is armed even if an MTU callback arrives at
        // once. Either MTU callback cancels it.
        mainHandler.postDelayed(mtuFallbackTask, PROVISION_MTU_FALLBACK_TIMEOUT_MS);

        // 200 is the requested MTU; the write goes ahead whether or not the change is granted.
        BleManager.getInstance().setMtu(device, 200, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                mainHandler.removeCallbacks(mtuFallbackTask);
                if (writeDispatched[0]) {
                    return;
                }
                writeDispatched[0] = true;
                LogUtils.e(TAG, "onSetMTUFailure: " + exception.getDescription());
                BleTraceLogger.log("provision-mtu-fail-continue", "error=" + BleTraceLogger.safe(exception.getDescription())
                        + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
                writeProvisionDataAfterMtu(device, data, writeListener, notifyListener, "mtu-fail");
            }

            @Override
            public void onMtuChanged(int mtu) {
                mainHandler.removeCallbacks(mtuFallbackTask);
                if (writeDispatched[0]) {
                    return;
                }
                writeDispatched[0] = true;
                LogUtils.e(TAG, "onMtuChanged: " + mtu);
                BleTraceLogger.log("provision-mtu-success", "mtu=" + mtu
                        + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
                writeProvisionDataAfterMtu(device, data, writeListener, notifyListener, "mtu-success");
            }
        });
    }

    /**
     * Looks up the write characteristic again from the services cached at this moment, logs what
     * it found, and writes the payload to the ff06 match. reason names the trigger (mtu-success,
     * mtu-fail or mtu-timeout) and is only used in logs. When a notify listener is given, the
     * status observer starts after write success or after the 600 ms fallback, whichever comes
     * first.
     */
    private void writeProvisionDataAfterMtu(@NonNull BleDevice device, @NonNull byte[] data, BleWriteListener writeListener,
                                            BleNotifyListener notifyListener, @NonNull String reason) {
        List<BluetoothGattService> services = BleManager.getInstance().getBluetoothGattServices(device);
        ProvisionCharacteristicRefs refs = findProvisionCharacteristicRefs(services);
        logProvisionCharacteristicCapabilities(device, services, refs, reason);

        String sendServiceUUID = refs.sendServiceUuid;
        String sendCharacteristicUUID = refs.sendCharacteristicUuid;
        // This failure goes only to the write listener. The notify listener hears nothing, and no
        // observer timer has been scheduled yet.
        if (sendServiceUUID == null || sendCharacteristicUUID == null) {
            LogUtils.e(TAG, "Write characteristic not found");
            BleTraceLogger.log("provision-write-char-not-found", "phase=" + reason
                    + ", services=" + (services == null ? 0 : services.size()));
            if (writeListener != null) {
                writeListener.onWriteFailure(new MyBleException("Characteristic not found"));
            }
            return;
        }

        BleTraceLogger.log("provision-write-dispatch", "phase=" + reason
                + ", service=" + BleTraceLogger.safe(sendServiceUUID)
                + ", char=" + BleTraceLogger.safe(sendCharacteristicUUID)
                + ", payloadBytes=" + data.length
                + ", device={" + BleTraceLogger.deviceSummary(device) + "}");

        // Shared between the write callback and the fallback timer. statusObserverStarted lets
        // only one of them start the observer, and writeFailed stops the timer from starting it
        // after a failure.
        final boolean[] statusObserverStarted = new boolean[]{false};
        final boolean[] writeFailed = new boolean[]{false};
        final Runnable statusObserverFallbackTask = () -> handleStatusObserverFallback(
                writeFailed,
                device,
                refs,
                sendServiceUUID,
                sendCharacteristicUUID,
                notifyListener,
                statusObserverStarted
        );

        // Without a notify listener, no timer is scheduled and no observer ever starts, so the
        // caller gets write results only.
        if (notifyListener != null) {
            BleTraceLogger.log("provision-status-observer-fallback-schedule", "delayMs="
                    + PROVISION_WRITE_STATUS_OBSERVER_FALLBACK_DELAY_MS);
            mainHandler.postDelayed(statusObserverFallbackTask, PROVISION_WRITE_STATUS_OBSERVER_FALLBACK_DELAY_MS);
        }

        BleManager.getInstance().write(device, sendServiceUUID, sendCharacteristicUUID, data,
                false, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.e(TAG, "onWriteSuccess");
                        if (writeListener != null) {
                            writeListener.onWriteSuccess(current, total, justWrite);
                        }
                        if (notifyListener != null) {
                            // The timer is cancelled once the write succeeds. If the timer already
                            // fired, or this callback comes again, the started flag turns the call
                            // into a logged skip.
                            mainHandler.removeCallbacks(statusObserverFallbackTask);
                            startProvisionStatusObserverOnce(device, refs, sendServiceUUID, sendCharacteristicUUID,
                                    notifyListener, statusObserverStarted, "write-success");
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.e(TAG, "onWriteFailure: " + exception.getDescription());
                        // The flag works alongside the cancellation below, so a fallback that has
                        // already fired and runs later still sees the failure and skips.
                        writeFailed[0] = true;
                        mainHandler.removeCallbacks(statusObserverFallbackTask);
                        if (writeListener != null) {
                            writeListener.onWriteFailure(exception);
                        }
                    }
                });
    }

    /**
     * Single path for status payloads from notifications and poll reads, so every one reaches
     * onCharacteristicChanged the same way.
     */
    private void dispatchProvisionStatusBytes(byte[] data, @NonNull BleNotifyListener notifyListener) {
        notifyListener.onCharacteristicChanged(data);
    }

    /**
     * Replaces any entry with the same MAC by the newer result, which moves that device to the end
     * of the list. Null devices and empty MACs are skipped.
     */
    private void cacheDiscoveredDevice(BleDevice device) {
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            return;
        }
        for (BleDevice discovered : discoveredDevices) {
            if (discovered != null && TextUtils.equals(discovered.getMac(), device.getMac())) {
                discoveredDevices.remove(discovered);
                break;
            }
        }
        discoveredDevices.add(device);
    }

    /**
     * Exact, case-sensitive MAC match over the devices cached since the last successful scan
     * start. Returns null for an empty MAC or when nothing matches.
     */
    @Nullable
    public BleDevice findDiscoveredDeviceByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        for (BleDevice discovered : discoveredDevices) {
            if (discovered != null && TextUtils.equals(mac, discovered.getMac())) {
                return discovered;
            }
        }
        return null;
    }

    /**
     * True only when the device is the connected one by MAC and its cached services contain a
     * characteristic whose UUID contains ff06. It reads no data from the device.
     */
    public boolean hasProvisionWriteCharacteristic(@Nullable BleDevice device) {
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            return false;
        }
        if (!isConnected() || connectedDevice == null
                || !TextUtils.equals(connectedDevice.getMac(), device.getMac())) {
            return false;
        }
        List<BluetoothGattService> services = BleManager.getInstance().getBluetoothGattServices(device);
        ProvisionCharacteristicRefs refs = findProvisionCharacteristicRefs(services);
        return !TextUtils.isEmpty(refs.sendServiceUuid) && !TextUtils.isEmpty(refs.sendCharacteristicUuid);
    }

    /**
     * Walks every service and characteristic, lowercases each UUID, and matches ff06 as send and
     * ff07 as receive by substring; a UUID containing both counts as send only. A later match
     * overwrites an earlier one, so with duplicates the last in service order wins, and roles with
     * no match stay null. Null services, lists and characteristics are skipped, and a null input
     * returns an empty refs object rather than null.
     */
    @NonNull
    private ProvisionCharacteristicRefs findProvisionCharacteristicRefs(List<BluetoothGattService> services) {
        ProvisionCharacteristicRefs refs = new ProvisionCharacteristicRefs();
        if (services == null) {
            return refs;
        }
        for (BluetoothGattService service : services) {
            if (service == null || service.getCharacteristics() == null) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (characteristic == null || characteristic.getUuid() == null) {
                    continue;
                }
                String uuid = characteristic.getUuid().toString().toLowerCase(Locale.US);
                if (uuid.contains(PROVISION_SEND_CHARACTERISTIC)) {
                    refs.sendServiceUuid = service.getUuid().toString();
                    refs.sendCharacteristicUuid = characteristic.getUuid().toString();
                    BleTraceLogger.log("provision-characteristic-found", "role=send, "
                            + describeCharacteristic(characteristic, service));
                } else if (uuid.contains(PROVISION_RECV_CHARACTERISTIC)) {
                    refs.recvServiceUuid = service.getUuid().toString();
                    refs.recvCharacteristicUuid = characteristic.getUuid().toString();
                    BleTraceLogger.log("provision-characteristic-found", "role=recv, "
                            + describeCharacteristic(characteristic, service));
                }
            }
        }
        return refs;
    }

    /**
     * Logs one line per write attempt with the trigger, the service count, and each role's
     * properties and descriptors, or missing.
     */
    private void logProvisionCharacteristicCapabilities(@NonNull BleDevice device,
                                                        @Nullable List<BluetoothGattService> services,
                                                        @NonNull ProvisionCharacteristicRefs refs,
                                                        @NonNull String reason) {
        BleTraceLogger.log("provision-characteristic-snapshot", "phase=" + reason
                + ", device={" + BleTraceLogger.deviceSummary(device) + "}"
                + ", serviceCount=" + (services == null ? 0 : services.size())
                + ", send=" + describeProvisionCharacteristic(services, refs.sendServiceUuid, refs.sendCharacteristicUuid)
                + ", recv=" + describeProvisionCharacteristic(services, refs.recvServiceUuid, refs.recvCharacteristicUuid));
    }

    /**
     * Finds the target again by exact string equality of UUIDs, which matches because refs was
     * filled from the same toString calls, and describes it. Otherwise it returns a short reason:
     * missing when either UUID is empty, services=null, characteristics=null for the matched
     * service, or not-found-in-services.
     */
    @NonNull
    private String describeProvisionCharacteristic(@Nullable List<BluetoothGattService> services,
                                                   @Nullable String targetServiceUuid,
                                                   @Nullable String targetCharacteristicUuid) {
        if (TextUtils.isEmpty(targetServiceUuid) || TextUtils.isEmpty(targetCharacteristicUuid)) {
            return "missing";
        }
        if (services == null) {
            return "service=" + BleTraceLogger.safe(targetServiceUuid)
                    + ", char=" + BleTraceLogger.safe(targetCharacteristicUuid)
                    + ", services=null";
        }
        for (BluetoothGattService service : services) {
            if (service == null || service.getUuid() == null
                    || !TextUtils.equals(service.getUuid().toString(), targetServiceUuid)) {
                continue;
            }
            if (service.getCharacteristics() == null) {
                return "service=" + BleTraceLogger.safe(targetServiceUuid)
                        + ", char=" + BleTraceLogger.safe(targetCharacteristicUuid)
                        + ", characteristics=null";
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (characteristic == null || characteristic.getUuid() == null
                        || !TextUtils.equals(characteristic.getUuid().toString(), targetCharacteristicUuid)) {
                    continue;
                }
                return describeCharacteristic(characteristic, service);
            }
        }
        return "service=" + BleTraceLogger.safe(targetServiceUuid)
                + ", char=" + BleTraceLogger.safe(targetCharacteristicUuid)
                + ", not-found-in-services";
    }

    /**
     * Renders the service and characteristic UUIDs, the raw property bits in hex, their flag
     * names, and the descriptor UUIDs in brackets. A null descriptor or UUID shows as null, and no
     * descriptors give [].
     */
    @NonNull
    private String describeCharacteristic(@NonNull BluetoothGattCharacteristic characteristic,
                                          @NonNull BluetoothGattService service) {
        StringBuilder descriptors = new StringBuilder();
        List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
        if (descriptorList == null || descriptorList.isEmpty()) {
            descriptors.append("[]");
        } else {
            descriptors.append("[");
            for (int i = 0; i < descriptorList.size(); i++) {
                BluetoothGattDescriptor descriptor = descriptorList.get(i);
                if (i > 0) {
                    descriptors.append(", ");
                }
                descriptors.append(descriptor == null || descriptor.getUuid() == null
                        ? "null" : descriptor.getUuid().toString());
            }
            descriptors.append("]");
        }
        return "service=" + BleTraceLogger.safe(service.getUuid() == null ? null : service.getUuid().toString())
                + ", char=" + BleTraceLogger.safe(characteristic.getUuid() == null ? null : characteristic.getUuid().toString())
                + ", properties=0x" + Integer.toHexString(characteristic.getProperties())
                + ", propFlags=" + describeCharacteristicProperties(characteristic.getProperties())
                + ", descriptors=" + descriptors;
    }

    /**
     * Names each set property bit, in fixed order, joined by |. For example, 0x1a has READ (0x02),
     * WRITE (0x08) and NOTIFY (0x10) set and yields READ|WRITE|NOTIFY; 0 yields none.
     */
    @NonNull
    private String describeCharacteristicProperties(int properties) {
        List<String> names = new ArrayList<>();
        if ((properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) names.add("BROADCAST");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) names.add("READ");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) names.add("WRITE_NO_RESPONSE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) names.add("WRITE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) names.add("NOTIFY");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) names.add("INDICATE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0) names.add("SIGNED_WRITE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0) names.add("EXTENDED_PROPS");
        if (names.isEmpty()) {
            return "none";
        }
        return TextUtils.join("|", names);
    }

    /**
     * Runs from the 1.5 s timer. If an MTU callback already dispatched the write it returns;
     * otherwise it claims the flag and writes.
     */
    private void handleMtuTimeout(@NonNull boolean[] writeDispatched, BleDevice device, byte[] data,
                                  BleWriteListener writeListener, BleNotifyListener notifyListener) {
        if (writeDispatched[0]) {
            return;
        }
        writeDispatched[0] = true;
        BleTraceLogger.log("provision-mtu-timeout-continue", "timeoutMs="
                + PROVISION_MTU_FALLBACK_TIMEOUT_MS + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
        writeProvisionDataAfterMtu(device, data, writeListener, notifyListener, "mtu-timeout");
    }

    /**
     * Runs from the 600 ms timer. It skips if the write failed; otherwise it tries to start the
     * observer, which does nothing if the write-success path got there first.
     */
    private void handleStatusObserverFallback(@NonNull boolean[] writeFailed, @NonNull BleDevice device,
                                              @NonNull ProvisionCharacteristicRefs refs,
                                              @NonNull String sendServiceUUID, @NonNull String sendCharacteristicUUID,
                                              @NonNull BleNotifyListener notifyListener,
                                              @NonNull boolean[] statusObserverStarted) {
        if (writeFailed[0]) {
            BleTraceLogger.log("provision-status-observer-fallback-skip", "reason=write-failed, device={"
                    + BleTraceLogger.deviceSummary(device) + "}");
            return;
        }
        startProvisionStatusObserverOnce(
                device,
                refs,
                sendServiceUUID,
                sendCharacteristicUUID,
                notifyListener,
                statusObserverStarted,
                "write-callback-timeout"
        );
    }

    /**
     * Claims the per-write flag and subscribes. A second call, from whichever of write success and
     * the timer comes later, only logs a skip.
     */
    private void startProvisionStatusObserverOnce(@NonNull BleDevice device, @NonNull ProvisionCharacteristicRefs refs,
                                                  @NonNull String sendServiceUUID, @NonNull String sendCharacteristicUUID,
                                                  @NonNull BleNotifyListener notifyListener,
                                                  @NonNull boolean[] statusObserverStarted,
                                                  @NonNull String reason) {
        if (statusObserverStarted[0]) {
            BleTraceLogger.log("provision-status-observer-skip", "reason=already-started, requestReason=" + reason);
            return;
        }
        statusObserverStarted[0] = true;
        BleTraceLogger.log("provision-status-observer-start", "reason=" + reason);
        subscribeProvisionStatusAfterWrite(device, refs, sendServiceUUID, sendCharacteristicUUID, notifyListener);
    }

    /**
     * UUID strings of the provisioning characteristics and their services, as found in the cached
     * GATT services; any field may be null when nothing matched. The private constructor limits
     * creation to the enclosing class.
     */
    public static class ProvisionCharacteristicRefs {
        String sendServiceUuid;
        String sendCharacteristicUuid;
        String recvServiceUuid;
        String recvCharacteristicUuid;

        private ProvisionCharacteristicRefs() {
        }
    }

    /**
     * First subscribes to notifications on the send characteristic itself. On success it tells the
     * listener and then also subscribes to the receive characteristic when that one differs. On a
     * descriptor-null failure it retries once after 200 ms with the descriptor option set. Any
     * other failure, or a failed retry, falls back to the receive characteristic, or to read
     * polling if there is no receive characteristic.
     */
    private void subscribeProvisionStatusAfterWrite(@NonNull BleDevice device,
                                                    @NonNull ProvisionCharacteristicRefs refs,
                                                    @NonNull String sendServiceUUID,
                                                    @NonNull String sendCharacteristicUUID,
                                                    @NonNull BleNotifyListener notifyListener) {
        // Shared by the send and receive chains, so a failure on each side cannot start two polls
        // for the same write.
        final boolean[] readPollStarted = new boolean[]{false};

        BleTraceLogger.log("provision-notify-send-start", "service=" + BleTraceLogger.safe(sendServiceUUID)
                + ", char=" + BleTraceLogger.safe(sendCharacteristicUUID)
                + ", hasRecv=" + !TextUtils.isEmpty(refs.recvCharacteristicUuid));
        // The fourth argument is false here and true in the retry, which the retry log names
        // useCharacteristicDescriptor.
        BleManager.getInstance().notify(device, sendServiceUUID, sendCharacteristicUUID, false,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        BleTraceLogger.log("provision-notify-send-success", "char="
                                + BleTraceLogger.safe(sendCharacteristicUUID));
                        notifyListener.onNotifySuccess();
                        subscribeProvisionRecvAfterSendNotifySuccess(device, refs, notifyListener, readPollStarted);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        BleTraceLogger.log("provision-notify-send-fail", "error="
                                + BleTraceLogger.safe(exception == null ? null : exception.getDescription())
                                + ", fallbackRecv=" + !TextUtils.isEmpty(refs.recvCharacteristicUuid));
                        // Only the descriptor-null case is retried, and only once, because the
                        // retry's failure handler has no retry branch.
                        if (shouldRetryProvisionNotifyWithCharacteristicDescriptor(exception)) {
                            BleTraceLogger.log("provision-notify-send-retry", "reason=descriptor-null"
                                    + ", useCharacteristicDescriptor=true"
                                    + ", char=" + BleTraceLogger.safe(sendCharacteristicUUID));
                            mainHandler.postDelayed(() -> retrySendNotify(), PROVISION_NOTIFY_DESCRIPTOR_RETRY_DELAY_MS);
                            return;
                        }
                        // The send-side failure is not reported to the listener here.
                        // onNotifyFailure reaches the caller only from the receive-side chain, so
                        // with no receive characteristic the poll starts without any failure
                        // callback.
                        if (!TextUtils.isEmpty(refs.recvServiceUuid) && !TextUtils.isEmpty(refs.recvCharacteristicUuid)) {
                            subscribeProvisionRecvFallback(device, refs, notifyListener, readPollStarted);
                        } else {
                            startProvisionStatusReadPollOnce(device, refs, notifyListener, readPollStarted, "send-notify-fail-no-recv");
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        dispatchProvisionStatusBytes(data, notifyListener);
                    }

                    // Posted on the main handler after the delay. Its handlers match the first
                    // attempt's, except that a failure goes straight to the receive fallback or
                    // the poll.
                    private void retrySendNotify() {
                        BleManager.getInstance().notify(device, sendServiceUUID, sendCharacteristicUUID, true,
                                new BleNotifyCallback() {
                                    @Override
                                    public void onNotifySuccess() {
                                        BleTraceLogger.log("provision-notify-send-retry-success", "char="
                                                + BleTraceLogger.safe(sendCharacteristicUUID));
                                        notifyListener.onNotifySuccess();
                                        subscribeProvisionRecvAfterSendNotifySuccess(device, refs, notifyListener, readPollStarted);
                                    }

                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        BleTraceLogger.log("provision-notify-send-retry-fail", "error="
                                                + BleTraceLogger.safe(exception == null ? null : exception.getDescription())
                                                + ", fallbackRecv=" + !TextUtils.isEmpty(refs.recvCharacteristicUuid));
                                        if (!TextUtils.isEmpty(refs.recvServiceUuid) && !TextUtils.isEmpty(refs.recvCharacteristicUuid)) {
                                            subscribeProvisionRecvFallback(device, refs, notifyListener, readPollStarted);
                                        } else {
                                            startProvisionStatusReadPollOnce(device, refs, notifyListener, readPollStarted, "send-notify-retry-fail-no-recv");
                                        }
                                    }

                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {
                                        dispatchProvisionStatusBytes(data, notifyListener);
                                    }
                                });
                    }
                });
    }

    /**
     * Skips when no receive characteristic exists, or when its UUID string equals the send UUID,
     * which would subscribe the same characteristic twice.
     */
    private void subscribeProvisionRecvAfterSendNotifySuccess(@NonNull BleDevice device,
                                                              @NonNull ProvisionCharacteristicRefs refs,
                                                              @NonNull BleNotifyListener notifyListener,
                                                              @NonNull boolean[] readPollStarted) {
        if (TextUtils.isEmpty(refs.recvServiceUuid) || TextUtils.isEmpty(refs.recvCharacteristicUuid)) {
            BleTraceLogger.log("provision-notify-recv-skip", "reason=no-recv-characteristic");
            return;
        }
        if (TextUtils.equals(refs.sendCharacteristicUuid, refs.recvCharacteristicUuid)) {
            BleTraceLogger.log("provision-notify-recv-skip", "reason=same-as-send, char="
                    + BleTraceLogger.safe(refs.recvCharacteristicUuid));
            return;
        }
        BleTraceLogger.log("provision-notify-recv-after-send-success", "service="
                + BleTraceLogger.safe(refs.recvServiceUuid)
                + ", char=" + BleTraceLogger.safe(refs.recvCharacteristicUuid));
        subscribeProvisionRecvFallback(device, refs, notifyListener, readPollStarted);
    }

    /**
     * Guard around startProvisionStatusReadPoll: the first caller for a write starts the poll, and
     * later callers only log.
     */
    private void startProvisionStatusReadPollOnce(@NonNull BleDevice device, @NonNull ProvisionCharacteristicRefs refs,
                                                  @NonNull BleNotifyListener notifyListener,
                                                  @NonNull boolean[] readPollStarted,
                                                  @NonNull String reason) {
        if (readPollStarted[0]) {
            BleTraceLogger.log("provision-read-poll-skip", "reason=already-started, requestReason=" + reason);
            return;
        }
        readPollStarted[0] = true;
        BleTraceLogger.log("provision-read-poll-request", "reason=" + reason);
        startProvisionStatusReadPoll(device, refs, notifyListener);
    }

    /**
     * Subscribes to the receive characteristic. Success is reported to the listener. A
     * descriptor-null failure is retried once after 200 ms with the descriptor option. Any other
     * failure, or a failed retry, goes to onNotifyFailure and then starts the read poll if it has
     * not started. The listener can therefore get onNotifySuccess from the send side and
     * onNotifyFailure from this side for the same write.
     */
    private void subscribeProvisionRecvFallback(@NonNull BleDevice device,
                                                @NonNull ProvisionCharacteristicRefs refs,
                                                @NonNull BleNotifyListener notifyListener,
                                                @NonNull boolean[] readPollStarted) {
        BleTraceLogger.log("provision-notify-recv-start", "service="
                + BleTraceLogger.safe(refs.recvServiceUuid) + ", char=" + BleTraceLogger.safe(refs.recvCharacteristicUuid));

        BleManager.getInstance().notify(device, refs.recvServiceUuid, refs.recvCharacteristicUuid, false,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        BleTraceLogger.log("provision-notify-recv-success", "char="
                                + BleTraceLogger.safe(refs.recvCharacteristicUuid));
                        notifyListener.onNotifySuccess();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        BleTraceLogger.log("provision-notify-recv-fail", "error="
                                + BleTraceLogger.safe(exception == null ? null : exception.getDescription()));
                        if (shouldRetryProvisionNotifyWithCharacteristicDescriptor(exception)) {
                            BleTraceLogger.log("provision-notify-recv-retry", "reason=descriptor-null"
                                    + ", useCharacteristicDescriptor=true, char="
                                    + BleTraceLogger.safe(refs.recvCharacteristicUuid));
                            mainHandler.postDelayed(() -> retryRecvNotify(), PROVISION_NOTIFY_DESCRIPTOR_RETRY_DELAY_MS);
                            return;
                        }
                        // The failure is reported before polling begins, so the listener can see
                        // onNotifyFailure followed by status bytes from reads.
                        notifyListener.onNotifyFailure(exception);
                        startProvisionStatusReadPollOnce(device, refs, notifyListener, readPollStarted, "recv-notify-fail");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        dispatchProvisionStatusBytes(data, notifyListener);
                    }

                    private void retryRecvNotify() {
                        BleManager.getInstance().notify(device, refs.recvServiceUuid, refs.recvCharacteristicUuid, true,
                                new BleNotifyCallback() {
                                    @Override
                                    public void onNotifySuccess() {
                                        BleTraceLogger.log("provision-notify-recv-retry-success", "char="
                                                + BleTraceLogger.safe(refs.recvCharacteristicUuid));
                                        notifyListener.onNotifySuccess();
                                    }

                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        BleTraceLogger.log("provision-notify-recv-retry-fail", "error="
                                                + BleTraceLogger.safe(exception == null ? null : exception.getDescription()));
                                        notifyListener.onNotifyFailure(exception);
                                        startProvisionStatusReadPollOnce(device, refs, notifyListener, readPollStarted, "recv-notify-retry-fail");
                                    }

                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {
                                        dispatchProvisionStatusBytes(data, notifyListener);
                                    }
                                });
                    }
                });
    }

    /**
     * Reads the status every 2 s on the main handler, alternating between the receive and send
     * characteristics, and forwards every payload. It stops on a terminal status (2 to 5), when
     * the device is no longer the connected one, or once more than 50 s have passed since the
     * start. Nothing is reported to the listener when it stops without a terminal status. Returns
     * at once if neither characteristic is known.
     */
    private void startProvisionStatusReadPoll(@NonNull BleDevice device,
                                              @NonNull ProvisionCharacteristicRefs refs,
                                              @NonNull BleNotifyListener notifyListener) {
        if (TextUtils.isEmpty(refs.sendCharacteristicUuid) && TextUtils.isEmpty(refs.recvCharacteristicUuid)) {
            BleTraceLogger.log("provision-read-poll-skip", "no send/recv characteristic");
            return;
        }

        final long startedAt = SystemClock.elapsedRealtime();
        // Toggled on every tick, even when only one characteristic exists. With both present,
        // reads go recv, send, recv and so on; with only one, every tick reads that one through
        // the matching branch below.
        final boolean[] preferRecv = new boolean[]{true};
        // Set by a terminal read, so any tick still queued returns without reading.
        final boolean[] terminalReached = new boolean[]{false};
        // Array so the anonymous Runnable and the read callbacks nested in it can repost the same
        // task.
        final Runnable[] pollTask = new Runnable[1];

        pollTask[0] = new Runnable() {
            @Override
            public void run() {
                if (terminalReached[0]) {
                    return;
                }
                // Checked before every read, so a disconnect or a switch to another device ends
                // the poll at the next tick.
                if (!isConnected() || connectedDevice == null || !TextUtils.equals(connectedDevice.getMac(), device.getMac())) {
                    BleTraceLogger.log("provision-read-poll-stop", "reason=ble-disconnected, device={"
                            + BleTraceLogger.deviceSummary(device) + "}");
                    return;
                }
                long elapsed = SystemClock.elapsedRealtime() - startedAt;
                if (elapsed > PROVISION_READ_POLL_MAX_DURATION_MS) {
                    BleTraceLogger.log("provision-read-poll-timeout", "elapsedMs=" + elapsed);
                    return;
                }

                String targetServiceUuid;
                String targetCharacteristicUuid;
                boolean readFromRecv = preferRecv[0] && !TextUtils.isEmpty(refs.recvCharacteristicUuid);
                if (readFromRecv) {
                    targetServiceUuid = refs.recvServiceUuid;
                    targetCharacteristicUuid = refs.recvCharacteristicUuid;
                } else if (!TextUtils.isEmpty(refs.sendCharacteristicUuid)) {
                    targetServiceUuid = refs.sendServiceUuid;
                    targetCharacteristicUuid = refs.sendCharacteristicUuid;
                } else {
                    targetServiceUuid = refs.recvServiceUuid;
                    targetCharacteristicUuid = refs.recvCharacteristicUuid;
                }
                preferRecv[0] = !preferRecv[0];

                // If the chosen role lacks a service or characteristic UUID, this tick reads
                // nothing and the next tick is scheduled with the other role preferred.
                if (TextUtils.isEmpty(targetServiceUuid) || TextUtils.isEmpty(targetCharacteristicUuid)) {
                    mainHandler.postDelayed(this, PROVISION_READ_POLL_INTERVAL_MS);
                    return;
                }

                BleTraceLogger.log("provision-read-poll-read", "elapsedMs=" + elapsed
                        + ", char=" + BleTraceLogger.safe(targetCharacteristicUuid));
                BleManager.getInstance().read(device, targetServiceUuid, targetCharacteristicUuid, new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        // The raw bytes are forwarded whatever the parse result. A -1 from a
                        // failed parse is not terminal and keeps the poll going.
                        int status = parseNetworkStatus(data);
                        BleTraceLogger.log("provision-read-poll-success", "status=" + status
                                + ", raw=" + ConnectedDeviceInfoBean.byteToString(data));
                        dispatchProvisionStatusBytes(data, notifyListener);
                        if (isProvisionTerminalStatus(status)) {
                            terminalReached[0] = true;
                            return;
                        }
                        // Reposted from inside the callback, so reads never overlap and the
                        // spacing is the read time plus 2 s.
                        mainHandler.postDelayed(pollTask[0], PROVISION_READ_POLL_INTERVAL_MS);
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        BleTraceLogger.log("provision-read-poll-fail", "error="
                                + BleTraceLogger.safe(exception == null ? null : exception.getDescription()));
                        // A failed read does not end the poll; only disconnect, the time cap or a
                        // terminal status does.
                        mainHandler.postDelayed(pollTask[0], PROVISION_READ_POLL_INTERVAL_MS);
                    }
                });
            }
        };

        BleTraceLogger.log("provision-read-poll-start", "intervalMs=" + PROVISION_READ_POLL_INTERVAL_MS
                + ", maxMs=" + PROVISION_READ_POLL_MAX_DURATION_MS
                + ", hasSend=" + !TextUtils.isEmpty(refs.sendCharacteristicUuid)
                + ", hasRecv=" + !TextUtils.isEmpty(refs.recvCharacteristicUuid));
        // The first tick runs as soon as the main looper reaches it, not after a full interval.
        mainHandler.post(pollTask[0]);
    }

    /**
     * Two uppercase hex digits per byte. Formatter treats a negative byte as unsigned, so {0x0A,
     * -1} gives 0AFF. Null and empty both give an empty string.
     */
    public static String bytesToHexString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Turns the bytes into a hex string, passes that through
     * ConnectedDeviceInfoBean.hexStringToString, and reads the integer status field of the
     * resulting JSON. If anything throws, the converted string is searched for the digits 2, 3, 4
     * and 5 in that order and the first found is returned. So state=3 gives 3, a string holding
     * both 5 and 2 gives 2, and JSON without status such as {"code":20} gives 2. It returns -1
     * when there is no converted string or none of those digits.
     */
    public static int parseNetworkStatus(byte[] data) {
        try {
            String hexString = ConnectedDeviceInfoBean.hexStringToString(bytesToHexString(data));
            JSONObject json = new JSONObject(hexString);
            return json.getInt("status");
        } catch (Exception e) {
            String fallback = null;
            try {
                fallback = ConnectedDeviceInfoBean.hexStringToString(bytesToHexString(data));
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(fallback)) {
                if (fallback.contains("2")) {
                    return 2;
                }
                if (fallback.contains("3")) {
                    return 3;
                }
                if (fallback.contains("4")) {
                    return 4;
                }
                if (fallback.contains("5")) {
                    return 5;
                }
            }
            LogUtils.e(TAG, "Parse network status error: " + e.getMessage());
            return -1;
        }
    }

    /**
     * 2, 3, 4 and 5 end the read poll. Any other value, including -1 for unparseable data, keeps
     * it polling.
     */
    private static boolean isProvisionTerminalStatus(int status) {
        return status == 2 || status == 3 || status == 4 || status == 5;
    }

    /**
     * Case-insensitive match on the library's error description. A null exception or an empty
     * description never triggers a retry.
     */
    private boolean shouldRetryProvisionNotifyWithCharacteristicDescriptor(@Nullable BleException exception) {
        if (exception == null || TextUtils.isEmpty(exception.getDescription())) {
            return false;
        }
        String description = exception.getDescription().toLowerCase(Locale.US);
        return description.contains("descriptor equals null");
    }

    /**
     * 注册扫描监听器
     */
    public void registerScanListener(BleScanListener listener) {
        // Untagged registrations use the legacy owner.
        registerScanListener(listener, SCAN_OWNER_LEGACY);
    }

    /**
     * A new listener is appended and its owner recorded. A listener already present keeps its
     * place and only has its owner tag replaced.
     */
    public void registerScanListener(BleScanListener listener, @Nullable String scanOwner) {
        if (listener != null && !scanListeners.contains(listener)) {
            scanListeners.add(listener);
            scanListenerOwners.put(listener, normalizeScanOwner(scanOwner));
            LogUtils.e(TAG, "Register scan listener, total: " + scanListeners.size());
            String activeOwner = activeScanOwner;
            BleTraceLogger.log("scan-listener-register", "owner=" + normalizeScanOwner(scanOwner)
                    + ", activeOwner=" + BleTraceLogger.safe(activeOwner) + ", "
                    + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
        } else if (listener != null) {
            scanListenerOwners.put(listener, normalizeScanOwner(scanOwner));
        }
    }

    /**
     * 取消注册扫描监听器 - 不直接停止扫描
     */
    public void unregisterScanListener(BleScanListener listener) {
        // Removes the listener together with its owner tag. A listener that was never registered
        // changes nothing.
        if (listener != null) {
            scanListeners.remove(listener);
            scanListenerOwners.remove(listener);
            LogUtils.e(TAG, "Unregister scan listener, remaining: " + scanListeners.size());
            BleTraceLogger.log("scan-listener-unregister", "activeOwner=" + BleTraceLogger.safe(activeScanOwner)
                    + ", " + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
        }
    }

    public void startScan(long timeout, BleScanListener listener) {
        // Legacy overload: a scan it starts can be stopped by stopScan() or by any stopScan call
        // whose owner normalizes to legacy.
        startScan(timeout, listener, SCAN_OWNER_LEGACY);
    }

    /**
     * Registers the listener first, so a caller joining an existing scan gets that scan's later
     * callbacks. A running scan is reused as is, with its owner and timeout unchanged, so only the
     * original owner can stop it. Otherwise the owner is recorded, the library's scan rule is
     * rebuilt with the given timeout, and a new callback filters results down to provisioning
     * advertisements.
     */
    public void startScan(long timeout, BleScanListener listener, @Nullable String scanOwner) {
        String normalizedOwner = normalizeScanOwner(scanOwner);
        if (listener != null) {
            registerScanListener(listener, normalizedOwner);
        }
        if (isScanning) {
            LogUtils.e(TAG, "Already scanning, just add listener");
            BleTraceLogger.log("scan-start-skip", "reuse current scan, requestOwner=" + normalizedOwner
                    + ", activeOwner=" + BleTraceLogger.safe(activeScanOwner)
                    + ", timeoutMs=" + timeout + ", "
                    + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
            // 已经有扫描在进行，不需要重新开始
            return;
        }

        LogUtils.e(TAG, "startScan, timeout: " + timeout);
        activeScanOwner = normalizedOwner;
        BleTraceLogger.log("scan-start-request", "owner=" + normalizedOwner
                + ", timeoutMs=" + timeout + ", listenerProvided=" + (listener != null)
                + ", " + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
        // Only the timeout is set on this rule, with no name, MAC or service filter, so all
        // filtering is done in onScanning.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(timeout)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        currentScanCallback = new BleScanCallback() {
            // Counters kept per callback object. They are reset when the scan starts and
            // summarized in the finished log.
            int rawCallbackCount = 0;
            int provisioningMatchCount = 0;
            int rawSampleLogCount = 0;
            int filteredCandidateLogCount = 0;

            @Override
            public void onScanStarted(boolean success) {
                // A failed start leaves isScanning false and clears the owner, so no stopScan can
                // match it. The cache is cleared only on success, so after a failed start the
                // previous round's devices can still be found.
                isScanning = success;
                if (!success) {
                    activeScanOwner = null;
                }
                if (success) {
                    discoveredDevices.clear();
                }
                rawCallbackCount = 0;
                provisioningMatchCount = 0;
                rawSampleLogCount = 0;
                filteredCandidateLogCount = 0;
                LogUtils.e(TAG, "Scan started: " + success);
                BleTraceLogger.log("scan-started", "success=" + success + ", activeOwner="
                        + BleTraceLogger.safe(activeScanOwner) + ", "
                        + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
                for (BleScanListener l : scanListeners) {
                    try {
                        l.onScanStarted(success);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Error in scan listener: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                // Counts every result, matching or not, so the finish log can report how many were
                // filtered out.
                rawCallbackCount++;

                // 仅配网广播设备进入扫描回调与日志
                if (BleProvisioningDeviceMatcher.isProvisioningAdvertisement(result.getName(), null, result.getScanRecord())) {
                    // Only advertisements accepted by the provisioning matcher, which looks at the
                    // name and scan record, are cached and passed to listeners. Everything else is
                    // only sampled into the debug log.
                    provisioningMatchCount++;
                    cacheDiscoveredDevice(result);
                    LogUtils.e(TAG, "Found device: " + result.getName() + " MAC: " + result.getMac());
                    BleTraceLogger.log("scan-match-provisioning", scanDebugSummary(result));
                    for (BleScanListener l : scanListeners) {
                        try {
                            l.onDeviceFound(result);
                        } catch (Exception e) {
                            LogUtils.e(TAG, "Error in scan listener: " + e.getMessage());
                        }
                    }
                } else {
                    // Two independent caps: the first 12 non-matching results are logged as
                    // samples, and up to 12 that look like candidates are logged separately, so
                    // one result can appear in both.
                    if (rawSampleLogCount < RAW_SCAN_DEBUG_LIMIT) {
                        rawSampleLogCount++;
                        BleTraceLogger.log("scan-raw-filtered-sample",
                                "sample=" + rawSampleLogCount + ", " + scanDebugSummary(result));
                    }
                    if (isFilteredCandidateWorthLogging(result)
                            && filteredCandidateLogCount < FILTERED_CANDIDATE_DEBUG_LIMIT) {
                        filteredCandidateLogCount++;
                        BleTraceLogger.log("scan-filtered-candidate",
                                "candidate=" + filteredCandidateLogCount + ", " + scanDebugSummary(result));
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Scan state and the owner are cleared before listeners are told, so a listener
                // may start a new scan from onScanFinished.
                isScanning = false;
                currentScanCallback = null;
                String finishedOwner = activeScanOwner;
                activeScanOwner = null;
                LogUtils.e(TAG, "Scan finished, found " + (scanResultList == null ? 0 : scanResultList.size()) + " devices");
                BleTraceLogger.log("scan-finished",
                        "owner=" + BleTraceLogger.safe(finishedOwner)
                                + ", " + BleTraceLogger.deviceListSummary(scanResultList)
                                + ", rawCallbacks=" + rawCallbackCount
                                + ", provisioningMatches=" + provisioningMatchCount
                                + ", filteredCallbacks=" + Math.max(0, rawCallbackCount - provisioningMatchCount)
                                + ", " + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
                // A round with no matches logs a hint pointing to the sample and candidate lines.
                if (provisioningMatchCount == 0) {
                    BleTraceLogger.log("scan-no-provisioning-match",
                            "No SWAN_AUDIO advertisement matched in this scan round. Check scan-raw-filtered-sample / scan-filtered-candidate logs to see whether Android saw the device but filtered it.");
                }
                // Listeners receive the list the library passes here, not the discoveredDevices
                // cache of matched devices.
                for (BleScanListener l : scanListeners) {
                    try {
                        l.onScanFinished(scanResultList);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Error in scan listener: " + e.getMessage());
                    }
                }
            }
        };

        BleManager.getInstance().scan(currentScanCallback);
    }

    public void stopScan() {
        stopScan(SCAN_OWNER_LEGACY);
    }

    /**
     * Returns true only if a scan was running and the requested owner equals the active one after
     * normalization; any other request is refused and logged. For example, with add-device-page
     * active, stopScan() asks as legacy and gets false. On success, local state is cleared right
     * after cancelScan rather than in onScanFinished.
     */
    public boolean stopScan(@Nullable String scanOwner) {
        String normalizedOwner = normalizeScanOwner(scanOwner);
        if (!isScanning) {
            return false;
        }
        if (!shouldStopScanForOwner(activeScanOwner, normalizedOwner)) {
            BleTraceLogger.log("scan-stop-skip-owner-mismatch", "requestOwner=" + normalizedOwner
                    + ", activeOwner=" + BleTraceLogger.safe(activeScanOwner) + ", "
                    + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
            return false;
        }
        LogUtils.e(TAG, "stopScan, owner=" + normalizedOwner);
        BleTraceLogger.log("scan-stop", "owner=" + normalizedOwner + ", "
                + BleTraceLogger.scanStateSummary(isScanning, scanListeners.size(), discoveredDevices.size()));
        BleManager.getInstance().cancelScan();
        isScanning = false;
        currentScanCallback = null;
        activeScanOwner = null;
        return true;
    }

    public boolean isScanning() {
        return isScanning;
    }

    /**
     * Decodes the bytes as UTF-8 and keeps only printable ASCII (0x20 to 0x7E), replacing every
     * other character with a dot; a multi-byte sequence becomes one character and so one dot. Null
     * or empty gives <empty>.
     */
    private static String toPrintableAscii(byte[] data) {
        if (data == null || data.length == 0) {
            return "<empty>";
        }
        String raw = new String(data, StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(raw.length());
        for (int i = 0; i < raw.length(); i++) {
            char ch = raw.charAt(i);
            if (ch >= 0x20 && ch <= 0x7E) {
                sb.append(ch);
            } else {
                sb.append('.');
            }
        }
        return sb.toString();
    }

    /**
     * Cuts the text to maxLen characters and appends .... For example, maxLen 4 on abcdef gives
     * abcd..., and null gives <null>.
     */
    private static String abbreviate(String text, int maxLen) {
        if (text == null) {
            return "<null>";
        }
        if (text.length() <= maxLen) {
            return text;
        }
        return text.substring(0, maxLen) + "...";
    }

    /**
     * Builds one log line with the name, MAC and RSSI, plus the scan record as printable text (up
     * to 120 characters) and as hex (up to 96 characters, the first 48 bytes).
     */
    private static String scanDebugSummary(BleDevice device) {
        if (device == null) {
            return "device=null";
        }
        byte[] scanRecord = device.getScanRecord();
        return "name=" + BleTraceLogger.safe(device.getName())
                + ", mac=" + BleTraceLogger.safe(device.getMac())
                + ", rssi=" + device.getRssi()
                + ", scanAscii=" + abbreviate(toPrintableAscii(scanRecord), SCAN_RECORD_ASCII_LIMIT)
                + ", scanHex=" + abbreviate(bytesToHexString(scanRecord), SCAN_RECORD_HEX_LIMIT);
    }

    /**
     * Picks out rejected results worth a closer look: a nameless device that still sent a scan
     * record, or one whose uppercased name plus printable scan record contains any of four fixed
     * keywords. It only chooses which rejected results get logged.
     */
    private static boolean isFilteredCandidateWorthLogging(BleDevice device) {
        if (device == null) {
            return false;
        }
        String name = device.getName();
        String ascii = toPrintableAscii(device.getScanRecord());
        String merged = ((name == null ? "" : name) + " " + ascii).toUpperCase(Locale.US);
        return (TextUtils.isEmpty(name) && device.getScanRecord() != null && device.getScanRecord().length > 0)
                || merged.contains("SWAN")
                || merged.contains("AUDIO")
                || merged.contains("ZENTALIA")
                || merged.contains("HIVI");
    }

    /**
     * Pure MAC check used by disconnect(BleDevice). It returns false for a null or empty target
     * and true when the target equals the connected or connecting MAC, comparing case-sensitively.
     * For example, (AA, null, AA) gives true and (AA, BB, null) gives false.
     */
    public static boolean shouldDisconnectDevice(String targetMac,
                                                 String connectedMac,
                                                 String connectingMac) {
        if (targetMac == null || targetMac.isEmpty()) {
            return false;
        }
        return targetMac.equals(connectedMac) || targetMac.equals(connectingMac);
    }

    /**
     * 扫描监听器接口
     */
    public interface BleScanListener {
        /**
         * onScanStarted and onScanFinished reach every listener registered at that moment, while
         * onDeviceFound fires only for provisioning matches.
         */
        void onScanStarted(boolean success);
        void onDeviceFound(BleDevice device);
        void onScanFinished(List<BleDevice> scanResultList);
    }

    /**
     * 连接监听器接口
     */
    public interface BleConnectionListener {
        /**
         * Each listener receives the callbacks of every connect attempt, not just the attempt it
         * was registered with.
         */
        void onStartConnect();
        void onConnectFail(BleDevice bleDevice, BleException exception);
        void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);
        void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
    }
    /**
     * Inner, non-static class, so it can only be created through an instance of BleNetworkUtil.
     * Every instance carries code 1001 and the given description.
     */
    public class MyBleException extends BleException {
        public MyBleException(String description) {
            super(1001, description);
        }
    }
}
