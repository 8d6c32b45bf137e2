/*
 * Adapts Play Billing callbacks to static BillingManager methods. A single instance can be
 * registered both as the purchases-query listener and as the consume listener. Each callback
 * passes the stored manager to BillingManager, together with the billing result and data it
 * received.
 */
package com.galroria.network.utils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Forwards the Play Billing query/consume listener callbacks to the billing manager.
 */
public final class BillingResponseForwarder implements PurchasesResponseListener, ConsumeResponseListener {

    /**
     * Handed unchanged as the first argument of both BillingManager calls.
     */
    public final BillingManager manager;

    public BillingResponseForwarder(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult r, @NonNull List<Purchase> p) {
        BillingManager.onQueryPurchasesResult(manager, r, p);
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult,
                                  @NonNull String purchaseToken) {
        BillingManager.onConsumeResult(manager, billingResult, purchaseToken);
    }
}
