package com.galroria.network.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.Server;

/** Waits for the app's network answers (delivered on the main looper) and reads its custom toasts. */
final class LoginTestSupport {
    /** AppStart's wait with the main looper's clock held: only what is due runs. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppStart.waitFor(1500, 0, done);
    }

    /** What the stand-in holds: POSTs body (GET when null) to /api/path with the stored token. */
    static com.google.gson.JsonObject call(Server server, String path, String body) throws Exception {
        return AppStart.call(server, storedToken(), "api/" + path, body);
    }

    /** The token the app keeps, as the login screens store it. */
    static String storedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).getString("token", "");
    }

    /** The demo user signed in as the start opens it: Splash follows the stored token to MainActivity. */
    static MainActivity signedInMain(Server server) throws Exception {
        MainActivity main = AppStart.signedIn(server).get();
        waitFor(() -> main.mainService != null);
        return main;
    }

    /** Taps the row id of the Me tab once it is wired (600 ms after the service) and returns the start of screen that it makes. */
    static Intent openFromMeTab(MainActivity main, int id, Class<?> screen) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.galroria.network.fragments.MeFragment) f.getView().findViewById(id).performClick();
        return started(screen);
    }

    /** Waits for the app to start screen (after a server answer) and returns its start. */
    static Intent waitStarted(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> found[0] != null || (found[0] = started(screen)) != null);
        return found[0];
    }

    /** The next activity started for screen (other screens' starts, such as permission requests, are passed over), or null. */
    static Intent started(Class<?> screen) {
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    /** WeChat's answer, as the WeChat app hands it back: resp through the SDK's own channel to the app's entry screen, which opens. */
    static void wechatAnswers(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://";
        args.bundle = bundle;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // WeChat opens only a screen the manifest declares
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Robolectric.buildActivity(entry, started(entry)).setup();
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView().findViewById(R.id.tvcontent)).getText().toString();
    }
}
