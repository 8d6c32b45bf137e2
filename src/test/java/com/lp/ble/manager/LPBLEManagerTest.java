package com.lp.ble.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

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
        assertEquals("[ble connector is null]", failures.toString());
    }
}
