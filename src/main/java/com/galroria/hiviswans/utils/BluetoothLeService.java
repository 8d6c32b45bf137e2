/*
 * Bound Android service that runs BLE work through the FastBle BleManager singleton: it scans for
 * subwoofer devices, connects to them, tracks connected devices and writes ASCII command strings
 * to them. Clients bind through LocalBinder, call scanLeDevice and connect, and receive results as
 * EventBus string messages ("refreshDeviceList", "dimissSearchDialog", "connectFailed") and as
 * sticky DisconnectEvents. Connected devices are kept in connectedDeviceInfoBeanList. writeDatas
 * sends each payload to every entry in that list, and writeSync builds the payload from
 * deviceValuesBean. BleManager is configured and initialised in onCreate, which also registers the
 * adapter-state receiver that onDestroy unregisters.
 */
package com.galroria.hiviswans.utils;

import io.flutter.adapter.LogUtils;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;


import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.galroria.hiviswans.R;
import com.galroria.hiviswans.activitys.ConnectSubwooferActivity;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.hiviswans.beans.DeviceValuesBean;
import com.galroria.hiviswans.beans.DisconnectEvent;
import com.galroria.hiviswans.beans.Position;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.flutter.adapter.LogUtils;

public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";
    public boolean isTouchToDisconnect = false;
    /**
     * Scan results for the device list. The list is cleared when a scan starts and when the
     * adapter turns off, and entries are de-duplicated by name.
     */
    public List<BleDevice> bluetoothDeviceList = new ArrayList<>();
    /**
     * At most one entry per MAC, added in onConnectSuccess. writeDatas sends data to every entry
     * in this list.
     */
    public List<ConnectedDeviceInfoBean> connectedDeviceInfoBeanList = new ArrayList<>();
    public List<Position> needConnectedPosList = new ArrayList<>();
    public int connectingIndex = 0;
    /**
     * Holds the values that writeSync turns into a command string.
     */
    public DeviceValuesBean deviceValuesBean = new DeviceValuesBean();
    /**
     * Optional; it is null-checked before each toast or connect-finished callback.
     */
    public ConnectSubwooferActivity connectSubwooferActivity;
    LocaleChangeReceiver localeChangeReceiver;
    /**
     * True from scanLeDevice(true) until onScanFinished or stopScan. stopScan uses it so that
     * cancelScan runs only while a scan is active.
     */
    private boolean isScaning = false;
    private final IBinder mBinder = new BluetoothLeService.LocalBinder();

    public BluetoothLeService() {
    }

    /**
     * Matches by name only, so two devices with the same name count as one. A device with a null
     * name never matches.
     */
    private boolean isContainsDevice(BleDevice device) {
        for (BleDevice bluetoothDevice : this.bluetoothDeviceList) {
            if (device.getName() != null && device.getName().equals(bluetoothDevice.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches by MAC, so a repeated success callback for the same device is not added twice.
     */
    private boolean isHasThisDeviceConnected(ConnectedDeviceInfoBean connectedDeviceInfoBean) {
        for (ConnectedDeviceInfoBean existing : this.connectedDeviceInfoBeanList) {
            if (existing.getmClient().getMac().equals(connectedDeviceInfoBean.getmClient().getMac())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Results arrive only through the callback. A failure posts "connectFailed" and shows a 1000
     * ms toast. A success records the device and notifies the activity only if the MAC is new.
     */
    public void connect(final BleDevice client) {
        Log.w(TAG, "connecting");
        BleManager.getInstance().connect(client, new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                EventBus.getDefault().post("connectFailed");
                BluetoothLeService bluetoothLeService = BluetoothLeService.this;
                if (bluetoothLeService.connectSubwooferActivity != null) {
                    bluetoothLeService.connectSubwooferActivity.showCustomToast(bluetoothLeService.getString(R.string.connecting_failed), 1000, false);
                }

            }

            @Override
            public void onConnectSuccess(BleDevice client, BluetoothGatt cGatt, int value) {
                // Only the client is set here. The service and characteristic UUIDs are filled in
                // later by writeDatas, so the first write takes its discovery branch.
                ConnectedDeviceInfoBean connectedDeviceInfoBean = new ConnectedDeviceInfoBean();
                connectedDeviceInfoBean.setmClient(client);
                if (!isHasThisDeviceConnected(connectedDeviceInfoBean)) {
                    connectedDeviceInfoBeanList.add(connectedDeviceInfoBean);
                    LogUtils.e("test", "!isHasThisDeviceConnected");
                    if (connectSubwooferActivity != null) {
                        connectSubwooferActivity.handleFinishConnectEvent();
                    }
                }

            }

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice client, BluetoothGatt gatt, int status) {
                // Posted sticky, so a subscriber that registers later still receives the most
                // recent disconnect.
                EventBus.getDefault().postSticky(new DisconnectEvent(client.getMac(), client.getName()));
            }
        });
    }

    public void disconnect(BleDevice client) {
        BleManager.getInstance().disconnect(client);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void handleEventBus(String msgId) {
    }

    public boolean isBluetoothSupport() {
        return BleManager.getInstance().isSupportBle();
    }

    /**
     * Compares the argument with each connected device's MAC; the scan code passes a MAC.
     */
    public boolean isDeviceConnected(String name) {
        for (ConnectedDeviceInfoBean connectedDeviceInfoBean : connectedDeviceInfoBeanList) {
            if (connectedDeviceInfoBean.getmClient().getMac().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a scanned name is excluded, judged only against the first connected device.
     * An empty list gives false. If that device is a Sub12, any non-Sub12 candidate gives true.
     * Otherwise the result is true for a Sub12 candidate or a 350/450 cross-match. For example,
     * with "SUB 350" connected, "SUB 450" returns true and is hidden, while "SUB 350" returns
     * false.
     */
    public boolean isHasOtherTypeConnected(String deviceName) {
        boolean sameUnit = true;
        if (connectedDeviceInfoBeanList.size() != 0) {
            if (connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("Sub12") || connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("SUB12")) {
                if (deviceName.contains("Sub12") || deviceName.contains("SUB12")) {
                    return false;
                }
                return true;
            }
            if (deviceName.contains("350") && connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("450") ||
                    deviceName.contains("450") && connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("350") ||
                    deviceName.contains("Sub12") || deviceName.contains("SUB12")) {
                sameUnit = true;
            } else {
                sameUnit = false;
            }
        } else {
            sameUnit = false;
        }
        return sameUnit;
    }

    public boolean isOpenBle() {
        return BleManager.getInstance().isBlueEnable();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Failed connections are retried 3 times, 5000 ms apart, with a 10 s connect timeout and a
        // 5 s timeout for each operation.
        BleManager.getInstance()
                .setReConnectCount(3, 5000)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000)
                .init(getApplication());
        // The receiver is registered for adapter on/off changes only.
        localeChangeReceiver = new LocaleChangeReceiver();
        IntentFilter localeIntentFilter = new IntentFilter();
        localeIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(localeChangeReceiver, localeIntentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(localeChangeReceiver);
        // A running scan is cancelled, then each connected device is disconnected. The list itself
        // is left as it is.
        if (isScaning) {
            stopScan();
        }

        for (int i = 0; i < connectedDeviceInfoBeanList.size(); i++) {
            disconnect(connectedDeviceInfoBeanList.get(i).getmClient());
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Any exception from enableBluetooth is swallowed, so callers learn the outcome only through
     * isOpenBle or the adapter-state broadcast.
     */
    public void openBle() {
        try {
            BleManager.getInstance().enableBluetooth();
        } catch (Exception ignored) {
        }

    }

    /**
     * With true, the list is cleared and a scan starts whose callbacks fill it. With false, a
     * running scan is stopped.
     */
    public void scanLeDevice(final boolean enable) {
        if (enable) {
            isScaning = true;
            bluetoothDeviceList.clear();
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {

                }

                @Override
                public void onScanning(BleDevice result) {
                    LogUtils.e("test", "SearchResult:" + result.getName());
                    // Only named devices whose name contains "SUB" or "Sub" pass to the list
                    // checks.
                    if (result.getName() == null) return;
                    if (!result.getName().contains("SUB") && !result.getName().contains("Sub"))
                        return;
                    // A device is added only if it is not already listed by name, not excluded by
                    // the first connected device's type, and not connected by MAC. Each addition
                    // posts a refresh.
                    if (!isContainsDevice(result) && !isHasOtherTypeConnected(result.getName()) && !isDeviceConnected(result.getMac())) {
                        bluetoothDeviceList.add(result);
                        EventBus.getDefault().post("refreshDeviceList");
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    // Clearing the flag first stops a later stopScan from cancelling a scan that
                    // has already ended.
                    isScaning = false;
                    LogUtils.e("test", "onSearchStopped:" + enable);
                    EventBus.getDefault().post("dimissSearchDialog");

                }
            });
        } else {
            stopScan();
        }

    }

    public void stopScan() {
        if (isScaning) {
            // The flag is cleared before cancelScan, so a second call does nothing.
            isScaning = false;
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * Sends the same bytes to each connected device. A device with stored service and
     * characteristic UUIDs gets a single write; any other device goes through characteristic
     * discovery.
     */
    public void writeDatas(final byte[] data) {
        for (final ConnectedDeviceInfoBean connectedDeviceInfoBean : connectedDeviceInfoBeanList) {
            if (connectedDeviceInfoBean == null) {
                continue;
            } else if (connectedDeviceInfoBean.getCbleGattService() != null && connectedDeviceInfoBean.getcCharacter() != null) {
                BleManager.getInstance().write(
                        connectedDeviceInfoBean.getmClient(),
                        connectedDeviceInfoBean.getCbleGattService().toString(),
                        connectedDeviceInfoBean.getcCharacter().toString(),
                        data,
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                // new String(data) decodes the payload with the platform default
                                // charset for logging only.
                                LogUtils.e("test", connectedDeviceInfoBean.getmClient().getMac() + "writeDatas:" + current + " msg:" + new String(data));
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {

                            }
                        }
                );
            } else {
                // Write to every characteristic until one succeeds, then remember it and enable notifications
                List<BluetoothGattService> serviceList = BleManager.getInstance().getBluetoothGattServices(connectedDeviceInfoBean.getmClient());
                // Writes go to every characteristic of every service at once. The first success
                // callback that sees isHasNotify false subscribes to notifications through
                // mNotifyRsp and stores that service and characteristic, so later calls take the
                // direct branch.
                for (final BluetoothGattService bleGattService : serviceList) {
                    List<BluetoothGattCharacteristic> characterList = bleGattService.getCharacteristics();
                    for (final BluetoothGattCharacteristic gattCharacter : characterList) {
                        BleManager.getInstance().write(
                                connectedDeviceInfoBean.getmClient(),
                                bleGattService.getUuid().toString(),
                                gattCharacter.getUuid().toString(),
                                data,
                                new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        LogUtils.e("test", gattCharacter.getUuid() + "writeDatas:" + new String(data));
                                        if (!connectedDeviceInfoBean.isHasNotify()) {
                                            BleManager.getInstance().notify(
                                                    connectedDeviceInfoBean.getmClient(),
                                                    bleGattService.getUuid().toString(),
                                                    gattCharacter.getUuid().toString(),
                                                    connectedDeviceInfoBean.mNotifyRsp
                                            );
                                            LogUtils.e("test", "mClient.notify");
                                            // Setting this flag first makes later success
                                            // callbacks skip the block, so only one characteristic
                                            // is kept.
                                            connectedDeviceInfoBean.setHasNotify(true);
                                            connectedDeviceInfoBean.setCbleGattService(bleGattService.getUuid());
                                            connectedDeviceInfoBean.setcCharacter(gattCharacter.getUuid());
                                        }
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {

                                    }
                                });
                    }
                }

            }
        }
    }

    public void writeSync() {
        Log.w(TAG, "writeSync：" + new Gson().toJson(deviceValuesBean));

        String command = "@T1:" + (int) (deviceValuesBean.getF1() * 1) + "," + (int) (deviceValuesBean.getB1() * 10) + "," + (int) (deviceValuesBean.getQ1() * 10) + ",ff,"
                + "T2:" + (int) (deviceValuesBean.getF2() * 1) + "," + (int) (deviceValuesBean.getB2() * 10) + "," + (int) (deviceValuesBean.getQ2() * 10) + ",ff,"
                + "T3:" + (int) (deviceValuesBean.getF3() * 1) + "," + (int) (deviceValuesBean.getB3() * 10) + "," + (int) (deviceValuesBean.getQ3() * 10) + ",ff,"
                + "T4:" + (int) (deviceValuesBean.getF4() * 1) + "," + (int) (deviceValuesBean.getB4() * 10) + "," + (int) (deviceValuesBean.getQ4() * 10) + ",ff,"
                + "T5:" + (int) (deviceValuesBean.getF5() * 1) + "," + (int) (deviceValuesBean.getB5() * 10) + "," + (int) (deviceValuesBean.getQ5() * 10) + ",ff,"
                + "T6:" + (int) (deviceValuesBean.getF6() * 1) + "," + (int) (deviceValuesBean.getB6() * 10) + "," + (int) (deviceValuesBean.getQ6() * 10) + ",ff,"

                + "V:" + deviceValuesBean.getVolue() + ",H:" + deviceValuesBean.getHf() + "," + deviceValuesBean.getHdb() + ",L:" + deviceValuesBean.getLf() + "," + deviceValuesBean.getLdb() + ","
                + "P:" + deviceValuesBean.getPha() + ","
                + "aa";
        // The command is encoded with the default charset and sent to every connected device.
        writeDatas(command.getBytes());
    }

    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        /**
         * Returns the outer instance, so a client bound in the same process calls service methods
         * directly.
         */
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    public class LocaleChangeReceiver extends BroadcastReceiver {
        public LocaleChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON. When the adapter turns
                // off, the list is cleared and refreshed. When it turns on, a new search is
                // requested and the search dialog is dismissed. Intermediate states, and a missing
                // extra (defaulting to 0), are ignored.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case 10:
                        bluetoothDeviceList.clear();
                        EventBus.getDefault().post("refreshDeviceList");
                        break;
                    case 12:
                        EventBus.getDefault().post("searchDevices");
                        EventBus.getDefault().post("dimissSearchDialog");
                }
            }

        }
    }
}
