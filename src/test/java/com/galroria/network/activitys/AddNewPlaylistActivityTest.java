/*
 * Checks that naming and saving a new playlist in AddNewPlaylistActivity creates it on the server
 * for the signed-in account. The test signs in with storeToken and runs SplashActivity so the
 * app's HTTP client exists. It then fills the name dialog, saves, and once the screen has finished
 * it queries the favourite-list endpoint itself with the stored token, looking for the name in the
 * raw JSON.
 */
package com.galroria.network.activitys;

import static com.galroria.network.AppStart.bindMainService;
import static com.galroria.network.AppStart.storeToken;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.galroria.network.AppStart;
import com.galroria.network.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.Server;

/** A named own playlist is created on the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AddNewPlaylistActivityTest {
    Server server;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        // The screen waits for mainService, which is only set once the main service has been bound
        // here.
        bindMainService();
    }

    @After
    public void stop() throws Exception {
        AppStart.stop(server);
        EventBus.getDefault().removeAllStickyEvents(); // the screen's sticky refresh would reach later tests' screens
    }

    @Test
    public void savedNameBecomesOwnPlaylist() throws Exception {
        storeToken(server, "13800000000", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app's start makes its HTTP client
        ActivityController<AddNewPlaylistActivity> opened = Robolectric.buildActivity(AddNewPlaylistActivity.class).setup();
        AddNewPlaylistActivity screen = opened.get();
        // Clicks before the service is there could not reach it, so the test waits first.
        waitFor(() -> screen.mainService != null);
        screen.binding.nameLayout.performClick();
        ((EditText) screen.inputNameDialog.findViewById(R.id.name_edt)).setText("Road songs");
        screen.inputNameDialog.findViewById(R.id.save_btn).performClick();
        // Two saves are needed: the dialog's save takes the name, and the screen's save sends it
        // and finishes the screen.
        screen.binding.saveBtn.performClick();
        waitFor(screen::isFinishing);
        // The screen is taken through its full teardown before the server is queried, so nothing
        // of it stays alive past this test.
        opened.pause().stop().destroy();

        // The request asks for the first page of up to 50 entries, enough to hold the one new
        // playlist.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/api/user/getFavoriteList?terraceType=0&size=50&iso=0&current=1").openConnection();
        // The stored token already carries its "Bearer " prefix, so it is sent as the
        // Authorization value unchanged.
        c.setRequestProperty("Authorization", RuntimeEnvironment.getApplication()
                .getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).getString("token", ""));
        try (InputStream in = c.getInputStream()) {
            // A substring match on the raw body needs the server to write the pair with no spaces
            // around the colon.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"name\":\"Road songs\""));
        }
    }
}
