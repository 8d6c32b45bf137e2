package com.galroria.network.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.AppStart;
import com.galroria.network.Broker;
import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.MqttMessageHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.flutter.adapter.FlutterMqttManager;
import io.flutter.adapter.SWDeviceManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** Through the broker, a bound speaker's presence report marks its row online and its reply reaches the command's listener. */
@RunWith(RobolectricTestRunner.class)
public class MainMqttCallbackTest {
    private MqttClient speaker;

    @After
    public void stop() throws Exception {
        // isConnected is checked first because disconnect throws on a client that never connected,
        // such as when an assertion fails before connect.
        if (speaker != null && speaker.isConnected()) speaker.disconnect();
        FlutterMqttManager.getInstance().closeMqttClient();
        // uiDeivceList is static, so rows left from one test would shift indexOf and row lookups
        // in the next.
        DeviceFragment.uiDeivceList.clear();
        System.clearProperty("app.host");
    }

    /** From the signed-in start: a speaker bound to the account is listed, once after a pull-down, and its presence report turns its row online. */
    @Test
    public void boundSpeakerIsListedAndComesOnlineOnItsPresenceReport() throws Exception {
        Broker.ensure();
        Server server = AppStart.server();
        try {
            String token = AppStart.signIn(server);
            // The binding is made through the API before the app opens, so the splash start
            // already finds one bound speaker named "Study".
            AppStart.call(server, "Bearer " + token, "api/user/bindingFacility", "{\"facilityCode\":\"speaker-bound\",\"facilityName\":\"Study\"}");
            ActivityController<MainActivity> app = AppStart.fromSplash();
            MainActivity main = app.get();
            // Index 2 is the device tab, the same fragmentList entry row reads from.
            main.setBottomBarUi(2);
            AppStart.waitFor(() -> MqttMessageHandler.getUIDeivceByMqttTopic("speaker-bound") != null);
            // Back to the app over 4 s later (the bound speakers are fetched anew; the list rebuild, at most once in
            // 4 s of wall clock, asks again while the fetch is out), then a pull-down.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A real sleep, not a looper idle, because the limit counts wall clock; 4100 ms clears
            // the 4 s window with 100 ms to spare.
            Thread.sleep(4100);
            app.newIntent(new Intent(main, MainActivity.class));
            ((SmartRefreshLayout) main.fragmentList.get(2).getView().findViewById(R.id.refresh_layout)).autoRefresh();
            // needGetBindingDevices false means the refetch has come back, so the row checks below
            // see the rebuilt list, not the one from the first fetch.
            AppStart.waitFor(() -> !SWDeviceManager.getInstance().needGetBindingDevices && MqttMessageHandler.getUIDeivceByMqttTopic("speaker-bound") != null);
            UIDeivce bound = MqttMessageHandler.getUIDeivceByMqttTopic("speaker-bound");
            View row = row(main, bound);
            assertEquals("Study", ((TextView) row.findViewById(R.id.device_name_tv)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.unable_tv).getVisibility()); // offline until it reports

            speaker = new MqttClient("tcp://127.0.0.1:1883", "speaker-bound-side", new MemoryPersistence());
            speaker.connect();
            // Sent not retained, so a report published before the app subscribes is simply lost;
            // hence the loop that sends again.
            String presence = "{\"device_name\":\"Study\",\"status\":\"active\",\"multiroom_status\":\"1\",\"packetType\":\"status\"}";
            // Up to 50 tries at 200 ms of sleep each, about 10 s of wall clock, stopping as soon
            // as the device reads online.
            for (int i = 0; i < 50 && !bound.isRemoteOnline(); i++) {
                speaker.publish("speaker-bound", presence.getBytes(), 1, false);
                Thread.sleep(200);
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the app's own clock moves on too
            }
            assertTrue(main.isMqttConnected && bound.isRemoteOnline());
            assertEquals("1", bound.getSwDevice().getMultiroom_status());
            row = row(main, bound);
            assertEquals(View.GONE, row.findViewById(R.id.unable_tv).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.action_layout).getVisibility());
            // Several fetches went out during the pull-down, yet only one entry may be kept for
            // the one bound speaker.
            assertEquals(1, main.mainService.bindingFacilityList.size()); // listed once, however many fetches the pull-down sent
        } finally {
            AppStart.stop(server);
        }
    }

    /** The device tab's row of that device, laid out as the next frame shows it. */
    static View row(MainActivity main, UIDeivce device) {
        // indexOf gives -1 for a device missing from the list, and then no view holder is found,
        // so the lookup fails on itemView.
        RecyclerView list = AppStart.laidOut(main.fragmentList.get(2).getView().findViewById(R.id.recyler_view), 4000);
        return list.findViewHolderForAdapterPosition(DeviceFragment.uiDeivceList.indexOf(device)).itemView;
    }

    @Test
    public void aSpeakersReplyReachesTheCommandsListener() throws Exception {
        Broker.ensure();
        // Set before the client is initialised and cleared in stop, so it cannot carry over into
        // other tests.
        System.setProperty("app.host", "127.0.0.1:1");
        // As MainActivity.initMqttClient connects, with MainActivity's own callback.
        MainActivity owner = Robolectric.buildActivity(MainActivity.class).get();
        FlutterMqttManager mqtt = FlutterMqttManager.getInstance();
        // The callback is the app's own MainMqttCallback, with an activity that is only
        // constructed and never set up, so replies pass through the screen's real handler.
        mqtt.initMqttClient(RuntimeEnvironment.getApplication(), "tcp://network.example", MqttClient.generateClientId(), new MainMqttCallback(owner));
        CountDownLatch connected = new CountDownLatch(1);
        mqtt.mqttClientConnect(new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                connected.countDown();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
            }
        });
        // Subscribing and publishing need a connected client, so the test blocks here for up to 10
        // s until onSuccess fires.
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        SWDeviceManager.subscribeToTopic("speaker-j36");

        speaker = new MqttClient("tcp://127.0.0.1:1883", "speaker-j36-side", new MemoryPersistence());
        speaker.connect();
        // The speaker answers the app's command on its topic; the app's own copy (dataSource "app") is passed over.
        speaker.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                String m = new String(message.getPayload());
                // The speaker receives everything on its topic, its own replies included;
                // answering only app messages keeps a reply from setting off another reply.
                if (m.contains("\"dataSource\":\"app\"") && m.contains("getSlaveList")) {
                    // A blocking MqttClient.publish called from inside messageArrived would wait
                    // on the same callback thread that must deliver its acknowledgement, so the
                    // reply goes out from a new thread.
                    new Thread(() -> {
                        try {
                            speaker.publish(topic, "{\"dataSource\":\"device\",\"command\":\"getSlaveList\",\"action\":\"reply\",\"data\":\"{\\\"slave_list\\\":[]}\"}".getBytes(), 1, false);
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        speaker.subscribe("speaker-j36", 1);
        // A one-slot array and a latch hand the reply from the MQTT thread back to the test
        // thread, since the listener can only capture effectively final locals.
        String[] reply = new String[1];
        CountDownLatch answered = new CountDownLatch(1);
        SWDeviceManager.getInstance().publishMessageToDeviceWithNoData("speaker-j36", "control", "getSlaveList", new SWDeviceManager.MqttCallBackListener() {
            @Override
            public void onRespone(String data) {
                reply[0] = data;
                answered.countDown();
            }
        });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // The reply's data field is a JSON string with escaped quotes; the listener gets it
        // unwrapped as {"slave_list":[]}.
        assertEquals("{\"slave_list\":[]}", reply[0]);
    }
}
