/*
 * Drives the signed-in main screen under Robolectric against a local server: each test stores a
 * token, opens the app through SplashActivity as a real start does, and waits on the main looper
 * for the service and server answers. Helpers draw frames so the pagers' smooth scrolls finish
 * before page bounds are checked. The tests cover the four tabs and the home tab's inner pages, a
 * token the server treats as expired, a second start brought to the front, and a key press before
 * the service connects.
 */
package com.galroria.network.activitys;

import static com.galroria.network.AppStart.bindMainService;
import static com.galroria.network.AppStart.storeToken;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.AppStart;
import com.galroria.network.databinding.FragmentMainBinding;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** With a token: the main screen, its tabs and their pages shown, its service; and a session the server calls expired. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fresh for each test from start and shut down in stop, so no server state carries over
     * between tests.
     */
    Server server;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        // Called before any activity is built, so each test's screen starts with it in place.
        bindMainService();
    }

    @After
    public void stop() throws Exception {
        AppStart.stop(server);
        // Server.tokenLife is static and expiredSessionReturnsToTheStart sets it to -1, so it is
        // put back here: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. The 30L keeps the product in
        // long arithmetic; in int it would pass 2,147,483,647 and wrap.
        Server.tokenLife = 30L * 24 * 3600 * 1000;
    }

    /**
     * Opens the app as a user does: SplashActivity reads the stored token, and MainActivity is
     * built from the exact intent Splash started, extras included. The assertion fails fast if
     * Splash sent the user anywhere else first.
     */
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
        // Four pages: home, music, device and me, matching the four tab views clicked in
        // mainScreenShowsEachTabsPage.
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
        assertNotNull(main.blePlayMusicAdapter);
    }

    /** A frame goes by: the pagers' smooth scrolls move on in computeScroll, which the screen's draw calls. */
    static void nextFrames(View root) {
        // Bitmap.createBitmap throws on a zero width or height, which the decor view has before
        // its first layout, so each side is at least 1 pixel.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Three rounds give 1.5 s of looper time with a draw after each, enough for a smooth
        // scroll that needs more than one frame.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(frame));
        }
    }

    /** The page fills the pager that shows it, on screen. */
    static void assertShown(Fragment page, ViewPager pager) {
        Rect onScreen = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible; equal width and
        // height then show the page fully in place, not half scrolled.
        assertTrue(page + " not on screen", page.getView().getGlobalVisibleRect(onScreen));
        assertEquals(pager.getWidth(), onScreen.width());
        assertEquals(pager.getHeight(), onScreen.height());
    }

    /**
     * The qualifiers give a real screen: 360 × 640 dp at xhdpi (2×) is 720 × 1280 px, so views
     * have sizes to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mainScreenShowsEachTabsPage() throws Exception {
        storeToken(server, "13800000000", "123456");
        MainActivity main = launch();
        waitFor(() -> main.mainService != null && main.fragmentList.size() == 4);
        View root = main.getWindow().getDecorView();
        nextFrames(root);
        // With a 1280 px tall decor view, the pager must be taller than 640 px, which rules out a
        // pager that collapsed to nothing.
        assertTrue(main.binding.viewPager.getHeight() > root.getHeight() / 2);
        View[] tabs = {main.binding.tabHomeLayout, main.binding.tabMusicLayout, main.binding.tabDeviceLayout, main.binding.tabMeLayout};
        // Runs from the last tab to the first because the screen opens on the home tab; clicking
        // home first would change no page and prove nothing.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tabs[i].performClick();
            nextFrames(root);
            assertShown(main.fragmentList.get(i), main.binding.viewPager);
        }
        // the home tab's own pages: recommendations, music, AI, vision, radio
        FragmentMainBinding home = DataBindingUtil.getBinding(main.fragmentList.get(0).getView());
        // Starts at 1 because page 0 already shows. scrollToPosition comes first since
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        for (int i = 1; i < 5; i++) {
            home.tabRecyclerview.scrollToPosition(i);
            nextFrames(root);
            home.tabRecyclerview.findViewHolderForAdapterPosition(i).itemView.performClick();
            nextFrames(root);
            assertShown(((FragmentPagerAdapter) home.viewPager.getAdapter()).getItem(i), home.viewPager);
        }
    }

    @Test
    public void expiredSessionReturnsToTheStart() throws Exception {
        storeToken(server, "13800000000", "123456");
        // A negative lifetime makes the stored token already expired, so the server's first answer
        // is a session failure.
        Server.tokenLife = -1;
        MainActivity main = launch();
        Context ctx = RuntimeEnvironment.getApplication();
        // The default is null so a removed key never passes; only a token cleared to an empty
        // string ends the wait.
        waitFor(() -> "".equals(ctx.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).getString("token", null)));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A second start brought to the front finishes at once and leaves the running main screen and its service alone. */
    @Test
    public void broughtToFrontStartFinishesQuietly() throws Exception {
        storeToken(server, "13800000000", "123456");
        MainActivity main = launch();
        waitFor(() -> main.mainService != null);
        Context ctx = RuntimeEnvironment.getApplication();
        Intent again = new Intent(ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create runs, since the finish is expected to happen there, before any later
        // lifecycle step.
        org.robolectric.android.controller.ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, again).create();
        assertTrue(second.get().isFinishing());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        second.destroy();
        // Destroying the second instance must not replace or clear the static instance that points
        // at the running screen.
        assertEquals(main, MainActivity.getInstance());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    /** A key pressed before the service has connected, as the screen opens, is handled without a crash. */
    @Test
    public void keyBeforeTheServiceConnects() throws Exception {
        storeToken(server, "13800000000", "123456");
        // Built with create only and no wait, so the service has not connected yet; the empty
        // fragmentNameList confirms nothing was filled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create().get();
        assertTrue(main.fragmentNameList.isEmpty());
        // No assertion follows: the test passes when onKeyDown returns without throwing.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
    }
}
