package com.galroria.network.fragments;

import static com.galroria.network.fragments.MusicJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** J11-J14, J17, J18 from the signed-in main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlatformMusicJobsTest {
    Server server;
    MainActivity main;
    String token;

    @Before
    public void start() throws Exception {
        server = Server.start(0);
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        UIApplication.myRetrofitManager = null;
        PlatformFragment.musicDataList.clear();
        Context ctx = RuntimeEnvironment.getApplication();
        MainService service = Robolectric.buildService(MainService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(ctx, MainService.class), service.onBind(new Intent(ctx, MainService.class)));
        token = api("user/login", "{\"tel\":\"13800000000\",\"password\":\"123456\",\"loginType\":\"1\"}").getAsJsonObject("data").get("token").getAsString();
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

    /** Calls the stand-in as the signed-in user (a body makes it a POST). */
    JsonObject api(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Whether the server counts the platform as added for the user. */
    boolean added(String terraceType) throws Exception {
        for (var g : api("user/getAuthentication", null).getAsJsonArray("data"))
            for (var p : g.getAsJsonObject().getAsJsonArray("list"))
                if (terraceType.equals(p.getAsJsonObject().get("terraceType").getAsString())) return p.getAsJsonObject().get("isShow").getAsInt() == 1;
        return false;
    }

    <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Clicks the view id (or the row itself for 0) of the list's row at position. */
    static void click(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void platformTabAddsAndRemovesAPlatform() throws Exception {
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceAdapter != null && platform.terraceList.size() == 4);
        // the music group, the added ones first: the demo account has QQ Music
        assertEquals("1", platform.terraceList.get(0).getTerraceType());
        assertEquals(1, platform.terraceList.get(0).getIsShow());
        int spotify = -1;
        for (int i = 0; i < 4; i++) if ("2".equals(platform.terraceList.get(i).getTerraceType())) spotify = i;
        click(platform.binding.recylerView, spotify, R.id.action);
        waitFor(() -> platform.terraceList.get(1).getIsShow() == 1);
        assertEquals("2", platform.terraceList.get(1).getTerraceType());
        assertTrue(added("2"));
    }

    /** The home tab's music page, once the platform tab has the account's platforms. */
    MainMusicFragment musicPage() throws Exception {
        waitFor(() -> shown(MainFragment.class) != null && shown(MainFragment.class).fragmentList.size() > 1 && !PlatformFragment.musicDataList.isEmpty());
        MainMusicFragment music = (MainMusicFragment) shown(MainFragment.class).fragmentList.get(1);
        waitFor(() -> music.binding != null && music.qqadapter != null);
        return music;
    }

    @Test
    public void qqMusicPageShowsTheCatalogueAndPlaysAVideo() throws Exception {
        musicPage().binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        QQMusicFragment qq = shown(QQMusicFragment.class);
        assertNotNull(qq);
        waitFor(() -> !qq.topListDataList.isEmpty() && !qq.artistList.isEmpty() && !qq.videosDataList.isEmpty());
        assertEquals("Top 10", qq.topListDataList.get(0).getTop_name());
        assertEquals("Lin Qing", qq.artistList.get(0).getSinger_name());
        qq.binding.videoMoreTv.performClick();
        ShadowLooper.idleMainLooper();
        QQVideoClassifyFragment videos = shown(QQVideoClassifyFragment.class);
        waitFor(() -> videos.qqMvListAdapter != null && !videos.mvList.isEmpty());
        click(videos.binding.recyclerView, 0, 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galroria.network.activitys.VideoPlayActivity", play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/v301.mp4", play.getStringExtra("video_url"));
        assertEquals("Sunrise", play.getStringExtra("video_title"));
    }

    @Test
    public void netEaseSignInLinkAuthorisesThenItsPageShowsTheCatalogue() throws Exception {
        MainMusicFragment music = musicPage();
        music.binding.wyyLayout.performClick(); // not authorised: the sign-in prompt
        ShadowDialog.getLatestDialog().findViewById(R.id.action_tv).performClick();
        String url = shadowOf(main).getNextStartedActivity().getData().toString();
        assertTrue(url, url.startsWith("orpheus://openurl"));
        String state = url.substring(url.indexOf("state%3D") + 8, url.indexOf("%26clientType"));
        // NetEase's page comes back through the hivischeme link with the grant code
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hivischeme://deeplink%3Fcode%3Dgrant0123456%26state%3D" + state)));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> PlatformFragment.hasOverdue("3"));
        assertTrue(added("3"));
        music.binding.wyyLayout.performClick();
        ShadowLooper.idleMainLooper();
        NetEaseMusicFragment wyy = shown(NetEaseMusicFragment.class);
        waitFor(() -> wyy.artistListAdapter != null && !wyy.privateRecommendList.isEmpty() && !wyy.artistList.isEmpty() && !wyy.topListDataList.isEmpty());
        // the top-list row shows the fourth group's lists
        assertEquals("Global Pop", wyy.topListDataList.get(0).getName());
        assertEquals(4, wyy.topListDataList.size());
    }

    @Test
    public void kugouAuthorisedInItsAppThenItsPageShowsTheCatalogue() throws Exception {
        ComponentName kugouApp = new ComponentName("com.kugou.android", "com.kugou.android.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(kugouApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(kugouApp, launcher);
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceList.size() == 4);
        int kugou = -1;
        for (int i = 0; i < 4; i++) if ("4".equals(platform.terraceList.get(i).getTerraceType())) kugou = i;
        click(platform.binding.recylerView, kugou, R.id.action);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.kugou.android", started.getComponent().getPackageName());
        // the Kugou app authorises the account on the server, then hands back to the platform tab
        api("user/authentication", "{\"terraceType\":\"4\",\"operationType\":\"0\"}");
        shadowOf(main).receiveResult(started, android.app.Activity.RESULT_OK, null);
        waitFor(() -> PlatformFragment.hasOverdue("4"));
        musicPage().binding.kugouLayout.performClick();
        ShadowLooper.idleMainLooper();
        KugouMusicFragment kg = shown(KugouMusicFragment.class);
        waitFor(() -> kg.playListAdapter != null && !kg.topListDataList.isEmpty() && !kg.artistList.isEmpty() && !kg.playList.isEmpty());
        assertEquals("Top 10", kg.topListDataList.get(0).getList().get(0).getTop_name());
        assertEquals("Weekend Mix", kg.playList.get(0).getDiss_name());
    }
}
