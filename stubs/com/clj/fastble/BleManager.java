// Stand-in for FastBle (not served).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Scans, connects, writes, reads and subscribes over Android's own BLE API, and answers each
 * call's callback on the main thread.
 */
public class BleManager {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Context context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private int splitWriteNum = 20, reConnectCount, operateTimeout = 5000;
    private long reConnectInterval = 5000, connectOverTime = 10000;
    private ScanCallback scanCallback;
    private Runnable scanFinish;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context == null ? null
                : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isSupportBle() {
        return adapter() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) adapter.enable();
    }

    /** A failed connect is tried again this many times, after the interval. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** A write, read, notify or MTU request with no answer in this time fails. */
    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
    }

    public BleDevice convertBleDevice(BluetoothDevice device) {
        return new BleDevice(device);
    }

    /** Each device is reported once; the scan ends at the rule's timeout or on cancelScan. */
    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        List<BleDevice> found = new ArrayList<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                main.post(() -> {
                    for (BleDevice known : found) {
                        if (known.getMac().equals(device.getMac())) return;
                    }
                    found.add(device);
                    callback.onScanning(device);
                });
            }
        };
        List<ScanFilter> filters = new ArrayList<>();
        // Only the rule's service UUIDs narrow the scan. The library also lets the rule filter by
        // device name and MAC address.
        if (scanRule.getServiceUuids() != null) {
            for (UUID uuid : scanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        ScanCallback running = scanCallback;
        scanFinish = () -> {
            scanner.stopScan(running);
            scanCallback = null;
            scanFinish = null;
            callback.onScanFinished(found);
        };
        scanner.startScan(filters, new ScanSettings.Builder().build(), scanCallback);
        callback.onScanStarted(true);
        if (scanRule.getScanTimeOut() > 0) main.postDelayed(scanFinish, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        Runnable finish = scanFinish;
        if (finish != null) {
            main.removeCallbacks(finish);
            finish.run();
        }
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        // Nothing checks that Bluetooth is on or that the device is set, and the call goes
        // straight on to connectGatt. The library instead reports onConnectFail and returns null
        // in those cases.
        callback.onStartConnect();
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        connection.open();
        return connection.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return connection != null && connection.connected;
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        return connection == null || connection.gatt == null ? new ArrayList<>() : connection.gatt.getServices();
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.remove(bleDevice.getMac());
        if (connection == null || connection.gatt == null) return;
        main.removeCallbacks(connection.connectTimeout);
        connection.gatt.disconnect();
        connection.gatt.close();
        if (connection.connected) {
            connection.connected = false;
            main.post(() -> connection.callback.onDisConnected(true, bleDevice, connection.gatt, 0));
        }
    }

    public void destroy() {
        cancelScan();
        for (Connection connection : new ArrayList<>(connections.values())) disconnect(connection.device);
    }

    private BluetoothGattCharacteristic characteristic(BleDevice bleDevice, String serviceUuid, String charUuid) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattService service = connection == null || connection.gatt == null ? null
                : connection.gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(charUuid));
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        notify(bleDevice, serviceUuid, notifyUuid, false, callback);
    }

    /** Turns notifications on through the client config descriptor, or the characteristic's own. */
    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, boolean useCharacteristicDescriptor,
                       BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, notifyUuid);
        Connection connection = connections.get(bleDevice.getMac());
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                useCharacteristicDescriptor ? characteristic.getUuid() : CLIENT_CONFIG);
        // A missing descriptor counts as success here, whereas the library reports onNotifyFailure
        // when the descriptor is missing.
        if (descriptor == null) {
            callback.onNotifySuccess();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        connection.pendingNotify.put(characteristic.getUuid(), callback);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            connection.pendingNotify.remove(characteristic.getUuid());
            callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail"));
            return;
        }
        main.postDelayed(() -> {
            if (connection.pendingNotify.remove(characteristic.getUuid(), callback)) callback.onNotifyFailure(timeout());
        }, operateTimeout);
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, notifyUuid);
        if (characteristic == null) return false;
        Connection connection = connections.get(bleDevice.getMac());
        connection.notifyCallbacks.remove(characteristic.getUuid());
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            connection.gatt.writeDescriptor(descriptor);
        }
        return connection.gatt.setCharacteristicNotification(characteristic, false);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        write(bleDevice, serviceUuid, writeUuid, data, true, callback);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        write(bleDevice, serviceUuid, writeUuid, data, split, true, 0, callback);
    }

    /** Sends data in packets of the split size, each after the last is acknowledged and the interval. */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new OtherException("data is Null!"));
            return;
        }
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int size = split ? splitWriteNum : Math.max(data.length, 1);
        for (int i = 0; i < data.length || packets.isEmpty(); i += size) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
        }
        // sendNextWhenLastSuccess is never read, so each packet always waits for the previous
        // one's acknowledgment. The library, given false, sends the next packet after the interval
        // without waiting.
        connections.get(bleDevice.getMac()).startWrite(characteristic, packets, intervalBetweenTwoPackage, callback);
    }

    public void read(BleDevice bleDevice, String serviceUuid, String readUuid, BleReadCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, readUuid);
        Connection connection = connections.get(bleDevice.getMac());
        if (characteristic == null || !connection.gatt.readCharacteristic(characteristic)) {
            callback.onReadFailure(new OtherException("gatt readCharacteristic fail"));
            return;
        }
        connection.readCallbacks.put(characteristic.getUuid(), callback);
        main.postDelayed(() -> {
            if (connection.readCallbacks.remove(characteristic.getUuid(), callback)) callback.onReadFailure(timeout());
        }, operateTimeout);
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        // There is no range check on mtu. The library fails at once for values above 512 or below
        // 23, before asking the GATT.
        if (connection == null || connection.gatt == null || !connection.gatt.requestMtu(mtu)) {
            callback.onSetMTUFailure(new OtherException("gatt requestMtu fail"));
            return;
        }
        connection.mtuCallback = callback;
        main.postDelayed(() -> {
            if (connection.mtuCallback == callback) {
                connection.mtuCallback = null;
                callback.onSetMTUFailure(timeout());
            }
        }, operateTimeout);
    }

    private static OtherException timeout() {
        return new OtherException("Timeout Exception Occurred!");
    }

    /** One device's GATT link; Android's callbacks are handed on to the caller's on the main thread. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>(), pendingNotify = new HashMap<>();
        final Map<UUID, BleReadCallback> readCallbacks = new HashMap<>();
        BleMtuChangedCallback mtuCallback;
        BluetoothGatt gatt;
        boolean connected;
        private int retries;
        private final Runnable connectTimeout = () -> failConnect(-1);
        private List<byte[]> packets;
        private int sent;
        private long interval;
        private BleWriteCallback writeCallback;
        private BluetoothGattCharacteristic writing;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            main.postDelayed(connectTimeout, connectOverTime);
        }

        /** Tries again while retries are left, else reports the failure. */
        private void failConnect(int status) {
            main.removeCallbacks(connectTimeout);
            gatt.disconnect();
            gatt.close();
            if (retries++ < reConnectCount) {
                main.postDelayed(() -> {
                    if (connections.get(device.getMac()) == this) open();
                }, reConnectInterval);
            } else {
                connections.remove(device.getMac());
                callback.onConnectFail(device, new OtherException("connect fail, status " + status));
            }
        }

        void startWrite(BluetoothGattCharacteristic characteristic, List<byte[]> packets, long interval, BleWriteCallback callback) {
            writing = characteristic;
            this.packets = packets;
            this.interval = interval;
            writeCallback = callback;
            sent = 0;
            writeNext();
        }

        private void writeNext() {
            writing.setValue(packets.get(sent));
            if (!gatt.writeCharacteristic(writing)) {
                writeCallback.onWriteFailure(new OtherException("gatt writeCharacteristic fail"));
                return;
            }
            int packet = sent;
            BleWriteCallback pending = writeCallback;
            main.postDelayed(() -> {
                if (writeCallback == pending && sent == packet) {
                    writing = null;
                    pending.onWriteFailure(timeout());
                }
            }, operateTimeout);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            main.post(() -> {
                if (connections.get(device.getMac()) != this) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && !connected) {
                    failConnect(status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connections.remove(device.getMac());
                    gatt.close();
                    connected = false;
                    callback.onDisConnected(false, device, gatt, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            main.post(() -> {
                if (connections.get(device.getMac()) != this || connected) return;
                main.removeCallbacks(connectTimeout);
                // The discovery status is not checked, so a failed service discovery still reports
                // a successful connect. The library reports a connect failure for any status other
                // than GATT_SUCCESS.
                connected = true;
                callback.onConnectSuccess(device, gatt, status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            main.post(() -> {
                BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid());
                if (notify != null) notify.onCharacteristicChanged(value);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                BleNotifyCallback notify = pendingNotify.remove(descriptor.getCharacteristic().getUuid());
                if (notify == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) notify.onNotifySuccess();
                else notify.onNotifyFailure(new OtherException("gatt writeDescriptor fail, status " + status));
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> {
                if (writing == null || sent >= packets.size() || !writing.getUuid().equals(characteristic.getUuid())) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    writing = null;
                    writeCallback.onWriteFailure(new OtherException("gatt writeCharacteristic fail, status " + status));
                    return;
                }
                sent++;
                writeCallback.onWriteSuccess(sent, packets.size(), packets.get(sent - 1));
                if (sent < packets.size()) main.postDelayed(this::writeNext, interval);
                else writeCallback.onWriteFinished(sent);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            main.post(() -> {
                BleReadCallback read = readCallbacks.remove(characteristic.getUuid());
                if (read == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) read.onReadSuccess(value);
                else read.onReadFailure(new OtherException("gatt readCharacteristic fail, status " + status));
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            main.post(() -> {
                BleMtuChangedCallback mtuChanged = mtuCallback;
                mtuCallback = null;
                if (mtuChanged == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) mtuChanged.onMtuChanged(mtu);
                else mtuChanged.onSetMTUFailure(new OtherException("gatt requestMtu fail, status " + status));
            });
        }
    }
}
