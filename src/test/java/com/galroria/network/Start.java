/*
 * Runs the app's launcher screen once under Robolectric and reports what it shows. With a
 * start.user property, it first signs that account in on a local API server and binds MainService.
 * It then finds the launcher activity from the manifest and sets it up. It follows one started
 * activity if there is one, advances the clock a second, and prints every visible text in reading
 * order. With native graphics it also draws the screen to a PNG.
 */
package com.galroria.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, prints what the
 * screen shows, and saves a PNG of it when Robolectric's native graphics are loaded
 * ({@code -Drobolectric.graphicsMode=NATIVE}, x86_64 only). Not named *Test: the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // With no start.user, no token is stored and no service is bound here.
        String user = System.getProperty("start.user");
        if (user != null) {
            logIn(ctx, user);
            bindMainService(ctx);
        }
        // Limited to the app's own package so only its launcher activities match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity launched = Robolectric.buildActivity(cls).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = org.robolectric.Shadows.shadowOf(launched).getNextStartedActivity();
        Activity shown = launched;
        // An intent without a component is not followed and the launcher stays shown; only one hop
        // is followed in any case.
        if (next != null && next.getComponent() != null) {
            System.out.println("== " + cls.getName() + " opens " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextCls, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        // a second goes by, as on a phone: the screens' service watchdogs (200 ms) hand on the service and pages fill
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getName() + " ==");
        for (String t : texts(root)) System.out.println(t);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // The bitmap matches the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // screenshot.dir overrides the folder. The file is named after the shown activity, so
            // a run overwrites the last one for that screen.
            File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), shown.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    /**
     * -Dstart.user=PHONE:PASSWORD: logs that account in on the API stand-in (started here, with app.host pointing
     * the app at it) and stores its token as the login screens do, so the launcher opens the main screen.
     */
    static void logIn(Context ctx, String user) throws Exception {
        standin.Server server = standin.Server.start(0);
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        // Splitting at the first colon only lets a password contain colons; with no colon the
        // password is empty.
        String[] pw = user.split(":", 2);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + "/api/user/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("tel", pw[0]);
        body.addProperty("password", pw.length > 1 ? pw[1] : "");
        body.addProperty("loginType", "1");
        c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.google.gson.JsonObject reply = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        // The token is read from data.token; a reply without it throws here.
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        // Stored with a Bearer prefix under key token in the hivinetwork preferences; commit
        // writes it before the launcher starts.
        ctx.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("token", "Bearer " + token).commit();
    }

    /** Robolectric binds no service by itself: hand the screens MainService's binder, as Android would. */
    static void bindMainService(Context ctx) throws Exception {
        // Loaded by name and checked with asSubclass, which throws if the class is not a Service.
        Class<? extends android.app.Service> cls = Class.forName("com.galroria.network.MainService").asSubclass(android.app.Service.class);
        android.app.Service service = Robolectric.buildService(cls).create().get();
        // Registers the binder so a bindService for this component receives it.
        org.robolectric.Shadows.shadowOf((android.app.Application) ctx).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(ctx, cls), service.onBind(new Intent(ctx, cls)));
    }

    /** Texts on screen, top to bottom, left to right. */
    static List<String> texts(View root) {
        List<int[]> pos = new ArrayList<>();
        List<String> txt = new ArrayList<>();
        walk(root, pos, txt);
        // Sorting indices rather than the lists keeps each text paired with its position.
        Integer[] order = new Integer[txt.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        // Sorts by y, then by x within exactly the same y. Texts at (40, 20) and (10, 20) come out
        // with x 10 first, and both come before one at (0, 30).
        Arrays.sort(order, (x, y) -> pos.get(x)[1] != pos.get(y)[1] ? pos.get(x)[1] - pos.get(y)[1] : pos.get(x)[0] - pos.get(y)[0]);
        List<String> out = new ArrayList<>();
        for (int i : order) out.add(txt.get(i));
        return out;
    }

    private static void walk(View v, List<int[]> pos, List<String> txt) {
        // A hidden or fully clipped view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return; // off screen (a pager's other pages) or empty
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A transformation method, such as password masking, is applied so the text prints as
            // it is shown.
            CharSequence s = t.getTransformationMethod() != null ? t.getTransformationMethod().getTransformation(t.getText(), t) : t.getText();
            if (s != null && s.length() > 0) {
                int[] xy = new int[2];
                // Window coordinates, so texts in different containers sort on one scale.
                v.getLocationInWindow(xy);
                pos.add(xy);
                txt.add(s.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first in child order; since Arrays.sort on objects is stable, texts at equal
            // positions keep this order.
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), pos, txt);
        }
    }
}
