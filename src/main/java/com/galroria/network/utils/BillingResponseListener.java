/*
 * Adapts Play Billing callbacks back to a BillingManager. One object serves as both the consume
 * listener and the purchases-query listener, and each callback forwards its result and the held
 * manager to a static BillingManager method.
 */
package com.galroria.network.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class BillingResponseListener implements ConsumeResponseListener, PurchasesResponseListener {
    public final BillingManager manager;

    public BillingResponseListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {
        BillingManager.onConsumeResult(this.manager, billingResult, str);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManager.onQueryPurchasesResult(this.manager, billingResult, list);
    }
}
