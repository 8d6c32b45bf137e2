/*
 * Builds three screens under Robolectric after binding the main service, and checks each by what
 * it leaves behind: a toast and no started activity when topping up, the stored quality choice in
 * shared preferences, and the detail activity that a message row starts.
 */
package com.galroria.network.activitys;

import static com.galroria.network.AppStart.bindMainService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.galroria.network.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that need no server: top-up without a payment app, music quality and messages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void bind() {
        bindMainService();
    }

    @Test
    public void topUpWithoutAPaymentAppStaysUnpaid() {
        Context ctx = RuntimeEnvironment.getApplication();
        ReChargeActivity recharge = Robolectric.buildActivity(ReChargeActivity.class).setup().get();
        recharge.binding.tenBtn.performClick();
        recharge.binding.wechatLayout.performClick();
        // The tenBtn amount and the payment method are picked first; with no payment app to
        // resolve, the charge button only shows a toast naming that app.
        recharge.binding.rechargeBtn.performClick();
        assertEquals(ctx.getString(R.string.please_install_payment_client, ctx.getString(R.string.wechat)), LoginTestSupport.toastText());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void qualityChoiceIsStored() {
        MusicQualitySelectActivity quality = Robolectric.buildActivity(MusicQualitySelectActivity.class).setup().get();
        quality.binding.level2Layout.performClick();
        // The null default makes a missing write fail the comparison instead of matching.
        assertEquals("level2", RuntimeEnvironment.getApplication().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).getString("urlLevel", null));
    }

    @Test
    public void messageRowOpensItsDetail() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Measuring and laying out the list gives it its row views; without them getChildAt(0)
        // returns null.
        messages.binding.recyclerview.measure(0, 0);
        messages.binding.recyclerview.layout(0, 0, 1080, 1920);
        messages.binding.recyclerview.getChildAt(0).performClick();
        assertEquals(MessageDetailActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }
}
