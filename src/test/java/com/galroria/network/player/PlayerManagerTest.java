/*
 * End-to-end test against a local MQTT broker and a test server. With an MQTT-mode speaker
 * selected, next() must publish a JSON control command on the topic named by the speaker's id.
 * After falling back to the local speaker, togglePlayPause() must load the track's URL into the
 * phone adapter's ExoPlayer. The MQTT manager, the selected device, deviceModeIndex and a system
 * property are process-wide state, so the teardown resets them for later tests.
 */
package com.galroria.network.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galroria.network.AppStart;
import com.galroria.network.Broker;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;

import io.flutter.adapter.FlutterMqttManager;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Server;

/** The player bar's commands go to the selected speaker over MQTT, or to the phone's ExoPlayer with the track's URL. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    private Server server;
    private MqttClient speaker;

    /**
     * Disconnects the test's own speaker client before closing the app's MQTT client. It then
     * clears the selected device, stops the server and removes the "app.host" property, so nothing
     * from this run leaks into another test.
     */
    @After
    public void stop() throws Exception {
        if (speaker != null && speaker.isConnected()) speaker.disconnect();
        FlutterMqttManager.getInstance().closeMqttClient();
        SWDeviceManager.getInstance().setSelectedDevice(null);
        if (server != null) server.stop();
        System.clearProperty("app.host");
    }

    static MusicDataBean.DataBean song(String id, String url) {
        MusicDataBean.DataBean song = new MusicDataBean.DataBean();
        song.setId(id);
        song.setName("song " + id);
        song.setPlayUrl(url);
        return song;
    }

    @Test
    public void speakerOverMqttAndPhoneOverExoPlayer() throws Exception {
        // The speaker client below connects to port 1883 on localhost, so a broker must be
        // listening before any client connects.
        Broker.ensure();
        // The track URL later is built from server.port(), not from the 0 passed here.
        server = Server.start(0);
        MainActivity main = AppStart.main(server);
        // Waits until the app's MQTT client is connected. A command published before then would
        // not reach the speaker's topic.
        AppStart.waitFor(() -> main.isMqttConnected);

        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // A separate Paho client plays the speaker: it subscribes to the topic that equals the
        // device id, so it hears whatever the app publishes to that device.
        speaker = new MqttClient("tcp://127.0.0.1:1883", "speaker-j19-side", new MemoryPersistence());
        speaker.connect();
        // The callback runs on Paho's thread, and the blocking queue hands each payload to the
        // test thread. If nothing arrives within 10 s, poll returns null and building the
        // JSONObject fails the test.
        speaker.subscribe("speaker-j19", 1, (topic, message) -> heard.add(new String(message.getPayload())));
        SWDevice device = new SWDevice("speaker-j19", "127.0.0.1", "Hall");
        device.setMqttMode(true);
        // Index 0 is the speaker mode used while the MQTT device is selected. After the fallback
        // the last assertion expects 1.
        UIApplication.deviceModeIndex = 0;
        SWDeviceManager.getInstance().setSelectedDevice(device);
        PlayerManager.getInstance().next();
        JSONObject command = new JSONObject(heard.poll(10, TimeUnit.SECONDS));
        assertEquals("Next", command.getString("command"));
        assertEquals("control", command.getString("action"));
        assertEquals("app", command.getString("dataSource"));

        UIApplication.fallbackToLocalSpeaker();
        MainActivityBlePlayMusicAdapter phone = main.blePlayMusicAdapter;
        // Leaves exactly one track in the list and points the index at it, so togglePlayPause has
        // that track to start.
        phone.musicList.clear();
        phone.addUniMusicToMusicList(song("j19-1", "http://127.0.0.1:" + server.port() + "/media/j19-1.mp3"));
        phone.musicIndex = 0;
        PlayerManager.getInstance().togglePlayPause();
        String uri = phone.player.getCurrentMediaItem().localConfiguration.uri.toString();
        // Accepts either the plain track URL or a longer URI ending in its URL-encoded form.
        assertTrue(uri, uri.endsWith(java.net.URLEncoder.encode("http://127.0.0.1:" + server.port() + "/media/j19-1.mp3", "UTF-8"))
                || uri.equals("http://127.0.0.1:" + server.port() + "/media/j19-1.mp3"));
        assertEquals(1, UIApplication.deviceModeIndex);
    }
}
