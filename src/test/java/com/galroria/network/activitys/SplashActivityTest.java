/*
 * Builds SplashActivity twice to check its routing: with no token in the preferences it starts
 * LoginActivity and finishes, and with a token stored it starts MainActivity and puts the token on
 * the shared Retrofit manager as the Authorization header.
 */
package com.galroria.network.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.galroria.network.UIApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by the stored token. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void reset() {
        // Nulled first, so the header asserts read the manager that this test's splash set and not
        // one left by an earlier test.
        UIApplication.myRetrofitManager = null;
    }

    @Test
    public void withoutTokenOpensLoginWithTokenSetsHeaderAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // commit writes synchronously, so the next splash already reads the token.
        RuntimeEnvironment.getApplication().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("token", "Bearer t1").commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Authorization", UIApplication.myRetrofitManager.headerKey);
        assertEquals("Bearer t1", UIApplication.myRetrofitManager.headerValue);
    }
}
