/*
 * Wraps Google Play Billing for one activity. The constructor builds a BillingClient that sends
 * purchase updates to the caller's listener, and startConnection opens the service and, after a
 * successful setup, queries unfinished INAPP and SUBS purchases. Each purchased, unacknowledged
 * order is consumed. Each successful consume sends currentProductId and the purchase token to the
 * backend verification API and posts "googlePaySuccess" on EventBus when the server reports
 * success. queryProductDetails and launchBillingFlow need a ready client, and the activity must be
 * a BaseActivity because consume handling casts it.
 */
package com.galroria.network.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BillingManager {
    private static final String TAG = "BillingManager";

    private BillingClient billingClient;
    private final Activity activity;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    /**
     * Set while a setup is in progress and cleared by either connection callback, so only one
     * startConnection is pending at a time.
     */
    private boolean isConnecting = false;

    /**
     * Sent as productId with every verification request. It is read when a consume finishes, not
     * taken from the Purchase, so callers set it before buying.
     */
    public String currentProductId = "";

    /**
     * 构造函数
     * @param activity 上下文
     * @param purchasesUpdatedListener 购买状态更新的回调
     */
    public BillingManager(Activity activity, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.activity = activity;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        setupBillingClient();
    }


    /**
     * 启动 BillingClient 的连接
     * @param listener 可选的初始化监听器
     */
    public void startConnection(@Nullable BillingServiceListener listener) {
        // An already-ready client calls the listener at once and skips the purchase query that
        // runs after a fresh setup.
        if (billingClient.isReady()) {
            if (listener != null) {
                listener.onInitialized();
            }
            return;
        }
        // A call that arrives during setup returns here, and its listener is never called.
        if (isConnecting) return;
        isConnecting = true;

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag lets the next startConnection call begin a new setup.
                isConnecting = false;
                LogUtils.e("Billing service disconnected. Trying to reconnect...");
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                isConnecting = false;
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.e("Billing service connected.");
                    // 连接成功后自动查一次所有未完成的订单
                    queryAllPurchases();
                    if (listener != null) listener.onInitialized();
                } else {
                    handleError(billingResult);
                    if (listener != null) listener.onError(billingResult);
                }
            }
        });
    }


    /**
     * 外部调用此方法来查询商品详情
     * @param productIdList 商品ID列表
     * @param productType 商品类型 (SUBS 或 INAPP)
     * @param listener 处理查询结果的回调
     */
    public void queryProductDetails(List<String> productIdList, String productType, ProductDetailsResponseListener listener) {
        // When the client is not ready this starts a connection and returns without calling
        // listener, so the caller has to query again after setup.
        if (!billingClient.isReady()) {
            startConnection(null);
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : productIdList) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build());
        }
        // All ids are queried with the same productType.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
    }

    /**
     * 外部一键查询所有未完成订单
     */
    public void queryAllPurchases() {
        // Does nothing while the client is not ready; startConnection calls it again after each
        // successful setup.
        if (!billingClient.isReady()) return;

        queryPurchasesByType(BillingClient.ProductType.INAPP);
        queryPurchasesByType(BillingClient.ProductType.SUBS);

    }

    private void consumePurchase(Purchase purchase) {

        // Consuming uses up the purchase token so that the same in-app product can be bought
        // again; the outcome arrives in handleConsumeResult.
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> handleConsumeResult(billingResult, purchaseToken));
    }

    private void setupBillingClient() {
        // Pending purchases reach the listener with a PENDING state; handlePurchase acts only on
        // PURCHASED ones.
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases() // 启用"待定"购买
                .build();
    }

    private void handleError(BillingResult result) {
        String errCodeMsg = "Billing Error: " + result.getResponseCode() + ", Debug: " + result.getDebugMessage();
        LogUtils.e(errCodeMsg);
    }

    private void handleConsumeResult(BillingResult result,String purchaseToken) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtils.e("Product consumed successfully.");
            HashMap<String, Object> map = new HashMap<>();
            map.put("productId", currentProductId);
            map.put("purchaseToken", purchaseToken);
            // The cast requires the activity to be a BaseActivity, whose gson, dialogs and toasts
            // drive the verification step.
            BaseActivity baseActivity = ((BaseActivity) activity);
            LogUtils.e("consumeAsync:" + baseActivity.gson.toJson(map));
            baseActivity.showLoadingDialog(baseActivity.getString(R.string.waiting));
            // The request body is JSON with the keys productId and purchaseToken; the loading
            // dialog shown just before is hidden in both callbacks.
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).googlePayVerification(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), baseActivity.gson.toJson(map))), new ModelListener() {
                @Override
                public void onFailed(String message) {
                    baseActivity.hideLoadingDialog();
                    baseActivity.showToast(message);
                }

                @Override
                public void onSuccess(String result) {
                    ResopneBean resopneBean = baseActivity.gson.fromJson(result, ResopneBean.class);
                    baseActivity.hideLoadingDialog();
                    if (resopneBean.isSuccess()) {
                        // A plain, non-sticky post, so only subscribers registered at this moment
                        // see "googlePaySuccess".
                        EventBus.getDefault().post("googlePaySuccess");
                    } else {
                        baseActivity.showToast(baseActivity.getString(R.string.pay_failed));
                    }
                }
            });
        } else {
            // 处理消耗失败
            handleError(result);
        }
    }

    private void handleQueryPurchasesResult(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Pending purchases in the list are skipped here and picked up by a later query once
            // they turn PURCHASED.
            for (Purchase purchase : purchases) {
                // 只处理已完成支付的订单
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // 检查并处理每一笔订单
                    handlePurchase(purchase);
                }
            }
        }
    }
    public void handlePurchase(Purchase purchase) {
        LogUtils.e("handlePurchase:"+purchase.getPurchaseToken());
        // 验证订单状态
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // 只消耗那些尚未被确认的 (即未消费的) 订单
            if (!purchase.isAcknowledged()) {
                // Acknowledged purchases are left alone, so only tokens not yet consumed or
                // acknowledged reach consumption and verification.
                consumePurchase(purchase);
            }
        }
    }
    public void launchBillingFlow(ProductDetails productDetails) {
        // Unlike queryProductDetails, this does not start a connection when the client is not
        // ready.
        if (!billingClient.isReady()) {
            LogUtils.e("Launch billing flow failed: client not ready.");
            return;
        }

        // 1. 构建 ProductDetailsParams
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build();

        // 2. 构建 BillingFlowParams
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(productDetailsParams);

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // 3. 启动购买流程
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);

        // 如果无法启动购买流程，处理该错误
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            handleError(billingResult);
        }
    }

    private void queryPurchasesByType(String productType) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build();

        // Results for each product type arrive separately in handleQueryPurchasesResult.
        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> handleQueryPurchasesResult(billingResult, purchases));
    }


    // ===================================================================
    // 资源管理
    // ===================================================================

    /**
     * 手动断开 BillingClient 连接
     */
    public void destroy() {
        if (billingClient != null) {
            // endConnection releases the Play service binding; call it when the owning activity is
            // done.
            billingClient.endConnection();
        }
    }

    // ===================================================================
    // 公共回调接口
    // ===================================================================

    /**
     * BillingClient 初始化状态监听
     */
    public interface BillingServiceListener {
        /** 初始化成功：可以开始查询商品或发起购买 */
        void onInitialized();
        /** 初始化失败 */
        void onError(BillingResult result);
    }
}
