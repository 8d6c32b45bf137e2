/*
 * Three MainService tests under Robolectric. The first gives the adapter an A2DP proxy with one
 * connected device and checks that the service lists it, moves deviceModeIndex to 1 and posts a
 * sticky event, then empties the list on disconnect. The second starts the app signed in against a
 * local API server and queues two tracks on the phone player. It sends "next" through the media
 * session and the service's start command, then waits for the second track. The third points the
 * app at a server answering 502 with HTML and checks the failure text.
 */
package com.galroria.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;
import com.galroria.network.utils.MediaSessionManager;

import io.flutter.adapter.MusicDataBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothA2dp;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** The phone's A2DP device becomes the output; a media button reaches the phone player through the foreground service. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    /**
     * Started only by the media button test; null in the others, which is why stop() checks it.
     */
    private Server server;

    /**
     * Sticky events and UIApplication's device list are static and would carry into the next test
     * without this cleanup.
     */
    @After
    public void stop() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        UIApplication.bluetoothDeviceList.clear();
        if (server != null) server.stop();
        System.clearProperty("app.host");
    }

    @Test
    public void connectedA2dpSpeakerBecomesTheOutput() {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice headphones = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headphones).setBluetoothClass(new BluetoothClass(0x240404));
        // BluetoothA2dp has no public constructor, so Robolectric's shadow API makes the instance,
        // and its shadow records the device as connected.
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        ((ShadowBluetoothA2dp) Shadow.extract(a2dp)).addDevice(headphones, BluetoothProfile.STATE_CONNECTED);
        a2dp.setActiveDevice(headphones);
        // The adapter hands this proxy to any getProfileProxy request for A2DP.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        // The stored last device address is the same address as the headphones.
        ctx.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("lastDeviceUUID", "00:11:22:33:44:55").commit();

        MainService service = Robolectric.buildService(MainService.class).create().get();
        service.mainActivity = Robolectric.buildActivity(MainActivity.class).get();
        UIApplication.isMainActive = true;
        // Set to 0 just before the call, so the later assertion that it is 1 shows
        // setUpdateBluetoothList changed it.
        UIApplication.deviceModeIndex = 0;
        service.setUpdateBluetoothList(false);

        assertEquals(1, UIApplication.bluetoothDeviceList.size());
        assertEquals("00:11:22:33:44:55", UIApplication.bluetoothDeviceList.get(0).getAddress());
        assertEquals(1, UIApplication.deviceModeIndex);
        assertEquals("update_bluetooth_list", EventBus.getDefault().getStickyEvent(String.class));

        // The speaker goes away: its proxy disconnects and the list empties.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        // The listener's disconnect callback is called directly rather than through the adapter.
        new MainServiceA2dpListener(service, true).onServiceDisconnected(BluetoothProfile.A2DP);
        assertTrue(UIApplication.bluetoothDeviceList.isEmpty());
    }

    @Test
    public void mediaButtonNextPlaysTheNextTrackInTheForeground() throws Exception {
        // Port 0 lets the system pick a free port; AppStart.main then points app.host at it.
        server = Server.start(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = AppStart.main(server);
        UIApplication.fallbackToLocalSpeaker();
        MainActivityBlePlayMusicAdapter phone = main.blePlayMusicAdapter;
        phone.musicList.clear();
        // The second track's URL, which the player must end up on after "next".
        String second = "http://127.0.0.1:" + server.port() + "/media/j38-2.mp3";
        for (String id : new String[]{"j38-1", "j38-2"}) {
            MusicDataBean.DataBean song = new MusicDataBean.DataBean();
            song.setId(id);
            song.setName(id);
            song.setPlayUrl("http://127.0.0.1:" + server.port() + "/media/" + id + ".mp3");
            phone.addUniMusicToMusicList(song);
        }
        // Index 0 makes the first track current, so "next" should move it to index 1.
        phone.musicIndex = 0;
        phone.updateNotification(false, false, 1);
        // updateNotification is expected to have made the media session manager that the next
        // lines reach into.
        assertNotNull(phone.mediaSessionManager);

        // A headset or lock-screen "next" arrives at the app's media session. Robolectric has no media session
        // service to carry a controller's command, so it is handed to the session's callback as that service would.
        java.lang.reflect.Field callback = MediaSessionManager.class.getDeclaredField("callback");
        // The callback field is private, so it is read by reflection.
        callback.setAccessible(true);
        ((MediaSessionCompat.Callback) callback.get(phone.mediaSessionManager)).onSkipToNext();
        ShadowLooper.idleMainLooper();
        // Keeps the last started service intent whose action extra is play_next. If none was
        // started, toService stays null and the next assertion fails with a NullPointerException.
        Intent toService = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if ("play_next".equals(started.getStringExtra("action"))) toService = started;
        }
        assertEquals(MainService.class.getName(), toService.getComponent().getClassName());
        // Robolectric records the start but does not deliver it, so the intent is passed to the
        // running service by hand, with flags 0 and start id 1.
        main.mainService.onStartCommand(toService, 0, 1);

        // A foreground notification shows the service went to the foreground while handling the
        // command.
        Notification foreground = shadowOf(main.mainService).getLastForegroundNotification();
        assertNotNull(foreground);
        // Waits for both the index move and the player holding a media item rather than checking
        // once.
        AppStart.waitFor(() -> phone.musicIndex == 1 && phone.player.getCurrentMediaItem() != null);
        String uri = phone.player.getCurrentMediaItem().localConfiguration.uri.toString();
        // Either form passes: the item's URI is the second URL itself, or it ends with that URL
        // percent-encoded as URLEncoder produces it.
        assertTrue(uri, uri.endsWith(java.net.URLEncoder.encode(second, "UTF-8")) || uri.equals(second));
    }

    @Test
    public void historyPageThatIsNotJsonFailsTheLoadMore() throws Exception {
        // the AI server answers with an error page instead of JSON
        com.sun.net.httpserver.HttpServer page = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same 502 reply with an HTML body.
        page.createContext("/", exchange -> {
            byte[] body = "<html>502 Bad Gateway</html>".getBytes();
            // The length given is the body's byte count, so the reply has a fixed length instead
            // of chunked encoding.
            exchange.sendResponseHeaders(502, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            // The app's host is this server, on the port it was given.
            System.setProperty("app.host", "127.0.0.1:" + page.getAddress().getPort());
            UIApplication.myRetrofitManager = new com.galroria.network.networks.MyRetrofitManager(); // as the app's start makes it
            MainService service = Robolectric.buildService(MainService.class).create().get();
            // Gives the service a user with id 7, parsed from JSON the way a server reply would
            // be.
            service.userInfoResponeBean = new com.google.gson.Gson().fromJson("{\"data\":{\"id\":7}}", com.galroria.network.beans.UserInfoResponeBean.class);
            // A one-element array lets the anonymous callback hand back its message.
            String[] failed = {null};
            service.getHistoryDataLoadMoreReq("", "1", 2, 20, 0, new com.galroria.network.fragments.GetAiTerraceDataCallback<com.galroria.network.beans.AiChatHistoryBean>() {
                @Override
                public void success(com.galroria.network.beans.AiChatHistoryBean data) {
                }

                @Override
                public void fail(String msg) {
                    failed[0] = msg;
                }
            });
            AppStart.waitFor(() -> failed[0] != null);
            // The failure message is the raw body of the error page.
            assertEquals("<html>502 Bad Gateway</html>", failed[0]);
        } finally {
            // In finally so the server stops even when an assertion fails; 0 means no wait for
            // open exchanges.
            page.stop(0);
        }
    }
}
