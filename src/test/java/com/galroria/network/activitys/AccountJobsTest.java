/*
 * Robolectric tests that drive the account screens against a local Server, which is made before
 * each test and stopped after it. They cover binding a phone to a WeChat sign-in, editing profile
 * fields, changing the phone number, logging out and closing the account. Each test builds the
 * screen the previous one started, from the intent the LoginTestSupport helpers return. It clicks
 * that screen's bound views, then checks both the UI and the server's own record through direct
 * calls such as user/details. The helpers profile, userLoaded, bindScreen and confirm build the
 * shared starting points and answer dialogs, so tests read as user steps.
 */
package com.galroria.network.activitys;

import static com.galroria.network.activitys.LoginTestSupport.call;
import static com.galroria.network.activitys.LoginTestSupport.started;
import static com.galroria.network.activitys.LoginTestSupport.storedToken;
import static com.galroria.network.activitys.LoginTestSupport.toastText;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** Binding a phone to a WeChat sign-in, and the profile (edits, phone, unbinding, log out, closing the account). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Set in start and handed back to AppStart.stop in stop, so the two must stay paired; call
     * uses it to reach this test's server directly.
     */
    Server server;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
    }

    @After
    public void stop() throws Exception {
        AppStart.stop(server);
    }

    /** The profile screen as the Me tab opens it, once the user's details are loaded. */
    PersonInfoActivity profile(MainActivity main) throws Exception {
        userLoaded(main);
        // The intent comes from openFromMeTab with the profile row's id, so the screen gets
        // whatever the Me tab puts on it and is built with its full lifecycle by setup.
        return Robolectric.buildActivity(PersonInfoActivity.class, LoginTestSupport.openFromMeTab(main, R.id.me_layout, PersonInfoActivity.class)).setup().get();
    }

    /** The Me tab loads the user's details 600 ms after the service is there. */
    static void userLoaded(MainActivity main) throws Exception {
        // The delayed load is only scheduled once mainService is there, so the clock is moved on
        // after this wait and not before.
        waitFor(() -> main.mainService != null);
        // One second of main-looper time covers the 600 ms delay; without it the delayed load
        // would not run while the looper's clock stands still.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> main.mainService.userInfoResponeBean != null);
    }

    static void confirm() {
        // Throws a NullPointerException if no AlertDialog has been shown, which fails the test at
        // the step that expected one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the click's handler, and anything it posts, runs before the
        // caller checks the outcome.
        ShadowLooper.idleMainLooper();
    }

    /** The bind screen as LoginActivity opens it for a WeChat account it does not know, the code sent to the demo phone. */
    BindPhoneNumberActivity bindScreen() throws Exception {
        // This path builds LoginActivity directly instead of going through signedInMain, so the
        // main service is bound here first.
        AppStart.bindMainService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Type "2" with an id the server has never seen leads LoginActivity to start
        // BindPhoneNumberActivity, whose intent waitStarted returns.
        login.loginByThirdParty("2", "wx-9", "Wei");
        BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class, LoginTestSupport.waitStarted(BindPhoneNumberActivity.class)).setup().get();
        bind.binding.phoneEdt.setText("13800000000");
        bind.binding.getAuthTv.performClick();
        waitFor(() -> bind.countdowning); // the code is sent
        return bind;
    }

    @Test
    public void wechatBoundToAnAccountIsUnboundFromTheProfile() throws Exception {
        BindPhoneNumberActivity bind = bindScreen();
        // Server.smsCode reads the code the server issued for this number, so the test types what
        // the user would have received.
        bind.binding.authEdt.setText(Server.smsCode("13800000000"));
        bind.binding.loginBtn.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTestSupport.waitStarted(MainActivity.class)).setup().get();
        // A null body sends user/details with the stored token; the wechatId equal to the
        // sign-in's id shows the bind reached the account on the server.
        assertEquals("wx-9", call(server, "user/details", null).getAsJsonObject("data").get("wechatId").getAsString());

        PersonInfoActivity profile = profile(main);
        // The unbind row appears because the account now carries a third-party id.
        assertEquals(View.VISIBLE, profile.binding.unbindLayout.getVisibility());
        profile.binding.unbindLayout.performClick();
        AccountUnBindActivity unbind = Robolectric.buildActivity(AccountUnBindActivity.class, started(AccountUnBindActivity.class)).setup().get();
        assertEquals("Wei", unbind.binding.wxTv.getText().toString());
        // Only WeChat is bound, so the other platform's row stays hidden.
        assertEquals(View.GONE, unbind.binding.weiboLayout.getVisibility());
        unbind.binding.wxLayout.performClick();
        confirm();
        // The unbind screen finishes once the confirmed request is done; the server check after it
        // proves the id was removed.
        waitFor(unbind::isFinishing);
        assertFalse(call(server, "user/details", null).getAsJsonObject("data").has("wechatId"));
        // back on the profile there is nothing left to unbind
        profile.updateInfo();
        // The profile was built before the unbind, so updateInfo must re-read it; the hidden row
        // shows nothing is left bound.
        assertEquals(View.GONE, profile.binding.unbindLayout.getVisibility());
    }

    @Test
    public void wrongCodeBindsNothingAndLeavingAsksFirst() throws Exception {
        BindPhoneNumberActivity bind = bindScreen();
        // Picks a four-digit code that cannot match: if the real code is "0000" the test types
        // "1111", otherwise "0000".
        bind.binding.authEdt.setText("0000".equals(Server.smsCode("13800000000")) ? "1111" : "0000");
        bind.binding.loginBtn.performClick();
        waitFor(() -> "wrong verification code".equals(toastText()));
        // A refused code starts no MainActivity and stores no token.
        assertNull(started(MainActivity.class));
        assertEquals("", storedToken());
        // Signing in by password only lets the next call read the account's details; the missing
        // wechatId shows the failed bind left the account unlinked.
        AppStart.storeToken(server, "13800000000", "123456");
        assertFalse(call(server, "user/details", null).getAsJsonObject("data").has("wechatId"));
        // closing asks to confirm; only "quit" leaves
        bind.binding.closeBtn.performClick();
        // The close button only shows a dialog, so the screen is still open here.
        assertFalse(bind.isFinishing());
        // On this dialog the negative button is the quit choice; the screen finishes only after
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(bind.isFinishing());
    }

    @Test
    public void profileEditsReachTheServer() throws Exception {
        MainActivity main = LoginTestSupport.signedInMain(server);
        PersonInfoActivity profile = profile(main);
        // The nickname shown comes from the signed-in account's details loaded before the profile
        // opened.
        assertEquals("Demo", profile.binding.nicknameTv.getText().toString());

        profile.binding.nicknameLayout.performClick();
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, started(EditNickNameActivity.class)).setup().get();
        assertEquals("Demo", nick.binding.nicknameEdt.getText().toString());
        nick.binding.nicknameEdt.setText("Ne o"); // spaces are dropped as they are typed
        nick.binding.finishBtn.performClick();
        waitFor(nick::isFinishing);

        profile.binding.emailLayout.performClick();
        EditEmailActivity email = Robolectric.buildActivity(EditEmailActivity.class, started(EditEmailActivity.class)).setup().get();
        email.binding.emailEdt.setText("neo@example.com");
        email.binding.finishBtn.performClick();
        waitFor(email::isFinishing);

        profile.binding.passwordLayout.performClick();
        EditPasswordActivity password = Robolectric.buildActivity(EditPasswordActivity.class, started(EditPasswordActivity.class)).setup().get();
        password.binding.passwordEdt.setText("abc123");
        password.binding.comfirmPasswordEdt.setText("abc124");
        password.binding.finishBtn.performClick();
        // A mismatched confirmation is refused with this toast and the screen stays open, so the
        // same screen is retried with a matching value.
        assertEquals(main.getString(R.string.two_password_inconsistent), toastText());
        password.binding.comfirmPasswordEdt.setText("abc123");
        password.binding.finishBtn.performClick();
        waitFor(password::isFinishing);

        JsonObject user = call(server, "user/details", null).getAsJsonObject("data");
        // The server holds "Neo" although "Ne o" was typed, which shows the spaces were dropped
        // before saving.
        assertEquals("Neo", user.get("name").getAsString());
        assertEquals("neo@example.com", user.get("email").getAsString());
        // Signing in again with abc123 checks the new password reached the server before the
        // profile is refreshed.
        AppStart.storeToken(server, "13800000000", "abc123");
        profile.updateInfo();
        assertEquals("Neo", profile.binding.nicknameTv.getText().toString());
        assertEquals("neo@example.com", profile.binding.emailTv.getText().toString());
    }

    @Test
    public void phoneChangeRefusesANumberInUse() throws Exception {
        MainActivity main = LoginTestSupport.signedInMain(server);
        userLoaded(main);
        // Requesting and using an SMS code for 13900000007 gives that number an account of its
        // own, so it is already in use when the test tries to take it.
        call(server, "user/captcha", "{\"tel\":\"13900000007\"}");
        call(server, "user/login", "{\"tel\":\"13900000007\",\"code\":\"" + Server.smsCode("13900000007") + "\"}");
        // EditPhoneActivity has no caller in the app: it is opened as a plain screen
        EditPhoneActivity phone = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        phone.binding.phoneEdt.setText("13900000007");
        phone.binding.finishBtn.performClick();
        // the number already has an account: the server refuses it and the screen stays with it
        waitFor(() -> phone.customDialog == null);
        assertFalse(phone.isFinishing());
        // The refused change left the account's phone as it was.
        assertEquals("13800000000", call(server, "user/details", null).getAsJsonObject("data").get("phone").getAsString());
        phone.binding.phoneEdt.setText("13900000008");
        phone.binding.finishBtn.performClick();
        waitFor(phone::isFinishing);
        assertEquals("13900000008", call(server, "user/details", null).getAsJsonObject("data").get("phone").getAsString());
        // The accepted number also reaches the user bean cached on the main service, not only the
        // server.
        assertEquals("13900000008", main.mainService.userInfoResponeBean.getData().getPhone());
    }

    @Test
    public void logOutEndsTheSessionAndRestarts() throws Exception {
        MainActivity main = LoginTestSupport.signedInMain(server);
        // Kept so that after logout the old token can be put back and sent again.
        String token = storedToken();
        PersonInfoActivity profile = profile(main);
        profile.binding.exitLayout.performClick();
        // Logout clears the stored token and restarts the app at SplashActivity.
        waitFor(() -> storedToken().isEmpty());
        assertNotNull(started(SplashActivity.class));
        // Writing the old token back makes the next call send it; the server answering with code
        // 30003 shows it no longer accepts that session.
        RuntimeEnvironment.getApplication().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        assertEquals(30003, call(server, "user/details", null).get("code").getAsInt());
    }

    @Test
    public void cancelledAccountCannotLogInAgain() throws Exception {
        MainActivity main = LoginTestSupport.signedInMain(server);
        PersonInfoActivity profile = profile(main);
        profile.binding.unsubscribeLayout.performClick();
        // Closing the account asks first; confirming sends the request, and success clears the
        // token, shows this toast and restarts at SplashActivity.
        confirm();
        waitFor(() -> storedToken().isEmpty());
        assertEquals(main.getString(R.string.canceling_account_success), toastText());
        assertNotNull(started(SplashActivity.class));
        // A password login for the same number now gets code 400, so the closed account cannot
        // sign in again.
        assertEquals(400, call(server, "user/login", "{\"tel\":\"13800000000\",\"password\":\"123456\"}").get("code").getAsInt());
    }

    @Test
    public void typingAfterAStoredNicknameWithSpaces() throws Exception {
        AppStart.storeToken(server, "13800000000", "123456");
        call(server, "user/update", "{\"name\":\"De m o\"}"); // kept with its spaces, as the server has it
        MainActivity main = LoginTestSupport.signedInMain(server);
        PersonInfoActivity profile = profile(main);
        profile.binding.nicknameLayout.performClick();
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, started(EditNickNameActivity.class)).setup().get();
        // The nickname field opens with the stored value, spaces included, so the space filter
        // does not touch text that is only shown.
        assertEquals("De m o", nick.binding.nicknameEdt.getText().toString());
        nick.binding.nicknameEdt.setSelection(6);
        // Inserting one character at offset 6, the end of "De m o", runs the filter over the whole
        // text: all three spaces go and "Demox" is left, not just the new character checked.
        nick.binding.nicknameEdt.getText().insert(6, "x"); // typed at the end
        assertEquals("Demox", nick.binding.nicknameEdt.getText().toString());
    }

    @Test
    public void aFamilyRefreshThatFailsLeavesNoStaleRows() throws Exception {
        MainActivity main = LoginTestSupport.signedInMain(server);
        userLoaded(main);
        // Adds one family named Home straight on the server so the list starts with exactly one
        // row.
        call(server, "user/family", "{\"name\":\"Home\"}");
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, LoginTestSupport.openFromMeTab(main, R.id.family_layout, FamilyActivity.class)).setup().get();
        waitFor(() -> family.familyAdapter != null && family.familyList.size() == 1);
        // laidOut lays the list out so getChildCount counts the rows actually drawn, not only the
        // adapter's items.
        assertEquals(1, AppStart.laidOut(family.binding.recyclerview, 1920).getChildCount());
        server.stop(); // the network drops, and the user pulls to refresh
        // autoRefresh starts the pull-to-refresh handler just as a user's pull would, now with the
        // server stopped.
        family.binding.refreshLayout.autoRefresh();
        // the emptied list shows no rows, so none is left to tap
        waitFor(() -> family.familyList.isEmpty() && AppStart.laidOut(family.binding.recyclerview, 1920).getChildCount() == 0);
    }
}
