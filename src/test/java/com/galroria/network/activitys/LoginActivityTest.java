/*
 * Robolectric tests of the phone and tablet login screens against a local Server made for each
 * test, covering SMS code, password, area code picking, WeChat sign-in with phone binding, and
 * tablet QR login. Each test builds the screen the previous one started, taking its intent from
 * the shadow activity, types into its bound views and clicks. It then checks the next started
 * screen and, on success, that the stored token begins with "Bearer " and equals the Retrofit
 * manager's header value. The QR tests approve the tablet's code by calling api/user/qrLogin as a
 * phone user, and advance the main looper so the tablet's two-second polls run.
 */
package com.galroria.network.activitys;

import static com.galroria.network.activitys.LoginTestSupport.storedToken;
import static com.galroria.network.activitys.LoginTestSupport.toastText;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.AreaCode;
import com.galroria.network.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** Logging in against the API stand-in, by SMS code and by password, and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Server server;

    @Before
    public void start() throws Exception {
        // Set here and stopped in stop, so every test talks to its own server.
        server = AppStart.server();
    }

    @After
    public void stop() throws Exception {
        AppStart.stop(server);
    }

    @Test
    public void smsCodeLoginStoresBearerTokenAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phoneEdt.setText("13900000001");
        login.binding.nextTv.performClick();
        // the agreement is not ticked yet: agreeing ticks it and asks for the code
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> login.binding.authEdt.getVisibility() == View.VISIBLE);
        // Server.smsCode gives the code the server issued for this number, so only a correct code
        // is typed.
        login.binding.authEdt.setText(Server.smsCode("13900000001"));
        login.binding.loginBtn.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(storedToken().startsWith("Bearer "));
        // The header value equal to the stored token shows the HTTP client took up the new session
        // for later requests.
        assertEquals(storedToken(), UIApplication.myRetrofitManager.headerValue);
    }

    @Test
    public void areaCodePickerListsTheServersCodesAndHandsTheChosenOneBack() throws Exception {
        AppStart.bindMainService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.areaTv.performClick();
        // The picker is started for a result; the returned record keeps the intent needed to hand
        // its answer back below.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        SelectAreaCodeActivity picker = Robolectric.buildActivity(SelectAreaCodeActivity.class, asked.intent).setup().get();
        waitFor(() -> picker.binding.listView.getAdapter() != null);
        ListAdapter codes = picker.binding.listView.getAdapter();
        // past the four pinned codes (+86, +852, +853, +886) the list holds the server's
        int pick = 0;
        while (List.of("+86", "+852", "+853", "+886").contains(((AreaCode) codes.getItem(pick)).getCode())) pick++;
        String code = ((AreaCode) codes.getItem(pick)).getCode();
        // The click goes to the row's name view, which is what picks the code.
        codes.getView(pick, null, picker.binding.listView).findViewById(R.id.name).performClick();
        // 1002 is the result code the picker sets when a code is chosen; the login screen is given
        // the same code below.
        assertEquals(1002, shadowOf(picker).getResultCode());
        // Two separately built activities do not pass results to each other, so the picker's
        // result intent is delivered to the login screen by hand.
        shadowOf(login).receiveResult(asked.intent, 1002, shadowOf(picker).getResultIntent());
        assertEquals(code, login.binding.areaTv.getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticking the agreement first means no agreement dialog appears, unlike in the SMS login
        // test.
        login.binding.checkbox.performClick();
        login.binding.phoneEdt.setText("13900000002");
        login.binding.nextTv.performClick();
        waitFor(() -> login.binding.authEdt.getVisibility() == View.VISIBLE);
        login.binding.authEdt.setText("0000");
        login.binding.loginBtn.performClick();
        waitFor(() -> "wrong verification code".equals(toastText()));
        // A refused code starts no screen and leaves no token stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", storedToken());
        // back from the code step returns to the phone step
        login.onBackPressed();
        assertEquals(View.VISIBLE, login.binding.phoneEdt.getVisibility());
    }

    @Test
    public void unknownWechatAccountIsBoundToAPhoneThenLogsStraightIn() throws Exception {
        AppStart.bindMainService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the user granted the sign-in in WeChat (its app is not rebuilt: the test hands its answer back)
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "wx-1";
        granted.state = "login";
        // wechatAnswers hands the granted response to WXEntryActivity as if WeChat had returned
        // it, and the waiting LoginActivity takes it from there.
        LoginTestSupport.wechatAnswers(granted, WXEntryActivity.class);
        Intent toBind = LoginTestSupport.waitStarted(BindPhoneNumberActivity.class);
        // The bind screen receives the login type "2" and the WeChat code "wx-1" as its extras.
        assertEquals("2 wx-1", toBind.getStringExtra("loginType") + " " + toBind.getStringExtra("thirdPartyId"));
        BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class, toBind).setup().get();
        bind.binding.phoneEdt.setText("13900000003");
        bind.binding.getAuthTv.performClick();
        waitFor(() -> bind.countdowning); // the code is sent (the SMS log keeps older codes of this number)
        bind.binding.authEdt.setText(Server.smsCode("13900000003"));
        bind.binding.loginBtn.performClick();
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(storedToken().startsWith("Bearer "));
        // the same WeChat account, now bound, signs in again: it logs straight in
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginTestSupport.wechatAnswers(granted, WXEntryActivity.class);
        LoginTestSupport.waitStarted(MainActivity.class);
    }

    @Test
    public void tabletPasswordLoginFromTheTabletChooser() throws Exception {
        PadLoginActivity pad = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        pad.binding.passwordToggle.performClick();
        // The password toggle starts the tablet's password screen, whose intent is built next.
        Intent toPassword = shadowOf(pad).getNextStartedActivity();
        PadLoginByPswActivity psw = Robolectric.buildActivity(PadLoginByPswActivity.class, toPassword).setup().get();
        psw.binding.phoneEdt.setText("13800000000");
        psw.binding.passwordEdt.setText("123456");
        psw.binding.checkbox.performClick();
        psw.binding.loginBtn.performClick();
        waitFor(() -> shadowOf(psw).peekNextStartedActivity() != null);
        String next = shadowOf(psw).getNextStartedActivity().getComponent().getClassName();
        // Either next screen is accepted: the check is that the login succeeded, while the
        // authorisation screen is tested on its own in the QR test.
        assertTrue(next, next.equals(PadAuthorizeActivity.class.getName()) || next.equals(MainActivity.class.getName()));
        assertEquals(storedToken(), UIApplication.myRetrofitManager.headerValue);
    }

    @Test
    public void tabletQrLoginApprovedOnThePhoneOpensThePlatformAuthorisation() throws Exception {
        // the phone's user, signed in there by SMS code, has added no music platform yet
        AppStart.call(server, null, "api/user/captcha", "{\"tel\":\"13900000004\"}");
        // Requesting a captcha and then logging in with its code gives the phone user a token of
        // their own, taken from data.token.
        String phoneToken = AppStart.call(server, null, "api/user/login", "{\"tel\":\"13900000004\",\"code\":\"" + Server.smsCode("13900000004") + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        PadLoginActivity pad = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        pad.binding.qrcodeToggle.performClick();
        PadLoginByQRCodeActivity qr = Robolectric.buildActivity(PadLoginByQRCodeActivity.class, shadowOf(pad).getNextStartedActivity()).setup().get();
        waitFor(() -> qr.image_view.getDrawable() != null); // the code drawn, its content in the title
        // The code's id is what follows the last " - " in the screen title; + 3 skips that
        // separator, so a title "Login - abc" gives "abc".
        String id = qr.getTitle().toString().substring(qr.getTitle().toString().lastIndexOf(" - ") + 3);
        // Sending the tablet's id with status "3" as the phone's user is the approval the tablet's
        // poll then sees.
        AppStart.call(server, "Bearer " + phoneToken, "api/user/qrLogin", "{\"id\":\"" + id + "\",\"status\":\"3\"}");
        AppStart.waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null); // the tablet polls every 2 s
        Intent next = shadowOf(qr).getNextStartedActivity();
        assertEquals(PadAuthorizeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(storedToken().startsWith("Bearer ")); // the tablet's own session for the phone's user
        PadAuthorizeActivity authorize = Robolectric.buildActivity(PadAuthorizeActivity.class, next).setup().get();
        // The authorisation button is shown and has text, for an account with no music platform
        // added yet.
        assertTrue(authorize.action.isShown() && authorize.action.getText().length() > 0); // QQ Music's authorise button, with its word
    }

    @Test
    public void passwordLoginFromTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.pswLoginTv.performClick();
        Intent toPassword = shadowOf(login).getNextStartedActivity();
        LoginByPswActivity psw = Robolectric.buildActivity(LoginByPswActivity.class, toPassword).setup().get();
        psw.binding.phoneEdt.setText("13800000000");
        psw.binding.passwordEdt.setText("654321");
        psw.binding.checkbox.performClick();
        // With the phone, a password and the agreement ticked, the login button is enabled even
        // though the password is wrong.
        assertTrue(psw.binding.loginBtn.isEnabled());
        psw.binding.loginBtn.performClick();
        // The wrong password is refused with this toast, and no screen is started.
        waitFor(() -> "wrong phone number or password".equals(toastText()));
        assertNull(shadowOf(psw).getNextStartedActivity());

        psw.binding.passwordEdt.setText("123456");
        psw.binding.loginBtn.performClick();
        waitFor(() -> shadowOf(psw).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(psw).getNextStartedActivity().getComponent().getClassName());
        assertEquals(storedToken(), UIApplication.myRetrofitManager.headerValue);
    }

    /** The tablet's QR screen as its chooser opens it, once the code is drawn. */
    ActivityController<PadLoginByQRCodeActivity> tabletQrScreen() throws Exception {
        PadLoginActivity pad = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        pad.binding.qrcodeToggle.performClick();
        ActivityController<PadLoginByQRCodeActivity> screen = Robolectric.buildActivity(PadLoginByQRCodeActivity.class, shadowOf(pad).getNextStartedActivity()).setup();
        // The controller is returned rather than the activity so a test can take the screen
        // through its teardown.
        waitFor(() -> screen.get().image_view.getDrawable() != null);
        return screen;
    }

    @Test
    public void tabletQrLoginOutlastsAPollThatFails() throws Exception {
        AppStart.call(server, null, "api/user/captcha", "{\"tel\":\"13900000005\"}");
        String phoneToken = AppStart.call(server, null, "api/user/login", "{\"tel\":\"13900000005\",\"code\":\"" + Server.smsCode("13900000005") + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        PadLoginByQRCodeActivity qr = tabletQrScreen().get();
        String id = qr.getTitle().toString().substring(qr.getTitle().toString().lastIndexOf(" - ") + 3);
        System.setProperty("app.host", "127.0.0.1:1"); // the network drops for the first poll
        // Two seconds of looper time fire one poll, which fails because nothing listens on port 1.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The real port is restored before the approval, so the following polls reach the server.
        System.setProperty("app.host", "127.0.0.1:" + server.port());
        AppStart.call(server, "Bearer " + phoneToken, "api/user/qrLogin", "{\"id\":\"" + id + "\",\"status\":\"3\"}");
        AppStart.waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null);
        assertEquals(PadAuthorizeActivity.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabletQrPollingEndsWithTheScreen() throws Exception {
        ActivityController<PadLoginByQRCodeActivity> screen = tabletQrScreen();
        // The countdown starts at 5 * 60 = 300; this advance sends one poll and brings it to 298.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the first poll goes out
        screen.pause().stop().destroy(); // the user leaves before its answer
        for (int i = 0; i < 3; i++) {
            // Sleeping gives the outstanding poll's answer time to arrive off the main thread
            // before the looper runs its callback.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        }
        // Still 298 after three more 2 s advances: the poll already sent was answered, and no
        // later poll changed the count once the screen was gone.
        assertEquals(5 * 60 - 2, screen.get().time); // the poll that was out is answered; none follows
    }
}
