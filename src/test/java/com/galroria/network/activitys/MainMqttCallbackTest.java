package com.galroria.network.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galroria.network.Broker;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.DeviceFragment;

import io.flutter.adapter.FlutterMqttManager;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: through the broker, a speaker's presence report marks its row online and its reply reaches the command's listener. */
@RunWith(RobolectricTestRunner.class)
public class MainMqttCallbackTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private MqttClient speaker;

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @After
    public void stop() throws Exception {
        EventBus.getDefault().unregister(this);
        if (speaker != null && speaker.isConnected()) speaker.disconnect();
        FlutterMqttManager.getInstance().closeMqttClient();
        DeviceFragment.uiDeivceList.clear();
        System.clearProperty("app.host");
    }

    @Test
    public void presenceAndCommandReply() throws Exception {
        Broker.ensure();
        System.setProperty("app.host", "127.0.0.1:1");
        EventBus.getDefault().register(this);
        SWDevice device = new SWDevice("speaker-j36", "127.0.0.1", "Kitchen");
        device.setMultiroom_status("0");
        UIDeivce row = new UIDeivce();
        row.setSwDevice(device);
        DeviceFragment.uiDeivceList.add(row);

        // As MainActivity.initMqttClient connects, with MainActivity's own callback.
        MainActivity owner = Robolectric.buildActivity(MainActivity.class).get();
        FlutterMqttManager mqtt = FlutterMqttManager.getInstance();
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
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        SWDeviceManager.subscribeToTopic("speaker-j36");

        speaker = new MqttClient("tcp://127.0.0.1:1883", "speaker-j36-side", new MemoryPersistence());
        speaker.connect();
        String presence = "{\"device_name\":\"Kitchen\",\"status\":\"active\",\"multiroom_status\":\"1\",\"packetType\":\"status\"}";
        for (int i = 0; i < 50 && !row.isRemoteOnline(); i++) {
            speaker.publish("speaker-j36", presence.getBytes(), 1, false);
            Thread.sleep(200);
        }
        assertTrue(row.isRemoteOnline());
        assertEquals("1", device.getMultiroom_status());
        assertTrue(events.contains("notifyDataSetChanged"));

        // The speaker answers the app's command on its topic; the app's own copy (dataSource "app") is passed over.
        speaker.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                String m = new String(message.getPayload());
                if (m.contains("\"dataSource\":\"app\"") && m.contains("getSlaveList")) {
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
        assertEquals("{\"slave_list\":[]}", reply[0]);
    }
}
