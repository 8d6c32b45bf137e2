package com.galroria.network.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SplashActivity;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** J10, J15, J19 from the start: the signed-in main screen, its music page, search and the now-playing panel. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    Server server;
    MainActivity main;

    @Before
    public void start() throws Exception {
        server = Server.start(0);
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        UIApplication.myRetrofitManager = null;
        Context ctx = RuntimeEnvironment.getApplication();
        MainService service = Robolectric.buildService(MainService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(ctx, MainService.class), service.onBind(new Intent(ctx, MainService.class)));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/user/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write("{\"tel\":\"13800000000\",\"password\":\"123456\",\"loginType\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        String token = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        ctx.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("token", "Bearer " + token).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitFor(() -> main.mainService != null);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        System.clearProperty("app.host");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The app's fragments poll for the service with delayed posts, so the main looper's clock
        // moves on with the wait.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The home tab as the pager shows it. */
    MainFragment home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) return (MainFragment) f;
        return null;
    }

    MainMusicFragment musicPage() throws Exception {
        waitFor(() -> home() != null && home().fragmentList.size() > 1);
        MainFragment home = home();
        return (MainMusicFragment) home.fragmentList.get(1);
    }

    @Test
    public void musicHomeFillsThePlatformGridsFromTheServer() throws Exception {
        MainMusicFragment music = musicPage();
        // the grids start with placeholders and take the server's playlists once the service is up
        waitFor(() -> !music.qqmusiclist.isEmpty() && !music.qqmusiclist.get(0).isNullData());
        assertNotNull(music.qqmusiclist.get(0).getDiss_name());
    }

    @Test
    public void searchShowsTheServersSongs() throws Exception {
        main.SEARCH_FRAGMENT_TAG(1, 0);
        ShadowLooper.idleMainLooper();
        SearchFragment search = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchFragment) search = (SearchFragment) f;
        SearchFragment shown = search;
        assertNotNull(shown);
        waitFor(() -> shown.binding != null && shown.mainService != null && !shown.fragmentList.isEmpty());
        shown.binding.edtSearch.setText("a");
        shown.binding.searchBtn.performClick();
        waitFor(() -> !((SearchDataFragment) shown.fragmentList.get(0)).songlist.isEmpty());
    }

    @Test
    public void nowPlayingPanelIsInTheSlidingContainer() throws Exception {
        assertNotNull(main.slidingFragment);
        waitFor(() -> main.slidingFragment.isAdded() && main.slidingFragment.mainService != null);
        assertEquals(main.slidingFragment, main.getSupportFragmentManager().findFragmentById(com.galroria.network.R.id.sliding_container));
        assertFalse(main.slidingFragment.isHidden());
    }
}
