package com.galroria.network;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galroria.network.activitys.MainActivity;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** The signed-in start: the stand-in server, the seed user's token stored, MainService bound, MainActivity up. */
public final class AppStart {
    public static MainActivity main(Server server) throws Exception {
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        UIApplication.myRetrofitManager = null;
        Context ctx = RuntimeEnvironment.getApplication();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/user/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write("{\"tel\":\"13800000000\",\"password\":\"123456\",\"loginType\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        String token = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        ctx.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("token", "Bearer " + token).commit();
        // Robolectric binds no service by itself: the screen gets MainService's binder, as Android gives it.
        MainService service = Robolectric.buildService(MainService.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(ctx, MainService.class), service.onBind(new Intent(ctx, MainService.class)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class)).setup().get();
        waitFor(() -> main.mainService != null && main.blePlayMusicAdapter != null);
        // The fragments' watchdogs poll every 200 ms and hand on the service on the run after they find it.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        return main;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The main looper's clock moves with the wait, so the screens' delayed posts (their service watchdogs) run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }
}
