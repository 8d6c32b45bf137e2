/*
 * Wraps one LPBluetoothDevice in a FastBle connection. connect() converts the device and starts
 * connectBLE on the main thread; its GATT callback retries failed connects, picks a service and
 * characteristic from BleSetupConfig, builds a RequestManger for writes, then raises the MTU and
 * enables notifications. Notifications are either parsed as 'LP' frames, which may span several
 * packets, or passed on as plain strings, and each finished reply goes to every registered
 * BLECharacteristicChangedListener. writeCommand with a code also queues a timeout message on a
 * private HandlerThread; a reply with that code removes it, otherwise listeners get
 * onResponseTimeout. A disconnect from either side releases the request manager, clears pending
 * messages and quits the thread, which connect() restarts.
 */
package com.lp.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lp.ble.config.BleSetupConfig;
import com.lp.ble.entity.BLECommand;
import com.lp.ble.entity.BLEResponse;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.statistic.BleStatistic;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * LPBluetoothDevice 双向蓝牙设备连接封装
 */

public class BLEConnector {

    /**
     * FastBle device handle, set by connect() and cleared by disconnect(); while it is null,
     * writes and isConnected() return early.
     */
    private BleDevice mBleDevice;
    private LPBluetoothDevice mBluetoothDevice;

    /**
     * Write queue for the current connection; rebuilt on each successful connect and released on
     * disconnect.
     */
    private RequestManger mRequestManager;

    private BLEGattListener mGattListener;
    /**
     * Handler on mHandlerThread: it runs the retry and setup Runnables and carries the per-command
     * timeout messages whose what is the command code.
     */
    private Handler handler;
    /**
     * Main-thread handler, used only to start connectBLE.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    //回复接收总时间
    private long RESPONSETIMEOUT = 15000;

    /**
     * Filled by discoverService; while either UUID is empty, notify, stopNotify and both
     * writeCommand overloads do nothing.
     */
    private String mServiceUUID = "";
    private String mCharacteristicUUID = "";

    private boolean isConnected = false;
    /**
     * Payload bytes per write packet, never below 20; updated from the negotiated MTU in setMtu.
     */
    private int mMtu = 20;
    /**
     * Guarded by its own monitor; dispatch works on the snapshots that
     * collectCharacteristicListeners returns.
     */
    private ArrayList<BLECharacteristicChangedListener> mCharacteristicChangedListeners = new ArrayList<>();


    /**
     * Reply still being assembled when an 'LP' frame's payload spans several notifications; null
     * when nothing is pending.
     */
    private BLEResponse mBleResponse;


    /**
     * Rejects a null device and starts the background handler thread at once, so posting works
     * before the first connect.
     */
    public BLEConnector(LPBluetoothDevice device) {

        if (device == null) {
            throw new IllegalArgumentException("device must not be null");
        }

        mBluetoothDevice = device;

        mHandler = new Handler(Looper.getMainLooper());

        startHandlerThread();
    }

    private void startHandlerThread() {
        mHandlerThread = new HandlerThread("LPBLEConnector");
        mHandlerThread.start();
        // Only plain messages, which writeCommand(int, ...) queues with what set to the command
        // code, reach handleMessage; posted Runnables run on their own. A message that gets here
        // was not removed by a reply within RESPONSETIMEOUT, so every listener gets
        // onResponseTimeout with that code.
        handler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final int what = msg.what;

                Object[] listeners = collectCharacteristicListeners();

                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        final BLECharacteristicChangedListener l = (BLECharacteristicChangedListener) listeners[i];
                        l.onResponseTimeout(what);
                    }
                }
            }
        };
    }

    /**
     * Copies the listeners under the list's lock so callbacks run without holding it and may
     * register or unregister freely; returns null when the list is empty.
     */
    private Object[] collectCharacteristicListeners() {
        Object[] listeners = null;
        synchronized (mCharacteristicChangedListeners) {
            if (mCharacteristicChangedListeners.size() > 0) {
                listeners = mCharacteristicChangedListeners.toArray();
            }
        }
        return listeners;
    }

    /**
     * Starts the FastBle connection with a callback object that keeps its own failure count, so
     * each connectBLE call allows up to three retries.
     */
    private void connectBLE() {
        if (mBleDevice == null) {
            return;
        }

        BLEManager.getInstance().addModule(
                "startConnectBLE",
                "INFO",
                BleStatistic.getPayload(System.currentTimeMillis()));

        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {

            private static final int CONNECT_LIMIT = 3;
            // Counts failures for this callback instance only and is never reset, not even by a
            // successful connect.
            AtomicInteger atomicInteger = new AtomicInteger(0);

            @Override
            public void onStartConnect() {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onStartConnect");
                isConnected = false;
                if (mGattListener != null) {
                    mGattListener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, final BleException exception) {
                BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onConnectFail:" + exception.getDescription());
                isConnected = false;

                // Failures 1 to 3 schedule a reconnect 500 ms later on the handler thread with
                // this same callback; the fourth failure is reported to the listener as
                // onConnectFail.
                if (atomicInteger.addAndGet(1) <= CONNECT_LIMIT) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onConnectFail recononect to remote device");
                            BleManager.getInstance().connect(bleDevice, getBleGattCallback());
                        }
                    }, 500);
                } else {
                    BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "BLE connection failed");
                    if (mGattListener != null) {
                        mGattListener.onConnectFail(new Exception(exception.getDescription()));
                    }
                }
            }

            // Lets the retry Runnable hand this anonymous callback back to connect, since this
            // inside the Runnable refers to the Runnable.
            private BleGattCallback getBleGattCallback() {
                return this;
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, final BluetoothGatt gatt, final int status) {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onConnectSuccess:" + status);

                isConnected = true;

                // Without a matching service and characteristic the method stops here: no request
                // manager is built, and the listener gets onFailed from discoverService instead of
                // onConnectSuccess.
                if (!discoverService(gatt)) {
                    BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + String.valueOf(mGattListener) + getDeviceName() + "onConnectSuccess discover service is null");
                    return;
                }

                // Releases any manager left from an earlier connection before building one for the
                // newly found UUIDs.
                if (mRequestManager != null) {
                    mRequestManager.release();
                }
                mRequestManager = new RequestManger(bleDevice, mServiceUUID, mCharacteristicUUID);

                //BLE连接设置MTU 和 开启notify
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + String.valueOf(mGattListener) + getDeviceName() + "onConnectSuccess setMtu");
                        setMtu(bleDevice);
                    }
                }, 500L);

                // Notify is enabled 500 ms after the MTU request, and the listener hears
                // onConnectSuccess only after this step, so its first writes follow both setup
                // calls.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + String.valueOf(mGattListener) + getDeviceName() + "onConnectSuccess enableNotify");
                        enableNotify(bleDevice);
                        if (mGattListener != null) {
                            mGattListener.onConnectSuccess(gatt, status);
                        }
                    }
                }, 1000L);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, final BleDevice device, final BluetoothGatt gatt, final int status) {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onDisConnected isActiveDisConnected:" + isActiveDisConnected + "  status:" + status);
                isConnected = false;

                // The listener is read before removeGattListener clears the field, so it can still
                // be told of the disconnect.
                BLEGattListener l = mGattListener;

                releaseRequestManager();
                removeCallbacksAndMessages();
                // After this, a later connect() finds mHandlerThread null and starts a new thread.
                quitHandlerThread();
                removeGattListener();
                disableNotify(device);

                if (l != null) {
                    l.onDisConnected(isActiveDisConnected, gatt, status);
                }
            }
        });
    }

    /**
     * A notification with header 0x4C50 and command 0x8000 starts a reply: bytes 4-5 hold a
     * sequence number, 6-7 the reply code, 8-9 the data size, 10-11 a crc, and the rest is the
     * first payload chunk. Any other packet is appended to the pending reply. Once the BLEResponse
     * returns non-null data, listeners get it and the pending reply is cleared.
     */
    private void dataReceived(byte[] datas) {
        byte[] headData = BLEUtil.extractBytes(datas, 0, 2);

        int cmd = BLEUtil.byteToInt(BLEUtil.extractBytes(datas, 2, 2));
        if (BLEUtil.byteToInt(headData) == 0x4C50 && cmd == 0x8000) { // 'LP' 设备返回数据

            // A start frame must hold the full 12-byte header; shorter ones are dropped and leave
            // any older pending reply in place.
            if (datas.length < 12) {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "response command format error! return.");
                return;
            }
            int seq = BLEUtil.byteToInt(BLEUtil.extractBytes(datas, 4, 2));
            int responseCommandCode = BLEUtil.byteToInt(BLEUtil.extractBytes(datas, 6, 2));
            int responseDataSize = BLEUtil.byteToInt(BLEUtil.extractBytes(datas, 8, 2));
            int crc = BLEUtil.byteToInt(BLEUtil.extractBytes(datas, 10, 2));
            byte[] responseByte = BLEUtil.extractBytes(datas, 12, datas.length - 12);
            // A new start frame replaces any reply that was still pending.
            mBleResponse = new BLEResponse.Builder(responseDataSize, responseCommandCode, crc).build();
            mBleResponse.pushData(responseByte);

            if (mBleResponse != null && mBleResponse.getResponseData() != null) {
                onCharacteristicChanged(mBleResponse.getResponsedCode(), mBleResponse.getResponseData());
                mBleResponse = null;
            }

        } else { // 非'LP'
            // Continuation packets that arrive with no start frame before them are dropped.
            if (mBleResponse == null) {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "dataReceived mBleResponse is null");
                return;
            }
            mBleResponse.pushData(datas);
            if (mBleResponse != null && mBleResponse.getResponseData() != null) {
                onCharacteristicChanged(mBleResponse.getResponsedCode(), mBleResponse.getResponseData());
                mBleResponse = null;
            }
        }
    }


    /**
     * Does nothing unless a service and characteristic were found for this connection.
     */
    private void disableNotify(BleDevice bleDevice) {
        if (bleDevice == null
                || TextUtils.isEmpty(mServiceUUID)
                || TextUtils.isEmpty(mCharacteristicUUID)) {
            return;
        }
        BleManager.getInstance().stopNotify(bleDevice, mServiceUUID, mCharacteristicUUID);
    }

    /**
     * 查找连接设备的service 和 characteristic
     */
    private boolean discoverService(BluetoothGatt gatt) {

        // Clearing both first means that any failure below leaves them empty, which blocks notify
        // and writes.
        mServiceUUID = "";
        mCharacteristicUUID = "";

        BluetoothGattService service = getBluetoothGattService(gatt);
        if (service == null) {
            String allServiceUUID = getAllServiceUUID(gatt);
            BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + allServiceUUID);
            BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "service == null, return;");
            if (mGattListener != null) {
                // 4099 marks a missing service; 4100 below marks a missing characteristic.
                mGattListener.onFailed(4099, "service == null");
            }
            BLEManager.getInstance().addModule("noBLEService", "ERROR", BleStatistic.getPayload(System.currentTimeMillis()));
            return false;
        } else {
            mServiceUUID = service.getUuid().toString();
        }

        BluetoothGattCharacteristic characteristic = getBluetoothGattCharacteristic(service);
        if (characteristic == null) {
            String allCharacterUUID = getAllCharacterUUID(service);
            BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + allCharacterUUID);
            BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "characteristic == null, return;");
            if (mGattListener != null) {
                mGattListener.onFailed(4100, "characteristic == null");
            }
            BLEManager.getInstance().addModule("noBLECharacteristics", "ERROR", BleStatistic.getPayload(System.currentTimeMillis()));
            return false;
        } else {
            mCharacteristicUUID = characteristic.getUuid().toString();
        }

        return true;
    }


    /**
     * Pads to four hex digits with zeros: 0x8000 gives "0x8000" and 18 gives "0x0012"; values
     * above 0xFFFF print wider.
     */
    private String intToHex(int n) {
        return String.format("0x%4x", Integer.valueOf(n)).replace(" ", "0");
    }

    /**
     * 设置监听NOTIFY
     *
     * @param bleDevice
     */
    private void enableNotify(BleDevice bleDevice) {
        if (bleDevice == null
                || TextUtils.isEmpty(mServiceUUID)
                || TextUtils.isEmpty(mCharacteristicUUID)) {
            return;
        }
        BleManager.getInstance().notify(
                bleDevice,
                mServiceUUID,
                mCharacteristicUUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onNotifySuccess");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onNotifyFailure:" + exception.getDescription());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onCharacteristicChanged:" + HexUtil.byte2HexStr(data));
                        // Devices whose match() is true go through frame parsing; for the others
                        // each notification is delivered whole as a string with reply code 0.
                        if (mBluetoothDevice.match()) {
                            dataReceived(data);
                        } else { // 非'LP'协议，按字符串处理
                            BLEConnector.this.onCharacteristicChanged(0, new String(data));
                        }

                    }
                });
    }

    /**
     * 该service组内的所有characteristic
     *
     * @param service
     * @return
     */
    private String getAllCharacterUUID(BluetoothGattService service) {
        // Builds a log-only listing of the service's characteristic UUIDs, each followed by two
        // spaces.
        if (service == null) {
            return null;
        }
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic c : characteristics) {
                sb.append(c.getUuid() + "  ");
            }
            sb.append("]");
        } else {
            sb.append("characteristic is empty");
        }
        return sb.toString();
    }

    /**
     * 该设备含有的所有service
     *
     * @param gatt
     * @return
     */
    private String getAllServiceUUID(BluetoothGatt gatt) {
        // Builds a log-only listing of the device's service UUIDs, used when no configured service
        // is found.
        if (gatt == null) {
            return null;
        }
        List<BluetoothGattService> services = gatt.getServices();
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        if (services != null && services.size() > 0) {
            for (BluetoothGattService s : services) {
                sb.append(s.getUuid() + "  ");
            }
            sb.append("]");
        } else {
            sb.append("service is empty");
        }
        return sb.toString();
    }

    /**
     * 从GATT中获取其中一个characteristic
     *
     * @param service
     * @return
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(BluetoothGattService service) {
        if (service == null) {
            return null;
        }

        BluetoothGattCharacteristic characteristic = null;
        // Tries the configured UUIDs in order and keeps the first one the service offers.
        for (String uuid : BleSetupConfig.characteristicUUID) {
            characteristic = service.getCharacteristic(UUID.fromString(uuid));
            if (characteristic != null) {
                break;
            }
        }
        return characteristic;
    }

    /**
     * 从GATT中获取其中一个服务
     *
     * @param gatt
     * @return
     */
    private BluetoothGattService getBluetoothGattService(BluetoothGatt gatt) {
        if (gatt == null) {
            return null;
        }

        BluetoothGattService service = null;
        // Tries the configured service UUIDs in order; the first one the device offers wins.
        for (String uuid : BleSetupConfig.serviceUUID) {
            service = gatt.getService(UUID.fromString(uuid));
            if (service != null) {
                break;
            }
        }
        return service;
    }

    /**
     * 获取LOG前缀
     *
     * @return
     */
    private String getDeviceName() {
        if (mBluetoothDevice == null) {
            return "";
        }
        return "[" + mBluetoothDevice.getBluetoothDevice().getName() + "] ";
    }

    private void onCharacteristicChanged(int reponseCode, String responseValue) {
        // Cancels every queued timeout whose what equals this code, so a reply carrying the code a
        // write used stops onResponseTimeout for that write.
        handler.removeMessages(reponseCode);
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onCharacteristicChanged responsedCode:" + intToHex(reponseCode) + "     result:" + responseValue);
        final int responsedCode = reponseCode;
        final String result = responseValue;

        Object[] listeners = collectCharacteristicListeners();

        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                final BLECharacteristicChangedListener l = (BLECharacteristicChangedListener) listeners[i];
                l.onCharacteristicChanged(responsedCode, result);
            }
        }
    }

    /**
     * Schedules work on the background thread; does nothing on a null Runnable or handler.
     */
    private void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        if (handler == null) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "handler is null, return.");
            return;
        }
        handler.postDelayed(runnable, delayMillis);
    }

    private void postMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (mHandler == null) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "mainHandler is null, return.");
            return;
        }
        mHandler.post(runnable);
    }

    private void releaseRequestManager() {
        if (mRequestManager != null) {
            mRequestManager.release();
        }
    }

    /**
     * Drops every queued Runnable and timeout message, so no retry, setup step or timeout fires
     * after a disconnect.
     */
    private void removeCallbacksAndMessages() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void removeGattListener() {
        mGattListener = null;
    }

    private void quitHandlerThread() {
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
    }

    /**
     * 设置最小分包长度
     *
     * @param device
     */
    private void setMtu(BleDevice device) {
        if (device == null) {
            return;
        }

        //蓝牙接口加入可以传输的最大字节:512个字节
        BleManager.getInstance().setMtu(device, 512, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onSetMTUFailure:" + exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "onMtuChanged:" + mtu);
                // relMTU 设置为实际传输最小分包
                int relMTU = mtu - 3;
                // Subtracts the 3-byte ATT header to get the usable payload, with a floor of 20:
                // MTU 23 gives 20, MTU 185 gives 182, MTU 512 gives 509. FastBle then splits
                // writes into packets of that size.
                mMtu = relMTU <= 20 ? 20 : relMTU;
                //设置自动分包规则
                BleManager.getInstance().setSplitWriteNum(mMtu);
            }
        });
    }

    /**
     * 连接蓝牙
     *
     * @param gattListener 回调
     */
    public void connect(BLEGattListener gattListener) {
        // Requires BLEManager.init first. Converts the Android device to a FastBle BleDevice,
        // reporting 4103 if that fails, stores the listener, restarts the handler thread if a
        // disconnect quit it, and starts the connection on the main thread.
        if (BLEManager.getInstance().getContext() == null) {
            throw new RuntimeException("not call LPBLEManager.getInstance().init()");
        }
        if (getDevice() == null) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "mBluetoothDevice null");
            return;
        }
        final BleDevice device = BleManager.getInstance().convertBleDevice(getDevice().getBluetoothDevice());
        if (device == null) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "convertBleDevice is null, return.");
            if (gattListener != null) {
                gattListener.onFailed(4103, "convertBleDevice null, return.");
            }
            return;
        }

        mBleDevice = device;
        mGattListener = gattListener;
        if (mHandlerThread == null) {
            startHandlerThread();
        }

        postMain(new Runnable() {
            @Override
            public void run() {
                connectBLE();
            }
        });
    }

    /**
     * 断开. 清除回调
     */
    public void disconnect() {

        // Clears local state before asking FastBle to disconnect; since the listener is already
        // null, the resulting onDisConnected callback has no listener to report to.
        releaseRequestManager();
        removeCallbacksAndMessages();
        quitHandlerThread();
        removeGattListener();

        if (mBleDevice != null) {
            disableNotify(mBleDevice);
            BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + "disConnect");
            BleManager.getInstance().disconnect(mBleDevice);
            mBleDevice = null;
        }
    }

    public LPBluetoothDevice getDevice() {
        return mBluetoothDevice;
    }

    /**
     * 当前设备是否处于连接状态
     *
     * @return
     */
    public boolean isConnected() {
        // Asks FastBle for the live state rather than reading the isConnected field.
        if (mBleDevice == null || mBluetoothDevice == null) {
            return false;
        }
        return BleManager.getInstance().isConnected(mBleDevice);
    }

    /**
     * 注册消息监听
     *
     * @param listener
     */
    public void registerCharacteristicListener(BLECharacteristicChangedListener listener) {
        synchronized (mCharacteristicChangedListeners) {
            mCharacteristicChangedListeners.add(listener);
        }
    }

    /**
     * 设置回复超时时间 ms
     *
     * @param outTime
     */
    public void setResponseTimeout(long outTime) {
        // Affects only timeouts queued by later writeCommand(int, ...) calls; messages already
        // queued keep their delay.
        RESPONSETIMEOUT = outTime;
    }

    /**
     * 取消消息监听
     *
     * @param listener
     */
    public void unRegisterCharacteristicListener(BLECharacteristicChangedListener listener) {
        synchronized (mCharacteristicChangedListeners) {
            mCharacteristicChangedListeners.remove(listener);
        }
    }

    /**
     * 发送命令
     *
     * @param command
     * @param writeCallback
     */
    public void writeCommand(String command, BleWriteCallback writeCallback) {
        // Plain string commands queue no timeout, so replies to them reach listeners only through
        // onCharacteristicChanged.
        if (mBleDevice == null
                || !isConnected()
                || TextUtils.isEmpty(mServiceUUID)
                || TextUtils.isEmpty(mCharacteristicUUID)) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "writeCommand return");
            return;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] writeByte = command.getBytes();
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "  cmd:" + command);
        if (mRequestManager != null) {
            mRequestManager.write(writeByte, writeCallback);
        }
    }


    public void writeCommand(int code, String data, BleWriteCallback writeCallback) {
        if (mBleDevice == null
                || !isConnected()

                || TextUtils.isEmpty(mServiceUUID)
                || TextUtils.isEmpty(mCharacteristicUUID)) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "writeCommand return");
            return;
        }
        // A null result from BLECommand.commandToByte means the code and data could not be framed,
        // and nothing is sent.
        byte[] writeByte = BLECommand.commandToByte(code, data);

        if (writeByte == null) {
            BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "cmd error: " + code + "  " + data);
            return;
        }

        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + getDeviceName() + "writeCmd code: " + intToHex(code) + "  command to hex: " + HexUtil.byte2HexStr(writeByte));

        if (mRequestManager != null) {
            // The timeout is queued before the write and keyed by the code; removeMessages clears
            // all messages with that what, so one reply cancels every pending timeout for the same
            // code.
            handler.sendMessageDelayed(handler.obtainMessage(code), RESPONSETIMEOUT);
            mRequestManager.write(writeByte, writeCallback);
        }
    }
}
