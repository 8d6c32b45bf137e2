/*
 * Covers the order screens reached from the signed-in Me and platform tabs: records, detail,
 * invoice, refund, cancel, the status filter and the empty state. It also covers a top-up through
 * a payment app and a VIP purchase, all against a local Server. Orders are created by calling the
 * server's recharge endpoint directly and marked paid with settle, so each test sets an order's
 * state before any screen reads it. serverOrder then reads back the newest order to check what a
 * screen changed. Payment app replies are handed back by the test through wechatAnswers.
 */
package com.galroria.network.activitys;

import static com.galroria.network.activitys.LoginTestSupport.call;
import static com.galroria.network.activitys.LoginTestSupport.started;
import static com.galroria.network.activitys.LoginTestSupport.toastText;
import static com.galroria.network.activitys.LoginTestSupport.waitStarted;
import static com.galroria.network.activitys.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** The order records from the Me tab, an order's detail, invoice and refund requests, and the Kugou VIP order; a paid top-up credits the balance. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    Server server;
    /**
     * The signed-in main screen; the Me tab and platform tab screens are opened from it.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        // A fresh server and sign-in for every test, so no test sees orders left by another.
        main = LoginTestSupport.signedInMain(server);
    }

    @After
    public void stop() throws Exception {
        AppStart.stop(server);
    }

    /** A top-up order of the demo user; paid only where the test says so (no payment service pays here). */
    String order(boolean paid) throws Exception {
        // Uses payType 2 unless a test names another.
        return order(paid, "2");
    }

    /** payType 1 is WeChat Pay, 2 Alipay. */
    String order(boolean paid, String payType) throws Exception {
        // The amount is sent as the string 30 and later reads back as 30.0.
        call(server, "order/recharge", "{\"money\":\"30\",\"payType\":\"" + payType + "\"}");
        String no = serverOrder().get("orderNo").getAsString(); // the newest
        // settle changes only the server's record; no screen takes part.
        if (paid) server.settle("13800000000", no);
        return no;
    }

    JsonObject serverOrder() throws Exception {
        // Always reads element 0, so when there are several orders the later assertions see the
        // newest.
        return call(server, "order/rechargeList?status=10", null).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    RechargeRecordActivity records() throws Exception {
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, LoginTestSupport.openFromMeTab(main, R.id.recharge_layout, RechargeRecordActivity.class)).setup().get();
        // Returns once at least one order is listed, not necessarily all of them; tests that need
        // two wait again.
        waitFor(() -> !records.rechargelist.isEmpty());
        return records;
    }

    /**
     * Time of the previous row tap, shared by every detail call in a test, so a second call waits
     * out the app's tap guard.
     */
    long lastTap;

    /** Taps the list's first row as the user does and opens the order detail it starts. */
    RechargeRecordDetailActivity detail(RechargeRecordActivity records) throws Exception {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // a frame lays the rows out
        waitFor(() -> System.currentTimeMillis() - lastTap > 600); // the app drops a second tap within 600 ms
        lastTap = System.currentTimeMillis();
        records.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // started returns the intent the tap launched, which is replayed into a new detail screen.
        return Robolectric.buildActivity(RechargeRecordDetailActivity.class, started(RechargeRecordDetailActivity.class)).setup().get();
    }

    @Test
    public void invoiceForAPaidOrderFromTheRecords() throws Exception {
        String no = order(true);
        RechargeRecordActivity records = records();
        // The newest order is first in the list.
        assertEquals(no, records.rechargelist.get(0).getOrderNo());
        RechargeRecordDetailActivity detail = detail(records);
        assertEquals(main.getString(R.string.payment_successful), detail.binding.orderStatusTv.getText().toString());
        detail.binding.invoiceTv.performClick();
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, started(InvoiceActivity.class)).setup().get();
        invoice.binding.personalImg.performClick();
        invoice.binding.edtPhone.setText("13800000000");
        invoice.binding.edtEmail.setText("demo@example.com");
        invoice.binding.edtInvoiceHeader.setText("Demo");
        invoice.binding.commitBtn.performClick();
        waitFor(() -> invoice.isFinishing());
        // The server records the invoice request on the order itself.
        assertEquals("1", serverOrder().get("invoiceStatus").getAsString());
        assertEquals("Demo", serverOrder().getAsJsonObject("invoice").get("invoiceTitle").getAsString());
        // the records reload, and the order's detail now tells the invoice was asked for and offers no second one
        waitFor(() -> records.rechargelist.size() == 1 && "1".equals(String.valueOf(records.rechargelist.get(0).getInvoiceStatus())));
        // Lets the reloaded rows bind before the second detail is opened.
        ShadowLooper.idleMainLooper();
        RechargeRecordDetailActivity again = detail(records);
        assertEquals(main.getString(R.string.invoice_request), again.binding.invoiceStatusTv.getText().toString());
        again.binding.invoiceTv.performClick();
        // The second tap starts no invoice screen.
        assertNull(started(InvoiceActivity.class));
    }

    @Test
    public void alipayTopUpHandsTheOrderToAlipay() throws Exception {
        // A package with that name makes the payment app look installed to the app.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(main.getPackageManager()).installPackage(alipay);
        // Alipay's SDK would reach Alipay's gateway: from a test it reaches no host but this machine
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI to) {
                // Local addresses go direct; every other host goes to the local server, as a SOCKS
                // proxy for socket URIs and an HTTP proxy otherwise.
                return Collections.singletonList("127.0.0.1".equals(to.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(to.getScheme().equals("socket") ? Proxy.Type.SOCKS : Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
            }

            @Override
            public void connectFailed(URI to, SocketAddress proxy, IOException e) {
            }
        });
        try {
            // One second on the main clock lets the tabs finish setting up before the platform
            // tab's button is read.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            main.fragmentList.get(1).getView().findViewById(R.id.recharge_btn).performClick(); // the platform tab's top-up
            ReChargeActivity recharge = Robolectric.buildActivity(ReChargeActivity.class, started(ReChargeActivity.class)).setup().get();
            recharge.binding.thirtyBtn.performClick();
            recharge.binding.aliLayout.performClick();
            recharge.binding.rechargeBtn.performClick();
            // Alipay takes the order string; with no Alipay account behind it, the payment fails and the order stays unpaid
            assertEquals("failed", waitStarted(PayResultActivity.class).getStringExtra("result"));
            // Status and amount are joined so one assertion checks both: status 0, amount 30.0.
            assertEquals("0 30.0", serverOrder().get("status").getAsString() + " " + serverOrder().get("amount").getAsString());
        } finally {
            // Restored in finally so later tests connect without the proxy.
            ProxySelector.setDefault(before);
        }
    }

    @Test
    public void aPaymentLeftUnpaidReopensTheOrderJustMade() throws Exception {
        order(true); // an earlier order
        order(false, "1");
        RechargeRecordActivity records = records();
        waitFor(() -> records.rechargelist.size() == 2);
        // The two orders' places in the list are not assumed; the row with status 0 is picked.
        int row = records.rechargelist.get(0).getStatus() == 0 ? 0 : 1; // the unpaid one, as the list shows it
        String unpaid = records.rechargelist.get(row).getOrderNo();
        // laidOut gives the list a height of 1920 so the row's holder exists to be read.
        View shown = AppStart.laidOut(records.binding.recyclerView, 1920).findViewHolderForAdapterPosition(row).itemView;
        assertEquals(main.getString(R.string.wechat_pay), ((TextView) shown.findViewById(R.id.name_tv)).getText().toString()); // the payment it was made with
        shown.findViewById(R.id.pay_btn).performClick();
        // isPaying shows the pay request was sent before the reply is handed back.
        waitFor(() -> records.isPaying);
        PayResp left = new PayResp();
        left.errCode = BaseResp.ErrCode.ERR_USER_CANCEL; // WeChat Pay's answer, handed back as the WeChat app would: the user left unpaid
        LoginTestSupport.wechatAnswers(left, WXPayEntryActivity.class);
        RechargeRecordDetailActivity detail = Robolectric.buildActivity(RechargeRecordDetailActivity.class, waitStarted(RechargeRecordDetailActivity.class)).setup().get();
        // The detail opened after the cancelled payment is the order just paid for, not the
        // earlier one.
        assertEquals(unpaid, detail.binding.orderNumberTv.getText().toString());
    }

    @Test
    public void refundRequestForAPaidOrder() throws Exception {
        order(true);
        RechargeRecordDetailActivity detail = detail(records());
        assertEquals(View.GONE, detail.binding.actionBtnLayout.getVisibility()); // a paid order offers no cancel or pay
        detail.binding.refundTv.performClick();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, started(RefundActivity.class)).setup().get();
        refund.binding.edtPhone.setText("13800000000");
        refund.binding.edtContent.setText("bought twice");
        refund.binding.commitBtn.performClick();
        waitFor(() -> refund.isFinishing());
        // After the request, the order's status on the server reads 4.
        assertEquals("4", serverOrder().get("status").getAsString());
        // The cause typed on the screen is stored on the order's refund.
        assertEquals("bought twice", serverOrder().getAsJsonObject("refund").get("refundCause").getAsString());
    }

    @Test
    public void pendingOrderIsCancelledNotRefunded() throws Exception {
        order(false);
        RechargeRecordDetailActivity detail = detail(records());
        assertEquals(View.VISIBLE, detail.binding.actionBtnLayout.getVisibility());
        // an unpaid order offers no refund or invoice
        detail.binding.refundTv.performClick();
        // started returns null because the refund row opened nothing.
        assertNull(started(RefundActivity.class));
        detail.binding.invoiceTv.performClick();
        assertNull(started(InvoiceActivity.class));
        detail.binding.cancelBtn.performClick();
        waitFor(() -> detail.isFinishing());
        assertEquals(main.getString(R.string.cancel_payment_success), toastText());
        // After the cancel, the order's status on the server reads 3.
        assertEquals("3", serverOrder().get("status").getAsString());
    }

    @Test
    public void wechatPaymentOfAPendingOrderShowsItsAmount() throws Exception {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        main.fragmentList.get(1).getView().findViewById(R.id.recharge_btn).performClick(); // the platform tab's top-up, which shows the balance
        ReChargeActivity recharge = Robolectric.buildActivity(ReChargeActivity.class, started(ReChargeActivity.class)).setup().get();
        // The balance starts at 0, so the later 30.0 can only come from this order.
        waitFor(() -> "0".equals(recharge.binding.sumCoinTv.getText().toString()));
        String no = order(false, "1");
        RechargeRecordDetailActivity detail = detail(records());
        detail.binding.payBtn.performClick();
        waitFor(() -> detail.customDialog == null);
        server.settle("13800000000", no); // WeChat Pay has paid it
        // WeChat Pay's answer, handed back as the WeChat app would (it is not rebuilt: the test plays it)
        LoginTestSupport.wechatAnswers(new PayResp(), WXPayEntryActivity.class);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started(PayResultActivity.class)).setup().get();
        // The result names the payment method, followed by the amount with one decimal.
        assertEquals(main.getString(R.string.wechat_pay) + "¥30.0", result.binding.payResultSubTv.getText().toString());
        waitFor(() -> "30.0".equals(recharge.binding.sumCoinTv.getText().toString())); // the balance has grown by the amount
        TextView platformBalance = main.fragmentList.get(1).getView().findViewById(R.id.money_tv);
        // The platform tab shows the same new balance as the top-up screen.
        waitFor(() -> "30.0".equals(platformBalance.getText().toString()));
    }

    @Test
    public void statusFilterShowsOnlyThatStatesOrders() throws Exception {
        String paid = order(true);
        order(false);
        RechargeRecordActivity records = records();
        waitFor(() -> records.rechargelist.size() == 2);
        records.binding.rechageTypeBtn.performClick();
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.pay_success_btn).performClick();
        // Choosing the filter reloads the list with only the paid order.
        waitFor(() -> records.rechargelist.size() == 1);
        assertEquals(paid, records.rechargelist.get(0).getOrderNo());
        assertEquals(main.getString(R.string.payment_successful), records.binding.rechageTypeBtn.getText().toString()); // the choice's word
    }

    @Test
    public void noOrdersShowTheEmptyRecords() throws Exception {
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, LoginTestSupport.openFromMeTab(main, R.id.recharge_layout, RechargeRecordActivity.class)).setup().get();
        // The first tab's empty text shows once the empty reply is applied.
        waitFor(() -> main.getString(R.string.no_recharge_record).equals(records.binding.noDataTv.getText().toString()));
        assertEquals(View.VISIBLE, records.binding.noDataLayout.getVisibility());
        // Switching tabs changes the empty text to the consume version, and the list stays hidden.
        records.binding.consumeBtn.performClick();
        waitFor(() -> main.getString(R.string.no_consume_record).equals(records.binding.noDataTv.getText().toString()));
        assertEquals(View.GONE, records.binding.recyclerView.getVisibility());
    }

    @Test
    public void kugouVipOrdersAndTheirRedeemPage() throws Exception {
        // "order and equity" on the Me tab opens Kugou's redeem page in a browser tab
        OrderAndEquityActivity orders = Robolectric.buildActivity(OrderAndEquityActivity.class, LoginTestSupport.openFromMeTab(main, R.id.orders_layout, OrderAndEquityActivity.class)).setup().get();
        orders.binding.codeTv.performClick();
        Intent page;
        while ((page = shadowOf(orders).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(page.getAction())) ;
        assertEquals("https://h5.kugou.com/center/v-a19486fe/code.html", page.getDataString());

        // Built directly with terraceType set instead of being reached by taps.
        Intent buy = new Intent(main, BuyMusicPlatformVipAvtivity.class).putExtra("terraceType", "4");
        BuyMusicPlatformVipAvtivity vip = Robolectric.buildActivity(BuyMusicPlatformVipAvtivity.class, buy).setup().get();
        vip.binding.buyBtn.performClick();
        // Confirming the purchase dialog sends the order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started(PayResultActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // The result screen offers a detail button for this order.
        assertEquals(View.VISIBLE, result.binding.detailBtn.getVisibility());
        result.binding.detailBtn.performClick();
        assertNotNull(started(KugouVipOrderDetailActivity.class));
    }

    @Test
    public void invoiceSentToAnEmailWithADigitSubdomain() throws Exception {
        order(true);
        detail(records()).binding.invoiceTv.performClick();
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, started(InvoiceActivity.class)).setup().get();
        invoice.binding.personalImg.performClick();
        invoice.binding.edtPhone.setText("13800000000");
        // The domain has a label made only of digits, and the form must accept it for the request
        // to be sent.
        invoice.binding.edtEmail.setText("demo@mail.163.com");
        invoice.binding.edtInvoiceHeader.setText("Demo");
        invoice.binding.commitBtn.performClick();
        waitFor(() -> invoice.isFinishing());
        assertEquals("1", serverOrder().get("invoiceStatus").getAsString());
    }
}
