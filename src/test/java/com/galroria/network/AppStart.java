package com.galroria.network;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** The signed-in start: the stand-in server, the seed user's token stored, MainService bound, MainActivity up. */
public final class AppStart {
    /** The stand-in server started, app.host pointing at it and the app's API client and EventBus made anew. */
    public static Server server() throws Exception {
        // A fresh EventBus: the default one stays with the last test's screens, and its main-thread poster
        // delivers nothing more once Robolectric drops its pending message at a test's end.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The app's last-tap times are static: the last test's tap, under 600 ms ago, would drop this test's first
        // tap as a double tap. A fresh process starts with none.
        for (Class<?> filter : new Class<?>[] {com.galroria.network.utils.ClickUtils.class, com.galroria.hiviswans.utils.ButtonUtils.class}) {
            java.lang.reflect.Field lastTap = filter.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, 0L);
        }
        Server server = Server.start(0);
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        UIApplication.myRetrofitManager = null;
        return server;
    }

    /**
     * The app's API calls answered and their replies run, then the stand-in stopped and app.host cleared:
     * a reply handled after the test's end would run in the next test's start, before it has an application.
     */
    public static void stop(Server server) throws Exception {
        okhttp3.Dispatcher calls = UIApplication.myRetrofitManager == null ? null : UIApplication.myRetrofitManager.getOkHttpClient().dispatcher();
        for (int i = 0; i < 250 && calls != null && calls.runningCallsCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Thread.sleep(50); // the last replies on their way to the main thread
        ShadowLooper.idleMainLooper();
        server.stop();
        System.clearProperty("app.host");
    }

    /** MainActivity without the launcher, once its service and BLE adapter are there and its fragments have the service. */
    public static MainActivity main(Server server) throws Exception {
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        UIApplication.myRetrofitManager = null;
        Context ctx = RuntimeEnvironment.getApplication();
        storeToken(server, "13800000000", "123456");
        bindMainService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class)).setup().get();
        waitFor(() -> main.mainService != null && main.blePlayMusicAdapter != null);
        // The fragments' watchdogs poll every 200 ms and hand on the service on the run after they find it.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        return main;
    }

    /** MainService bound and the seed user's token stored: the start that follows opens MainActivity. Returns the token. */
    public static String signIn(Server server) throws Exception {
        bindMainService();
        return storeToken(server, "13800000000", "123456");
    }

    /** signIn, then the start as the launcher opens it: Splash follows the stored token to MainActivity. */
    public static ActivityController<MainActivity> signedIn(Server server) throws Exception {
        signIn(server);
        return fromSplash();
    }

    /** The launcher set up, and the MainActivity that it starts. */
    public static ActivityController<MainActivity> fromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** What the stand-in holds: POSTs body (GET when null) to its path, with authorization (none when null). */
    public static JsonObject call(Server server, String authorization, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        if (authorization != null) c.setRequestProperty("Authorization", authorization);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs phone in on the stand-in and stores its token as the login screens do; returns the token. */
    public static String storeToken(Server server, String phone, String password) throws Exception {
        String token = call(server, null, "api/user/login", "{\"tel\":\"" + phone + "\",\"password\":\"" + password + "\",\"loginType\":\"1\"}")
                .getAsJsonObject("data").get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("token", "Bearer " + token).commit();
        return token;
    }

    /** Robolectric binds no service by itself: the screens get MainService's binder, as Android would give it. */
    public static void bindMainService() {
        Context ctx = RuntimeEnvironment.getApplication();
        MainService service = Robolectric.buildService(MainService.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(ctx, MainService.class), service.onBind(new Intent(ctx, MainService.class)));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(1500, 20, done); // up to 30 s: the machine may be busy
    }

    /** Up to tries rounds of 20 ms; the main looper's clock moves stepMs a round, so the screens' delayed posts (their service watchdogs) run. */
    public static void waitFor(int tries, long stepMs, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(stepMs, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The list measured and laid out on a 1080 px wide screen of the given height, as the next frame would. */
    public static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** The phone's Bluetooth LE on, and the location and Bluetooth permissions that scans and links ask for granted. */
    public static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * The speaker's end of the app's BLE link, once the app has connected it: its GATT callback hands every event on
     * and keeps each write, as asText reads it, in written; the speaker offers service and notifies on notifying.
     */
    public static BluetoothGatt speakerLink(BluetoothDevice speaker, BluetoothGattService service, BluetoothGattCharacteristic notifying,
            List<String> written, Function<byte[], String> asText) {
        BluetoothGatt gatt = Shadows.shadowOf(speaker).getBluetoothGatts().get(0);
        BluetoothGattCallback link = Shadows.shadowOf(gatt).getGattCallback();
        Shadows.shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                link.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                link.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                link.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(asText.apply(c.getValue()));
                link.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                link.onCharacteristicChanged(g, c);
            }
        });
        Shadows.shadowOf(gatt).addDiscoverableService(service);
        Shadows.shadowOf(gatt).allowCharacteristicNotification(notifying);
        Shadows.shadowOf(gatt).notifyConnection(speaker.getAddress());
        return gatt;
    }
}
