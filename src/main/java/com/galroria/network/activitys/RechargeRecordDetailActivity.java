/*
 * Shows one recharge order passed in by Intent extras and lets a pending order be paid or
 * cancelled. Views are filled only once the base activity reports its service connected, and a
 * pending order runs a countdown until its payment window closes. Cancel and continue both call
 * one server endpoint. A continued order then hands the returned data either to the Alipay SDK on
 * a worker thread, whose result comes back through the main-thread handler, or to WeChat, whose
 * result arrives as EventBus strings. Every finished outcome opens the result page, posts the
 * records refresh event and closes this screen.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.RechargeResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.WeChatRechargeResopneBean;
import com.galroria.network.databinding.ActivityRechargeRecordDetailBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.swan.network.aliapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Status codes drive the layout: 0 is pending and gets pay and cancel buttons plus a timer, 1
 * enables refund and invoice, and other codes only display text.
 */
public class RechargeRecordDetailActivity extends BaseActivity<ActivityRechargeRecordDetailBinding> {
    /**
     * Tag that marks Alipay results in the main-thread handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    String orderNo = "",paymentName;
    /**
     * residueTime stays -1 unless the order is pending, and -1 means no countdown is started.
     */
    int status,invoiceStatus,residueTime=-1;
    double amount;
    int paymentMethod;
    boolean isActivityVisible=true;
    /**
     * Created anew on each WeChat payment attempt in toWXPay.
     */
    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not filled here; onServiceConnected calls initViews later, so the bound views
        // stay empty until then.
        setContentLayout(R.layout.activity_recharge_record_detail);
    }

    /**
     * Kept in a field so onDestroy can cancel it; otherwise ticks would keep writing to views of a
     * destroyed screen.
     */
    CountDownTimer countDownTimer;
    private void initViews(){
        // Missing extras fall back to defaults: status -1 shows an empty status text and amount 0
        // shows 0.0.
        orderNo = getIntent().getStringExtra("orderNo");
        paymentName = getIntent().getStringExtra("paymentName");
        status = getIntent().getIntExtra("status",-1);
        invoiceStatus = getIntent().getIntExtra("invoiceStatus",0);
        amount = getIntent().getDoubleExtra("amount",0);
        paymentMethod = getIntent().getIntExtra("paymentMethod",0);
        // Only pending orders read the remaining time and swap the contact and refund rows for the
        // action buttons.
        if(status == 0){
            residueTime = getIntent().getIntExtra("residueTime",-1);
            binding.actionBtnLine.setVisibility(View.VISIBLE);
            binding.actionBtnLayout.setVisibility(View.VISIBLE);
            binding.contactTv.setVisibility(View.GONE);
            binding.refoundLayout.setVisibility(View.GONE);
        }
        binding.orderNumberTv.setText(orderNo);
        binding.moneyTv.setText(""+amount);
        binding.rechangeMoneyTv.setText("¥"+amount);
        binding.payTpyeTv.setText(paymentName);
        // Method 1 maps to WeChat, 2 to Alipay, and any other value, including the default 0, to
        // the Apple logo and label.
        binding.platformLogo.setImageResource(paymentMethod == 1?R.drawable.wechatpay_logo:
                                                paymentMethod == 2?R.drawable.alipay_logo:R.drawable.apple_logo);
        binding.platformTv.setText(getString(paymentMethod == 1?R.string.wechat:
                                                paymentMethod == 2?R.string.zhifubao:R.string.apple_pay));
        binding.orderStatusTv.setText(getOrderStatusByCode(status));
        binding.invoiceStatusTv.setText(getInvoiceStatusByCode(invoiceStatus));
        binding.backBtn.setOnClickListener(this::goBack);
        binding.refundImg.setOnClickListener(this::openRefundPage);
        binding.refundTv.setOnClickListener(this::triggerRefundClick);
        binding.invoiceImg.setOnClickListener(this::openInvoicePage);
        binding.invoiceTv.setOnClickListener(this::triggerInvoiceClick);
        // Alpha 0.3 only marks the refund and invoice controls as unavailable; the click handlers
        // repeat the same status checks, so dimmed controls also do nothing.
        binding.refundTv.setAlpha(status==1?1:0.3f);
        binding.refundImg.setAlpha(status==1?1:0.3f);
        binding.invoiceTv.setAlpha((status==1&&invoiceStatus==0)?1:0.3f);
        binding.invoiceImg.setAlpha((status==1&&invoiceStatus==0)?1:0.3f);
        // A pending order whose Intent lacks residueTime keeps -1 and gets no timer, so its status
        // text stays static.
        if(residueTime != -1) {
            // Seconds become milliseconds with a one-second tick; for example residueTime 90 gives
            // 90000 ms, and the first tick shows the pending text followed by getTimeTick of about
            // 90 seconds.
            countDownTimer = new CountDownTimer(residueTime*1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.e("millisUntilFinished:" + millisUntilFinished);
                    binding.orderStatusTv.setText(getOrderStatusByCode(status)+"   "+ MyToolsUtil.getTimeTick(millisUntilFinished/1000));
                }

                @Override
                public void onFinish() {
                    // On expiry the status reads as timed out and the pay and cancel row is
                    // hidden, so a lapsed order cannot be paid from here.
                    binding.orderStatusTv.setText(getString(R.string.payment_time_out));
                    binding.actionBtnLine.setVisibility(View.GONE);
                    binding.actionBtnLayout.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        }
        binding.cancelBtn.setOnClickListener(this::cancelPay);
        binding.payBtn.setOnClickListener(this::continuePay);
        binding.contactTv.setOnClickListener(this::callServicePhone);
        binding.contactTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        binding.contactTv.getPaint().setAntiAlias(true);//抗锯齿
        binding.contactTv.getPaint().setUnderlineText(true);
        // The span covers the whole current text, so the underline is carried in the text itself
        // as well as in the paint flags.
        SpannableString spannableString = new SpannableString(binding.contactTv.getText().toString());
        spannableString.setSpan(new UnderlineSpan(),0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contactTv.setText(spannableString);
    }

    private void goBack(View v){
        finishAfterTransition();
    }

    /**
     * The text labels forward taps to the icons, so the status rules live only in openRefundPage
     * and openInvoicePage.
     */
    private void triggerInvoiceClick(View v){
        binding.invoiceImg.performClick();
    }

    private void triggerRefundClick(View v){
        binding.refundImg.performClick();
    }

    private void openRefundPage(View v){
        if(status != 1){
            return;
        }
        Intent intent = new Intent(this,RefundActivity.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
    }

    /**
     * Invoicing needs both a paid order and invoiceStatus 0; an order already requested or
     * invoiced is ignored.
     */
    private void openInvoicePage(View v){
        if(status != 1){
            return;
        }
        if(invoiceStatus != 0)
            return;
        Intent intent = new Intent(this,InvoiceActivity.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
    }

    /**
     * Maps 0, 1 and 2 to invoice labels; any other code returns an empty string.
     */
    private String getInvoiceStatusByCode(int status){
        String statusStr ="";
        if(status == 0){
            statusStr = UIApplication.instance.getString(R.string.uninvoiced);
        }else if(status == 1){
            statusStr = UIApplication.instance.getString(R.string.invoice_request);
        }else if(status == 2){
            statusStr = UIApplication.instance.getString(R.string.created_invoice);
        }

        return statusStr;
    }

    /**
     * Static, and reads strings through UIApplication.instance, so it needs no activity instance;
     * codes outside 0 to 5 give an empty string.
     */
    public static String getOrderStatusByCode(int status){
        String statusStr ="";
        if(status == 0){
            statusStr = UIApplication.instance.getString(R.string.pending_payment);
        }else if(status == 1){
            statusStr = UIApplication.instance.getString(R.string.payment_successful);
        }else if(status == 2){
            statusStr = UIApplication.instance.getString(R.string.payment_failed);
        }else if(status == 3){
            statusStr = UIApplication.instance.getString(R.string.cancel_payment);
        }else if(status == 4){
            statusStr = UIApplication.instance.getString(R.string.refund_request);
        }else if(status == 5){
            statusStr = UIApplication.instance.getString(R.string.refund_successful);
        }
        return statusStr;
    }

    /**
     * Type 1 asks the server to cancel; payment methods other than 1 and 2 send nothing.
     */
    private void cancelPay(View v){
        if(paymentMethod == 2){
            requestPayDatas(1,orderNo,"2");
        }else if(paymentMethod == 1){
            requestPayDatas(1,orderNo,"1");
        }
    }

    /**
     * Hands a fixed number to FileUtils.callPhone; the underlined contact text is the only
     * trigger, and it is hidden for pending orders.
     */
    private void callServicePhone(View v){
        FileUtils.callPhone(this,"4000123456");
    }

    /**
     * Type 2 asks the server to continue. The payType string is not sent; it picks how the reply
     * is parsed and which SDK is launched.
     */
    private void continuePay(View v){
        if(paymentMethod == 2){
            requestPayDatas(2,orderNo,"2");
        }else if(paymentMethod == 1){
            requestPayDatas(2,orderNo,"1");
        }
    }
    /**
     * The loading dialog shown here is hidden at the start of both callbacks, whichever way the
     * request ends.
     */
    private void requestPayDatas(int type,String orderNo,String payType){
        showLoadingDialog(getString(R.string.waiting));
        // createString yields the raw reply text, which each branch below parses with gson into
        // its own bean type.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).cancelOrContinuePay(type,orderNo), new ModelListener() {
            @Override
            public void onFailed(String errorMsg) {
                hideLoadingDialog();
                showCustomToast(errorMsg,1000,false);
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.e("rechargeresult:"+response);
                hideLoadingDialog();
                // A continue reply carries payment data whose shape depends on the SDK, while a
                // cancel reply is a plain code and message.
                if (type == 2){
                    if (payType.equals("1")){
                        WeChatRechargeResopneBean rechargeResopneBean = gson.fromJson(response, WeChatRechargeResopneBean.class);
                        // handleNetRequestErro runs on every reply code before the 200 check, and
                        // a non-200 reply also shows the server message.
                        MainActivity.handleNetRequestErro(mainService.mainActivity, rechargeResopneBean.getCode(),false);
                        if (rechargeResopneBean.getCode() == 200){
                            //支付微信
                            toWXPay(rechargeResopneBean.getData());
                        }else{
                            showCustomToast(rechargeResopneBean.getMessage(), 1000,false);
                        }
                    }else{
                        RechargeResultBean rechargeResopneBean = gson.fromJson(response, RechargeResultBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, rechargeResopneBean.getCode(),false);
                        if (rechargeResopneBean.getCode() == 200){
                            //alipay
                            startAliPay(rechargeResopneBean.getData());
                        }else{
                            showCustomToast(rechargeResopneBean.getMessage(), 1000,false);
                        }
                    }
                }else{
                    ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                    if(resopneBean.getCode() == 200){
                        showCustomToast(getString(R.string.cancel_payment_success), 1000,true);
                        // The refresh event also reaches this activity's own handleEventBus, which
                        // calls finishAfterTransition as well.
                        EventBus.getDefault().post("update_recharge_records");
                        finishAfterTransition();
                    }else{
                        showCustomToast(resopneBean.getMessage(), 1000,false);
                    }
                }
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread and its result map
     * goes to the main-looper handler as an SDK_PAY_FLAG message.
     */
    private void startAliPay(String info) {
        // 在子线程中调起支付宝支付，结果通过handler返回
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(info, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }
    /**
     * Nothing is returned here; the WeChat result reaches handleEventBus as wechatPaySuccess,
     * wechatPayFailed or wechatPayCancel, strings that this class does not post itself.
     */
    private void toWXPay(WeChatRechargeResopneBean.DataDTO dataDTO) {
        //发起支付
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        // The API object is created and registered on the main thread before the worker thread
        // uses it to send the request.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable wechatPayTask = new Runnable(){
            @Override
            public void run() {
                //调起微信支付start
                PayReq req = new PayReq();
                req.appId = dataDTO.getAppId();
                req.partnerId = dataDTO.getPartnerId();
                req.extData = dataDTO.getExtData();
                req.prepayId = dataDTO.getPrepayId();
                req.packageValue = dataDTO.getPackageX();
                req.nonceStr = dataDTO.getNonceStr();
                req.timeStamp = dataDTO.getTimestamp();
                req.sign = dataDTO.getSign();
                iwxapi.sendReq(req);
                //调起微信支付end
            }
        };
        Thread thread = new Thread(wechatPayTask);
        thread.start();
    }
    /**
     * Bound to the main looper so result handling can touch views and start activities even though
     * the message is sent from the payment thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG){
                @SuppressWarnings("unchecked")
                Map<String, String> resultJson = (Map<String, String>) msg.obj;
                // 将Json转为对象类
                PayResult payResult = new PayResult(resultJson);
                // 获取结果码
                String resultStatus = payResult.getResultStatus();
                // Only 9000 is handled as success. 8000 shows a pending toast and 6001 does
                // nothing, and both leave the screen open. Any other code goes to the failure
                // page.
                switch (resultStatus) {
                    case "9000":
                        Intent intent = new Intent(RechargeRecordDetailActivity.this, PayResultActivity.class);
                        intent.putExtra("result","success");
                        // amount goes as the float PayResultActivity reads. The failure result passes no amount.
                        intent.putExtra("money",(float) amount);
                        intent.putExtra("isWechatPay",paymentMethod==1);
                        startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(RechargeRecordDetailActivity.this).toBundle());
                        EventBus.getDefault().post("update_recharge_records");
                        finishAfterTransition();
                        break;
                    case "8000":
                        // 结果确认中
                        showToast("支付结果确认中");
                        break;
                    case "6001":
                        // 取消
                        break;
                    default:
                        Intent failedIntent = new Intent(RechargeRecordDetailActivity.this, PayResultActivity.class);
                        failedIntent.putExtra("result","failed");
                        startActivity(failedIntent,ActivityOptions.makeSceneTransitionAnimation(RechargeRecordDetailActivity.this).toBundle());
                        EventBus.getDefault().post("update_recharge_records");
                        finishAfterTransition();
                        break;
                }
            }
        }
    };
    /**
     * The UI is built only here, after the base activity's service is connected, which the reply
     * handling relies on when it uses mainService.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }


    /**
     * Any refresh event closes this screen, including the ones it posts itself. The success and
     * failure branches mirror the Alipay handler, and a WeChat cancel leaves the screen as it is.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String eventStr) {
        if(eventStr.equals("update_recharge_records")){
            finishAfterTransition();
        }else if(eventStr.equals("wechatPaySuccess")){
            Intent intent = new Intent(RechargeRecordDetailActivity .this, PayResultActivity.class);
            intent.putExtra("result","success");
            intent.putExtra("money",(float) amount);
            intent.putExtra("isWechatPay",paymentMethod==1);
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(RechargeRecordDetailActivity.this).toBundle());
            EventBus.getDefault().post("update_recharge_records");
            finishAfterTransition();
        }else if(eventStr.equals("wechatPayFailed")){
            Intent intent = new Intent(RechargeRecordDetailActivity .this, PayResultActivity.class);
            intent.putExtra("result","failed");
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(RechargeRecordDetailActivity.this).toBundle());
            EventBus.getDefault().post("update_recharge_records");
            finishAfterTransition();
        }else if(eventStr.equals("wechatPayCancel")){
        }
    }
    /**
     * The timer is stopped before the views go away, and a still-pending order posts the refresh
     * event so subscribers reload the records when this screen closes.
     */
    @Override
    public void onDestroy() {

        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if(status == 0){
            EventBus.getDefault().post("update_recharge_records");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
    }
}
