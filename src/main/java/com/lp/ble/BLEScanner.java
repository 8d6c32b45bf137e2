package com.lp.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lp.ble.config.BleScanConfig;
import com.lp.ble.config.DeviceFilter;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.statistic.BleStatistic;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @description: 蓝牙扫描器
 */
public class BLEScanner {

    private static final BLEScanner instance = new BLEScanner();
    private        BleScanConfig        mScanConfig     = new BleScanConfig.Builder().build();
    // 设备过滤器
    private        DeviceFilter         mDeviceFilter   = new DeviceFilter() {
        @Override
        public boolean match(LPBluetoothDevice device) {
            return device != null;
        }
    };
    private        BLEScanListener      mScanListener;
    private        boolean              mScanning;
    private        BluetoothAdapter.LeScanCallback mLeScanCallback;
    private        ScanCallback         mScanCallback;

    private BLEScanner() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<ScanFilter> buildScanFilters() {
        List<ScanFilter> scanFilters = new ArrayList<>();
        if (!TextUtils.isEmpty(mScanConfig.getServiceUUID())) {
            ScanFilter.Builder builder = new ScanFilter.Builder();
            // 设置服务UUID
            builder.setServiceUuid(new ParcelUuid(UUID.fromString(mScanConfig.getServiceUUID())));
            scanFilters.add(builder.build());
        }
        return scanFilters;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // 蓝牙扫描模式
        builder.setScanMode(mScanConfig.getScanMode());
        return builder.build();
    }

    private BleScanCallback getFastBleScanCallback() {
        BleScanCallback bleScanCallback = new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + "onScanStarted: " + success);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                mScanning = false;
                BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + "onScanFinished");
                if (mScanListener != null) {
                    mScanListener.onScanFinished();
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                scanResult("onScanning", result.getDevice(), result.getRssi(), result.getScanRecord());
            }
        };
        return bleScanCallback;
    }

    public static BLEScanner getInstance() {
        if (BLEManager.getInstance().getContext() == null){
            throw new RuntimeException("not call LPBLEManager.getInstance().init()");
        }
        return instance;
    }

    private BluetoothAdapter.LeScanCallback getLpLeScanCallback() {
        BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
                scanResult("onLeScan", bluetoothDevice, rssi, scanRecord);
            }
        };
        return mLeScanCallback;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ScanCallback getScanCallback() {
        ScanCallback mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                scanResult("onScanResult", result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
                BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + "onBatchScanResults");
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "onScanFailed:" + errorCode);
                mScanning = false;
                if (mScanListener != null) {
                    mScanListener.onScanFailed(errorCode);
                }
            }
        };
        return mScanCallback;
    }

    private void leScanStop() {
        BluetoothManager bluetoothManager = (BluetoothManager) BLEManager.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothManager null");
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothAdapter null");
            return;
        }
        if (mLeScanCallback != null) {
            bluetoothAdapter.stopLeScan(mLeScanCallback);
            mLeScanCallback = null;
            if (mScanListener != null) {
                mScanListener.onScanFinished();
            }
        }
    }

    private void scanResult(String method, BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        BLELog.i("LPBLEServiceManager", bluetoothDevice.getName() + "  scanResult:" + HexUtil.byte2HexStr(scanRecord));
        byte[] data = BLEUtil.getManufacturerSpecificData(scanRecord);
        LPBluetoothDevice lpBluetoothDevice = new LPBluetoothDevice.Builder()
                .setBluetoothDevice(bluetoothDevice)
                .setIdentification(bluetoothDevice.getAddress())
                .setSpecificData(data)
                .build();
        if (lpBluetoothDevice.match() && mDeviceFilter.match(lpBluetoothDevice)) {
            // 支持 2.0蓝牙协议
            BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + method + "  BLE protocol 2.0 " + bluetoothDevice
                    .getName() + lpBluetoothDevice.getMac() + "  rssi:" + rssi);
            if (mScanListener != null) {
                mScanListener.onScanResult(lpBluetoothDevice);
            }
        } else {
            // 不支持 2.0蓝牙协议
            String deviceName = BLEUtil.getBLEBrandName(scanRecord);
            if (!TextUtils.isEmpty(bluetoothDevice.getName()) && (deviceName.contains("linkp") || deviceName
                    .contains("e\u0006inkp"))) {
                lpBluetoothDevice = new LPBluetoothDevice.Builder()
                        .setBluetoothDevice(bluetoothDevice)
                        .setIdentification(bluetoothDevice.getAddress())
                        .build();
                BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + method + "  BLE protocol 1.0 " + bluetoothDevice
                        .getName() + bluetoothDevice.getAddress() + "  rssi:" + rssi);
                if (mScanListener != null) {
                    mScanListener.onScanResult(lpBluetoothDevice);
                }
            } else {
                String blebrandName = BLEUtil.bytesToHexString(data);
                if (!TextUtils.isEmpty(blebrandName) && blebrandName.toUpperCase().startsWith("0F6DA118")) {
                    lpBluetoothDevice = new LPBluetoothDevice.Builder()
                            .setBluetoothDevice(bluetoothDevice)
                            .setIdentification(blebrandName)
                            .build();
                    BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + method + "  BLE protocol 1.0 " + bluetoothDevice
                            .getName() + blebrandName + "  rssi:" + rssi);
                    if (mScanListener != null) {
                        mScanListener.onScanResult(lpBluetoothDevice);
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void scanStop() {
        BluetoothManager bluetoothManager = (BluetoothManager) BLEManager.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothManager null");
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothAdapter null");
            return;
        }
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothLeScanner null");
            return;
        }
        if (mScanCallback != null) {
            bluetoothLeScanner.stopScan(mScanCallback);
            mScanCallback = null;
            if (mScanListener != null) {
                mScanListener.onScanFinished();
            }
        }
    }

    private void startLeScan() {
        BluetoothManager bluetoothManager = (BluetoothManager) BLEManager.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothManager null");
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothAdapter null");
            return;
        }
        if (mLeScanCallback == null) {
            mLeScanCallback = getLpLeScanCallback();
        }
        UUID[] serviceUUIDArr = null;
        if (!TextUtils.isEmpty(mScanConfig.getServiceUUID())) {
            serviceUUIDArr = new UUID[] {UUID.fromString(mScanConfig.getServiceUUID())};
        }
        bluetoothAdapter.startLeScan(serviceUUIDArr, mLeScanCallback);
    }

    /**
     * 设置设备过滤器
     */
    public void setDeviceFilter(DeviceFilter deviceFilter) {
        if (deviceFilter == null) {
            return;
        }
        this.mDeviceFilter = deviceFilter;
    }

    public void setScanConfig(BleScanConfig config) {
        if (config == null) {
            return;
        }
        this.mScanConfig = config;
    }

    // 开始扫描
    public void startScan(BLEScanListener listener) {
        if (BLEManager.getInstance().checkBLE() > 0){
            return;
        }
        mScanListener = listener;
        if (mScanning) {
            return;
        }
        BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + "start BLE Scan");
        mScanning = true;
        BLEManager.getInstance().addModule("startSearch", "INFO", BleStatistic
                .getPayload(System
                        .currentTimeMillis()));
        if (mScanConfig.isFastBleScan()) {
            BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder().setScanTimeOut(Integer.MAX_VALUE);
            if (!TextUtils.isEmpty(mScanConfig.getServiceUUID())) {
                builder.setServiceUuids(new UUID[] {UUID.fromString(mScanConfig.getServiceUUID())});
            }
            BleManager.getInstance().initScanRule(builder.build());
            BleManager.getInstance().scan(getFastBleScanCallback());
        } else {
            startScan();
        }
    }

    public void stopScan() {
        if (!mScanning) {
            return;
        }
        BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + "stop BLE Scan");
        mScanning = false;
        if (mScanConfig.isFastBleScan()) {
            BleManager.getInstance().cancelScan();
        } else {
            scanStop();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startScan() {
        BluetoothManager bluetoothManager = (BluetoothManager) BLEManager.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothManager null");
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothAdapter null");
            return;
        }
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            BLELog.e("LPBLEServiceManager", BLEManager.logThreadID() + "bluetoothLeScanner null");
            return;
        }
        if (mScanCallback == null) {
            mScanCallback = getScanCallback();
        }
        BLELog.i("LPBLEServiceManager", BLEManager.logThreadID() + "BleScanConfig.SCAN_MODE "+ mScanConfig.getScanMode());
        bluetoothLeScanner.startScan(buildScanFilters(), buildScanSettings(), mScanCallback);
    }
}
