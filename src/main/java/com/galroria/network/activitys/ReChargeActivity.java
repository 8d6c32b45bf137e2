/*
 * Runs a coin top-up screen where the user picks one of six fixed amounts and pays through WeChat
 * Pay or Alipay on the "general" channel, or through Google Play Billing on the "google" channel.
 * A recharge tap does one of two things. On Google it starts a billing flow for a product id built
 * from the amount. Otherwise it checks that the payment client is installed, posts the amount and
 * pay type to the server, and hands the returned order data to the chosen SDK. Outcomes arrive
 * three ways: the Alipay result through the main-thread handler, WeChat and Google results as
 * EventBus strings, and a delayed check on resume. The isPaying and isGooglePaying flags are set
 * just before a payment starts and are cleared by whichever outcome path sees them first, so each
 * payment opens at most one result or record screen.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.RechargeResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.WeChatRechargeResopneBean;
import com.galroria.network.databinding.ActivityReChargeBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BillingManager;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.swan.network.aliapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ReChargeActivity extends BaseActivity<ActivityReChargeBinding>{
    private IWXAPI iwxapi;
    /**
     * Selects the non-Google pay path: true means WeChat (payType "1") and false means Alipay
     * ("2"). It also drives the checkbox images and the installed-client check.
     */
    boolean isWechatPay = true;
    /**
     * Set to true only after the server accepts an order. Every outcome path tests and clears it
     * before opening a screen, so the first path to run wins and later ones do nothing.
     */
    boolean isPaying = false;
    /**
     * Google counterpart of isPaying; it is set when a billing flow launches and cleared by the
     * googlePaySuccess event.
     */
    boolean isGooglePaying = false;
    /**
     * Kept up to date by onPause and onResume. The wechatPayCancel event opens the record screen
     * only while this is true.
     */
    boolean isActivityVisible = true;
    /**
     * Read in onCreate. "general" shows the WeChat and Alipay rows, while "google" shows the
     * Google row and routes recharge taps to billing. Any other value hides all three rows.
     */
    String channel = "";
    /**
     * Amount of the selected tier. It stays 10 until a tile is tapped, then holds the value stored
     * by onClickMoney.
     */
    float rechargeMoney = 10;

    /**
     * Created only on the "google" channel and null elsewhere; every use sits behind a channel
     * check or a null check.
     */
    BillingManager billingManager;

    /**
     * Raised once the Alipay thread starts so that the next onResume skips the delayed
     * onResumeRecharge check. Without it, coming back from the Alipay screen could open the record
     * screen before the handler delivers the result.
     */
    boolean startAliPay = false;

    /**
     * Returns false and shows a toast naming the missing client when the selected method's app is
     * absent. WeChat is checked through its SDK and Alipay by looking up its package name.
     */
    private boolean ensurePaymentAppInstalledForRecharge() {
        if (isWechatPay) {
            IWXAPI api = WXAPIFactory.createWXAPI(ReChargeActivity.this,"YOUR_WECHAT_APP_ID", false);
            if (api == null || !api.isWXAppInstalled()) {
                showToast(getString(R.string.please_install_payment_client,  getString(R.string.wechat)));
                return false;
            }
        } else {
            if (!isPackageInstalled(ALIPAY_CLIENT_PACKAGE)) {
                showToast(getString(R.string.please_install_payment_client,  getString(R.string.zhifubao)));
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the user's balance and writes data.balance from the response into sumCoinTv. It does
     * nothing when mainService.mainActivity is null. A response without that field leaves the old
     * text, because the exception is swallowed, and a failed request is ignored.
     */
    private void getAcountMoney(){
        if (mainService.mainActivity != null) {
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(
                    ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class)
                            .getUserSumMoney(), new ModelListener<String>() {
                        @Override
                        public void onSuccess(String model) {
                            // The response code goes to the shared error handling before the
                            // balance is parsed, whatever its value.
                            ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                            MainActivity.handleNetRequestErro(mainService.mainActivity,
                                    resopneBean.getCode(), false);
                            try {
                                JSONObject jsonObject = new JSONObject(model);
                                String balance = jsonObject.getJSONObject("data").getString("balance");
                                binding.sumCoinTv.setText(balance);
                            } catch (Exception ignored) {
                            }

                        }

                        @Override
                        public void onFailed(String msg) {
                        }
                    });
        }
    }

    /**
     * Does nothing outside the "google" channel. Otherwise it creates the billing manager with a
     * listener that passes each purchase from a successful update to handlePurchase, then starts
     * the connection. Connection success and failure are not acted on here.
     */
    private void initGoogleBilling() {
        if (!channel.equals("google")) {
            return;
        }
        // 初始化BillingManager
        billingManager = new BillingManager(this, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                // A null list or any non-OK code, such as a cancelled flow, leaves every purchase
                // unhandled.
                if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        && list != null) {
                    //处理所有购买项
                    for (Purchase purchase : list) {
                        billingManager.handlePurchase(purchase);
                    }
                }
            }
        });
        // 连接到Google Play服务
        billingManager.startConnection(new BillingManager.BillingServiceListener() {
            @Override
            public void onInitialized() {
                // 初始化完成
            }

            @Override
            public void onError(BillingResult error) {
                // 连接失败
            }
        });
    }

    /**
     * Wires each button to a ReChargeClickListener with its type code, sets the checkbox images
     * and the channel visibility, then loads the balance. It runs from onServiceConnected, so the
     * balance request, which reads mainService, comes after that callback.
     */
    private void initViews(){
        binding.backBtn.setOnClickListener(new ReChargeClickListener(this,2));
        binding.detailTv.setOnClickListener(new ReChargeClickListener(this,4));
        binding.wechatCheckbox.setImageResource(isWechatPay?R.drawable.check_h:R.drawable.check_df);
        binding.aliCheckbox.setImageResource(isWechatPay?R.drawable.check_df:R.drawable.check_h);
        binding.wechatLayout.setOnClickListener(new ReChargeClickListener(this,5));
        binding.aliLayout.setOnClickListener(new ReChargeClickListener(this,6));
        // Example: channel "general" shows the WeChat and Alipay rows and hides the Google row;
        // "google" does the reverse.
        binding.wechatLayout.setVisibility(channel.equals("general")?View.VISIBLE:View.GONE);
        binding.aliLayout.setVisibility(channel.equals("general")?View.VISIBLE:View.GONE);
        binding.googleLayout.setVisibility(channel.equals("google")?View.VISIBLE:View.GONE);
        binding.tenBtn.setOnClickListener(new ReChargeClickListener(this,7));
        binding.twentyBtn.setOnClickListener(new ReChargeClickListener(this,8));
        binding.thirtyBtn.setOnClickListener(new ReChargeClickListener(this,9));
        binding.sixtyBtn.setOnClickListener(new ReChargeClickListener(this,10));
        binding.hundredBtn.setOnClickListener(new ReChargeClickListener(this,0));
        binding.twoHundredBtn.setOnClickListener(new ReChargeClickListener(this,1));
        binding.rechargeBtn.setOnClickListener(new ReChargeClickListener(this,3));
        getAcountMoney();

    }

    /**
     * Asks the package manager for the package; NameNotFoundException means it is not installed
     * and yields false.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 按 type 把点击分发到对应的处理方法
    static class ReChargeClickListener implements View.OnClickListener {

        /**
         * Held for the listener's lifetime; the listeners are attached only to this activity's own
         * views.
         */
        private final ReChargeActivity activity;
        private final int type;

        public ReChargeClickListener(ReChargeActivity activity,int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // Type codes are those given in initViews. 0 and 1 are the 100 and 200 tiles, and 7 to
            // 10 are the 10, 20, 30 and 60 tiles. 2 is back, 3 recharge, 4 records, and 5 and 6
            // the WeChat and Alipay rows. Any other code does nothing.
            switch (type) {
                case 0:
                    activity.onHundredClicked(view);
                    break;
                case 1:
                    activity.onTwoHundredClicked(view);
                    break;
                case 2:
                    activity.onBackClicked(view);
                    break;
                case 3:
                    activity.onRechargeClicked(view);
                    break;
                case 4:
                    activity.onRecordClicked(view);
                    break;
                case 5:
                    activity.onWechatSelected(view);
                    break;
                case 6:
                    activity.onAliSelected(view);
                    break;
                case 7:
                    activity.onTenClicked(view);
                    break;
                case 8:
                    activity.onTwentyClicked(view);
                    break;
                case 9:
                    activity.onThirtyClicked(view);
                    break;
                case 10:
                    activity.onSixtyClicked(view);
                    break;
            }
        }
    }

    private void onBackClicked(View view) {
        finishAfterTransition();
    }

    private void onTwoHundredClicked(View view) {
        onClickMoney(200);
    }

    /**
     * On the "google" channel the tap always goes to billing and skips the client check. Otherwise
     * the chosen pay app must be installed before an order is requested.
     */
    private void onRechargeClicked(View view) {

        if (channel.equals("google")) {
            onGoogleBuyButtonClick(view);
            return;
        }
        if (!ensurePaymentAppInstalledForRecharge()) {
            return;
        }
        requestPayDatas();
    }

    /**
     * Opens the record screen with a scene transition. The cancel paths below open the same screen
     * with the same extra and also add needOpenFirstRecharge.
     */
    private void onRecordClicked(View view) {
        Intent intent = new Intent(ReChargeActivity.this, RechargeRecordActivity.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this);
        intent.putExtra("toRechargeOrConsume","recharge");
        startActivity(intent,options.toBundle());
    }

    /**
     * Both checkbox images are reset so that exactly one shows the checked drawable.
     */
    private void onWechatSelected(View view) {
        isWechatPay = true;
        binding.wechatCheckbox.setImageResource(R.drawable.check_h);
        binding.aliCheckbox.setImageResource(isWechatPay?R.drawable.check_df:R.drawable.check_h);
    }

    private void onAliSelected(View view) {
        isWechatPay = false;
        binding.wechatCheckbox.setImageResource(R.drawable.check_df);
        binding.aliCheckbox.setImageResource(isWechatPay?R.drawable.check_df:R.drawable.check_h);
    }

    private void onTenClicked(View view) {
        onClickMoney(10);
    }

    private void onTwentyClicked(View view) {
        onClickMoney(20);
    }

    private void onThirtyClicked(View view) {
        onClickMoney(30);
    }

    private void onSixtyClicked(View view) {
        onClickMoney(60);
    }

    private void onHundredClicked(View view) {
        onClickMoney(100);
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final String ALIPAY_CLIENT_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * Runs on the main looper, so the Alipay result posted from the payment thread can start
     * activities and show toasts. Only SDK_PAY_FLAG messages are acted on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultInfo) {
                        // Opens the success screen with the amount and pay method, but only if
                        // isPaying is still set.
                        case "9000":
                            LogUtils.e("支付宝成功：9000");
                            if (isPaying) {
                                isPaying = false;
                                Intent intent = new Intent(ReChargeActivity.this, PayResultActivity.class);
                                intent.putExtra("result", "success");
                                intent.putExtra("money",rechargeMoney);
                                intent.putExtra("isWechatPay",isWechatPay);
                                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                                return;
                            }
                            break;
                        // Shows a toast only and leaves isPaying set, so a later resume check can
                        // still open the record screen.
                        case "8000":
                            showToast("支付结果确认中");
                            break;
                        // Opens the record screen with needOpenFirstRecharge, the same screen that
                        // onResumeRecharge and the wechatPayCancel event open.
                        case "6001":
                            if (isPaying) {
                                isPaying = false;
                                Intent intent = new Intent(ReChargeActivity.this, RechargeRecordActivity.class);
                                intent.putExtra("toRechargeOrConsume","recharge");
                                intent.putExtra("needOpenFirstRecharge",true);
                                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                                return;
                            }
                            break;
                        // Any other status opens the failure screen, without the amount.
                        default:
                            if (isPaying) {
                                isPaying = false;
                                Intent intent = new Intent(ReChargeActivity.this, PayResultActivity.class);
                                intent.putExtra("result", "failed");
                                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                                return;
                            }
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Fallback that runs 300 ms after a resume. If no result path has cleared isPaying by then, it
     * opens the same record screen as the "6001" and wechatPayCancel paths. On a first start
     * isPaying is false, so nothing happens.
     */
    private void onResumeRecharge() {
        if (isPaying) {
            isPaying = false;
            Intent intent = new Intent(ReChargeActivity.this, RechargeRecordActivity.class);
            intent.putExtra("toRechargeOrConsume","recharge");
            intent.putExtra("needOpenFirstRecharge",true);
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
        }
    }

    /**
     * Runs on the thread started in startAliPay because payV2 blocks until the Alipay flow ends.
     * The result map is wrapped in a message so that handler processes it on the main thread.
     */
    private void onAliPayRequested(String param) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(ReChargeActivity.this);
        // 调用支付接口，结果交给主线程的 handler 处理
        Map<String, String> result = alipay.payV2(param, true);

        Message msg = new Message();
        // This what value lets handleMessage pick the Alipay branch; other values are ignored.
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * Highlights the tile whose value equals money, resets the other five and stores the amount.
     * Example: onClickMoney(30) gives the thirty tile the selected background and text colour,
     * gives the rest the default, and sets rechargeMoney to 30.0. A value outside the six tiers
     * leaves every tile in the default style but is still stored.
     */
    private void onClickMoney(int money){
        binding.tenBtn.setBackgroundResource(money==10?R.drawable.money_number_bg_h:R.drawable.money_number_bg_df);
        binding.tenCoinTv.setTextColor(money==10? Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.tenNumberTv.setTextColor(money==10?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.tenUnitTv.setTextColor(money==10?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.twentyCoinTv.setTextColor(money==20? Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.twentyBtn.setBackgroundResource(money==20?R.drawable.money_number_bg_h:R.drawable.money_number_bg_df);
        binding.twentyNumberTv.setTextColor(money==20?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.twentyUnitTv.setTextColor(money==20?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.thirtyCoinTv.setTextColor(money==30? Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.thirtyBtn.setBackgroundResource(money==30?R.drawable.money_number_bg_h:R.drawable.money_number_bg_df);
        binding.thirtyNumberTv.setTextColor(money==30?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.thirtyUnitTv.setTextColor(money==30?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.sixtyCoinTv.setTextColor(money==60? Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.sixtyBtn.setBackgroundResource(money==60?R.drawable.money_number_bg_h:R.drawable.money_number_bg_df);
        binding.sixtyNumberTv.setTextColor(money==60?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.sixtyUnitTv.setTextColor(money==60?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.hundredCoinTv.setTextColor(money==100? Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.hundredBtn.setBackgroundResource(money==100?R.drawable.money_number_bg_h:R.drawable.money_number_bg_df);
        binding.hundredNumberTv.setTextColor(money==100?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.hundredUnitTv.setTextColor(money==100?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.twoHundredCoinTv.setTextColor(money==200? Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.twoHundredBtn.setBackgroundResource(money==200?R.drawable.money_number_bg_h:R.drawable.money_number_bg_df);
        binding.twoHundredNumberTv.setTextColor(money==200?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));
        binding.twoHundredUnitTv.setTextColor(money==200?Color.parseColor("#E09E2D"):Color.parseColor("#999999"));

        // The int is widened to float; onGoogleBuyButtonClick casts it back to int for the product
        // id.
        rechargeMoney = money;
    }

    /**
     * Shows a loading dialog and posts the amount and pay type as JSON. Example: with the default
     * 10 and WeChat selected, the body holds "money":10.0 and "payType":"1". The dialog is hidden
     * on both success and failure.
     */
    private void requestPayDatas() {
        showLoadingDialog(getString(R.string.waiting));
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", rechargeMoney);
        map.put("payType", isWechatPay?"1":"2");
        ((UIApplication)this.getApplication()).myRetrofitManager.excute(
                ((UIApplication)this.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .recharge(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))),
                new ModelListener<String>() {
                    @Override
                    public void onSuccess(String model) {
                        LogUtils.e("rechargeresult:"+model);
                        hideLoadingDialog();
                        // The WeChat response carries an object of pay-request fields. The Alipay
                        // response carries an order string passed straight to the SDK.
                        if (isWechatPay) {
                            WeChatRechargeResopneBean rechargeResopneBean = gson.fromJson(model, WeChatRechargeResopneBean.class);
                            MainActivity.handleNetRequestErro(mainService.mainActivity,
                                    rechargeResopneBean.getCode(), false);
                            // Only code 200 marks a payment in progress and opens the SDK. Any
                            // other code shows the server message for 1000 ms.
                            if (rechargeResopneBean.getCode() == 200) {
                                isPaying = true;
                                toWXPay(rechargeResopneBean.getData());
                            } else {
                                showCustomToast(rechargeResopneBean.getMessage(), 1000, false);

                            }
                        } else {
                            RechargeResultBean rechargeResultBean = gson.fromJson(model, RechargeResultBean.class);
                            MainActivity.handleNetRequestErro(mainService.mainActivity,
                                    rechargeResultBean.getCode(), false);
                            if (rechargeResultBean.getCode() == 200) {
                                isPaying = true;
                                startAliPay(rechargeResultBean.getData());
                            } else {
                                showCustomToast(rechargeResultBean.getMessage(), 1000, false);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        hideLoadingDialog();
                        showCustomToast(msg, 1000, false);
                    }
                });
    }

    /**
     * Starts the blocking Alipay call on a new thread and raises startAliPay, so the resume that
     * follows the SDK screen skips the delayed check.
     */
    private void startAliPay(String orderInfo) {
        String orderParam = orderInfo;
        // 必须异步调用
        new Thread(() -> onAliPayRequested(orderParam)).start();
        startAliPay = true;
    }

    /**
     * Registers the app with the WeChat API, then sends a PayReq built field by field from the
     * server data on a new thread. The outcome is handled in handleEventBus through the
     * wechatPaySuccess, wechatPayFailed and wechatPayCancel strings.
     */
    private void toWXPay(WeChatRechargeResopneBean.DataDTO dataDTO) {
        iwxapi = WXAPIFactory.createWXAPI(ReChargeActivity.this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = dataDTO.getAppId();
                request.partnerId = dataDTO.getPartnerId();
                request.extData = dataDTO.getExtData();
                request.prepayId = dataDTO.getPrepayId();
                request.packageValue = dataDTO.getPackageX();
                request.nonceStr = dataDTO.getNonceStr();
                request.timeStamp = dataDTO.getTimestamp();
                request.sign = dataDTO.getSign();
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Receives EventBus strings on the main thread. Each payment event acts only while its flag is
     * set and clears the flag first, so a repeated event opens nothing. "update_acountMoney" is
     * checked separately and reloads the balance, and unknown strings are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String eventFlag) {
        if (eventFlag.equals("finishReChargeActivity")) {
            finishAfterTransition();
        } else if (eventFlag.equals("wechatPaySuccess")) {
            if (isPaying) {
                isPaying = false;
                Intent intent = new Intent(ReChargeActivity.this, PayResultActivity.class);
                intent.putExtra("result", "success");
                intent.putExtra("money",rechargeMoney);
                intent.putExtra("isWechatPay",isWechatPay);
                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                return;
            }
        } else if (eventFlag.equals("wechatPayFailed")) {
            if (isPaying) {
                isPaying = false;
                Intent intent = new Intent(ReChargeActivity.this, PayResultActivity.class);
                intent.putExtra("result", "failed");
                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                return;
            }
        }else if (eventFlag.equals("wechatPayCancel")) {
            // Unlike the other events, cancel also needs the activity to be visible. Otherwise
            // isPaying stays set, and the resume check opens the same record screen once the
            // activity is shown again.
            if (isActivityVisible && isPaying) {
                isPaying = false;
                Intent intent = new Intent(ReChargeActivity.this, RechargeRecordActivity.class);
                intent.putExtra("toRechargeOrConsume","recharge");
                intent.putExtra("needOpenFirstRecharge",true);
                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                return;
            }
        }else if (eventFlag.equals("googlePaySuccess")) {
            // Google success uses its own flag and adds isGooglePay instead of isWechatPay.
            if (isGooglePaying) {
                isGooglePaying = false;
                Intent intent = new Intent(ReChargeActivity.this, PayResultActivity.class);
                intent.putExtra("result", "success");
                intent.putExtra("money",rechargeMoney);
                intent.putExtra("isGooglePay",true);
                startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ReChargeActivity.this).toBundle());
                return;
            }
        }
        if (eventFlag.equals("update_acountMoney")) {
            getAcountMoney();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The channel must be read before initGoogleBilling, which returns early unless it is
        // "google". Views are set up later, in onServiceConnected.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_re_charge);
        channel = MyToolsUtil.getAppChannel(ReChargeActivity.this);
        LogUtils.e("getChannelgetChannel:"+channel);
        // 初始化谷歌

        initGoogleBilling();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection if one was created on the "google" channel.
        if (billingManager != null) {
            billingManager.destroy();
        }
    }


    /**
     * Maps the amount to an in-app product id and starts the purchase. Example: 60 gives
     * "hui_coins_60", while 30 gives "hui_coins_30", which is replaced by "hui_coins_31". If the
     * query fails or returns no product, nothing happens and no message is shown.
     */
    public void onGoogleBuyButtonClick(View view) {
        if (!channel.equals("google")) {
            return;
        }
        ArrayList<String> productIds = new ArrayList<>();
        String productId = "hui_coins_"+(int)rechargeMoney;
        LogUtils.e("billingResultstart:"+productId);
        if (productId.equals("hui_coins_30")) {
            productId = "hui_coins_31";
        }
        productIds.add(productId);
        // A separate local is needed because the listener can capture only an effectively final
        // variable, and productId is reassigned above.
        String finalProductId = productId;
        billingManager.queryProductDetails(productIds, BillingClient.ProductType.INAPP, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List<ProductDetails> productDetailsList) {
                        LogUtils.e("billingResult:"+billingResult.getResponseCode()+"size:"+ productDetailsList.size());
                        // Only the first returned product is used. currentProductId and
                        // isGooglePaying are set before the flow launches, so they are in place
                        // when the purchase result arrives.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
                            ProductDetails productDetails = productDetailsList.get(0);
                            // 设置当前商品ID
                            billingManager.currentProductId = finalProductId;
                            isGooglePaying   = true;
                            // 启动购买流程
                            billingManager.launchBillingFlow(productDetails);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that a wechatPayCancel arriving while the screen is hidden defers to the
        // resume check.
        isActivityVisible = false;
    }

    @Override
    public void onResume() {
        // On the first resume after startAliPay is raised, the flag is cleared and the check is
        // skipped. Every other resume schedules onResumeRecharge after 300 ms, which gives result
        // events and the Alipay handler that long to clear isPaying first.
        super.onResume();
        isActivityVisible = true;
        if (startAliPay) {
            startAliPay = false;
        }else {
            handler.postDelayed(this::onResumeRecharge,300);
        }
    }

}
