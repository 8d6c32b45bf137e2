/*
 * Robolectric tests for the device settings screens and for Wi-Fi setup of a new speaker over BLE,
 * reusing DeviceJobsTest as the app harness. Its start brings the app up with one speaker listed,
 * its toDart list records the calls sent to Dart, and its refused list makes chosen calls fail.
 * open builds each screen and keeps its controller so stop can destroy them all before BLE, the
 * Flutter channel handler and the harness are reset. next builds whatever screen was just started,
 * after checking its class. provisioning connects SetNetworkByBluetoothActivity to a shadow
 * speaker and records what the page writes and what the add-device channel hears.
 */
package com.galroria.network.activitys;

import static com.galroria.network.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.galroria.network.AppStart;
import com.galroria.network.R;

import com.galroria.network.fragments.DeviceJobsTest;
import com.galroria.network.utils.BleNetworkUtil;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.ChannelNames;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.plugin.common.MethodCall;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device settings screens, opened from the Me tab's device settings as the app opens them.
 * Wi-Fi setup of a new speaker over BLE, with Robolectric's Bluetooth shadows as the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest {
    /**
     * Its start and stop wrap every test here, and its main activity is the context for the
     * intents built below.
     */
    final DeviceJobsTest app = new DeviceJobsTest();
    /**
     * Every controller made by open, so stop can tear each screen down whichever test opened it.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    <T extends BaseActivity<?>> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    @Before
    public void start() throws Exception {
        app.start();
        app.listed("sp2", "M1");
    }

    @After
    public void stop() throws Exception {
        // Screens go first, then the BLE link and its listeners, the BLE manager, the add-device
        // channel handler set by provisioning, and the harness last.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        BleNetworkUtil.getInstance().disconnect();
        BleNetworkUtil.getInstance().clearAllListeners();
        BleManager.getInstance().destroy();
        FlutterBoost.instance().getEngine().getDartExecutor().setDartHandler(ChannelNames.ADD_DEVICE_CHANNEL_NAME, null);
        app.stop();
    }

    <T extends BaseActivity<?>> ActivityController<T> next(BaseActivity<?> from, Class<T> type) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> shown = open(type, intent);
        // Callers read mainService-backed state, so next returns only once the new screen's
        // service is there.
        waitFor(() -> shown.get().mainService != null);
        return shown;
    }

    /** The settings of the one speaker listed, as its row's tap opens them. */
    ActivityController<DeviceParamsSettingActivity> settingsOfTheSpeaker() throws Exception {
        DeviceSettingActivity list = open(DeviceSettingActivity.class, new Intent(app.main, DeviceSettingActivity.class)).get();
        // The row can only be tapped once the one listed speaker has arrived in the list.
        waitFor(() -> list.deviceList.size() == 1);
        RecyclerView rows = list.binding.recyclerview;
        // Without layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        AppStart.laidOut(rows, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<DeviceParamsSettingActivity> settings = next(list, DeviceParamsSettingActivity.class);
        // hasInitViews marks the moment the settings views have been filled, which the tests'
        // first checks depend on.
        waitFor(() -> settings.get().hasInitViews);
        return settings;
    }

    List<String> sent() {
        List<String> sent = new ArrayList<>();
        // Each call becomes "method arguments", so a call without arguments reads as "stop null"
        // and a map reads in its toString form.
        for (MethodCall call : app.toDart) sent.add(call.method + " " + call.arguments);
        return sent;
    }

    @Test
    public void renamingTheSpeakerSendsTheNewNameAndShowsIt() throws Exception {
        ActivityController<DeviceParamsSettingActivity> screen = settingsOfTheSpeaker();
        DeviceParamsSettingActivity settings = screen.get();
        assertEquals("Den", settings.binding.nameTv.getText().toString());
        settings.binding.nameLayout.performClick();
        EditDeviceNameActivity rename = next(settings, EditDeviceNameActivity.class).get();
        rename.binding.nicknameEdt.setText("Kitchen");
        rename.binding.finishBtn.performClick();
        waitFor(rename::isFinishing);
        // Exactly one call went to Dart, carrying the speaker's address and the new name.
        assertEquals("[httpSetDeviceName {deviceIp=127.0.0.1, name=Kitchen}]", sent().toString());
        // Pausing and resuming reruns onResume, which refreshes the shown name from the device
        // data.
        screen.pause().resume();
        assertEquals("Kitchen", settings.binding.nameTv.getText().toString());
    }

    @Test
    public void aNewerFirmwareForTheSpeakersModelIsOfferedAndItsUrlSentToTheSpeaker() throws Exception {
        DeviceParamsSettingActivity settings = settingsOfTheSpeaker().get();
        // isNeedUpgrade turns true once the firmware check finds a newer version for this
        // speaker's model.
        waitFor(() -> settings.isNeedUpgrade);
        settings.binding.versionLayout.performClick();
        // The upgrade dialog is shown asynchronously, so the test waits for its button before
        // clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update_img) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_img).performClick();
        // the stand-in serves the firmware file itself, under its own address
        String upgrade = "httpRemoteUpdate \\{deviceIp=127.0.0.1, url=http://127.0.0.1:\\d+/media/fw.bin}";
        waitFor(() -> sent().stream().anyMatch(c -> c.matches(upgrade)));
        // playback stops, then the upgrade is sent
        List<String> sent = sent();
        // The call right after "stop null" must be the upgrade, which fixes the order of stopping
        // playback and then upgrading.
        assertTrue(sent.get(sent.indexOf("stop null") + 1).matches(upgrade));
    }

    @Test
    public void aResetTheSpeakerRefusesKeepsTheSettingsOpenAndTheSpeakerListed() throws Exception {
        // With the reset's method in refused, the harness answers it with a failure, which drives
        // this failure path.
        app.refused.add("httpRestoreToDefault");
        DeviceParamsSettingActivity settings = settingsOfTheSpeaker().get();
        settings.binding.resetLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> settings.getString(R.string.restoring_factory_failed).equals(LoginTestSupport.toastText()));
        assertFalse(settings.isFinishing());
        // An empty offline list shows the failed reset did not move the speaker out of the listed
        // devices.
        assertTrue(SWDeviceManager.getInstance().offLineDeviceList.isEmpty());
    }

    @Test
    public void aWrongPasswordBringsThePasswordInputBackAndTellsTheAddPageNothing() throws Exception {
        SetNetworkByBluetoothActivity page = provisioning("00:11:22:33:44:77");
        // Waiting for the first write makes the status notification below answer the credentials
        // the page sent.
        waitFor(() -> !written.isEmpty());
        status.setValue("{\"status\":3}".getBytes(StandardCharsets.UTF_8));
        // The value is set on the status characteristic, and the shadow's GATT callback delivers
        // it as if the speaker had notified it.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, status);
        waitFor(() -> page.getString(R.string.password_erro).equals(LoginTestSupport.toastText()));
        // Status 3 brings the password input back with this toast, while status 2 in the success
        // test finishes the page.
        waitFor(() -> page.binding.setPasswordLayout.getVisibility() == View.VISIBLE);
        assertFalse(page.isFinishing());
        // Each channel call is recorded by its status, and none of them was provisionSuccess.
        assertFalse(told.contains("provisionSuccess"));
    }

    /** The page as the add-device page opens it for a speaker it found, the speaker met over BLE and its writes kept. */
    BluetoothGatt gatt;
    /** What the add-device page hears, what the speaker is written, and its status characteristic. */
    final List<String> told = new ArrayList<>();
    final List<String> written = new ArrayList<>();
    /**
     * The status characteristic is kept in a field so tests can set its value and notify it
     * through gatt after provisioning returns.
     */
    final BluetoothGattCharacteristic status = new BluetoothGattCharacteristic(UUID.fromString("0000ff06-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);

    SetNetworkByBluetoothActivity provisioning(String mac) throws Exception {
        // The add-device channel handler records only the "status" argument of each call, as a
        // string.
        FlutterBoost.instance().getEngine().getDartExecutor().setDartHandler(ChannelNames.ADD_DEVICE_CHANNEL_NAME,
                (call, result) -> told.add(String.valueOf(call.<Map<String, Object>>arguments().get("status"))));
        AppStart.bluetoothOn();
        // Bluetooth and the GPS provider are both switched on before the page is opened.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothDevice speaker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(speaker).setName("SWAN_AUDIO_4466");
        // The extras match what the add-device page passes for a speaker it found: show the
        // password step, plus the speaker's address and name.
        Intent intent = new Intent(app.main, SetNetworkByBluetoothActivity.class).putExtra("showPasswordLayout", true)
                .putExtra("bleDeviceMac", speaker.getAddress()).putExtra("bleDeviceName", speaker.getName());
        SetNetworkByBluetoothActivity page = open(SetNetworkByBluetoothActivity.class, intent).get();
        waitFor(() -> page.mainService != null);
        page.binding.edtSsid.setText("home");
        page.binding.edtPsd.setText("secret");
        page.binding.nextImg.performClick();
        // The page scans for the speaker, unless an earlier scan already found it.
        for (ScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            // Each scan callback the page registered gets one result for the speaker; if no scan
            // is running, the loop does nothing.
            scan.onScanResult(1, new ScanResult(speaker, null, -40, 0));
        }
        // A GATT link on the speaker shows the page has started connecting.
        waitFor(() -> !shadowOf(speaker).getBluetoothGatts().isEmpty());
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(status);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ff07-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        // speakerLink attaches the service to the new link and collects each write, decoded as
        // UTF-8, into written; the returned link is kept for later notifications.
        gatt = AppStart.speakerLink(speaker, service, status, written, v -> new String(v, StandardCharsets.UTF_8));
        return page;
    }

    @Test
    public void aNewSpeakerTakesTheWifiOverBleAndTheAddDevicePageHearsIt() throws Exception {
        SetNetworkByBluetoothActivity page = provisioning("00:11:22:33:44:66");
        waitFor(() -> !written.isEmpty());
        // Exactly one write reached the speaker, the Wi-Fi connect command carrying the network's
        // name and password.
        assertEquals("[wlanConnectApEx:ssid=686F6D65:pwd=736563726574:]", written.toString());
        status.setValue("{\"status\":2}".getBytes(StandardCharsets.UTF_8));
        // Status 2 is the success answer: the page finishes with RESULT_OK and the add-device
        // channel hears provisionSuccess.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, status);
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(told.contains("provisionSuccess"));
    }

    /** Switching to a second speaker: the first one's disconnect, arriving late, leaves the second's connect in flight. */
    @Test
    public void aSecondSpeakersConnectOutlivesTheFirstOnesLateDisconnect() throws Exception {
        AppStart.bluetoothOn();
        BleNetworkUtil ble = BleNetworkUtil.getInstance();
        BluetoothDevice first = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:88");
        ble.connect(new BleDevice(first), null);
        waitFor(() -> !shadowOf(first).getBluetoothGatts().isEmpty());
        BluetoothGatt link = shadowOf(first).getBluetoothGatts().get(0);
        shadowOf(link).addDiscoverableService(new BluetoothGattService(status.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        // The first link is completed by hand: a discoverable service plus a connection notice
        // from the shadow are what make isConnected true.
        shadowOf(link).notifyConnection(first.getAddress());
        waitFor(ble::isConnected);
        // The second connect is started while the first speaker is still connected.
        ble.connect(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99")), null);
        ShadowLooper.idleMainLooper(); // the first speaker's disconnect callback
        // After the first speaker's late disconnect has run, the second connect is still in
        // flight.
        assertTrue(ble.isConnecting());
    }
}
