/*
 * Binds UpnpFlutterChannel to a FlutterEngine and installs a Dart-side handler on the UPnP channel
 * that records each call and answers with success, message and a data map holding the current
 * netstat. The tests push device lists in as onDevicesChanged calls and check SWDeviceManager's
 * list and listener events. They also call FlutterPlayControlAdapter, FlutterDeviceHttpAdapter and
 * SWWiFiSetupManager, then check the recorded method names, arguments and callbacks. Because the
 * tests idle the main looper before asserting on callbacks, results can arrive through posted
 * work. netstat is read at each reply, so a test can change the speaker's reported state between
 * polls.
 */
package io.flutter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.pelbevia.android.cling.entity.SWDeviceStatus;

import io.flutter.ChannelNames;
import io.flutter.UpnpFlutterChannel;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's side of the UPnP channel: the test plays the Dart module that finds and drives the speakers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceLayerTest {
    private FlutterEngine engine;
    private final List<MethodCall> toDart = new ArrayList<>();
    /**
     * Starts at "1" and is read anew each time the handler replies.
     */
    private String netstat = "1";

    @Before
    public void bind() {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        UpnpFlutterChannel.getInstance().bindToEngine(engine);
        // The speaker side answers success, except for a call whose key or url says "fail".
        engine.getDartExecutor().setDartHandler(ChannelNames.UPNP_CHANNEL_NAME, (call, result) -> {
            toDart.add(call);
            Map<String, Object> reply = new HashMap<>();
            // Failure is decided by the text of the whole argument map, so a name of "fail" or a
            // URL containing "fail.bin" both trigger it.
            boolean fail = String.valueOf(call.arguments).contains("fail");
            reply.put("success", !fail);
            // The message is null on success and "device busy" on failure.
            reply.put("message", fail ? "device busy" : null);
            reply.put("data", Collections.singletonMap("netstat", netstat));
            result.success(reply);
        });
        // Creates the manager singleton before any test pushes a device list.
        SWDeviceManager.getInstance();
    }

    private Object arg(int call, String key) {
        // Reads one named argument of the n-th recorded call and assumes the arguments are a map.
        return toDart.get(call).<Map<String, Object>>arguments().get(key);
    }

    /**
     * Wraps the speakers in a "devices" list and invokes onDevicesChanged as if Dart had sent it,
     * with no result callback. Calling it with no speakers sends an empty list.
     */
    private void devicesFromDart(Map<String, Object>... devices) {
        Map<String, Object> args = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        Collections.addAll(list, devices);
        args.put("devices", list);
        engine.getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", args), null);
    }

    /**
     * status and vol are strings, as the channel delivers them.
     */
    private static Map<String, Object> speaker(String uuid, String status, String vol) {
        Map<String, Object> d = new HashMap<>();
        d.put("uuid", uuid);
        d.put("friendlyName", "Den");
        d.put("ipAddress", "127.0.0.1");
        Map<String, Object> playStatus = new HashMap<>();
        playStatus.put("status", status);
        playStatus.put("vol", vol);
        d.put("playStatus", playStatus);
        return d;
    }

    @Test
    public void reportedSpeakerReachesTheDeviceListAndLeavesIt() {
        SWDeviceManager manager = SWDeviceManager.getInstance();
        devicesFromDart(speaker("u1", "stop", "20"));
        assertEquals("Den", manager.getDeviceByUuid("u1").getFriendlyName());
        // An empty list removes u1, so the lookup returns null.
        devicesFromDart();
        assertNull(manager.getDeviceByUuid("u1"));
    }

    @Test
    public void selectedSpeakerChangesReachThePlayerPanelListeners() {
        SWDeviceManager manager = SWDeviceManager.getInstance();
        List<String> events = new ArrayList<>();
        manager.setOnDeviceListChangedListener(new SWDeviceManager.OnDeviceListChangedListener() {
            @Override
            public void onDeviceAdded(SWDevice device) {
                // The refresh listener is attached as soon as a device is added, so later status
                // and volume changes are reported for it.
                device.setTimeOutListener(new SWDevice.TimeOutToRefreshListener() {
                    public void onRefreshed(SWDevice d) {
                    }

                    public void onArtworkChanged(SWDevice d) {
                    }

                    public void onTitleChanged(SWDevice d, String oldVal, String newVal) {
                    }

                    public void onPlayStatusChanged(SWDevice d, int oldStatus, int newStatus) {
                        // Records whether the device is still selected when its status changes.
                        events.add("status " + oldStatus + ">" + newStatus + " selected=" + manager.isSelected(d));
                    }

                    public void onVolumeChanged(SWDevice d, int oldVol, int newVol) {
                        events.add("volume " + oldVol + ">" + newVol);
                    }
                });
            }

            @Override
            public void onDeviceNeedRemove(SWDevice device, int timeoutCount) {
                events.add("removed " + device.getUuid());
            }
        });
        // Only the second task is observed, and it records "time" with the uuid.
        manager.setGetInfoTask(d -> { }, d -> events.add("time " + d.getUuid()), () -> { });
        devicesFromDart(speaker("u2", "stop", "20"));
        manager.setSelectedDevice(manager.getDeviceByUuid("u2"));
        // The same uuid arrives with "play" and "35". The expected order is status 0>1, then
        // volume 20>35, then the time task, so "stop" maps to 0 and "play" to 1.
        devicesFromDart(speaker("u2", "play", "35"));
        assertEquals("[status 0>1 selected=true, volume 20>35, time u2]", events.toString());
        // Selection is cleared before the empty list, and contains is used because the removal may
        // follow other events.
        manager.cleanSelectedDevice();
        devicesFromDart();
        assertTrue(events.contains("removed u2"));
    }

    @Test
    public void remoteKeysReachTheSpeakerAndAFailureCarriesItsMessage() {
        SWDevice device = new SWDevice("u3", "127.0.0.1", "Den");
        List<Object> results = new ArrayList<>();
        FlutterPlayControlAdapter.ControlCallback callback = new FlutterPlayControlAdapter.ControlCallback() {
            public void success(Object obj) {
                results.add("ok");
            }

            public void fail(Object obj) {
                results.add(obj);
            }
        };
        // The null-device call fails at once without reaching Dart, so only two calls are
        // recorded. Its message lands in results first, before the idle delivers the two channel
        // replies in call order.
        FlutterPlayControlAdapter.getInstance().naviKey(device, 3, callback);
        FlutterPlayControlAdapter.getInstance().setDeviceName(device, "fail", callback);
        FlutterPlayControlAdapter.getInstance().naviKey(null, 3, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("naviKeyOnDevice", toDart.get(0).method);
        assertEquals("u3", arg(0, "deviceUuid"));
        // The key reaches the handler as the integer 3.
        assertEquals(3, arg(0, "key"));
        assertEquals("127.0.0.1", arg(1, "deviceIp"));
        assertEquals("[设备为空, ok, device busy]", results.toString());
    }

    @Test
    public void firmwareUpgradeGoesToTheSpeakerByItsAddress() {
        SWDevice device = new SWDevice("u4", "127.0.0.1", "Den");
        List<Object> results = new ArrayList<>();
        UpgradeSWDeviceCallback callback = new UpgradeSWDeviceCallback() {
            public void onFailure(IOException e) {
                results.add(e.getMessage());
            }

            public void onSuccess(String result) {
                results.add(result);
            }
        };
        // The upgrade URL goes in the arguments, so the second URL fails. onSuccess is expected to
        // receive "success", and onFailure an IOException whose message is "device busy".
        FlutterDeviceHttpAdapter.getInstance().upgradeDevice(device, "http://127.0.0.1/fw.bin", callback);
        FlutterDeviceHttpAdapter.getInstance().upgradeDevice(device, "http://127.0.0.1/fail.bin", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("httpRemoteUpdate", toDart.get(0).method);
        assertEquals("127.0.0.1", arg(0, "deviceIp"));
        assertEquals("[success, device busy]", results.toString());
    }

    @Test
    public void speakerJoinsTheNetworkOrReportsAWrongPassword() {
        SWDevice device = new SWDevice("u5", "127.0.0.1", "Den");
        SWDeviceStatus status = new SWDeviceStatus();
        // ra0 gets the same address as the device, and deviceIp is expected to carry that address.
        status.setRa0("127.0.0.1");
        device.getSwDeviceInfo().setSWDeviceStatus(status);
        List<String> results = new ArrayList<>();
        SWWiFiSetupManager.SWWiFiSetupListener listener = new SWWiFiSetupManager.SWWiFiSetupListener() {
            public void SWWiFiSetupSuccess(SWDevice swDevice) {
                results.add("joined " + swDevice.getUuid());
            }

            public void SWWiFiSetupFailed(String errorCode) {
                results.add("failed " + errorCode);
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        LPApItem home = new LPApItem("home", "00:11:22:33:44:55", 80, "WPA2PSK", "AES", 6);
        new SWWiFiSetupManager(device).connectToWiFi(handler, RuntimeEnvironment.getApplication(), home, "secret", listener);
        // After 3 s the join request has been sent, and nothing is reported while netstat is "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("httpWlanConnectApEx", toDart.get(0).method);
        assertEquals("home 127.0.0.1", arg(0, "ssid") + " " + arg(0, "deviceIp"));
        assertTrue(results.isEmpty());
        // Changing netstat to "2" and idling 2 s more makes a later reply report the join.
        netstat = "2";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[joined u5]", results.toString());

        // With netstat "3", one result is still expected after 4 s, and the failure, which carries
        // "3" as its code, appears only after 3 s more.
        netstat = "3";
        new SWWiFiSetupManager(device).connectToWiFi(handler, RuntimeEnvironment.getApplication(), home, "wrong", listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, results.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[joined u5, failed 3]", results.toString());
    }
}
