/*
 * Drives the help, feedback, about and upgrade, video cast, compatible-model and mirroring screens
 * under Robolectric, against a local Server that a signed-in session points at. Each test builds
 * the next screen from the intent the previous screen started, so every screen is reached the way
 * a tap reaches it. Tests wait for the app's service binding and HTTP replies with waitFor or with
 * waitOnClock. Device discovery is simulated by sending onDevicesChanged on the UPnP channel of
 * the FlutterBoost engine, and screenDevice also records every call the app sends back. Static
 * state the app keeps across activities is reset in stop, so each test begins without devices or
 * mirroring.
 */
package com.galroria.network.activitys;

import static com.galroria.network.activitys.LoginTestSupport.toastText;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.fragments.MainFragment;
import com.galroria.network.fragments.MainVisionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.ChannelNames;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.Server;

/** Help and feedback, about and the app upgrade check against the API stand-in; video cast to a screen device;
 * compatible models and screen mirroring from the signed-in main screen. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    /**
     * Created in start and stopped in stop; assertions read what it recorded, such as the
     * feedback.
     */
    Server server;
    /**
     * Kept so that startMain can build MainActivity from the intent this screen started after
     * sign-in.
     */
    SplashActivity splash;
    /**
     * The application context, used to resolve the string resources that toasts and labels are
     * compared against.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The server is up and signed in before any activity exists, so the splash screen already
        // sees a signed-in user.
        server = AppStart.server();
        AppStart.signIn(server);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get(); // the app's start makes its HTTP client
    }

    @After
    public void stop() throws Exception {
        // the device list and the mirroring flag are the app's statics: later tests start without them
        FlutterBoost.instance().getEngine().getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME,
                new MethodCall("onDevicesChanged", Collections.singletonMap("devices", Collections.emptyList())), null);
        // Cleared directly as well as through the channel, because the list is a static that
        // outlives the test.
        DeviceFragment.uiDeivceList.clear();
        UIApplication.isScrcpying = false;
        AppStart.stop(server);
    }

    /**
     * Reaches FeedbackActivity through the help menu's feedback row. Each screen is waited on
     * until mainService is set, so clicks run against a connected screen. The class-name check
     * fails early if the row starts some other screen.
     */
    FeedbackActivity openFeedback() throws Exception {
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        waitFor(() -> help.mainService != null);
        help.binding.feekbackLayout.performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        waitFor(() -> feedback.mainService != null);
        return feedback;
    }

    @Test
    public void feedbackFromTheHelpMenuReachesTheServer() throws Exception {
        FeedbackActivity feedback = openFeedback();
        feedback.binding.edtPhone.setText("13900001111");
        feedback.binding.edtContent.setText("The speaker drops off Wi-Fi");
        feedback.binding.commitBtn.performClick();
        // Finishing is the only sign the submission went through, so the server record is read
        // only after it.
        waitFor(feedback::isFinishing);
        // The lookup uses the signed-in account's number, not the typed one, so the typed number
        // has to appear as telNum inside the record.
        String got = server.feedback("13800000000");
        // area and feedbackType are never typed on the screen; the app adds them to the request
        // itself.
        assertTrue(got, got.contains("\"feedbackContent\":\"The speaker drops off Wi-Fi\"") && got.contains("\"telNum\":\"13900001111\"")
                && got.contains("\"area\":\"86\"") && got.contains("\"feedbackType\":1"));
    }

    @Test
    public void incompleteFeedbackIsRefusedWithoutARequest() throws Exception {
        FeedbackActivity feedback = openFeedback();
        // Only the number is invalid here, so the phone toast belongs to the number check alone.
        feedback.binding.edtPhone.setText("1390000");
        feedback.binding.edtContent.setText("Too short a number");
        feedback.binding.commitBtn.performClick();
        assertEquals(ctx.getString(R.string.input_corret_phone), toastText());
        feedback.binding.edtPhone.setText("13900001111");
        // Now only the content is invalid: a valid number with empty content isolates the
        // description check.
        feedback.binding.edtContent.setText("");
        feedback.binding.commitBtn.performClick();
        assertEquals(ctx.getString(R.string.input_description), toastText());
        // An empty JSON array shows that neither refused click sent a request.
        assertEquals("[]", server.feedback("13800000000"));
    }

    @Test
    public void networkHelpStaysOnTheVendorsPages() throws Exception {
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        waitFor(() -> help.mainService != null);
        help.binding.networkLayout.performClick();
        HelpNetworkActivity page = Robolectric.buildActivity(HelpNetworkActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        waitFor(() -> page.mainService != null);
        // The shadow exposes the last URL the WebView was told to load and the client the activity
        // installed.
        ShadowWebView web = shadowOf(page.binding.webView);
        assertEquals("https://network.vendor.example/helpsetnet-android/newadmin_en.html", web.getLastLoadedUrl());
        // A link to another host is not loaded, so the last loaded URL is still the start page.
        web.getWebViewClient().shouldOverrideUrlLoading(page.binding.webView, "https://elsewhere.example/offer.html");
        assertEquals("https://network.vendor.example/helpsetnet-android/newadmin_en.html", web.getLastLoadedUrl());
        // A page on the same site is loaded in place by the client.
        web.getWebViewClient().shouldOverrideUrlLoading(page.binding.webView, "https://network.vendor.example/helpsetnet-android/router.html");
        assertEquals("https://network.vendor.example/helpsetnet-android/router.html", web.getLastLoadedUrl());
        // a store link goes to the store app; the WebView stays on its page
        web.getWebViewClient().shouldOverrideUrlLoading(page.binding.webView, "market://details?id=com.example.app");
        assertEquals("https://network.vendor.example/helpsetnet-android/router.html", web.getLastLoadedUrl());
        // The store link is handed on as an ACTION_VIEW intent that keeps the link unchanged.
        Intent store = shadowOf(page).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
    }

    @Test
    public void aboutPageShowsTheServersTextAndTheSameVersionNeedsNoUpgrade() throws Exception {
        AboutAndUpgradeActivity about = Robolectric.buildActivity(AboutAndUpgradeActivity.class).setup().get();
        // The version reply sets code, so the upgrade badge is read only after that reply has been
        // applied.
        waitFor(() -> about.code != 0);
        // Gone because the installed version and the server's latest version match.
        assertEquals(View.GONE, about.binding.upgradeStatusTv.getVisibility());
        about.binding.upgradeLayout.performClick();
        // With nothing newer, the upgrade row only shows a toast.
        assertEquals(ctx.getString(R.string.already_new_version), toastText());
        about.binding.aboutLayout.performClick();
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // The contact text comes from the server; a non-empty phone field marks the reply as
        // applied.
        waitFor(() -> page.binding.phoneTv.getText().length() > 0);
        assertEquals("400-000-0000", page.binding.phoneTv.getText().toString());
        assertEquals("support@network.example", page.binding.emailTv.getText().toString());
    }

    @Test
    public void newerServerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Sets the version code the app reads for itself before the screen is built;
        // launcher_loca_v shows the screen picked it up.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).setLongVersionCode(512);
        AboutAndUpgradeActivity about = Robolectric.buildActivity(AboutAndUpgradeActivity.class).setup().get();
        waitFor(() -> about.code != 0);
        assertEquals(512, about.launcher_loca_v);
        assertEquals(View.VISIBLE, about.binding.upgradeStatusTv.getVisibility());
        about.binding.upgradeLayout.performClick();
        // With a newer version the click opens a dialog instead of a toast, which the null
        // toastText below confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Current version", ((TextView) dialog.findViewById(R.id.msg_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close_img).getVisibility()); // updateType 1: not forced
        assertNull(toastText());
        // the stand-in serves the new package; the downloaded file goes to the installer through the app's FileProvider
        File media = Files.createTempDirectory("media").toFile();
        // The content is never checked, only that a file arrives and is handed on, so any bytes
        // will do.
        Files.write(new File(media, "app.apk").toPath(), new byte[4096]);
        // The property names the directory the server serves files from; it is cleared in finally
        // so later tests see none.
        System.setProperty("standin.media", media.getPath());
        try {
            while (shadowOf(about).getNextStartedActivity() != null) ; // the start's own screens
            dialog.findViewById(R.id.update_img).performClick();
            // peek does not consume the intent, so the get that follows returns the installer
            // intent itself.
            waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
            Intent install = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // Data and MIME type are joined so one assertion checks both; the content URI shows
            // the file went through the app's FileProvider authority.
            assertEquals("content://com.galroria.network.fileprovider/files/hivi-network/app.apk application/vnd.android.package-archive", install.getDataString() + " " + install.getType());
        } finally {
            System.clearProperty("standin.media");
        }
    }

    /** The test plays the Dart module's speaker side: it records the calls and answers a screen device playing at volume 98. */
    List<MethodCall> screenDevice(String uuid) {
        // The engine is shared by every test, which is why stop announces an empty device list.
        DartExecutor dart = FlutterBoost.instance().getEngine().getDartExecutor();
        List<MethodCall> calls = new ArrayList<>();
        // The handler answers every call the same way, so volume and transport state always read
        // back as 98 and PLAYING, whatever was sent.
        dart.setDartHandler(ChannelNames.UPNP_CHANNEL_NAME, (call, result) -> {
            calls.add(call);
            Map<String, Object> reply = new HashMap<>();
            reply.put("success", true);
            reply.put("volume", 98);
            reply.put("transportInfo", Collections.singletonMap("transportState", "PLAYING"));
            result.success(reply);
        });
        Map<String, Object> tv = new HashMap<>();
        tv.put("uuid", uuid);
        tv.put("friendlyName", "Living room TV");
        tv.put("ipAddress", "127.0.0.1");
        // Status carries its fields as JSON text, not as a nested map.
        tv.put("swDeviceInfo", Collections.singletonMap("Status", "{\"DeviceName\":\"Living room TV\",\"hardware\":\"ANDROID_AUDIO\"}"));
        // Announcing the device makes SWDeviceManager hold it, so the uuid lookup below finds it.
        dart.invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", Collections.singletonMap("devices", Collections.singletonList(tv))), null);
        UIDeivce card = new UIDeivce(); // as the device page lists a Wi-Fi device
        card.setSwDevice(SWDeviceManager.getInstance().getDeviceByUuid(uuid));
        // The card goes into the device page's static list, which stop clears.
        DeviceFragment.uiDeivceList.add(card);
        return calls;
    }

    /**
     * video_url is empty, so once casting ends there is no local video left to play.
     */
    static Intent castIntent(String uuid) { // as the QQ Music video list casts a video
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("isProjection", true)
                .putExtra("projection_uuid", uuid).putExtra("video_url", "").putExtra("video_title", "Clip").putExtra("video_artist", "Band");
    }

    @Test
    public void castPanelNamesTheScreenAndDrivesIt() throws Exception {
        List<MethodCall> calls = screenDevice("tv1");
        ActivityController<VideoPlayActivity> opened = Robolectric.buildActivity(VideoPlayActivity.class, castIntent("tv1")).setup();
        VideoPlayActivity video = opened.get();
        // 98 can only come from the handler's reply, so reaching it shows the panel has queried
        // the device.
        waitFor(() -> video.projectionDeviceVolume == 98);
        assertEquals("Living room TV", video.binding.projectionDeviceName.getText().toString());
        assertEquals(View.VISIBLE, video.binding.projectionLayout.getVisibility());
        video.binding.projectionIncreaseBtn.performClick(); // one step up stops at 100
        waitFor(() -> calls.get(calls.size() - 1).method.equals("setVolumeOnDevice"));
        // The arguments are read as a map because setVolumeOnDevice sends named fields, while
        // stopOnDevice below sends the bare uuid.
        assertEquals(100, calls.get(calls.size() - 1).<Map<String, Object>>arguments().get("volume"));
        waitFor(() -> "PLAYING".equals(video.currentTransportState)); // the panel polls the device
        video.binding.projectionBtnClose.performClick();
        waitFor(video::isFinishing); // no local video: done once the device stopped
        assertTrue(calls.stream().anyMatch(c -> c.method.equals("stopOnDevice") && "tv1".equals(c.arguments)));
        // Teardown runs inside the test, so the activity does not keep polling the shared channel.
        opened.pause().stop().destroy();
    }

    @Test
    public void unknownCastTargetPlaysOnlyOnThePhone() throws Exception {
        List<MethodCall> calls = screenDevice("tv1");
        // The handler is installed, but the intent names a uuid that was never announced.
        ActivityController<VideoPlayActivity> opened = Robolectric.buildActivity(VideoPlayActivity.class, castIntent("gone")).setup();
        VideoPlayActivity video = opened.get();
        waitFor(() -> video.mainService != null);
        assertEquals(View.GONE, video.binding.projectionLayout.getVisibility());
        // No call on the channel shows the panel never tried to reach any device.
        assertTrue(calls.isEmpty());
        // the phone's player has a 1920x1080 clip ready: the video takes the screen's width at the clip's shape
        android.media.MediaPlayer clip = new android.media.MediaPlayer() {
            @Override public int getVideoWidth() { return 1920; }
            @Override public int getVideoHeight() { return 1080; }
            @Override public int getDuration() { return 60000; }
            @Override public void start() { }
        };
        // The listener the activity registered on its VideoView is called directly with the
        // prepared clip.
        shadowOf(video.binding.videoView).getOnPreparedListener().onPrepared(clip);
        android.view.ViewGroup.LayoutParams size = video.binding.videoView.getLayoutParams();
        assertTrue(size.width > 0);
        // The height is the width times 1080/1920, cut to int: a width of 1080 gives 607.5, so
        // 607.
        assertEquals((int) (size.width * 1080f / 1920), size.height);
        opened.pause().stop().destroy();
    }

    /** The signed-in main screen the start opens; its pages poll for the service with delayed posts, so the clock moves with the wait. */
    MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // A set mainService is not enough; the service must also point back at this MainActivity
        // before tests use it.
        waitOnClock(() -> main.mainService != null && main.mainService.mainActivity == main);
        return main;
    }

    /**
     * Runs up to 500 rounds of advancing the main looper 20 ms and sleeping 20 ms, about ten
     * seconds in all. The sleep lets background threads deliver, and the idle runs the delayed
     * posts they queue. The final assertion turns a timeout into a failure.
     */
    static void waitOnClock(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns -1 for a list with no adapter yet, which is different from an adapter with no rows;
     * the page must already have a view.
     */
    static int rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void compatibleModelsShowTheServersModelsOfEachKind() throws Exception {
        startMain();
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        waitFor(() -> help.mainService != null);
        help.binding.devicesLayout.performClick();
        CompatibleModelActivity models = Robolectric.buildActivity(CompatibleModelActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        Fragment wifi = models.fragmentList.get(0), subwoofer = models.fragmentList.get(2);
        // Both pages load at the same time; the wait ends only when the first has two rows and the
        // third has one.
        waitOnClock(() -> rows(wifi) == 2 && rows(subwoofer) == 1);
        RecyclerView list = wifi.getView().findViewById(R.id.recyclerview);
        // A 1080x1920 frame makes the list create its rows as children, so they can be read by
        // index.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Speaker Two", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // a pull to refresh starts again at the first page instead of adding it twice
        List<Integer> seen = new ArrayList<>(); // the rows at each change: emptied, then the first page again
        // Each full data change records the row count at that moment.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { seen.add(rows(wifi)); }
        });
        ((SmartRefreshLayout) wifi.getView()).autoRefresh();
        waitOnClock(() -> seen.size() == 2);
        // [0, 2] means the list was cleared and refilled with the same two rows; a doubled page
        // would show up as 4.
        assertEquals(List.of(0, 2), seen);
    }

    @Test
    public void mirroringOpensForTheVisionDeviceAndEndsOnBack() throws Exception {
        MainActivity main = startMain();
        // fragmentList fills only after MainFragment is attached, and index 3 must exist before it
        // is read.
        waitOnClock(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment && ((MainFragment) f).fragmentList.size() > 3));
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        Fragment vision = home.fragmentList.get(3);
        waitOnClock(() -> vision.getView() != null && ((MainVisionFragment) vision).mainService != null);
        TextView cast = vision.getView().findViewById(R.id.scrcpy_btn);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        cast.performClick(); // no vision device yet: nothing to mirror
        assertNull(shadowOf(main).getNextStartedActivity());

        Map<String, Object> box = new HashMap<>();
        box.put("uuid", "vision1");
        box.put("friendlyName", "Vision box");
        box.put("ipAddress", "127.0.0.1");
        // upnp_uuid repeats the device's uuid behind a uuid: prefix.
        box.put("swDeviceInfo", Collections.singletonMap("Status", "{\"DeviceName\":\"Vision box\",\"ssid\":\"BOX_ANDROID_MI\",\"upnp_uuid\":\"uuid:vision1\"}"));
        FlutterBoost.instance().getEngine().getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME,
                new MethodCall("onDevicesChanged", Collections.singletonMap("devices", Collections.singletonList(box))), null);
        // The label changes to cast_now once the app counts the box as something it can mirror.
        waitOnClock(() -> cast.getText().toString().equals(ctx.getString(R.string.cast_now)));
        cast.performClick();
        Intent mirror = shadowOf(main).getNextStartedActivity();
        assertEquals(MainScrcpyActivity.class.getName(), mirror.getComponent().getClassName());
        assertEquals("vision1", mirror.getStringExtra("uuid"));
        // The flag is already set by the click, before the mirroring screen is even built.
        assertTrue(UIApplication.isScrcpying);
        ActivityController<MainScrcpyActivity> opened = Robolectric.buildActivity(MainScrcpyActivity.class, mirror).setup();
        // Children of the content view are read by position: first the device address, then the
        // Cancel button.
        ViewGroup screen = (ViewGroup) ((ViewGroup) opened.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("127.0.0.1", ((TextView) screen.getChildAt(0)).getText().toString());
        assertNotNull(screen.getChildAt(1).getBackground()); // Cancel is a shape, not bare text
        screen.getChildAt(1).performClick();
        assertTrue(opened.get().isFinishing());
        opened.pause().stop().destroy();
        // Checked after destroy: leaving the mirroring screen clears the flag.
        assertFalse(UIApplication.isScrcpying);
    }

    /** The video screen left before its service has connected closes without a crash. */
    @Test
    public void videoLeftBeforeItsServiceConnects() throws Exception {
        // Resumed but never given time to bind, so mainService is still null when teardown runs.
        ActivityController<VideoPlayActivity> opened = Robolectric.buildActivity(VideoPlayActivity.class, castIntent("tv1")).create().start().resume();
        assertNull(opened.get().mainService);
        opened.pause().stop().destroy();
    }

    /** A pull to refresh of the compatible models that fails leaves the first page for the next pull up. */
    @Test
    public void compatibleModelsAfterAFailedRefreshLoadTheFirstPage() throws Exception {
        startMain();
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        waitFor(() -> help.mainService != null);
        help.binding.devicesLayout.performClick();
        CompatibleModelActivity models = Robolectric.buildActivity(CompatibleModelActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        Fragment wifi = models.fragmentList.get(0);
        waitOnClock(() -> rows(wifi) == 2);
        SmartRefreshLayout layout = (SmartRefreshLayout) wifi.getView();
        // The real host is kept and restored right after the request is sent, so only this one
        // refresh goes to the dead port.
        String host = System.getProperty("app.host");
        System.setProperty("app.host", "127.0.0.1:1"); // nothing answers there: the refresh fails
        layout.autoRefresh();
        ShadowLooper.idleMainLooper(); // its request sent
        System.setProperty("app.host", host);
        waitOnClock(() -> { // pulled up until a page shows: the first, not the (empty) second
            if (rows(wifi) == 2) return true;
            long t = android.os.SystemClock.uptimeMillis();
            // A press at y 1500 released at y 100 is an upward swipe, which asks the layout for
            // the next page.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 1500, 0));
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 500, 100, 0));
            return false;
        });
    }

    /** Two downloads that overlap, the later one ending last, leave the signed-in header key in place. */
    @Test
    public void overlappingDownloadsKeepTheSignInHeader() throws Exception {
        com.galroria.network.networks.MyRetrofitManager manager = UIApplication.myRetrofitManager;
        // Set before both downloads, so the final assertion shows neither download left it
        // changed.
        manager.headerKey = "Authorization";
        // PublishSubjects let the test decide when each download's body arrives.
        io.reactivex.subjects.PublishSubject<okhttp3.ResponseBody> first = io.reactivex.subjects.PublishSubject.create(), second = io.reactivex.subjects.PublishSubject.create();
        // Counted down once per finished download, whether it succeeded or failed.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(2);
        com.infitack.rxretorfit2library.ModelGsonListener<okhttp3.ResponseBody> listener = new com.infitack.rxretorfit2library.ModelGsonListener<okhttp3.ResponseBody>() {
            @Override public void onSuccess(okhttp3.ResponseBody result) { done.countDown(); }
            @Override public void onFailed(String message) { done.countDown(); }
        };
        // The transformer passes the stream through unchanged.
        manager.excuteDownload(upstream -> upstream, first, listener);
        manager.excuteDownload(upstream -> upstream, second, listener);
        waitFor(() -> first.hasObservers() && second.hasObservers());
        first.onNext(okhttp3.ResponseBody.create(null, "a"));
        // The first download ends while the second is still open, so the two overlap and the later
        // one ends last.
        waitFor(() -> done.getCount() == 1);
        second.onNext(okhttp3.ResponseBody.create(null, "b"));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("Authorization", manager.headerKey);
    }
}
