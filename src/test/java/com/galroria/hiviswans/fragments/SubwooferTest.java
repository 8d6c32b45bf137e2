/*
 * Drives the real screens from the preview through the tab host to the connect screen, then talks
 * to them over a shadowed GATT link: reply() pushes device text into the writable characteristic's
 * change callback, and each command the app writes is collected in order. setUp grants a
 * permission, turns on the GPS provider, stores the privacy agreement and binds a service
 * instance; connect() must run before any tab is read, and tearDown closes every opened screen and
 * clears shared state. The tests read tab widgets and the service's stored values to see how
 * replies, clicks and imported EQ files are applied.
 */
package com.galroria.hiviswans.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.galroria.hiviswans.activitys.ConnectSubwooferActivity;
import com.galroria.hiviswans.activitys.MainActivity;
import com.galroria.hiviswans.activitys.PreviewConnectSubwooferActivity;
import com.galroria.hiviswans.utils.BluetoothLeService;
import com.galroria.network.AppStart;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The subwoofer module from the preview screen on, with Robolectric's Bluetooth shadows as
 * the device: one service holding a read-only characteristic and a writable one that notifies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubwooferTest {
    static final String REPLY = "V:25#LF:80@12#HF:25@24#,PH:90#,EQ1:32@-30@14#,EQ2:64@0@10#,EQ3:125@0@10"
            + "#,EQ4:250@0@10#,EQ5:300@0@10#,EQ6:320@15@20";
    /**
     * Controllers in the order opened: preview, tabs, connect; tearDown closes each, and one test
     * removes index 1 to close the tab host itself.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Both writable and notifying, so it carries the app's commands and, through reply(), the
     * device's answers.
     */
    private final BluetoothGattCharacteristic writable = new BluetoothGattCharacteristic(
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    private Application app;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private MainActivity tabs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppStart.bluetoothOn();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // commit() writes at once, so the flag is stored before the first screen opens.
        app.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putBoolean("hasAgreePrivate", true).commit();
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        // Any bindService for this component now gets this instance's binder, so the screens get
        // this service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("SWAN SUB350D");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // The BLE manager and EventBus are process-wide, so they are reset after every test.
        BleManager.getInstance().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is recorded
     * for tearDown.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private final List<String> written = new ArrayList<>();

    /**
     * Returns the first tab fragment of the type; if the host has none, an AssertionError naming
     * the class fails the test.
     */
    private <F extends Fragment> F tab(Class<F> type) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Preview → tabs → connect screen; the scanned subwoofer is picked and connected. */
    private void connect() {
        PreviewConnectSubwooferActivity preview = open(PreviewConnectSubwooferActivity.class, null);
        preview.binding.addImg.performClick();
        // Each screen's started intent opens the next, so the chain follows the app's own
        // navigation.
        tabs = open(MainActivity.class, shadowOf(preview).getNextStartedActivity());
        ConnectSubwooferActivity connect = open(ConnectSubwooferActivity.class, shadowOf(tabs).getNextStartedActivity());
        // The short idle lets the scan start; iterator().next() throws if no scan callback was
        // registered.
        idle(10);
        ScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        scan.onScanResult(1, new ScanResult(device, null, -40, 0));
        idle(10);
        RecyclerView list = connect.binding.recyclerView;
        // findViewHolderForAdapterPosition returns null for a list never laid out, so the list is
        // laid out first.
        AppStart.laidOut(list, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        connect.binding.connectBtn.performClick();

        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, 0));
        service.addCharacteristic(writable);
        // The device keeps each command it is sent, in order.
        gatt = AppStart.speakerLink(device, service, writable, written, v -> new String(v, StandardCharsets.UTF_8));
        idle(100);
    }

    private void reply(String text) {
        writable.setValue(text.getBytes(StandardCharsets.UTF_8));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, writable);
    }

    @Test
    public void connectingReadsTheDeviceWhoseReplyFillsTheTabsAndASettingChangeIsWritten() {
        connect();
        // Connecting sends exactly one command before any reply.
        assertEquals(List.of("@A:aa"), written);

        reply(REPLY);
        // Three seconds covers every staged post and the echoes the tabs write in answer.
        idle(3000);
        assertEquals(25, tab(HomeVolumeFragment.class).binding.seekbarProgress.getProgress());
        assertEquals(90, tab(PhaseFragment.class).binding.hzSeekbarProgress.getProgress());
        // Each tab echoes the value it took from the reply.
        assertTrue(written.containsAll(List.of("@V:25,aa", "@LF:80,12,aa", "@HF:25,24,aa", "@PH:90,aa")));

        // The fourth level changes the second low-pass value from 12 to 24, and that command is
        // the last one written.
        tab(LowPassFilterFragment.class).binding.levelFourLayout.performClick();
        idle(400);
        assertEquals("@LF:80,24,aa", written.get(written.size() - 1));

        // Leaving the tabs sends the device list back to its Wi-Fi tab.
        screens.remove(1).pause().stop().destroy();
        assertEquals("select_wifi_tab", EventBus.getDefault().getStickyEvent(String.class));
    }

    /** Without the Bluetooth permissions the connect screen's first scan asks for them. */
    @Test
    public void theFirstScanWithoutPermissionAsksForIt() {
        // Denying the permission granted in setUp is enough for the connect screen to ask.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        PreviewConnectSubwooferActivity preview = open(PreviewConnectSubwooferActivity.class, null);
        preview.binding.addImg.performClick();
        tabs = open(MainActivity.class, shadowOf(preview).getNextStartedActivity());
        ConnectSubwooferActivity connect = open(ConnectSubwooferActivity.class, shadowOf(tabs).getNextStartedActivity());
        idle(10);
        assertNotNull(shadowOf(connect).getLastRequestedPermission());
    }

    @Test
    public void anEqFileImportsIntoTheBandsAndIsWritten() throws Exception {
        connect();
        File file = File.createTempFile("eqfile", ".txt");
        // Filter 1 is stored as given (100 Hz, gain -3.5, Q 2) and written with gain and Q at ten
        // times, @EQ1:100,-35,20,aa; filter 2's gain -15 and Q 12.5 come back as -12 and 10,
        // written @EQ2:50,-120,100,aa.
        Files.write(file.toPath(), "Filter 1: ON PK Fc 100 Hz Gain -3.5 dB Q 2.00\nFilter 2: ON PK Fc 50 Hz Gain -15.0 dB Q 12.5\n"
                .getBytes(StandardCharsets.UTF_8));
        ParametricEqFragment eq = tab(ParametricEqFragment.class);
        // The file's URI reaches the EQ tab as a picker result with RESULT_OK and request code 0.
        eq.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(3000);
        BluetoothLeService service = tabs.getConnectBleService();
        assertEquals(100f, service.deviceValuesBean.getF1(), 0f);
        assertEquals(-3.5f, service.deviceValuesBean.getB1(), 0f);
        assertEquals(2f, service.deviceValuesBean.getQ1(), 0f);
        assertEquals(-12f, service.deviceValuesBean.getB2(), 0f);
        assertEquals(10f, service.deviceValuesBean.getQ2(), 0f);
        // Bands the file leaves out go back to a flat boost.
        assertTrue(written.containsAll(List.of("@EQ1:100,-35,20,aa", "@EQ2:50,-120,100,aa", "@EQ3:0,0,0,aa")));
        file.delete();
    }

    @Test
    public void anImportedValueRoundsUpAcrossTheDecimalPoint() throws Exception {
        connect();
        File file = File.createTempFile("eqfile", ".txt");
        // Gain -1.97 and Q 1.97 are stored as -2 and 2.
        Files.write(file.toPath(), "Filter 1: ON PK Fc 100 Hz Gain -1.97 dB Q 1.97\n".getBytes(StandardCharsets.UTF_8));
        tab(ParametricEqFragment.class).onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(3000);
        assertEquals(-2f, tabs.getConnectBleService().deviceValuesBean.getB1(), 0f);
        assertEquals(2f, tabs.getConnectBleService().deviceValuesBean.getQ1(), 0f);
        file.delete();
    }
}
