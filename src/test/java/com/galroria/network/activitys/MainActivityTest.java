package com.galroria.network.activitys;

import static com.galroria.network.AppStart.bindMainService;
import static com.galroria.network.AppStart.storeToken;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galroria.network.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Server;

/** J1 with a token: the main screen, its tabs and its service; and a session the server calls expired. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Server server;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        bindMainService();
    }

    @After
    public void stop() throws Exception {
        AppStart.stop(server);
        Server.tokenLife = 30L * 24 * 3600 * 1000;
    }

    MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
    }

    @Test
    public void tokenOpensMainWithItsTabs() throws Exception {
        storeToken(server, "13800000000", "123456");
        MainActivity main = launch();
        waitFor(() -> main.mainService != null);
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
        assertNotNull(main.blePlayMusicAdapter);
    }

    @Test
    public void expiredSessionReturnsToTheStart() throws Exception {
        storeToken(server, "13800000000", "123456");
        Server.tokenLife = -1;
        MainActivity main = launch();
        Context ctx = RuntimeEnvironment.getApplication();
        waitFor(() -> "".equals(ctx.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).getString("token", null)));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
