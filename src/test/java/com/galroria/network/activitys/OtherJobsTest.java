package com.galroria.network.activitys;

import static com.galroria.network.activitys.LoginTestSupport.bindMainService;
import static com.galroria.network.activitys.LoginTestSupport.storeToken;
import static com.galroria.network.activitys.LoginTestSupport.toastText;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.DeviceFragment;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Server;

/** J31 help and feedback, J32 about and the app upgrade check against the API stand-in; J33 video cast to a screen device. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    Server server;
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = Server.start(0);
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        UIApplication.myRetrofitManager = null;
        bindMainService();
        storeToken(server, "13800000000", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app's start makes its HTTP client
    }

    @After
    public void stop() throws Exception {
        server.stop();
        System.clearProperty("app.host");
    }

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
        waitFor(feedback::isFinishing);
        String got = server.feedback("13800000000");
        assertTrue(got, got.contains("\"feedbackContent\":\"The speaker drops off Wi-Fi\"") && got.contains("\"telNum\":\"13900001111\"")
                && got.contains("\"area\":\"86\"") && got.contains("\"feedbackType\":1"));
    }

    @Test
    public void incompleteFeedbackIsRefusedWithoutARequest() throws Exception {
        FeedbackActivity feedback = openFeedback();
        feedback.binding.edtPhone.setText("1390000");
        feedback.binding.edtContent.setText("Too short a number");
        feedback.binding.commitBtn.performClick();
        assertEquals(ctx.getString(R.string.input_corret_phone), toastText());
        feedback.binding.edtPhone.setText("13900001111");
        feedback.binding.edtContent.setText("");
        feedback.binding.commitBtn.performClick();
        assertEquals(ctx.getString(R.string.input_description), toastText());
        assertEquals("[]", server.feedback("13800000000"));
    }

    @Test
    public void aboutPageShowsTheServersTextAndTheSameVersionNeedsNoUpgrade() throws Exception {
        AboutAndUpgradeActivity about = Robolectric.buildActivity(AboutAndUpgradeActivity.class).setup().get();
        waitFor(() -> about.code != 0);
        assertEquals(View.GONE, about.binding.upgradeStatusTv.getVisibility());
        about.binding.upgradeLayout.performClick();
        assertEquals(ctx.getString(R.string.already_new_version), toastText());
        about.binding.aboutLayout.performClick();
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        waitFor(() -> page.binding.phoneTv.getText().length() > 0);
        assertEquals("400-000-0000", page.binding.phoneTv.getText().toString());
        assertEquals("support@network.example", page.binding.emailTv.getText().toString());
    }

    @Test
    public void newerServerVersionOffersTheUpgrade() throws Exception {
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).setLongVersionCode(512);
        AboutAndUpgradeActivity about = Robolectric.buildActivity(AboutAndUpgradeActivity.class).setup().get();
        waitFor(() -> about.code != 0);
        assertEquals(View.VISIBLE, about.binding.upgradeStatusTv.getVisibility());
        about.binding.upgradeLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Current version", ((TextView) dialog.findViewById(R.id.msg_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close_img).getVisibility()); // updateType 1: not forced
        assertNull(toastText());
    }

    /** The test plays the Dart module's speaker side: it records the calls and answers a screen device playing at volume 98. */
    List<MethodCall> screenDevice(String uuid) {
        DartExecutor dart = FlutterBoost.instance().getEngine().getDartExecutor();
        List<MethodCall> calls = new ArrayList<>();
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
        tv.put("swDeviceInfo", Collections.singletonMap("Status", "{\"DeviceName\":\"Living room TV\",\"hardware\":\"ANDROID_AUDIO\"}"));
        dart.invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", Collections.singletonMap("devices", Collections.singletonList(tv))), null);
        UIDeivce card = new UIDeivce(); // as the device page lists a Wi-Fi device
        card.setSwDevice(SWDeviceManager.getInstance().getDeviceByUuid(uuid));
        DeviceFragment.uiDeivceList.add(card);
        return calls;
    }

    static Intent castIntent(String uuid) { // as the QQ Music video list casts a video
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("isProjection", true)
                .putExtra("projection_uuid", uuid).putExtra("video_url", "").putExtra("video_title", "Clip").putExtra("video_artist", "Band");
    }

    @Test
    public void castPanelNamesTheScreenAndDrivesIt() throws Exception {
        List<MethodCall> calls = screenDevice("tv1");
        ActivityController<VideoPlayActivity> opened = Robolectric.buildActivity(VideoPlayActivity.class, castIntent("tv1")).setup();
        VideoPlayActivity video = opened.get();
        waitFor(() -> video.projectionDeviceVolume == 98);
        assertEquals("Living room TV", video.binding.projectionDeviceName.getText().toString());
        assertEquals(View.VISIBLE, video.binding.projectionLayout.getVisibility());
        video.binding.projectionIncreaseBtn.performClick(); // one step up stops at 100
        waitFor(() -> calls.get(calls.size() - 1).method.equals("setVolumeOnDevice"));
        assertEquals(100, calls.get(calls.size() - 1).<Map<String, Object>>arguments().get("volume"));
        waitFor(() -> "PLAYING".equals(video.currentTransportState)); // the panel polls the device
        video.binding.projectionBtnClose.performClick();
        waitFor(video::isFinishing); // no local video: done once the device stopped
        assertTrue(calls.stream().anyMatch(c -> c.method.equals("stopOnDevice") && "tv1".equals(c.arguments)));
        opened.pause().stop().destroy();
        DeviceFragment.uiDeivceList.clear();
    }

    @Test
    public void unknownCastTargetPlaysOnlyOnThePhone() throws Exception {
        List<MethodCall> calls = screenDevice("tv1");
        ActivityController<VideoPlayActivity> opened = Robolectric.buildActivity(VideoPlayActivity.class, castIntent("gone")).setup();
        VideoPlayActivity video = opened.get();
        waitFor(() -> video.mainService != null);
        assertEquals(View.GONE, video.binding.projectionLayout.getVisibility());
        assertTrue(calls.isEmpty());
        opened.pause().stop().destroy();
        DeviceFragment.uiDeivceList.clear();
    }
}
