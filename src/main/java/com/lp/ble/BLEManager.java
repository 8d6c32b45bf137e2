/*
 * Process-wide singleton holding the Application context, an optional statistics callback and the
 * interval between written packets. init must run before checkBLE or BLEConnector.connect, which
 * both throw while the context is null, and it initializes the FastBle BleManager once.
 */
package com.lp.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.clj.fastble.BleManager;
import com.lp.ble.statistic.StatisticCallback;

/**
 * 蓝牙模块 配置类
 */

public class BLEManager {

    public static final String TAG = "LPBLEServiceManager";

    private static final BLEManager instance = new BLEManager();

    public static BLEManager getInstance() {
        return instance;
    }

    private final static String BLE_API = "Github FastBle API";



    /**
     * Starts at 200 ms; only positive values from setIntervalBetweenTwoPackages replace it.
     */
    private int intervalBetweenTwoPackage = DEFAULT_INTERVAL_BETWEEN_TWO_PACKAGES;

    private static final int DEFAULT_INTERVAL_BETWEEN_TWO_PACKAGES = 200;
    private Context context;
    private StatisticCallback statisticCallback;

    public static String logThreadID() {
        StringBuilder sb = new StringBuilder();
        sb.append("[Thread ID:").append(Thread.currentThread().getId()).append("] ");
        return sb.toString();
    }

    /**
     * Events are dropped while no statistics callback is set, including after destroy.
     */
    public void addModule(String moduleName, String result, String value) {
        if (statisticCallback != null) {
            statisticCallback.addModule(moduleName, result, value);
        }
    }

    /**
     * Returns 0 when BLE is usable, 1 if the device lacks the BLE feature, 2 if no
     * BluetoothManager service is available, and 3 if there is no adapter or it is turned off.
     */
    public int checkBLE() {
        if (getContext() == null) {
            throw new RuntimeException("not call LPBLEManager.getInstance().init()");
        }
        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return 1;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return 2;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (null == bluetoothAdapter || !bluetoothAdapter.isEnabled()) {
            return 3;
        }
        return 0;
    }

    /**
     * Tears down FastBle but keeps the stored context, so a later init call will not initialize
     * FastBle again.
     */
    public void destroy() {
        BleManager.getInstance().destroy();
        setStatisticCallback(null);
    }

    public Context getContext() {
        return context;
    }

    public int getIntervalBetweenTwoPackage() {
        return intervalBetweenTwoPackage;
    }

    public void init(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("init application null");
        }
        // Later calls are ignored, so the first Application is kept and FastBle is initialized
        // only once.
        if (context == null) {
            context = application;
            BleManager.getInstance().init(application);
        }
    }

    public boolean isBluetoothEnable() {
        return checkBLE() == 0;
    }

    /**
     * 设置两次写的间隔时间
     *
     * @param milliseconds
     */
    public void setIntervalBetweenTwoPackages(int milliseconds) {
        if (milliseconds > 0) {
            intervalBetweenTwoPackage = milliseconds;
        }
    }

    public void setStatisticCallback(StatisticCallback callback) {
        statisticCallback = callback;
    }
}
