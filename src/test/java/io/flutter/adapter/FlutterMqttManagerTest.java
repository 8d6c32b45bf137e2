package io.flutter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The MQTT relay to the speakers, through Debian's mosquitto on this machine (started here when none runs). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlutterMqttManagerTest {
    /**
     * Set only when this class launched mosquitto itself, so stopBroker never kills a broker that
     * was already running.
     */
    private static Process broker;

    /**
     * A broker counts as up when a TCP connect to port 1883 succeeds. Try-with-resources closes
     * the socket at once, and any IOException, such as a refused connection, means down.
     */
    private static boolean brokerUp() {
        try (Socket s = new Socket("127.0.0.1", 1883)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @BeforeClass
    public static void startBroker() throws Exception {
        if (!brokerUp()) {
            broker = new ProcessBuilder("/usr/sbin/mosquitto", "-p", "1883").start();
            // Polls up to 50 times at 100 ms, about 5 s, for the new process to accept
            // connections. If it never does, the loop just ends and the tests then fail on their
            // own timeouts.
            for (int i = 0; i < 50 && !brokerUp(); i++) {
                Thread.sleep(100);
            }
        }
        // Set before any test builds the manager, and cleared in stopBroker so it does not carry
        // over to other test classes in the same JVM.
        System.setProperty("app.host", "127.0.0.1:8080");
    }

    @AfterClass
    public static void stopBroker() {
        // The manager is a singleton shared by both tests, so its client is closed once here
        // rather than after each test.
        FlutterMqttManager.getInstance().closeMqttClient();
        System.clearProperty("app.host");
        if (broker != null) {
            broker.destroy();
        }
    }

    @Test
    public void commandReachesTheSpeakerTopicAndItsReplyComesBack() throws Exception {
        // A plain Paho client with in-memory persistence plays speaker u9: it subscribes to the
        // device topic u9 and queues each payload it receives.
        MqttClient speaker = new MqttClient("tcp://127.0.0.1:1883", "speaker-u9", new MemoryPersistence());
        speaker.connect();
        BlockingQueue<String> atSpeaker = new LinkedBlockingQueue<>();
        speaker.subscribe("u9", (topic, message) -> atSpeaker.add(new String(message.getPayload())));

        BlockingQueue<String> atApp = new LinkedBlockingQueue<>();
        FlutterMqttManager mqtt = FlutterMqttManager.getInstance();
        mqtt.initMqttClient(RuntimeEnvironment.getApplication(), "tcp://network.example", "app-test", new MqttCallback() {
            public void connectionLost(Throwable cause) {
            }

            public void messageArrived(String topic, MqttMessage message) {
                atApp.add(topic + " " + new String(message.getPayload()));
            }

            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        // The latch opens only in onSuccess. A failed connect leaves it shut, so the assertion
        // fails after 10 s instead of hanging.
        CountDownLatch connected = new CountDownLatch(1);
        mqtt.mqttClientConnect(new IMqttActionListener() {
            public void onSuccess(IMqttToken token) {
                connected.countDown();
            }

            public void onFailure(IMqttToken token, Throwable e) {
            }
        });
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        // The test relies on this subscription for the reply the speaker publishes on app-u9 to
        // reach atApp.
        SWDeviceManager.subscribeToTopic("app-u9");

        SWDeviceManager.getInstance().publishMessageToDeviceWithData("u9", "control", "PlayQueueWithIndex",
                Collections.singletonMap("Index", 2), null);
        // poll returns null after 10 s with nothing received, and parsing null then throws,
        // failing the test.
        JsonObject command = JsonParser.parseString(atSpeaker.poll(10, TimeUnit.SECONDS)).getAsJsonObject();
        // Joins four fields into one string so that a single assertion checks them all. For the
        // call above it expects action control, command PlayQueueWithIndex, dataSource app and
        // data.Index 2.
        assertEquals("control PlayQueueWithIndex app 2", command.get("action").getAsString() + " "
                + command.get("command").getAsString() + " " + command.get("dataSource").getAsString() + " "
                + command.getAsJsonObject("data").get("Index").getAsInt());

        speaker.publish("app-u9", new MqttMessage("{\"command\":\"PlayQueueWithIndex\"}".getBytes()));
        // The callback records topic and payload separated by one space, so the expected string is
        // app-u9 followed by the unchanged JSON.
        assertEquals("app-u9 {\"command\":\"PlayQueueWithIndex\"}", atApp.poll(10, TimeUnit.SECONDS));
        speaker.disconnect();
    }

    /** The ping alarm a connect sets falls due within the 30 s keep-alive, before the broker drops the idle client. */
    @Test
    public void connectSetsThePingAlarmWithinTheKeepAlive() throws Exception {
        FlutterMqttManager mqtt = FlutterMqttManager.getInstance();
        // No MQTT callback and no action listener are passed; the test only waits for the side
        // effect on AlarmManager.
        mqtt.initMqttClient(RuntimeEnvironment.getApplication(), "tcp://network.example", "app-ping", null);
        mqtt.mqttClientConnect(null);
        // Robolectric's shadow records scheduled alarms instead of firing them, so the test can
        // read the trigger time.
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // Polls up to 100 times at 100 ms, about 10 s, because the connect completes on another
        // thread. If no alarm appears, peekNextScheduledAlarm stays null and the assertion below
        // throws a NullPointerException.
        for (int i = 0; i < 100 && alarms.peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(100);
        }
        // Trigger times are on the elapsed-realtime clock, so the alarm must fall at most 30000 ms
        // after now. For example, with now at 1000 ms, triggers up to 31000 ms pass.
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() <= SystemClock.elapsedRealtime() + 30000);
    }
}
