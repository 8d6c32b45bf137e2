/*
 * Drives BluetoothLeService's LE scan under Robolectric and reads back the names it keeps in
 * bluetoothDeviceList. Each test makes fake devices with chosen addresses and names and feeds them
 * to the callback the service registers. It then runs the main looper and compares the kept names
 * in order.
 */
package com.galroria.hiviswans.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Which scanned devices the connect list offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothLeServiceTest {
    private final BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);

    @After
    public void tearDown() {
        // Releases the BleManager singleton after every test so the next test does not start from
        // this one's state.
        BleManager.getInstance().destroy();
    }

    private BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    private List<String> scan(BluetoothDevice... devices) {
        Application app = RuntimeEnvironment.getApplication();
        // LE support and an enabled adapter are set before scanLeDevice, so that it registers the
        // scan callback the next line takes.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        service.scanLeDevice(true);
        // Takes the first registered callback; if the service registered none, iterator().next()
        // throws and the test fails here.
        ScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        for (BluetoothDevice device : devices) scan.onScanResult(1, new ScanResult(device, null, -40, 0));
        // Results handled on the main thread only reach bluetoothDeviceList once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (BleDevice device : service.bluetoothDeviceList) names.add(device.getName());
        return names;
    }

    @Test
    public void scanKeepsSubwoofersOncePerName() {
        // Of five results, two are expected. The unmatched name, the lowercase name and the second
        // result repeating the first name at a new address are left out, and the kept ones stay in
        // scan order.
        assertEquals(List.of("SWAN SUB350D", "Sub12S"), scan(device("00:00:00:00:00:01", "SWAN SUB350D"),
                device("00:00:00:00:00:02", "Speaker"), device("00:00:00:00:00:03", "SWAN SUB350D"),
                device("00:00:00:00:00:04", "sub450"), device("00:00:00:00:00:05", "Sub12S")));
    }

    @Test
    public void scanWithAConnectedSub12OffersOnlySub12s() {
        // Address :09 is recorded as connected before the scan, which then reports :09 again; only
        // the other SUB12 name is expected back.
        ConnectedDeviceInfoBean connected = new ConnectedDeviceInfoBean();
        connected.setmClient(new BleDevice(device("00:00:00:00:00:09", "SUB12 A")));
        service.connectedDeviceInfoBeanList.add(connected);
        assertEquals(List.of("SUB12 B"), scan(device("00:00:00:00:00:09", "SUB12 A"),
                device("00:00:00:00:00:0A", "SWAN SUB450D"), device("00:00:00:00:00:0B", "SUB12 B")));
    }
}
