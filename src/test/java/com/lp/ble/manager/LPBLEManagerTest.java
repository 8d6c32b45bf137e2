/*
 * Drives the LPBLEManager singleton under Robolectric. The first test marks BLE as supported,
 * calls init and checks that isBluetoothEnable follows the shadow adapter. It then checks that
 * connectWLAN without a connector fails through the listener. The second test puts a recording
 * BLEConnector and a device into private fields by reflection, feeds characteristic codes, and
 * checks the last command written with the caller's SSID and password. disConnect runs in a
 * finally block so the injected connector is released even when an assertion fails.
 */
package com.lp.ble.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import com.clj.fastble.callback.BleWriteCallback;
import com.lp.ble.BLECharacteristicChangedListener;
import com.lp.ble.BLEConnector;
import com.lp.ble.entity.LPBluetoothDevice;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The BLE Wi-Fi setup SDK as MainActivity starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LPBLEManagerTest {
    @Test
    public void startedSdkFollowsTheAdapterAndRefusesWifiSetupBeforeAConnection() {
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag is set before init is called.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        LPBLEManager.getInstance().init(app);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(LPBLEManager.getInstance().isBluetoothEnable());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(LPBLEManager.getInstance().isBluetoothEnable());

        List<String> failures = new ArrayList<>();
        LPBLEManager.getInstance().connectWLAN("home", "secret", new LPConnectWiFiListener() {
            public void LPConnectResult(BLEConnectApResult result, String data) {
                failures.add("result " + result);
            }

            public void LPConnectFailed(Exception e) {
                failures.add(e.getMessage());
            }
        });
        // Exactly one callback arrives, a failure carrying this message, and no result.
        assertEquals("[ble connector is null]", failures.toString());
    }

    @Test
    public void credentialsKeepTheCallersSsidWhenTheDeviceDoesNotListTheNetwork() throws Exception {
        LPBLEManager manager = LPBLEManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        // The device is built with only its specific data set.
        LPBluetoothDevice device = new LPBluetoothDevice.Builder().setSpecificData(new byte[]{0x4C, 0x50, 0, 0x10}).build();
        List<BLECharacteristicChangedListener> listeners = new ArrayList<>();
        List<String> writes = new ArrayList<>();
        // The overrides record registrations and writes instead of sending anything, so the test
        // can read back what the manager asked for.
        BLEConnector connector = new BLEConnector(device) {
            @Override
            public void registerCharacteristicListener(BLECharacteristicChangedListener listener) {
                listeners.add(listener);
            }

            @Override
            public void writeCommand(int code, String data, BleWriteCallback writeCallback) {
                writes.add(code + " " + data);
            }
        };
        // The reflected names must match the private fields exactly, otherwise getDeclaredField
        // throws NoSuchFieldException.
        Field field = LPBLEManager.class.getDeclaredField("mBLEConnector");
        field.setAccessible(true);
        field.set(manager, connector);
        field = LPBLEManager.class.getDeclaredField("lpBluetoothDevice");
        field.setAccessible(true);
        field.set(manager, device);
        try {
            manager.connectWLAN("home", "secret", null);
            // Code 4099 goes to the manager's own listener, then code 4103 with an empty aplist
            // goes to the listener most recently registered with the connector.
            manager.characteristicChangedListener.onCharacteristicChanged(4099, "");
            listeners.get(listeners.size() - 1).onCharacteristicChanged(4103, "{\"aplist\":[]}");
            // With no listed network, the command keeps "home" as the SSID, carries the password
            // in both pass and password, and leaves auth, encry and identify empty.
            assertEquals("4098 {\"ssid\":\"home\",\"pass\":\"secret\",\"password\":\"secret\",\"auth\":\"\",\"encry\":\"\",\"identify\":\"\"}",
                    writes.get(writes.size() - 1));
        } finally {
            manager.disConnect();
        }
    }
}
